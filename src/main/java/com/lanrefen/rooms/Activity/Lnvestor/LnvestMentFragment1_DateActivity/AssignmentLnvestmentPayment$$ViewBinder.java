/*
 * Connects the payment screen's fields to the views in its layout, and releases them again. bind
 * looks up each of the thirteen views by resource id through the ButterKnife finder, casts it to
 * the field's declared type and stores it on the target. unbind sets the same thirteen fields back
 * to null. The UnionPay check box and row have no entry here, so the screen looks those up itself.
 */
package com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity;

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
 * ButterKnife.bind(this) in the activity's onCreate finds this class by its name and runs bind;
 * the type bound on T limits it to that activity and its subclasses.
 */
public class AssignmentLnvestmentPayment$$ViewBinder<T extends AssignmentLnvestmentPayment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The steps run in layout-id order, each a lookup followed by a cast. A new @Bind field in the
    // activity needs a matching pair here and a matching null in unbind.
    View view = (View)finder.findRequiredView(source, R.id.preferred_date_back_image_id, "field 'preferredDateBackImageId'");
    target.preferredDateBackImageId = ((ImageView)finder.castView(view, R.id.preferred_date_back_image_id, "field 'preferredDateBackImageId'"));
    View view1 = (View)finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = ((Toolbar)finder.castView(view1, R.id.id_toolbar, "field 'idToolbar'"));
    View view2 = (View)finder.findRequiredView(source, R.id.pay_total_money_text_id, "field 'payTotalMoneyTextId'");
    target.payTotalMoneyTextId = ((TextView)finder.castView(view2, R.id.pay_total_money_text_id, "field 'payTotalMoneyTextId'"));
    View view3 = (View)finder.findRequiredView(source, R.id.pay_total_money_check_id, "field 'payTotalMoneyCheckId'");
    target.payTotalMoneyCheckId = ((CheckBox)finder.castView(view3, R.id.pay_total_money_check_id, "field 'payTotalMoneyCheckId'"));
    View view4 = (View)finder.findRequiredView(source, R.id.pay_account_balance_text_id, "field 'payAccountBalanceTextId'");
    target.payAccountBalanceTextId = ((TextView)finder.castView(view4, R.id.pay_account_balance_text_id, "field 'payAccountBalanceTextId'"));
    View view5 = (View)finder.findRequiredView(source, R.id.myaccounts_balance_layout_id, "field 'myaccountsBalanceLayoutId'");
    target.myaccountsBalanceLayoutId = ((LinearLayout)finder.castView(view5, R.id.myaccounts_balance_layout_id, "field 'myaccountsBalanceLayoutId'"));
    View view6 = (View)finder.findRequiredView(source, R.id.pay_alipay_text_id, "field 'payAlipayTextId'");
    target.payAlipayTextId = ((TextView)finder.castView(view6, R.id.pay_alipay_text_id, "field 'payAlipayTextId'"));
    View view7 = (View)finder.findRequiredView(source, R.id.pay_alipay_check_id, "field 'payAlipayCheckId'");
    target.payAlipayCheckId = ((CheckBox)finder.castView(view7, R.id.pay_alipay_check_id, "field 'payAlipayCheckId'"));
    View view8 = (View)finder.findRequiredView(source, R.id.pay_alipay_layout_id, "field 'payAlipayLayoutId'");
    target.payAlipayLayoutId = ((RelativeLayout)finder.castView(view8, R.id.pay_alipay_layout_id, "field 'payAlipayLayoutId'"));
    View view9 = (View)finder.findRequiredView(source, R.id.pay_wechat_text_id, "field 'payWechatTextId'");
    target.payWechatTextId = ((TextView)finder.castView(view9, R.id.pay_wechat_text_id, "field 'payWechatTextId'"));
    View view10 = (View)finder.findRequiredView(source, R.id.pay_wechat_check_id, "field 'payWechatCheckId'");
    target.payWechatCheckId = ((CheckBox)finder.castView(view10, R.id.pay_wechat_check_id, "field 'payWechatCheckId'"));
    View view11 = (View)finder.findRequiredView(source, R.id.pay_wechat_layout_id, "field 'payWechatLayoutId'");
    target.payWechatLayoutId = ((RelativeLayout)finder.castView(view11, R.id.pay_wechat_layout_id, "field 'payWechatLayoutId'"));
    View view12 = (View)finder.findRequiredView(source, R.id.pay_payment_text_id, "field 'payPaymentTextId'");
    target.payPaymentTextId = ((TextView)finder.castView(view12, R.id.pay_payment_text_id, "field 'payPaymentTextId'"));
  }

  @Override
  public void unbind(T target)
  {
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
  }
}
