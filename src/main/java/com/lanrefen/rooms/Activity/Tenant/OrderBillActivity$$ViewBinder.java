/*
 * Looks up each view that OrderBillActivity binds by resource id, casts it to the field's declared
 * type and stores it on the target, then clears those same fields in unbind. findRequiredView
 * fails with the quoted field description when an id is missing from source, so the layout must
 * contain all six ids before the activity reads these fields.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class OrderBillActivity$$ViewBinder<T extends OrderBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_lvListview, "field 'idLvListview'");
    target.idLvListview = finder.castView(view, R.id.id_lvListview, "field 'idLvListview'");
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_LinearLayout, "field 'idLinearLayout'");
    target.idLinearLayout = finder.castView(view, R.id.id_LinearLayout, "field 'idLinearLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Nulls exactly the six fields assigned in bind, so the target stops holding references to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.idLvListview = null;
    target.idIvBack = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idLinearLayout = null;
    target.refreshLayout = null;
  }
}
