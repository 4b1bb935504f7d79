/*
 * Binds every view field of the short-rental order detail screen to a layout and clears them
 * again, as the ButterKnife view binder for that activity. bind looks up each id in the source
 * with findRequiredView, casts the result to the field's declared type with castView and stores it
 * on the target. unbind sets the same 39 fields back to null. Both methods must list the same
 * fields, so a new @Bind field in the activity needs a matching lookup pair here and a matching
 * null assignment in unbind.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * T is bounded by the activity type, so a subclass instance can be bound through this binder too.
 * It writes the fields directly, so they must stay non-private and in this package.
 */
public class DuanZuOrderDetailActivity$$ViewBinder<T extends DuanZuOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is only kept once castView has stored
    // it in its field.
    View view;
    // The quoted description only appears in the exception message when a lookup or cast fails. It
    // does not have to match the field name for binding to work, but keeping it accurate keeps
    // those messages useful.
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.title_menu_image_id, "field 'titleMenuImageId'");
    target.titleMenuImageId = finder.castView(view, R.id.title_menu_image_id, "field 'titleMenuImageId'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_ivImage, "field 'idIvImage'");
    target.idIvImage = finder.castView(view, R.id.id_ivImage, "field 'idIvImage'");
    view = finder.findRequiredView(source, R.id.id_tvHousename, "field 'idTvHousename'");
    target.idTvHousename = finder.castView(view, R.id.id_tvHousename, "field 'idTvHousename'");
    view = finder.findRequiredView(source, R.id.id_tvFace, "field 'idTvFace'");
    target.idTvFace = finder.castView(view, R.id.id_tvFace, "field 'idTvFace'");
    view = finder.findRequiredView(source, R.id.id_tvMoney, "field 'idTvMoney'");
    target.idTvMoney = finder.castView(view, R.id.id_tvMoney, "field 'idTvMoney'");
    // The layout element with this id must be an AutoNewLineLayout or a subclass of it, because
    // castView converts the view to the field's declared type and fails on a mismatch.
    view = finder.findRequiredView(source, R.id.id_llnewLingeLayout, "field 'idLlnewLingeLayout'");
    target.idLlnewLingeLayout = finder.castView(view, R.id.id_llnewLingeLayout, "field 'idLlnewLingeLayout'");
    view = finder.findRequiredView(source, R.id.id_tvDz_startTime, "field 'idTvDzStartTime'");
    target.idTvDzStartTime = finder.castView(view, R.id.id_tvDz_startTime, "field 'idTvDzStartTime'");
    view = finder.findRequiredView(source, R.id.id_rl1, "field 'idRl1'");
    target.idRl1 = finder.castView(view, R.id.id_rl1, "field 'idRl1'");
    view = finder.findRequiredView(source, R.id.id_tvDz_endTime, "field 'idTvDzEndTime'");
    target.idTvDzEndTime = finder.castView(view, R.id.id_tvDz_endTime, "field 'idTvDzEndTime'");
    view = finder.findRequiredView(source, R.id.id_rl2, "field 'idRl2'");
    target.idRl2 = finder.castView(view, R.id.id_rl2, "field 'idRl2'");
    view = finder.findRequiredView(source, R.id.id_tvDz_PayState, "field 'idTvDzPayState'");
    target.idTvDzPayState = finder.castView(view, R.id.id_tvDz_PayState, "field 'idTvDzPayState'");
    view = finder.findRequiredView(source, R.id.id_rl3, "field 'idRl3'");
    target.idRl3 = finder.castView(view, R.id.id_rl3, "field 'idRl3'");
    view = finder.findRequiredView(source, R.id.id_tvDz_RedMoney, "field 'idTvDzRedMoney'");
    target.idTvDzRedMoney = finder.castView(view, R.id.id_tvDz_RedMoney, "field 'idTvDzRedMoney'");
    view = finder.findRequiredView(source, R.id.id_rl4, "field 'idRl4'");
    target.idRl4 = finder.castView(view, R.id.id_rl4, "field 'idRl4'");
    view = finder.findRequiredView(source, R.id.id_tvDz_FuPayMoney, "field 'idTvDzFuPayMoney'");
    target.idTvDzFuPayMoney = finder.castView(view, R.id.id_tvDz_FuPayMoney, "field 'idTvDzFuPayMoney'");
    view = finder.findRequiredView(source, R.id.id_rl5, "field 'idRl5'");
    target.idRl5 = finder.castView(view, R.id.id_rl5, "field 'idRl5'");
    view = finder.findRequiredView(source, R.id.id_tvDz_OrderNumber, "field 'idTvDzOrderNumber'");
    target.idTvDzOrderNumber = finder.castView(view, R.id.id_tvDz_OrderNumber, "field 'idTvDzOrderNumber'");
    view = finder.findRequiredView(source, R.id.id_rl6, "field 'idRl6'");
    target.idRl6 = finder.castView(view, R.id.id_rl6, "field 'idRl6'");
    view = finder.findRequiredView(source, R.id.id_tvDz_OrderState, "field 'idTvDzOrderState'");
    target.idTvDzOrderState = finder.castView(view, R.id.id_tvDz_OrderState, "field 'idTvDzOrderState'");
    view = finder.findRequiredView(source, R.id.id_rl7, "field 'idRl7'");
    target.idRl7 = finder.castView(view, R.id.id_rl7, "field 'idRl7'");
    view = finder.findRequiredView(source, R.id.id_tvDz_FaqiTime, "field 'idTvDzFaqiTime'");
    target.idTvDzFaqiTime = finder.castView(view, R.id.id_tvDz_FaqiTime, "field 'idTvDzFaqiTime'");
    view = finder.findRequiredView(source, R.id.id_rl8, "field 'idRl8'");
    target.idRl8 = finder.castView(view, R.id.id_rl8, "field 'idRl8'");
    view = finder.findRequiredView(source, R.id.id_tvDz_FuKuanTime, "field 'idTvDzFuKuanTime'");
    target.idTvDzFuKuanTime = finder.castView(view, R.id.id_tvDz_FuKuanTime, "field 'idTvDzFuKuanTime'");
    view = finder.findRequiredView(source, R.id.id_rl9, "field 'idRl9'");
    target.idRl9 = finder.castView(view, R.id.id_rl9, "field 'idRl9'");
    // These two rows are bound without a text view between them. The activity uses them as tap
    // targets that open other screens rather than as value holders.
    view = finder.findRequiredView(source, R.id.id_rl10, "field 'idRl10'");
    target.idRl10 = finder.castView(view, R.id.id_rl10, "field 'idRl10'");
    view = finder.findRequiredView(source, R.id.id_rl11, "field 'idRl11'");
    target.idRl11 = finder.castView(view, R.id.id_rl11, "field 'idRl11'");
    view = finder.findRequiredView(source, R.id.id_tvDz_GuanBiTime, "field 'idTvDzGuanBiTime'");
    target.idTvDzGuanBiTime = finder.castView(view, R.id.id_tvDz_GuanBiTime, "field 'idTvDzGuanBiTime'");
    view = finder.findRequiredView(source, R.id.id_rl12, "field 'idRl12'");
    target.idRl12 = finder.castView(view, R.id.id_rl12, "field 'idRl12'");
    view = finder.findRequiredView(source, R.id.id_tvDz_GuanBiYuanyin, "field 'idTvDzGuanBiYuanyin'");
    target.idTvDzGuanBiYuanyin = finder.castView(view, R.id.id_tvDz_GuanBiYuanyin, "field 'idTvDzGuanBiYuanyin'");
    view = finder.findRequiredView(source, R.id.id_rl13, "field 'idRl13'");
    target.idRl13 = finder.castView(view, R.id.id_rl13, "field 'idRl13'");
    // These two text views receive the minutes and seconds of the unpaid-order countdown. The
    // activity's timer writes to them once per second, so they must stay bound while that timer
    // runs.
    view = finder.findRequiredView(source, R.id.payment_min_text_id, "field 'paymentMinTextId'");
    target.paymentMinTextId = finder.castView(view, R.id.payment_min_text_id, "field 'paymentMinTextId'");
    view = finder.findRequiredView(source, R.id.payment_s_text_id, "field 'paymentSTextId'");
    target.paymentSTextId = finder.castView(view, R.id.payment_s_text_id, "field 'paymentSTextId'");
    view = finder.findRequiredView(source, R.id.id_ll_outtime, "field 'idLlOuttime'");
    target.idLlOuttime = finder.castView(view, R.id.id_ll_outtime, "field 'idLlOuttime'");
    view = finder.findRequiredView(source, R.id.id_tvPay, "field 'idTvPay'");
    target.idTvPay = finder.castView(view, R.id.id_tvPay, "field 'idTvPay'");
    // The activity reuses this container as the action button for paying, requesting checkout or
    // showing a disabled state, depending on the order status.
    view = finder.findRequiredView(source, R.id.id_llbtn_Pay, "field 'idLlbtnPay'");
    target.idLlbtnPay = finder.castView(view, R.id.id_llbtn_Pay, "field 'idLlbtnPay'");
    view = finder.findRequiredView(source, R.id.id_llid, "field 'idLlid'");
    target.idLlid = finder.castView(view, R.id.id_llid, "field 'idLlid'");
  }

  /**
   * Only the field references are cleared. Listeners set on the views and the views themselves are
   * left untouched, so any pending callback still holding the activity must not read these fields
   * after this runs.
   */
  @Override
  public void unbind(T target) {
    target.idIvBack = null;
    target.titleMenuImageId = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idIvImage = null;
    target.idTvHousename = null;
    target.idTvFace = null;
    target.idTvMoney = null;
    target.idLlnewLingeLayout = null;
    target.idTvDzStartTime = null;
    target.idRl1 = null;
    target.idTvDzEndTime = null;
    target.idRl2 = null;
    target.idTvDzPayState = null;
    target.idRl3 = null;
    target.idTvDzRedMoney = null;
    target.idRl4 = null;
    target.idTvDzFuPayMoney = null;
    target.idRl5 = null;
    target.idTvDzOrderNumber = null;
    target.idRl6 = null;
    target.idTvDzOrderState = null;
    target.idRl7 = null;
    target.idTvDzFaqiTime = null;
    target.idRl8 = null;
    target.idTvDzFuKuanTime = null;
    target.idRl9 = null;
    target.idRl10 = null;
    target.idRl11 = null;
    target.idTvDzGuanBiTime = null;
    target.idRl12 = null;
    target.idTvDzGuanBiYuanyin = null;
    target.idRl13 = null;
    target.paymentMinTextId = null;
    target.paymentSTextId = null;
    target.idLlOuttime = null;
    target.idTvPay = null;
    target.idLlbtnPay = null;
    target.idLlid = null;
  }
}
