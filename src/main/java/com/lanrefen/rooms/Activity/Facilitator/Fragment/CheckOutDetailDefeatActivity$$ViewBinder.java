/*
 * Connects the detail screen's annotated fields to the views of its inflated layout, and later
 * disconnects them. bind walks every field in one fixed order. For each field it finds the view
 * with that field's id under the given source, casts it to the field's declared type and stores it
 * on the target. unbind later sets those same 27 fields back to null. Code that reads these fields
 * must run after bind and before unbind.
 */
package com.lanrefen.rooms.Activity.Facilitator.Fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.MyGridView;

/**
 * Bounded by the activity so the binder can write that activity's fields directly. Those fields
 * carry no access modifier, which is why this class must sit in the same package.
 */
public class CheckOutDetailDefeatActivity$$ViewBinder<T extends CheckOutDetailDefeatActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView aborts the whole bind with an exception naming the field when an id is absent
   * from the layout. castView fails the same way when the found view has another type. So a layout
   * that drops or retypes one of these ids breaks the screen at bind time, not at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each value is consumed by the cast
    // right after it is assigned.
    View view;
    view = finder.findRequiredView(source, R.id.fack_checkout_detail_defeat, "field 'fackCheckoutDetailDefeat'");
    target.fackCheckoutDetailDefeat = finder.castView(view, R.id.fack_checkout_detail_defeat, "field 'fackCheckoutDetailDefeat'");
    view = finder.findRequiredView(source, R.id.id_checkout_title, "field 'idCheckoutTitle'");
    target.idCheckoutTitle = finder.castView(view, R.id.id_checkout_title, "field 'idCheckoutTitle'");
    // The toolbar has to be bound before onCreate hands it to the immersion-bar helper, which
    // happens right after bind.
    view = finder.findRequiredView(source, R.id.id_checkout_toolbar, "field 'idCheckoutToolbar'");
    target.idCheckoutToolbar = finder.castView(view, R.id.id_checkout_toolbar, "field 'idCheckoutToolbar'");
    view = finder.findRequiredView(source, R.id.checkout_defeat_iv, "field 'checkoutDefeatIv'");
    target.checkoutDefeatIv = finder.castView(view, R.id.checkout_defeat_iv, "field 'checkoutDefeatIv'");
    view = finder.findRequiredView(source, R.id.checkout_detail_defeat_name, "field 'checkoutDetailDefeatName'");
    target.checkoutDetailDefeatName = finder.castView(view, R.id.checkout_detail_defeat_name, "field 'checkoutDetailDefeatName'");
    view = finder.findRequiredView(source, R.id.checkout_detail_defeat_direction, "field 'checkoutDetailDefeatDirection'");
    target.checkoutDetailDefeatDirection = finder.castView(view, R.id.checkout_detail_defeat_direction, "field 'checkoutDetailDefeatDirection'");
    view = finder.findRequiredView(source, R.id.checkout_detail_defeat_rent, "field 'checkoutDetailDefeatRent'");
    target.checkoutDetailDefeatRent = finder.castView(view, R.id.checkout_detail_defeat_rent, "field 'checkoutDetailDefeatRent'");
    view = finder.findRequiredView(source, R.id.checkout_detail_defeat_cash, "field 'checkoutDetailDefeatCash'");
    target.checkoutDetailDefeatCash = finder.castView(view, R.id.checkout_detail_defeat_cash, "field 'checkoutDetailDefeatCash'");
    view = finder.findRequiredView(source, R.id.checkout_detail_defeat_rentime, "field 'checkoutDetailDefeatRentime'");
    target.checkoutDetailDefeatRentime = finder.castView(view, R.id.checkout_detail_defeat_rentime, "field 'checkoutDetailDefeatRentime'");
    view = finder.findRequiredView(source, R.id.checkout_detail_defeat_expire, "field 'checkoutDetailDefeatExpire'");
    target.checkoutDetailDefeatExpire = finder.castView(view, R.id.checkout_detail_defeat_expire, "field 'checkoutDetailDefeatExpire'");
    view = finder.findRequiredView(source, R.id.checkout_detail_defeat_linkman, "field 'checkoutDetailDefeatLinkman'");
    target.checkoutDetailDefeatLinkman = finder.castView(view, R.id.checkout_detail_defeat_linkman, "field 'checkoutDetailDefeatLinkman'");
    // This view only displays the number; the activity keeps its own copy for dialing.
    view = finder.findRequiredView(source, R.id.checkout_detail_defeat_phone, "field 'checkoutDetailDefeatPhone'");
    target.checkoutDetailDefeatPhone = finder.castView(view, R.id.checkout_detail_defeat_phone, "field 'checkoutDetailDefeatPhone'");
    view = finder.findRequiredView(source, R.id.checkout_defeat_number, "field 'checkoutDefeatNumber'");
    target.checkoutDefeatNumber = finder.castView(view, R.id.checkout_defeat_number, "field 'checkoutDefeatNumber'");
    view = finder.findRequiredView(source, R.id.checkout_detail_defeat_atarttime, "field 'checkoutDetailDefeatAtarttime'");
    target.checkoutDetailDefeatAtarttime = finder.castView(view, R.id.checkout_detail_defeat_atarttime, "field 'checkoutDetailDefeatAtarttime'");
    view = finder.findRequiredView(source, R.id.checkout_detail_defeat_visittime, "field 'checkoutDetailDefeatVisittime'");
    target.checkoutDetailDefeatVisittime = finder.castView(view, R.id.checkout_detail_defeat_visittime, "field 'checkoutDetailDefeatVisittime'");
    // Receives the pass or fail status text once the response is parsed.
    view = finder.findRequiredView(source, R.id.checkout_static_defeat, "field 'checkoutStaticDefeat'");
    target.checkoutStaticDefeat = finder.castView(view, R.id.checkout_static_defeat, "field 'checkoutStaticDefeat'");
    view = finder.findRequiredView(source, R.id.checkout_detail_defeat_damage, "field 'checkoutDetailDefeatDamage'");
    target.checkoutDetailDefeatDamage = finder.castView(view, R.id.checkout_detail_defeat_damage, "field 'checkoutDetailDefeatDamage'");
    view = finder.findRequiredView(source, R.id.checkout_detail_defeat_sum, "field 'checkoutDetailDefeatSum'");
    target.checkoutDetailDefeatSum = finder.castView(view, R.id.checkout_detail_defeat_sum, "field 'checkoutDetailDefeatSum'");
    view = finder.findRequiredView(source, R.id.checkout_detail_cause, "field 'checkoutDetailCause'");
    target.checkoutDetailCause = finder.castView(view, R.id.checkout_detail_cause, "field 'checkoutDetailCause'");
    // These five containers, through checkoutDetailP, are hidden together by the activity when the
    // result code in the response is 1.
    view = finder.findRequiredView(source, R.id.checkout_detail_s, "field 'checkoutDetailS'");
    target.checkoutDetailS = finder.castView(view, R.id.checkout_detail_s, "field 'checkoutDetailS'");
    view = finder.findRequiredView(source, R.id.checkout_detail_k, "field 'checkoutDetailK'");
    target.checkoutDetailK = finder.castView(view, R.id.checkout_detail_k, "field 'checkoutDetailK'");
    view = finder.findRequiredView(source, R.id.check_detail_j, "field 'checkDetailJ'");
    target.checkDetailJ = finder.castView(view, R.id.check_detail_j, "field 'checkDetailJ'");
    view = finder.findRequiredView(source, R.id.checkout_detail_n, "field 'checkoutDetailN'");
    target.checkoutDetailN = finder.castView(view, R.id.checkout_detail_n, "field 'checkoutDetailN'");
    view = finder.findRequiredView(source, R.id.checkout_detail_p, "field 'checkoutDetailP'");
    target.checkoutDetailP = finder.castView(view, R.id.checkout_detail_p, "field 'checkoutDetailP'");
    // Tapping this image starts the dial action in the activity.
    view = finder.findRequiredView(source, R.id.checkout_detail_iv, "field 'checkoutDetailIv'");
    target.checkoutDetailIv = finder.castView(view, R.id.checkout_detail_iv, "field 'checkoutDetailIv'");
    // Holds the configuration labels that the activity clears and rebuilds from each response.
    view = finder.findRequiredView(source, R.id.sing_layout_id, "field 'singLayoutId'");
    target.singLayoutId = finder.castView(view, R.id.sing_layout_id, "field 'singLayoutId'");
    // Grid of inspection photos; the activity attaches both its adapter and its item-click handler
    // to it.
    view = finder.findRequiredView(source, R.id.check_gv, "field 'checkGv'");
    target.checkGv = finder.castView(view, R.id.check_gv, "field 'checkGv'");
  }

  /**
   * Clears every field set by bind, in the same order, so the target keeps no references to views
   * of a layout that is going away. Any field read after this call is null.
   */
  @Override public void unbind(T target) {
    target.fackCheckoutDetailDefeat = null;
    target.idCheckoutTitle = null;
    target.idCheckoutToolbar = null;
    target.checkoutDefeatIv = null;
    target.checkoutDetailDefeatName = null;
    target.checkoutDetailDefeatDirection = null;
    target.checkoutDetailDefeatRent = null;
    target.checkoutDetailDefeatCash = null;
    target.checkoutDetailDefeatRentime = null;
    target.checkoutDetailDefeatExpire = null;
    target.checkoutDetailDefeatLinkman = null;
    target.checkoutDetailDefeatPhone = null;
    target.checkoutDefeatNumber = null;
    target.checkoutDetailDefeatAtarttime = null;
    target.checkoutDetailDefeatVisittime = null;
    target.checkoutStaticDefeat = null;
    target.checkoutDetailDefeatDamage = null;
    target.checkoutDetailDefeatSum = null;
    target.checkoutDetailCause = null;
    target.checkoutDetailS = null;
    target.checkoutDetailK = null;
    target.checkDetailJ = null;
    target.checkoutDetailN = null;
    target.checkoutDetailP = null;
    target.checkoutDetailIv = null;
    target.singLayoutId = null;
    target.checkGv = null;
  }
}
