/*
 * Looks up each view that OrderBillDetailActivity binds by resource id, casts it to the field's
 * declared type and assigns it to the target. It covers the back button, the title bar and
 * toolbar, six text fields and the two rows holding payment details. findRequiredView fails with
 * the quoted field description when the layout lacks one of the eleven ids, so the layout and the
 * fields have to be changed together. unbind later clears the same eleven fields.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class OrderBillDetailActivity$$ViewBinder<T extends OrderBillDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_tvMoney, "field 'idTvMoney'");
    target.idTvMoney = finder.castView(view, R.id.id_tvMoney, "field 'idTvMoney'");
    view = finder.findRequiredView(source, R.id.id_tvZz_PayType, "field 'idTvZzPayType'");
    target.idTvZzPayType = finder.castView(view, R.id.id_tvZz_PayType, "field 'idTvZzPayType'");
    view = finder.findRequiredView(source, R.id.id_tvHuankuantime, "field 'idTvHuankuantime'");
    target.idTvHuankuantime = finder.castView(view, R.id.id_tvHuankuantime, "field 'idTvHuankuantime'");
    view = finder.findRequiredView(source, R.id.id_tvFukuantime, "field 'idTvFukuantime'");
    target.idTvFukuantime = finder.castView(view, R.id.id_tvFukuantime, "field 'idTvFukuantime'");
    view = finder.findRequiredView(source, R.id.id_tvordernuberm, "field 'idTvordernuberm'");
    target.idTvordernuberm = finder.castView(view, R.id.id_tvordernuberm, "field 'idTvordernuberm'");
    view = finder.findRequiredView(source, R.id.id_tvState, "field 'idTvState'");
    target.idTvState = finder.castView(view, R.id.id_tvState, "field 'idTvState'");
    view = finder.findRequiredView(source, R.id.id_statePay, "field 'idStatePay'");
    target.idStatePay = finder.castView(view, R.id.id_statePay, "field 'idStatePay'");
    view = finder.findRequiredView(source, R.id.id_stateTime, "field 'idStateTime'");
    target.idStateTime = finder.castView(view, R.id.id_stateTime, "field 'idStateTime'");
  }

  /**
   * Sets to null every field that bind assigned, so the activity no longer references its views
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.idIvBack = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idTvMoney = null;
    target.idTvZzPayType = null;
    target.idTvHuankuantime = null;
    target.idTvFukuantime = null;
    target.idTvordernuberm = null;
    target.idTvState = null;
    target.idStatePay = null;
    target.idStateTime = null;
  }
}
