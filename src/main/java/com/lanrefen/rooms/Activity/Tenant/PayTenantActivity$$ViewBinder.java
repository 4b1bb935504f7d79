/*
 * Looks up each view that PayTenantActivity marks with @Bind by its resource id in the given
 * source, casts it to the field's declared type and stores it on the activity, then clears the
 * same fields again on unbind. bind must run before the activity touches any of these fields. The
 * two methods cover the same seventeen fields, so a field added to or removed from one has to
 * change in the other as well.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * The bound T lets one binder serve PayTenantActivity or any subclass of it. It works only because
 * it writes fields that the activity declares with package access from inside the same package.
 */
public class PayTenantActivity$$ViewBinder<T extends PayTenantActivity> implements ButterKnife.ViewBinder<T>
{
    /**
     * finder decides how source is searched, for example as an Activity or as a View root. Each
     * quoted string only names the field in the error raised when a required id is absent.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, since each found view is consumed by the cast on
        // the very next statement.
        View view;
        // findRequiredView fails rather than returning null when the layout lacks the id. A
        // renamed or deleted id in activity_paytenant therefore stops binding at the first missing
        // view instead of leaving a null field behind.
        view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
        // castView converts to the declared type of idIvBack, an ImageView, so a layout element of
        // another type fails here rather than later inside the activity.
        target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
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
        view = finder.findRequiredView(source, R.id.id_tvRedMoney, "field 'idTvRedMoney'");
        target.idTvRedMoney = finder.castView(view, R.id.id_tvRedMoney, "field 'idTvRedMoney'");
        view = finder.findRequiredView(source, R.id.pay_unionpay_text_id, "field 'payUnionpayTextId'");
        target.payUnionpayTextId = finder.castView(view, R.id.pay_unionpay_text_id, "field 'payUnionpayTextId'");
        view = finder.findRequiredView(source, R.id.pay_unionpay_check_id, "field 'payUnionpayCheckId'");
        target.payUnionpayCheckId = finder.castView(view, R.id.pay_unionpay_check_id, "field 'payUnionpayCheckId'");
        view = finder.findRequiredView(source, R.id.pay_unionpay_layout_id, "field 'payUnionpayLayoutId'");
        target.payUnionpayLayoutId = finder.castView(view, R.id.pay_unionpay_layout_id, "field 'payUnionpayLayoutId'");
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
        // idLlbtnPay is the pay button; PayTenantActivity attaches its click listener and switches
        // its clickability once a payment box has been checked.
        view = finder.findRequiredView(source, R.id.id_llbtn_Pay, "field 'idLlbtnPay'");
        target.idLlbtnPay = finder.castView(view, R.id.id_llbtn_Pay, "field 'idLlbtnPay'");
    }

    /**
     * Nulls every field that bind set, so the activity stops holding its views; any later read of
     * these fields in PayTenantActivity would get null.
     */
    @Override public void unbind(T target) {
        target.idIvBack = null;
        target.idToolbar = null;
        target.payTotalMoneyTextId = null;
        target.payTotalMoneyCheckId = null;
        target.payAccountBalanceTextId = null;
        target.myaccountsBalanceLayoutId = null;
        target.idTvRedMoney = null;
        target.payUnionpayTextId = null;
        target.payUnionpayCheckId = null;
        target.payUnionpayLayoutId = null;
        target.payAlipayTextId = null;
        target.payAlipayCheckId = null;
        target.payAlipayLayoutId = null;
        target.payWechatTextId = null;
        target.payWechatCheckId = null;
        target.payWechatLayoutId = null;
        target.idLlbtnPay = null;
    }
}
