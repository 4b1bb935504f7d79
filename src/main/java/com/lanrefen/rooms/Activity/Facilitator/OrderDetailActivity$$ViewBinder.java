/*
 * Binds the views of OrderDetailActivity's layout to its fields and clears them again. bind looks
 * up each view by resource id, casts it to the field's type and assigns it to the target; unbind
 * sets the same 31 fields back to null. Every view is required, so a layout that lacks one of
 * these ids, or gives one a different widget type, fails inside bind. bind must run before the
 * activity touches any of these fields, and nothing may read them after unbind.
 */
package com.lanrefen.rooms.Activity.Facilitator;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;

/**
 * Generic over T extends OrderDetailActivity, so one binder also serves subclasses that inherit
 * these package-visible fields.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Assigns all 31 fields in one pass from source, the activity or view that the Finder searches.
   * If a lookup or cast fails, bind throws at that pair, and fields later in the list stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as scratch for each lookup: it holds the found view only until the next line casts
    // and stores it.
    View view;
    // findRequiredView throws instead of returning null when the id is missing. The quoted field
    // name is only the text of that error message.
    view = finder.findRequiredView(source, R.id.fack_order_detail, "field 'fackOrderDetail'");
    // castView checks that the found view fits the field's declared type, ImageView here, and
    // reports a mismatch with the same description.
    target.fackOrderDetail = (ImageView) finder.castView(view, R.id.fack_order_detail, "field 'fackOrderDetail'");
    view = finder.findRequiredView(source, R.id.id_order_title, "field 'idOrderTitle'");
    target.idOrderTitle = (RelativeLayout) finder.castView(view, R.id.id_order_title, "field 'idOrderTitle'");
    // Binds the toolbar, which the activity's onCreate hands to ImmersionBar.setTitleBar right
    // after binding, so this field must already be set then.
    view = finder.findRequiredView(source, R.id.id_order_toolbar, "field 'idOrderToolbar'");
    target.idOrderToolbar = (Toolbar) finder.castView(view, R.id.id_order_toolbar, "field 'idOrderToolbar'");
    // The evaluation row, which the activity reveals for ended, completed and some closed orders
    // and which opens the evaluation screen when tapped.
    view = finder.findRequiredView(source, R.id.evaluate_detail, "field 'evaluateDetail'");
    target.evaluateDetail = (RelativeLayout) finder.castView(view, R.id.evaluate_detail, "field 'evaluateDetail'");
    view = finder.findRequiredView(source, R.id.order_detail_iv, "field 'orderDetailIv'");
    target.orderDetailIv = (ImageView) finder.castView(view, R.id.order_detail_iv, "field 'orderDetailIv'");
    view = finder.findRequiredView(source, R.id.order_detail_name, "field 'orderDetailName'");
    target.orderDetailName = (TextView) finder.castView(view, R.id.order_detail_name, "field 'orderDetailName'");
    view = finder.findRequiredView(source, R.id.order_detail_direction, "field 'orderDetailDirection'");
    target.orderDetailDirection = (TextView) finder.castView(view, R.id.order_detail_direction, "field 'orderDetailDirection'");
    view = finder.findRequiredView(source, R.id.order_detail_rent, "field 'orderDetailRent'");
    target.orderDetailRent = (TextView) finder.castView(view, R.id.order_detail_rent, "field 'orderDetailRent'");
    view = finder.findRequiredView(source, R.id.order_detail_otime, "field 'orderDetailOtime'");
    target.orderDetailOtime = (TextView) finder.castView(view, R.id.order_detail_otime, "field 'orderDetailOtime'");
    view = finder.findRequiredView(source, R.id.order_detail_linkman, "field 'orderDetailLinkman'");
    target.orderDetailLinkman = (TextView) finder.castView(view, R.id.order_detail_linkman, "field 'orderDetailLinkman'");
    view = finder.findRequiredView(source, R.id.order_detail_phone, "field 'orderDetailPhone'");
    target.orderDetailPhone = (TextView) finder.castView(view, R.id.order_detail_phone, "field 'orderDetailPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_odd, "field 'orderDetailOdd'");
    target.orderDetailOdd = (TextView) finder.castView(view, R.id.order_detail_odd, "field 'orderDetailOdd'");
    view = finder.findRequiredView(source, R.id.order_detail_appointment, "field 'orderDetailAppointment'");
    target.orderDetailAppointment = (TextView) finder.castView(view, R.id.order_detail_appointment, "field 'orderDetailAppointment'");
    view = finder.findRequiredView(source, R.id.order_detail_creat, "field 'orderDetailCreat'");
    target.orderDetailCreat = (TextView) finder.castView(view, R.id.order_detail_creat, "field 'orderDetailCreat'");
    view = finder.findRequiredView(source, R.id.order_detail_visit, "field 'orderDetailVisit'");
    target.orderDetailVisit = (TextView) finder.castView(view, R.id.order_detail_visit, "field 'orderDetailVisit'");
    view = finder.findRequiredView(source, R.id.order_detail_evadetail, "field 'orderDetailEvadetail'");
    target.orderDetailEvadetail = (TextView) finder.castView(view, R.id.order_detail_evadetail, "field 'orderDetailEvadetail'");
    view = finder.findRequiredView(source, R.id.order_detail_award, "field 'orderDetailAward'");
    target.orderDetailAward = (RelativeLayout) finder.castView(view, R.id.order_detail_award, "field 'orderDetailAward'");
    view = finder.findRequiredView(source, R.id.orderdetail_tv, "field 'orderdetailTv'");
    target.orderdetailTv = (TextView) finder.castView(view, R.id.orderdetail_tv, "field 'orderdetailTv'");
    // The call icon; the activity registers its click listener to start the phone call flow.
    view = finder.findRequiredView(source, R.id.order_phone, "field 'orderPhone'");
    target.orderPhone = (ImageView) finder.castView(view, R.id.order_phone, "field 'orderPhone'");
    // The address row that opens the map screen with the house coordinates.
    view = finder.findRequiredView(source, R.id.orderdetail_address, "field 'orderdetailAddress'");
    target.orderdetailAddress = (RelativeLayout) finder.castView(view, R.id.orderdetail_address, "field 'orderdetailAddress'");
    view = finder.findRequiredView(source, R.id.order_address, "field 'orderAddress'");
    target.orderAddress = (TextView) finder.castView(view, R.id.order_address, "field 'orderAddress'");
    // Custom AutoNewLineLayout, not a framework widget; the activity fills it with one tag view
    // per configuration entry, so the cast must match that class.
    view = finder.findRequiredView(source, R.id.sing_layout_id, "field 'singLayoutId'");
    target.singLayoutId = (AutoNewLineLayout) finder.castView(view, R.id.sing_layout_id, "field 'singLayoutId'");
    view = finder.findRequiredView(source, R.id.lease_detail_shenqing, "field 'leaseDetailShenqing'");
    target.leaseDetailShenqing = (TextView) finder.castView(view, R.id.lease_detail_shenqing, "field 'leaseDetailShenqing'");
    // The LinearLayout that acts as the report-arrival button; the activity changes its background
    // after the range check.
    view = finder.findRequiredView(source, R.id.lease_ll, "field 'leaseLl'");
    target.leaseLl = (LinearLayout) finder.castView(view, R.id.lease_ll, "field 'leaseLl'");
    view = finder.findRequiredView(source, R.id.order_zhanyong, "field 'orderZhanyong'");
    target.orderZhanyong = (TextView) finder.castView(view, R.id.order_zhanyong, "field 'orderZhanyong'");
    view = finder.findRequiredView(source, R.id.order_detail_guanbi, "field 'orderDetailGuanbi'");
    target.orderDetailGuanbi = (TextView) finder.castView(view, R.id.order_detail_guanbi, "field 'orderDetailGuanbi'");
    view = finder.findRequiredView(source, R.id.order_detail_yuany, "field 'orderDetailYuany'");
    target.orderDetailYuany = (TextView) finder.castView(view, R.id.order_detail_yuany, "field 'orderDetailYuany'");
    // The two rows for closing time and closing reason, which the activity only shows when the
    // order state is 6.
    view = finder.findRequiredView(source, R.id.order_detail_guanbitime, "field 'orderDetailGuanbitime'");
    target.orderDetailGuanbitime = (RelativeLayout) finder.castView(view, R.id.order_detail_guanbitime, "field 'orderDetailGuanbitime'");
    view = finder.findRequiredView(source, R.id.order_detail_guanbicause, "field 'orderDetailGuanbicause'");
    target.orderDetailGuanbicause = (RelativeLayout) finder.castView(view, R.id.order_detail_guanbicause, "field 'orderDetailGuanbicause'");
    view = finder.findRequiredView(source, R.id.name_id, "field 'nameId'");
    target.nameId = (TextView) finder.castView(view, R.id.name_id, "field 'nameId'");
    // The row that the activity hides for closed orders.
    view = finder.findRequiredView(source, R.id.shnag_time, "field 'shnagTime'");
    target.shnagTime = (RelativeLayout) finder.castView(view, R.id.shnag_time, "field 'shnagTime'");
  }

  /**
   * Releases every view reference that bind set, in the same field order, so the activity no
   * longer holds views from its layout.
   */
  @Override
  public void unbind(T target) {
    // Only the fields are nulled; listeners the activity set on these views stay attached to the
    // views themselves.
    target.fackOrderDetail = null;
    target.idOrderTitle = null;
    target.idOrderToolbar = null;
    target.evaluateDetail = null;
    target.orderDetailIv = null;
    target.orderDetailName = null;
    target.orderDetailDirection = null;
    target.orderDetailRent = null;
    target.orderDetailOtime = null;
    target.orderDetailLinkman = null;
    target.orderDetailPhone = null;
    target.orderDetailOdd = null;
    target.orderDetailAppointment = null;
    target.orderDetailCreat = null;
    target.orderDetailVisit = null;
    target.orderDetailEvadetail = null;
    target.orderDetailAward = null;
    target.orderdetailTv = null;
    target.orderPhone = null;
    target.orderdetailAddress = null;
    target.orderAddress = null;
    target.singLayoutId = null;
    target.leaseDetailShenqing = null;
    target.leaseLl = null;
    target.orderZhanyong = null;
    target.orderDetailGuanbi = null;
    target.orderDetailYuany = null;
    target.orderDetailGuanbitime = null;
    target.orderDetailGuanbicause = null;
    target.nameId = null;
    target.shnagTime = null;
  }
}
