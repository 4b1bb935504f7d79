/*
 * Connects the payment screen's seventeen view fields to the views in its layout, and clears them
 * again later. bind looks up each id in the source through the ButterKnife finder and casts the
 * result to the field's declared type. unbind sets the same seventeen fields back to null.
 * LnvestmentPayment calls ButterKnife.bind(this) in onCreate, and that call reaches this bind, so
 * the activity's fields can be used only after that point.
 */
package com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity;

import android.view.View;

import com.lanrefen.rooms.R;

/**
 * The type parameter lets one binder serve LnvestmentPayment and any subclass, because every field
 * is reached through target rather than through a fixed class.
 */
public class LnvestmentPayment$$ViewBinder<T extends LnvestmentPayment> implements butterknife.ButterKnife.ViewBinder<T> {
	/**
	 * source is the object searched for views; for ButterKnife.bind(this) on an activity it is the
	 * activity itself. finder decides how each lookup is done.
	 */
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws an exception naming the quoted field when the id is absent from
		// the source, so a missing view stops binding here instead of leaving a null field. The
		// single view variable is reused for every lookup.
		view = finder.findRequiredView(source, R.id.preferred_date_back_image_id, "field 'preferredDateBackImageId'");
		// castView converts the found View to the field's declared type, here ImageView. A layout
		// element of another type makes the cast fail, and the failure message carries the same
		// field description.
		target.preferredDateBackImageId = finder.castView(view, R.id.preferred_date_back_image_id, "field 'preferredDateBackImageId'");
		// Each following pair repeats the find-then-cast step for one field. The lookups are
		// independent of each other, so their order carries no meaning.
		view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
		target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
		view = finder.findRequiredView(source, R.id.pay_total_money_text_id, "field 'payTotalMoneyTextId'");
		target.payTotalMoneyTextId = finder.castView(view, R.id.pay_total_money_text_id, "field 'payTotalMoneyTextId'");
		view = finder.findRequiredView(source, R.id.pay_total_money_check_id, "field 'payTotalMoneyCheckId'");
		target.payTotalMoneyCheckId = finder.castView(view, R.id.pay_total_money_check_id, "field 'payTotalMoneyCheckId'");
		view = finder.findRequiredView(source, R.id.pay_account_balance_text_id, "field 'payAccountBalanceTextId'");
		target.payAccountBalanceTextId = finder.castView(view, R.id.pay_account_balance_text_id, "field 'payAccountBalanceTextId'");
		view = finder.findRequiredView(source, R.id.myaccounts_balance_layout_id, "field 'myaccountsBalanceLayoutId'");
		target.myaccountsBalanceLayoutId = finder.castView(view, R.id.myaccounts_balance_layout_id, "field 'myaccountsBalanceLayoutId'");
		view = finder.findRequiredView(source, R.id.pay_alipay_text_id, "field 'payAlipayTextId'");
		target.payAlipayTextId = finder.castView(view, R.id.pay_alipay_text_id, "field 'payAlipayTextId'");
		view = finder.findRequiredView(source, R.id.pay_alipay_check_id, "field 'payAlipayCheckId'");
		target.payAlipayCheckId = finder.castView(view, R.id.pay_alipay_check_id, "field 'payAlipayCheckId'");
		view = finder.findRequiredView(source, R.id.pay_alipay_layout_id, "field 'payAlipayLayoutId'");
		target.payAlipayLayoutId = finder.castView(view, R.id.pay_alipay_layout_id, "field 'payAlipayLayoutId'");
		view = finder.findRequiredView(source, R.id.pay_wechat_text_id, "field 'payWechatTextId'");
		target.payWechatTextId = finder.castView(view, R.id.pay_wechat_text_id, "field 'payWechatTextId'");
		view = finder.findRequiredView(source, R.id.pay_wechat_check_id, "field 'payWechatCheckId'");
		target.payWechatCheckId = finder.castView(view, R.id.pay_wechat_check_id, "field 'payWechatCheckId'");
		view = finder.findRequiredView(source, R.id.pay_wechat_layout_id, "field 'payWechatLayoutId'");
		target.payWechatLayoutId = finder.castView(view, R.id.pay_wechat_layout_id, "field 'payWechatLayoutId'");
		view = finder.findRequiredView(source, R.id.pay_payment_text_id, "field 'payPaymentTextId'");
		target.payPaymentTextId = finder.castView(view, R.id.pay_payment_text_id, "field 'payPaymentTextId'");
		view = finder.findRequiredView(source, R.id.pay_be_paid_money_text_id, "field 'payBePaidMoneyTextId'");
		target.payBePaidMoneyTextId = finder.castView(view, R.id.pay_be_paid_money_text_id, "field 'payBePaidMoneyTextId'");
		view = finder.findRequiredView(source, R.id.pay_unionpay_text_id, "field 'payUnionpayTextId'");
		target.payUnionpayTextId = finder.castView(view, R.id.pay_unionpay_text_id, "field 'payUnionpayTextId'");
		view = finder.findRequiredView(source, R.id.pay_unionpay_check_id, "field 'payUnionpayCheckId'");
		target.payUnionpayCheckId = finder.castView(view, R.id.pay_unionpay_check_id, "field 'payUnionpayCheckId'");
		view = finder.findRequiredView(source, R.id.pay_unionpay_layout_id, "field 'payUnionpayLayoutId'");
		target.payUnionpayLayoutId = finder.castView(view, R.id.pay_unionpay_layout_id, "field 'payUnionpayLayoutId'");
	}

	/**
	 * Drops all seventeen view references so the target no longer holds on to the view hierarchy.
	 * The fields stay null until bind runs again, so nothing may touch them in between.
	 */
	@Override public void unbind(T target) {
		target.preferredDateBackImageId = null;
		target.idToolbar = null;
		target.payTotalMoneyTextId = null;
		target.payTotalMoneyCheckId = null;
		target.payAccountBalanceTextId = null;
		target.myaccountsBalanceLayoutId = null;
		target.payAlipayTextId = null;
		target.payAlipayCheckId = null;
		target.payAlipayLayoutId = null;
		target.payWechatTextId = null;
		target.payWechatCheckId = null;
		target.payWechatLayoutId = null;
		target.payPaymentTextId = null;
		target.payBePaidMoneyTextId = null;
		target.payUnionpayTextId = null;
		target.payUnionpayCheckId = null;
		target.payUnionpayLayoutId = null;
	}
}
