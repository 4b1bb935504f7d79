/*
 * Connects the detail activity's view fields to the views in its layout and disconnects them
 * again. ButterKnife calls bind with the activity as target, and the views are looked up in
 * source. Each field takes two steps: findRequiredView locates the view by resource ID, then
 * castView converts it to the field's declared type. The quoted field text is used only in the
 * error that is thrown when a view is missing or has the wrong type. unbind clears the same 21
 * fields that bind sets.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * ButterKnife finds this class by the $$ViewBinder suffix on the activity's name. The generic
 * bound lets the same binder fill a subclass of the activity.
 */
public class ListRentingOrderOverDetailActivity$$ViewBinder<T extends ListRentingOrderOverDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch reference is reused for every lookup. Each lookup overwrites it before the
    // cast reads it, so the result of one field never leaks into the next.
    View view;
    // findRequiredView throws instead of returning null when the ID is not in the layout. Every
    // field is therefore non-null after bind completes, or bind fails outright.
    view = finder.findRequiredView(source, R.id.fack_checkout_detail, "field 'fackCheckoutDetail'");
    // castView casts to whatever type the target field declares. Here that is ImageView, so a view
    // of another type under this ID fails at bind time rather than later.
    target.fackCheckoutDetail = finder.castView(view, R.id.fack_checkout_detail, "field 'fackCheckoutDetail'");
    view = finder.findRequiredView(source, R.id.id_checkout_title, "field 'idCheckoutTitle'");
    target.idCheckoutTitle = finder.castView(view, R.id.id_checkout_title, "field 'idCheckoutTitle'");
    view = finder.findRequiredView(source, R.id.id_checkout_toolbar, "field 'idCheckoutToolbar'");
    target.idCheckoutToolbar = finder.castView(view, R.id.id_checkout_toolbar, "field 'idCheckoutToolbar'");
    view = finder.findRequiredView(source, R.id.over_iv, "field 'overIv'");
    target.overIv = finder.castView(view, R.id.over_iv, "field 'overIv'");
    view = finder.findRequiredView(source, R.id.over_detail_name, "field 'overDetailName'");
    target.overDetailName = finder.castView(view, R.id.over_detail_name, "field 'overDetailName'");
    view = finder.findRequiredView(source, R.id.over_detail_direction, "field 'overDetailDirection'");
    target.overDetailDirection = finder.castView(view, R.id.over_detail_direction, "field 'overDetailDirection'");
    view = finder.findRequiredView(source, R.id.over_detail_rent, "field 'overDetailRent'");
    target.overDetailRent = finder.castView(view, R.id.over_detail_rent, "field 'overDetailRent'");
    view = finder.findRequiredView(source, R.id.over_detail_zuqi, "field 'overDetailZuqi'");
    target.overDetailZuqi = finder.castView(view, R.id.over_detail_zuqi, "field 'overDetailZuqi'");
    view = finder.findRequiredView(source, R.id.over_detail_fukuan, "field 'overDetailFukuan'");
    target.overDetailFukuan = finder.castView(view, R.id.over_detail_fukuan, "field 'overDetailFukuan'");
    view = finder.findRequiredView(source, R.id.over_detail_linkman, "field 'overDetailLinkman'");
    target.overDetailLinkman = finder.castView(view, R.id.over_detail_linkman, "field 'overDetailLinkman'");
    view = finder.findRequiredView(source, R.id.over_detail_yajin, "field 'overDetailYajin'");
    target.overDetailYajin = finder.castView(view, R.id.over_detail_yajin, "field 'overDetailYajin'");
    view = finder.findRequiredView(source, R.id.over_detail_numbert, "field 'overDetailNumbert'");
    target.overDetailNumbert = finder.castView(view, R.id.over_detail_numbert, "field 'overDetailNumbert'");
    view = finder.findRequiredView(source, R.id.over_detail_fatime, "field 'overDetailFatime'");
    target.overDetailFatime = finder.castView(view, R.id.over_detail_fatime, "field 'overDetailFatime'");
    view = finder.findRequiredView(source, R.id.over_detail_overtimes, "field 'overDetailOvertimes'");
    target.overDetailOvertimes = finder.castView(view, R.id.over_detail_overtimes, "field 'overDetailOvertimes'");
    view = finder.findRequiredView(source, R.id.over_detail_cause, "field 'overDetailCause'");
    target.overDetailCause = finder.castView(view, R.id.over_detail_cause, "field 'overDetailCause'");
    view = finder.findRequiredView(source, R.id.over_detail_futimes, "field 'overDetailFutimes'");
    target.overDetailFutimes = finder.castView(view, R.id.over_detail_futimes, "field 'overDetailFutimes'");
    // overRl is a RelativeLayout that the activity hides when the order reports no payment. It is
    // bound here like the text fields.
    view = finder.findRequiredView(source, R.id.over_rl, "field 'overRl'");
    target.overRl = finder.castView(view, R.id.over_rl, "field 'overRl'");
    view = finder.findRequiredView(source, R.id.over_detail_shentime, "field 'overDetailShentime'");
    target.overDetailShentime = finder.castView(view, R.id.over_detail_shentime, "field 'overDetailShentime'");
    view = finder.findRequiredView(source, R.id.over_detail_jietimes, "field 'overDetailJietimes'");
    target.overDetailJietimes = finder.castView(view, R.id.over_detail_jietimes, "field 'overDetailJietimes'");
    view = finder.findRequiredView(source, R.id.over_detail_state, "field 'overDetailState'");
    target.overDetailState = finder.castView(view, R.id.over_detail_state, "field 'overDetailState'");
    // This container receives the dynamically built tag views. The activity clears it before
    // refilling it.
    view = finder.findRequiredView(source, R.id.sing_layout_id, "field 'singLayoutId'");
    target.singLayoutId = finder.castView(view, R.id.sing_layout_id, "field 'singLayoutId'");
  }

  /**
   * unbind nulls the fields so the target holds no references to the views. The fields are
   * independent, so the order of these assignments does not matter.
   */
  @Override
  public void unbind(T target) {
    target.fackCheckoutDetail = null;
    target.idCheckoutTitle = null;
    target.idCheckoutToolbar = null;
    target.overIv = null;
    target.overDetailName = null;
    target.overDetailDirection = null;
    target.overDetailRent = null;
    target.overDetailZuqi = null;
    target.overDetailFukuan = null;
    target.overDetailLinkman = null;
    target.overDetailYajin = null;
    target.overDetailNumbert = null;
    target.overDetailFatime = null;
    target.overDetailOvertimes = null;
    target.overDetailCause = null;
    target.overDetailFutimes = null;
    target.overRl = null;
    target.overDetailShentime = null;
    target.overDetailJietimes = null;
    target.overDetailState = null;
    target.singLayoutId = null;
  }
}
