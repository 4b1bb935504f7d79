/*
 * Connects the detail activity's annotated fields to the views of its inflated layout, and later
 * releases them. ButterKnife calls bind with a finder and a source. For each of the eighteen
 * fields, bind looks up the view by resource id, failing if it is absent, then casts it to the
 * field's declared type and stores it on the target. unbind sets the same eighteen fields back to
 * null, so the activity stops holding its views. The binder writes the fields directly, so it must
 * share the activity's package and the fields must stay non-private. Adding or renaming a bound
 * field needs matching lines in both methods.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;

public class ListRentingOrderAccomplishDetailActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Tenant.ListRentingOrderAccomplishDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * One reusable local view carries each lookup into its cast. The quoted description, such as
   * field 'fackCheckoutDetail', only feeds the error message ButterKnife raises when an id is
   * missing from source or a view has the wrong type. So a layout lacking any of these ids fails
   * at bind time instead of leaving a null field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fack_checkout_detail, "field 'fackCheckoutDetail'");
    // castView converts the found View to the type of the field being assigned, here ImageView; if
    // the layout used another widget class under this id, the cast fails.
    target.fackCheckoutDetail = finder.castView(view, R.id.fack_checkout_detail, "field 'fackCheckoutDetail'");
    view = finder.findRequiredView(source, R.id.id_checkout_title, "field 'idCheckoutTitle'");
    target.idCheckoutTitle = finder.castView(view, R.id.id_checkout_title, "field 'idCheckoutTitle'");
    view = finder.findRequiredView(source, R.id.id_checkout_toolbar, "field 'idCheckoutToolbar'");
    target.idCheckoutToolbar = finder.castView(view, R.id.id_checkout_toolbar, "field 'idCheckoutToolbar'");
    view = finder.findRequiredView(source, R.id.accomplish_iv, "field 'accomplishIv'");
    target.accomplishIv = finder.castView(view, R.id.accomplish_iv, "field 'accomplishIv'");
    view = finder.findRequiredView(source, R.id.accomplish_detail_name, "field 'accomplishDetailName'");
    target.accomplishDetailName = finder.castView(view, R.id.accomplish_detail_name, "field 'accomplishDetailName'");
    view = finder.findRequiredView(source, R.id.accomplish_detail_direction, "field 'accomplishDetailDirection'");
    target.accomplishDetailDirection = finder.castView(view, R.id.accomplish_detail_direction, "field 'accomplishDetailDirection'");
    view = finder.findRequiredView(source, R.id.accomplish_detail_rent, "field 'accomplishDetailRent'");
    target.accomplishDetailRent = finder.castView(view, R.id.accomplish_detail_rent, "field 'accomplishDetailRent'");
    view = finder.findRequiredView(source, R.id.accomplish_detail_rentime, "field 'accomplishDetailRentime'");
    target.accomplishDetailRentime = finder.castView(view, R.id.accomplish_detail_rentime, "field 'accomplishDetailRentime'");
    view = finder.findRequiredView(source, R.id.accomplish_detail_expire, "field 'accomplishDetailExpire'");
    target.accomplishDetailExpire = finder.castView(view, R.id.accomplish_detail_expire, "field 'accomplishDetailExpire'");
    view = finder.findRequiredView(source, R.id.accomplish_detail_fukuan, "field 'accomplishDetailFukuan'");
    target.accomplishDetailFukuan = finder.castView(view, R.id.accomplish_detail_fukuan, "field 'accomplishDetailFukuan'");
    view = finder.findRequiredView(source, R.id.accomplish_detail_linkman, "field 'accomplishDetailLinkman'");
    target.accomplishDetailLinkman = finder.castView(view, R.id.accomplish_detail_linkman, "field 'accomplishDetailLinkman'");
    view = finder.findRequiredView(source, R.id.accomplish_detail_yajin, "field 'accomplishDetailYajin'");
    target.accomplishDetailYajin = finder.castView(view, R.id.accomplish_detail_yajin, "field 'accomplishDetailYajin'");
    view = finder.findRequiredView(source, R.id.accomplish_detail_numbers, "field 'accomplishDetailNumbers'");
    target.accomplishDetailNumbers = finder.castView(view, R.id.accomplish_detail_numbers, "field 'accomplishDetailNumbers'");
    view = finder.findRequiredView(source, R.id.accomplish_detail_state, "field 'accomplishDetailState'");
    target.accomplishDetailState = finder.castView(view, R.id.accomplish_detail_state, "field 'accomplishDetailState'");
    view = finder.findRequiredView(source, R.id.accomplish_detail_ftime, "field 'accomplishDetailFtime'");
    target.accomplishDetailFtime = finder.castView(view, R.id.accomplish_detail_ftime, "field 'accomplishDetailFtime'");
    view = finder.findRequiredView(source, R.id.accomplish_detail_paymenttime, "field 'accomplishDetailPaymenttime'");
    target.accomplishDetailPaymenttime = finder.castView(view, R.id.accomplish_detail_paymenttime, "field 'accomplishDetailPaymenttime'");
    view = finder.findRequiredView(source, R.id.accomplish_detail_zuqi, "field 'accomplishDetailZuqi'");
    target.accomplishDetailZuqi = finder.castView(view, R.id.accomplish_detail_zuqi, "field 'accomplishDetailZuqi'");
    // singLayoutId is declared as the project's AutoNewLineLayout, so the view under
    // sing_layout_id in the layout must be that class or a subclass for the cast to succeed.
    view = finder.findRequiredView(source, R.id.sing_layout_id, "field 'singLayoutId'");
    target.singLayoutId = finder.castView(view, R.id.sing_layout_id, "field 'singLayoutId'");
  }

  /**
   * Clears every field set in bind, in the same order, and nothing else. After it runs, any
   * activity code that still dereferences these fields gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.fackCheckoutDetail = null;
    target.idCheckoutTitle = null;
    target.idCheckoutToolbar = null;
    target.accomplishIv = null;
    target.accomplishDetailName = null;
    target.accomplishDetailDirection = null;
    target.accomplishDetailRent = null;
    target.accomplishDetailRentime = null;
    target.accomplishDetailExpire = null;
    target.accomplishDetailFukuan = null;
    target.accomplishDetailLinkman = null;
    target.accomplishDetailYajin = null;
    target.accomplishDetailNumbers = null;
    target.accomplishDetailState = null;
    target.accomplishDetailFtime = null;
    target.accomplishDetailPaymenttime = null;
    target.accomplishDetailZuqi = null;
    target.singLayoutId = null;
  }
}
