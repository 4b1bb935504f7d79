/*
 * Robolectric tests for the screens around the app's services: the agreement and other web pages,
 * the landlord's withdrawal, payment results from WeChat, Alipay and UnionPay, order contracts,
 * news detail and the role chooser. As in the profile tests, a Server from Host backs each test,
 * and its users map is read to check effects. Page content is read from the shadow WebView's last
 * loadDataWithBaseURL call, or through Host.page for the contract view, and later answers are
 * awaited with Host.waitFor.
 */
package com.lanrefen.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Currency.HeTongWEBActivity;
import com.lanrefen.rooms.Activity.Currency.LoginDetailActivity;
import com.lanrefen.rooms.Activity.Currency.NoticeNewsDetialActivity;
import com.lanrefen.rooms.Activity.Currency.WebActivity;
import com.lanrefen.rooms.Activity.Currency.x5wb.X5WebView;
import com.lanrefen.rooms.Activity.Currency.OperationActivity;
import com.lanrefen.rooms.Activity.Currency.WithdrawActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.LnvestMyAccountActivity;
import com.lanrefen.rooms.AliPayment.AliPayActivity;
import com.lanrefen.rooms.AliPayment.PayCallbackActivity;
import com.lanrefen.rooms.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.Server;


@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the HTML last handed to webView1 through loadDataWithBaseURL, or an empty string
     * before anything loads, so waitFor can poll it safely.
     */
    private static String page(Activity activity) {
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) activity.findViewById(R.id.webView1))
                .getLastLoadDataWithBaseURL();
        return loaded == null ? "" : loaded.data;
    }

    @Test
    public void registerScreenOpensTheTenantAgreement() throws Exception {
        Activity login = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginDetailActivity.class));
        login.findViewById(R.id.id_tvRegister).performClick();
        Activity register = Host.next(login);
        register.findViewById(R.id.role_btn).performClick();
        Dialog roles = ShadowDialog.getLatestDialog();
        ListView list = roles.findViewById(R.id.id_registerListview);
        // Role row 1 is chosen before the agreement link is tapped, and the page must then contain
        // the tenant agreement's text.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        roles.findViewById(R.id.id_dismiss).performClick();

        register.findViewById(R.id.id_tvAgreement).performClick();
        Activity agreement = Host.next(register);
        assertTrue(agreement instanceof OperationActivity);
        Host.waitFor(() -> page(agreement).contains("租户应按时缴纳租金"));
    }

    @Test
    public void backArrowLeavesAPageThatDidNotLoad() throws Exception {
        // Type 12 gives a page that does not load; the back arrow must still finish it.
        Activity page = Host.start(new Intent(RuntimeEnvironment.getApplication(), OperationActivity.class)
                .putExtra("type", "12"));
        page.findViewById(R.id.id_ivBack).performClick();
        assertTrue(page.isFinishing());
    }

    /** The landlord's withdrawal screen, reached from his account in the personal centre, once it shows the balance. */
    private Activity withdrawal() throws Exception {
        // User 1 logs in, and the account entry sits in the personal centre on the third tab.
        Activity home = Host.next(Host.login("13800000001", "rooms123"));
        ((ViewGroup) home.findViewById(R.id.id_tabs)).getChildAt(2).performClick();
        home.findViewById(R.id.id_btn_myaccount).performClick();
        Activity account = Host.next(home);
        // Waits for user 1's balance of 3200.00 before going on to withdraw.
        Host.waitFor(() -> Host.text(account, R.id.account_amount_text_id).equals("￥3200.00"));
        account.findViewById(R.id.TX_layout_id).performClick();
        Activity withdraw = Host.next(account);
        // Returns only once the withdrawal screen has filled its amount label.
        Host.waitFor(() -> Host.text(withdraw, R.id.id_text_money).length() > 0);
        return withdraw;
    }

    @Test
    public void landlordWithdrawsPartOfTheBalance() throws Exception {
        Activity withdraw = withdrawal();
        assertEquals("￥3200.00", Host.text(withdraw, R.id.id_text_money));
        assertEquals("中国工商银行", Host.text(withdraw, R.id.id_tvYinhang));
        assertEquals("4567", Host.text(withdraw, R.id.id_tvWeiHao));
        // Taking 200 from 3200.00 enables the button; after submit the server balance is 3000.00.
        Host.type(withdraw, R.id.id_etInMoney, "200");
        assertTrue(withdraw.findViewById(R.id.id_llbtn_YesTiXian).isClickable());
        assertEquals("提现申请已提交", Host.clickForToast(withdraw, R.id.id_llbtn_YesTiXian));
        assertTrue(withdraw.isFinishing());
        assertEquals("3000.00", server.users.get("1").getString("balance"));
        // A newly started account screen lists the records, and row 0 must be the new -200.00.
        Activity account = Host.start(new Intent(RuntimeEnvironment.getApplication(), LnvestMyAccountActivity.class));
        ListView records = account.findViewById(R.id.account_my_list_id);
        Host.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() > 0);
        assertEquals("-200.00", ((TextView) records.getAdapter().getView(0, null, records)
                .findViewById(R.id.item_account_money_text_id)).getText().toString());
    }

    @Test
    public void withdrawalChecks() throws Exception {
        Activity withdraw = withdrawal();
        // An empty field and 0 both give the greater-than-zero toast; 3200.01 is one cent over the
        // balance and disables the button; a lone dot disables it too. None of these change the
        // balance.
        assertFalse(withdraw.findViewById(R.id.id_llbtn_YesTiXian).isClickable());
        assertEquals("提现金额必须大于0！", Host.clickForToast(withdraw, R.id.id_llbtn_YesTiXian));
        Host.type(withdraw, R.id.id_etInMoney, "0");
        assertEquals("提现金额必须大于0！", Host.clickForToast(withdraw, R.id.id_llbtn_YesTiXian));
        Host.type(withdraw, R.id.id_etInMoney, "3200.01");
        assertFalse(withdraw.findViewById(R.id.id_llbtn_YesTiXian).isClickable());
        assertEquals("可提现金额不足！", Host.clickForToast(withdraw, R.id.id_llbtn_YesTiXian));
        Host.type(withdraw, R.id.id_etInMoney, ".");
        assertFalse(withdraw.findViewById(R.id.id_llbtn_YesTiXian).isClickable());
        assertEquals("3200.00", server.users.get("1").getString("balance"));

        // With the server balance set to 0.00, withdraw-all fails with the insufficient-amount
        // toast.
        server.users.get("1").put("balance", "0.00");
        Activity empty = Host.start(new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class));
        Host.waitFor(() -> Host.text(empty, R.id.id_text_money).length() > 0);
        assertEquals("可提现金额不足！", Host.clickForToast(empty, R.id.id_llbtn_YesQuanBu));
    }

    @Test
    public void weChatPayCancelShowsTheResultPage() throws Exception {
        // WeChat answers the app's pay entry as WeChat does
        PayResp resp = new PayResp();
        // A user cancel reaching the pay entry must finish it and open the result screen in the
        // cancelled state.
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Activity entry = Host.answerFromWeChat(resp, WXPayEntryActivity.class);

        Activity result = Host.next(entry);
        assertTrue(result instanceof PayCallbackActivity);
        assertEquals("取消支付", Host.text(result, R.id.id_tvPayState));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void contractOfAnOrderOpensInTheX5WebView() throws Exception {
        // Contracts are loaded for the logged-in user 1: the ZZ number shows its page, while the
        // TZ number gets the no-such-contract toast.
        Host.login("13800000001", "rooms123");
        Activity contract = Host.start(new Intent(RuntimeEnvironment.getApplication(), HeTongWEBActivity.class)
                .putExtra("bianhaoid", "ZZ201803010001"));
        String page = Host.page(contract);
        assertTrue(page.contains("ZZ201803010001") && page.contains("王建国"));

        ShadowToast.reset();
        Host.start(new Intent(RuntimeEnvironment.getApplication(), HeTongWEBActivity.class)
                .putExtra("bianhaoid", "TZ201803010001"));
        Host.waitFor(() -> "暂无该合同".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paymentTestScreenAnswersUnpaid() throws Exception {
        Activity pay = Host.start(new Intent(RuntimeEnvironment.getApplication(), AliPayActivity.class));
        // The Alipay button goes straight to the result screen in the cancelled state.
        pay.findViewById(R.id.alipay).performClick();
        Activity result = Host.next(pay);
        assertTrue(result instanceof PayCallbackActivity);
        assertEquals("取消支付", Host.text(result, R.id.id_tvPayState));

        // UnionPay is started for a result; the library's PayActivity is built from that intent
        // and its result handed back by hand, which the test screen reports as a user cancel.
        pay.findViewById(R.id.union).performClick();
        Host.waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        Intent control = shadowOf(pay).getNextStartedActivityForResult().intent;
        Activity union = Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, control).setup().get();
        ShadowToast.reset();
        shadowOf(pay).receiveResult(control, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
        assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsItemShowsItsDetail() throws Exception {
        Activity home = Host.next(Host.login("13800000003", "rooms123"));
        ((ViewGroup) home.findViewById(R.id.id_tabs)).getChildAt(1).performClick();
        // The second tab holds messages, and the news entry loads the list in place on the home.
        home.findViewById(R.id.message_news_text_id).performClick();
        ListView list = home.findViewById(R.id.id_lvNoticeNews);
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // The tap passes a null view, so the list's handler must go by position alone; position 2
        // is the third of the three items.
        list.performItemClick(null, 2, 0);
        Activity news = Host.next(home);
        assertTrue(news instanceof NoticeNewsDetialActivity);
        Host.waitFor(() -> Host.text(news, R.id.id_tvTitle).equals("租房新规：押金退还更有保障"));
        // The time is shown as yyyy-MM-dd HH:mm.
        assertEquals("2018-03-02 08:00", Host.text(news, R.id.id_tvTime));
        assertTrue(page(news).contains("七个工作日内原路退还"));
    }

    @Test
    public void roleChooserOpensTheWebPage() throws Exception {
        Activity chooser = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // MainActivity is the role chooser; button 5 opens WebActivity, whose X5WebView must hold
        // the expected address.
        chooser.findViewById(R.id.id_btn5).performClick();
        Activity web = Host.next(chooser);
        assertTrue(web instanceof WebActivity);
        assertEquals("http://api.rentals.example", ((X5WebView) web.findViewById(R.id.webView1)).getUrl());
    }
}
