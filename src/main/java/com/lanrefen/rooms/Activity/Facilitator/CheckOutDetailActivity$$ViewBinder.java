/*
 * Fills the view fields of a CheckOutDetailActivity from its layout and later clears them. bind
 * resolves each resource id through the ButterKnife finder against the given source and casts the
 * result to the type of the field it is assigned to. unbind sets the same twenty fields back to
 * null. The two methods cover the same fields in the same order, so a field added to one has to be
 * added to the other.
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
 * The fields it writes have no access modifier in the activity, so they are package-private, and
 * this binder has to sit in the same package to reach them; the type parameter lets it bind any
 * subclass of CheckOutDetailActivity.
 */
public class CheckOutDetailActivity$$ViewBinder<T extends CheckOutDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the source lacks any of these ids, bind throws
   * instead of leaving a field null; the quoted text names the field in that error. The single
   * view local is reused, and each castView works on the view found by the call just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fack_checkout_detail, "field 'fackCheckoutDetail'");
    // castView is generic, so the type it casts to is inferred from the field being assigned. Here
    // that is ImageView, two calls later Toolbar, and for singLayoutId the AutoNewLineLayout
    // class. It gets the same id and text so that a wrong view type is reported against the same
    // field.
    target.fackCheckoutDetail = finder.castView(view, R.id.fack_checkout_detail, "field 'fackCheckoutDetail'");
    view = finder.findRequiredView(source, R.id.id_checkout_title, "field 'idCheckoutTitle'");
    target.idCheckoutTitle = finder.castView(view, R.id.id_checkout_title, "field 'idCheckoutTitle'");
    view = finder.findRequiredView(source, R.id.id_checkout_toolbar, "field 'idCheckoutToolbar'");
    target.idCheckoutToolbar = finder.castView(view, R.id.id_checkout_toolbar, "field 'idCheckoutToolbar'");
    view = finder.findRequiredView(source, R.id.check_reject, "field 'checkReject'");
    target.checkReject = finder.castView(view, R.id.check_reject, "field 'checkReject'");
    view = finder.findRequiredView(source, R.id.checkout_detail_name, "field 'checkoutDetailName'");
    target.checkoutDetailName = finder.castView(view, R.id.checkout_detail_name, "field 'checkoutDetailName'");
    view = finder.findRequiredView(source, R.id.checkout_detail_direction, "field 'checkoutDetailDirection'");
    target.checkoutDetailDirection = finder.castView(view, R.id.checkout_detail_direction, "field 'checkoutDetailDirection'");
    view = finder.findRequiredView(source, R.id.checkout_detail_rent, "field 'checkoutDetailRent'");
    target.checkoutDetailRent = finder.castView(view, R.id.checkout_detail_rent, "field 'checkoutDetailRent'");
    view = finder.findRequiredView(source, R.id.checkout_detail_cash, "field 'checkoutDetailCash'");
    target.checkoutDetailCash = finder.castView(view, R.id.checkout_detail_cash, "field 'checkoutDetailCash'");
    view = finder.findRequiredView(source, R.id.checkout_detail_rentime, "field 'checkoutDetailRentime'");
    target.checkoutDetailRentime = finder.castView(view, R.id.checkout_detail_rentime, "field 'checkoutDetailRentime'");
    view = finder.findRequiredView(source, R.id.checkout_detail_expire, "field 'checkoutDetailExpire'");
    target.checkoutDetailExpire = finder.castView(view, R.id.checkout_detail_expire, "field 'checkoutDetailExpire'");
    view = finder.findRequiredView(source, R.id.checkout_detail_linkman, "field 'checkoutDetailLinkman'");
    target.checkoutDetailLinkman = finder.castView(view, R.id.checkout_detail_linkman, "field 'checkoutDetailLinkman'");
    view = finder.findRequiredView(source, R.id.checkout_detail_phone, "field 'checkoutDetailPhone'");
    target.checkoutDetailPhone = finder.castView(view, R.id.checkout_detail_phone, "field 'checkoutDetailPhone'");
    view = finder.findRequiredView(source, R.id.checkout_detail_atarttime, "field 'checkoutDetailAtarttime'");
    target.checkoutDetailAtarttime = finder.castView(view, R.id.checkout_detail_atarttime, "field 'checkoutDetailAtarttime'");
    view = finder.findRequiredView(source, R.id.checkout_iv, "field 'checkoutIv'");
    target.checkoutIv = finder.castView(view, R.id.checkout_iv, "field 'checkoutIv'");
    view = finder.findRequiredView(source, R.id.check_pass, "field 'checkPass'");
    target.checkPass = finder.castView(view, R.id.check_pass, "field 'checkPass'");
    view = finder.findRequiredView(source, R.id.check_iv, "field 'checkIv'");
    target.checkIv = finder.castView(view, R.id.check_iv, "field 'checkIv'");
    view = finder.findRequiredView(source, R.id.checkoutdetail_address, "field 'checkoutdetailAddress'");
    target.checkoutdetailAddress = finder.castView(view, R.id.checkoutdetail_address, "field 'checkoutdetailAddress'");
    view = finder.findRequiredView(source, R.id.check_address, "field 'checkAddress'");
    target.checkAddress = finder.castView(view, R.id.check_address, "field 'checkAddress'");
    view = finder.findRequiredView(source, R.id.sing_layout_id, "field 'singLayoutId'");
    target.singLayoutId = finder.castView(view, R.id.sing_layout_id, "field 'singLayoutId'");
    view = finder.findRequiredView(source, R.id.yingc, "field 'yingc'");
    target.yingc = finder.castView(view, R.id.yingc, "field 'yingc'");
  }

  /**
   * Drops every reference taken in bind, so the target no longer holds these views once unbound.
   * Any code in the activity that touches these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.fackCheckoutDetail = null;
    target.idCheckoutTitle = null;
    target.idCheckoutToolbar = null;
    target.checkReject = null;
    target.checkoutDetailName = null;
    target.checkoutDetailDirection = null;
    target.checkoutDetailRent = null;
    target.checkoutDetailCash = null;
    target.checkoutDetailRentime = null;
    target.checkoutDetailExpire = null;
    target.checkoutDetailLinkman = null;
    target.checkoutDetailPhone = null;
    target.checkoutDetailAtarttime = null;
    target.checkoutIv = null;
    target.checkPass = null;
    target.checkIv = null;
    target.checkoutdetailAddress = null;
    target.checkAddress = null;
    target.singLayoutId = null;
    target.yingc = null;
  }
}
