/*
 * Connects the order detail screen's @Bind fields to their views in the layout and lets go of them
 * again. ButterKnife.bind on the activity leads to bind, which looks up each view by its resource
 * id in the source and casts it to the field's declared type. unbind sets the same twenty-four
 * fields back to null. Both methods list the same fields, so adding a @Bind field to the activity
 * needs a lookup-and-cast pair in bind and a null assignment in unbind.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * One binder serves the activity or any subclass of it. It writes straight into the activity's
 * package-access fields, so those fields must not be made private.
 */
public class ListRentingOrderObligationDetailActivity$$ViewBinder<T extends ListRentingOrderObligationDetailActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// view is reused for every lookup; only the cast result is kept in the target.
		View view;
		view = finder.findRequiredView(source, R.id.fack_checkout_detail, "field 'fackCheckoutDetail'");
		// castView checks the found view against the field's type. If the layout puts another
		// widget class under this id, for example a TextView where an ImageView field is declared,
		// binding fails here with the same field description.
		target.fackCheckoutDetail = finder.castView(view, R.id.fack_checkout_detail, "field 'fackCheckoutDetail'");
		view = finder.findRequiredView(source, R.id.id_checkout_title, "field 'idCheckoutTitle'");
		target.idCheckoutTitle = finder.castView(view, R.id.id_checkout_title, "field 'idCheckoutTitle'");
		view = finder.findRequiredView(source, R.id.id_checkout_toolbar, "field 'idCheckoutToolbar'");
		target.idCheckoutToolbar = finder.castView(view, R.id.id_checkout_toolbar, "field 'idCheckoutToolbar'");
		view = finder.findRequiredView(source, R.id.obligation_iv, "field 'obligationIv'");
		target.obligationIv = finder.castView(view, R.id.obligation_iv, "field 'obligationIv'");
		view = finder.findRequiredView(source, R.id.obligation_detail_name, "field 'obligationDetailName'");
		target.obligationDetailName = finder.castView(view, R.id.obligation_detail_name, "field 'obligationDetailName'");
		view = finder.findRequiredView(source, R.id.obligation_detail_direction, "field 'obligationDetailDirection'");
		target.obligationDetailDirection = finder.castView(view, R.id.obligation_detail_direction, "field 'obligationDetailDirection'");
		view = finder.findRequiredView(source, R.id.obligation_detail_rent, "field 'obligationDetailRent'");
		target.obligationDetailRent = finder.castView(view, R.id.obligation_detail_rent, "field 'obligationDetailRent'");
		view = finder.findRequiredView(source, R.id.obligation_detail_rentime, "field 'obligationDetailRentime'");
		target.obligationDetailRentime = finder.castView(view, R.id.obligation_detail_rentime, "field 'obligationDetailRentime'");
		view = finder.findRequiredView(source, R.id.obligation_detail_expire, "field 'obligationDetailExpire'");
		target.obligationDetailExpire = finder.castView(view, R.id.obligation_detail_expire, "field 'obligationDetailExpire'");
		view = finder.findRequiredView(source, R.id.obligation_detail_linkman, "field 'obligationDetailLinkman'");
		target.obligationDetailLinkman = finder.castView(view, R.id.obligation_detail_linkman, "field 'obligationDetailLinkman'");
		view = finder.findRequiredView(source, R.id.obligation_detail_yajin, "field 'obligationDetailYajin'");
		target.obligationDetailYajin = finder.castView(view, R.id.obligation_detail_yajin, "field 'obligationDetailYajin'");
		view = finder.findRequiredView(source, R.id.obligation_detail_numbers, "field 'obligationDetailNumbers'");
		target.obligationDetailNumbers = finder.castView(view, R.id.obligation_detail_numbers, "field 'obligationDetailNumbers'");
		view = finder.findRequiredView(source, R.id.obligation_detail_state, "field 'obligationDetailState'");
		target.obligationDetailState = finder.castView(view, R.id.obligation_detail_state, "field 'obligationDetailState'");
		view = finder.findRequiredView(source, R.id.obligation_detail_ftime, "field 'obligationDetailFtime'");
		target.obligationDetailFtime = finder.castView(view, R.id.obligation_detail_ftime, "field 'obligationDetailFtime'");
		view = finder.findRequiredView(source, R.id.obligation_reject, "field 'obligationReject'");
		target.obligationReject = finder.castView(view, R.id.obligation_reject, "field 'obligationReject'");
		view = finder.findRequiredView(source, R.id.obligation_pass, "field 'obligationPass'");
		target.obligationPass = finder.castView(view, R.id.obligation_pass, "field 'obligationPass'");
		view = finder.findRequiredView(source, R.id.obligation_detail_yingfu, "field 'obligationDetailYingfu'");
		target.obligationDetailYingfu = finder.castView(view, R.id.obligation_detail_yingfu, "field 'obligationDetailYingfu'");
		view = finder.findRequiredView(source, R.id.obligation_detail_fangshi, "field 'obligationDetailFangshi'");
		target.obligationDetailFangshi = finder.castView(view, R.id.obligation_detail_fangshi, "field 'obligationDetailFangshi'");
		view = finder.findRequiredView(source, R.id.obligation_detail_zuqi, "field 'obligationDetailZuqi'");
		target.obligationDetailZuqi = finder.castView(view, R.id.obligation_detail_zuqi, "field 'obligationDetailZuqi'");
		// singLayoutId is cast to AutoNewLineLayout, so the layout must use that class for this id
		// and not a plain layout.
		view = finder.findRequiredView(source, R.id.sing_layout_id, "field 'singLayoutId'");
		target.singLayoutId = finder.castView(view, R.id.sing_layout_id, "field 'singLayoutId'");
		view = finder.findRequiredView(source, R.id.obligation_min_text_id, "field 'obligationMinTextId'");
		target.obligationMinTextId = finder.castView(view, R.id.obligation_min_text_id, "field 'obligationMinTextId'");
		view = finder.findRequiredView(source, R.id.obligation_s_text_id, "field 'obligationSTextId'");
		target.obligationSTextId = finder.castView(view, R.id.obligation_s_text_id, "field 'obligationSTextId'");
		// The minute, second and closed-text views bound around here are the ones the activity's
		// per-second countdown writes to. The countdown layout itself is bound as well.
		view = finder.findRequiredView(source, R.id.obligation_countdown_layout_id, "field 'obligationCountdownLayoutId'");
		target.obligationCountdownLayoutId = finder.castView(view, R.id.obligation_countdown_layout_id, "field 'obligationCountdownLayoutId'");
		view = finder.findRequiredView(source, R.id.obligation_binding_text_id, "field 'obligationBindingTextId'");
		target.obligationBindingTextId = finder.castView(view, R.id.obligation_binding_text_id, "field 'obligationBindingTextId'");
	}

	@Override
	public void unbind(T target) {
		target.fackCheckoutDetail = null;
		target.idCheckoutTitle = null;
		target.idCheckoutToolbar = null;
		target.obligationIv = null;
		target.obligationDetailName = null;
		target.obligationDetailDirection = null;
		target.obligationDetailRent = null;
		target.obligationDetailRentime = null;
		target.obligationDetailExpire = null;
		target.obligationDetailLinkman = null;
		target.obligationDetailYajin = null;
		target.obligationDetailNumbers = null;
		target.obligationDetailState = null;
		target.obligationDetailFtime = null;
		target.obligationReject = null;
		target.obligationPass = null;
		target.obligationDetailYingfu = null;
		target.obligationDetailFangshi = null;
		target.obligationDetailZuqi = null;
		target.singLayoutId = null;
		target.obligationMinTextId = null;
		target.obligationSTextId = null;
		target.obligationCountdownLayoutId = null;
		target.obligationBindingTextId = null;
	}
}
