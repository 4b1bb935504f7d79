/*
 * Looks up six views in the fragment's inflated layout by resource id and stores each in the
 * matching field of the target fragment, cast to that field's type. Three are tab labels, one is
 * the page container, one is the title row and one is the toolbar. unbind clears the same six
 * fields to null, so the fragment must not touch them after unbinding. The description string
 * passed with each lookup names the field and is used in the error raised when a required view is
 * absent.
 */
package com.lanrefen.rooms.Fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.View.CustomViewPager;

/**
 * Binder for LnvestmentFragment1; the target's fields must be non-private for the direct
 * assignments to compile.
 */
public class LnvestmentFragment1$$ViewBinder<T extends LnvestmentFragment1> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind; each id must exist in it, or
   * findRequiredView fails before later fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lnvesment_recommend_text_id, "field 'lnvesmentRecommendTextId'");
    target.lnvesmentRecommendTextId = finder.<TextView>castView(view, R.id.lnvesment_recommend_text_id, "field 'lnvesmentRecommendTextId'");
    view = finder.findRequiredView(source, R.id.lnvesment_preferred_text_id, "field 'lnvesmentPreferredTextId'");
    target.lnvesmentPreferredTextId = finder.<TextView>castView(view, R.id.lnvesment_preferred_text_id, "field 'lnvesmentPreferredTextId'");
    view = finder.findRequiredView(source, R.id.lnvesment_assignment_text_id, "field 'lnvesmentAssignmentTextId'");
    target.lnvesmentAssignmentTextId = finder.<TextView>castView(view, R.id.lnvesment_assignment_text_id, "field 'lnvesmentAssignmentTextId'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.<CustomViewPager>castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.lnvestment_layout_title_id, "field 'lnvestmentLayoutTitleId'");
    target.lnvestmentLayoutTitleId = finder.<LinearLayout>castView(view, R.id.lnvestment_layout_title_id, "field 'lnvestmentLayoutTitleId'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.<Toolbar>castView(view, R.id.id_toolbar, "field 'idToolbar'");
  }

  /**
   * Nulls exactly the fields that bind set, releasing the references to the destroyed view tree.
   */
  @Override public void unbind(T target) {
    target.lnvesmentRecommendTextId = null;
    target.lnvesmentPreferredTextId = null;
    target.lnvesmentAssignmentTextId = null;
    target.viewPager = null;
    target.lnvestmentLayoutTitleId = null;
    target.idToolbar = null;
  }
}
