/*
 * Connects the activity's seven annotated view fields to the views of its inflated layout through
 * ButterKnife. bind looks up each id in the source, casts the view to the field's type and stores
 * it. unbind clears the same fields, so bind must run before any of them is read.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class ListRentingOrderActivity$$ViewBinder<T extends ListRentingOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent, and castView fails when the
    // view has another type. The quoted field name is the text that goes into that error. Each
    // lookup reuses the one local view before assigning it.
    view = finder.findRequiredView(source, R.id.id_btn_rb1s, "field 'idBtnRb1s'");
    target.idBtnRb1s = finder.castView(view, R.id.id_btn_rb1s, "field 'idBtnRb1s'");
    view = finder.findRequiredView(source, R.id.id_btn_rb2s, "field 'idBtnRb2s'");
    target.idBtnRb2s = finder.castView(view, R.id.id_btn_rb2s, "field 'idBtnRb2s'");
    view = finder.findRequiredView(source, R.id.id_btn_rg, "field 'idBtnRg'");
    target.idBtnRg = finder.castView(view, R.id.id_btn_rg, "field 'idBtnRg'");
    view = finder.findRequiredView(source, R.id.id_RelativeLayout, "field 'idRelativeLayout'");
    target.idRelativeLayout = finder.castView(view, R.id.id_RelativeLayout, "field 'idRelativeLayout'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_viewpagers, "field 'idViewpagers'");
    target.idViewpagers = finder.castView(view, R.id.id_viewpagers, "field 'idViewpagers'");
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
  }

  /**
   * Clears every field set in bind, so the target no longer holds the views; the target must not
   * use them after this call.
   */
  @Override public void unbind(T target) {
    target.idBtnRb1s = null;
    target.idBtnRb2s = null;
    target.idBtnRg = null;
    target.idRelativeLayout = null;
    target.idToolbar = null;
    target.idViewpagers = null;
    target.idIvBack = null;
  }
}
