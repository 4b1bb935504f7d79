/*
 * Connects HistoricalOrderActivity's annotated view fields to the views in its layout. bind looks
 * up each of the five ids in the source as a required view, so the source must contain all five.
 * It casts each view to its field's type and stores it on the target. unbind sets the same five
 * fields back to null so the views are no longer referenced from the activity.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoricalOrderActivity$$ViewBinder<T extends HistoricalOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_MyorderListview, "field 'idMyorderListview'");
    target.idMyorderListview = finder.castView(view, R.id.id_MyorderListview, "field 'idMyorderListview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * This must clear every field that bind assigns, because a field added to bind but not here
   * keeps its view referenced.
   */
  @Override public void unbind(T target) {
    target.idIvBack = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idMyorderListview = null;
    target.refreshLayout = null;
  }
}
