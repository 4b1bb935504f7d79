/*
 * Wires each view field of the lease detail screen to its view in the layout, and later releases
 * those fields. bind looks up every id in source through the finder, casts the view to the field's
 * declared type and writes it straight into the target. For that reason those fields must stay
 * non-private and in this package. unbind sets the same twenty fields back to null. bind must run
 * only after the layout holding these ids is in place.
 */
package com.lanrefen.rooms.Activity.Tenant;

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
 * T is bounded by the activity, so the binder can assign the activity's package-visible fields
 * directly without reflection.
 */
public class ListRentingOrderLeaseDetailActivity$$ViewBinder<T extends ListRentingOrderLeaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: ButterKnife's finder throws an IllegalStateException naming the
   * quoted field when an id has no view in source. A layout that drops any of these ids therefore
   * fails at bind time instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Reused holder for each looked-up view before it is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.fack_checkout_detail, "field 'fackCheckoutDetail'");
    // castView casts to the target field's type, so a view of the wrong class, such as a TextView
    // where an ImageView is declared, fails here with the same field description in the error.
    target.fackCheckoutDetail = finder.castView(view, R.id.fack_checkout_detail, "field 'fackCheckoutDetail'");
    view = finder.findRequiredView(source, R.id.id_checkout_title, "field 'idCheckoutTitle'");
    target.idCheckoutTitle = finder.castView(view, R.id.id_checkout_title, "field 'idCheckoutTitle'");
    view = finder.findRequiredView(source, R.id.id_checkout_toolbar, "field 'idCheckoutToolbar'");
    target.idCheckoutToolbar = finder.castView(view, R.id.id_checkout_toolbar, "field 'idCheckoutToolbar'");
    view = finder.findRequiredView(source, R.id.lease_iv, "field 'leaseIv'");
    target.leaseIv = finder.castView(view, R.id.lease_iv, "field 'leaseIv'");
    view = finder.findRequiredView(source, R.id.lease_detail_name, "field 'leaseDetailName'");
    target.leaseDetailName = finder.castView(view, R.id.lease_detail_name, "field 'leaseDetailName'");
    view = finder.findRequiredView(source, R.id.lease_detail_direction, "field 'leaseDetailDirection'");
    target.leaseDetailDirection = finder.castView(view, R.id.lease_detail_direction, "field 'leaseDetailDirection'");
    view = finder.findRequiredView(source, R.id.lease_detail_rent, "field 'leaseDetailRent'");
    target.leaseDetailRent = finder.castView(view, R.id.lease_detail_rent, "field 'leaseDetailRent'");
    view = finder.findRequiredView(source, R.id.lease_detail_zuqi, "field 'leaseDetailZuqi'");
    target.leaseDetailZuqi = finder.castView(view, R.id.lease_detail_zuqi, "field 'leaseDetailZuqi'");
    view = finder.findRequiredView(source, R.id.lease_detail_fukuan, "field 'leaseDetailFukuan'");
    target.leaseDetailFukuan = finder.castView(view, R.id.lease_detail_fukuan, "field 'leaseDetailFukuan'");
    view = finder.findRequiredView(source, R.id.lease_detail_linkman, "field 'leaseDetailLinkman'");
    target.leaseDetailLinkman = finder.castView(view, R.id.lease_detail_linkman, "field 'leaseDetailLinkman'");
    view = finder.findRequiredView(source, R.id.lease_detail_yajin, "field 'leaseDetailYajin'");
    target.leaseDetailYajin = finder.castView(view, R.id.lease_detail_yajin, "field 'leaseDetailYajin'");
    view = finder.findRequiredView(source, R.id.lease_detail_numbert, "field 'leaseDetailNumbert'");
    target.leaseDetailNumbert = finder.castView(view, R.id.lease_detail_numbert, "field 'leaseDetailNumbert'");
    view = finder.findRequiredView(source, R.id.lease_detail_state, "field 'leaseDetailState'");
    target.leaseDetailState = finder.castView(view, R.id.lease_detail_state, "field 'leaseDetailState'");
    view = finder.findRequiredView(source, R.id.lease_detail_fatime, "field 'leaseDetailFatime'");
    target.leaseDetailFatime = finder.castView(view, R.id.lease_detail_fatime, "field 'leaseDetailFatime'");
    view = finder.findRequiredView(source, R.id.lease_detail_shentime, "field 'leaseDetailShentime'");
    target.leaseDetailShentime = finder.castView(view, R.id.lease_detail_shentime, "field 'leaseDetailShentime'");
    view = finder.findRequiredView(source, R.id.lease_detail_jietimes, "field 'leaseDetailJietimes'");
    target.leaseDetailJietimes = finder.castView(view, R.id.lease_detail_jietimes, "field 'leaseDetailJietimes'");
    view = finder.findRequiredView(source, R.id.lease_detail_paymenttime, "field 'leaseDetailPaymenttime'");
    target.leaseDetailPaymenttime = finder.castView(view, R.id.lease_detail_paymenttime, "field 'leaseDetailPaymenttime'");
    view = finder.findRequiredView(source, R.id.lease_ll, "field 'leaseLl'");
    // The checkout row must be a LinearLayout in the layout, because the activity replaces its
    // background and clickability at runtime.
    target.leaseLl = finder.castView(view, R.id.lease_ll, "field 'leaseLl'");
    view = finder.findRequiredView(source, R.id.lease_detail_shenqing, "field 'leaseDetailShenqing'");
    target.leaseDetailShenqing = finder.castView(view, R.id.lease_detail_shenqing, "field 'leaseDetailShenqing'");
    view = finder.findRequiredView(source, R.id.sing_layout_id, "field 'singLayoutId'");
    // The tag container is cast to the project's AutoNewLineLayout, so the layout entry for this
    // id must be of that class for the cast to succeed.
    target.singLayoutId = finder.castView(view, R.id.sing_layout_id, "field 'singLayoutId'");
  }

  /**
   * Clears the same twenty fields that bind sets, so the target no longer holds the view tree. Any
   * field added to bind needs a matching null assignment here.
   */
  @Override public void unbind(T target) {
    target.fackCheckoutDetail = null;
    target.idCheckoutTitle = null;
    target.idCheckoutToolbar = null;
    target.leaseIv = null;
    target.leaseDetailName = null;
    target.leaseDetailDirection = null;
    target.leaseDetailRent = null;
    target.leaseDetailZuqi = null;
    target.leaseDetailFukuan = null;
    target.leaseDetailLinkman = null;
    target.leaseDetailYajin = null;
    target.leaseDetailNumbert = null;
    target.leaseDetailState = null;
    target.leaseDetailFatime = null;
    target.leaseDetailShentime = null;
    target.leaseDetailJietimes = null;
    target.leaseDetailPaymenttime = null;
    target.leaseLl = null;
    target.leaseDetailShenqing = null;
    target.singLayoutId = null;
  }
}
