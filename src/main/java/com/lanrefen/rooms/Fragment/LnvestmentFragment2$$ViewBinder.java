/*
 * Looks up five views in the fragment's layout by resource id and stores each in the target's
 * matching field, cast to its type. The two tab labels also get a DebouncingOnClickListener, which
 * filters rapid repeat clicks and forwards each click to the target's onViewClicked. This wiring
 * comes from the @OnClick annotation in the fragment, so the fragment never sets these listeners
 * itself. unbind clears the five fields but leaves the click listeners on the views.
 */
package com.lanrefen.rooms.Fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.View.CustomViewPager;

/**
 * Binder for LnvestmentFragment2; the fields and onViewClicked must be reachable from this
 * package.
 */
public class LnvestmentFragment2$$ViewBinder<T extends LnvestmentFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookup description mentions both the field and the method, since one missing id breaks
   * both bindings.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_notification_text_id, "field 'messageNotificationTextId' and method 'onViewClicked'");
    target.messageNotificationTextId = finder.<TextView>castView(view, R.id.message_notification_text_id, "field 'messageNotificationTextId'");
    // The same view instance is passed on, so onViewClicked tells the tabs apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_news_text_id, "field 'messageNewsTextId' and method 'onViewClicked'");
    target.messageNewsTextId = finder.<TextView>castView(view, R.id.message_news_text_id, "field 'messageNewsTextId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_layout_title_id, "field 'messageLayoutTitleId'");
    target.messageLayoutTitleId = finder.<LinearLayout>castView(view, R.id.message_layout_title_id, "field 'messageLayoutTitleId'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.<CustomViewPager>castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.<Toolbar>castView(view, R.id.id_toolbar, "field 'idToolbar'");
  }

  /**
   * Clears only fields; the listeners keep a reference to target through the views until those
   * views are discarded.
   */
  @Override public void unbind(T target) {
    target.messageNotificationTextId = null;
    target.messageNewsTextId = null;
    target.messageLayoutTitleId = null;
    target.viewPager = null;
    target.idToolbar = null;
  }
}
