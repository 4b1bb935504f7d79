package com.lanrefen.rooms;

import static com.lanrefen.rooms.TenantTest.fromMe;
import static com.lanrefen.rooms.TenantTest.row;
import static com.lanrefen.rooms.TenantTest.rows;
import static com.lanrefen.rooms.TenantTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Currency.HeTongWEBActivity;
import com.lanrefen.rooms.Activity.Currency.OperationActivity;
import com.lanrefen.rooms.Activity.Currency.x5wb.X5WebView;
import com.lanrefen.rooms.Activity.Tenant.ApplyForAJointRentActivity;
import com.lanrefen.rooms.Activity.Tenant.CheckOutInforMationActivity;
import com.lanrefen.rooms.Activity.Tenant.DuanZuOrderDetailActivity;
import com.lanrefen.rooms.Activity.Tenant.DzCheckOutInforMationActivity;
import com.lanrefen.rooms.Activity.Tenant.ListRentingOrderActivity;
import com.lanrefen.rooms.Activity.Tenant.OKOrderActivity;
import com.lanrefen.rooms.Activity.Tenant.OrderBillActivity;
import com.lanrefen.rooms.Activity.Tenant.OrderBillDetailActivity;
import com.lanrefen.rooms.Activity.Tenant.PayOrderXzuActivity;
import com.lanrefen.rooms.Activity.Tenant.PayTenantActivity;
import com.lanrefen.rooms.Activity.Tenant.ZhengZuOrderDetailActivity;
import com.lanrefen.rooms.AliPayment.PayCallbackActivity;
import com.lanrefen.rooms.DateTime.adapter.DayTimeViewHolder;
import com.lanrefen.rooms.DateTime.adapter.MonthTimeViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Homes;
import server.Server;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/** The verified tenant's rental orders from the "me" tab: short stays, the order lists, each order's jobs and its check-out. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private static final String[] WHOLE_STATES = {"待付款", "租赁中", "申请退房中", "已完成", "已关闭", "申请退房中", "已退房"};
    private static final String[] SHORT_STATES = {"待付款", "租赁中", "已关闭", "已完成", "申请退房中", "申请退房中"};
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** My rental orders, opened from the "me" tab, once both tabs show their rows. */
    static Activity orders() throws Exception {
        Activity orders = fromMe(R.id.id_btn_zufangdingdan);
        assertTrue(orders instanceof ListRentingOrderActivity);
        Host.waitFor(() -> rows(orders, R.id.id_lvListview) == 7);
        orders.findViewById(R.id.id_btn_rb2s).performClick();
        Host.waitFor(() -> rows(orders, R.id.id_AppointmentListview) == 6);
        return orders;
    }

    private static String state(Activity orders, int list, int position) {
        return text(row(orders, list, position), R.id.list_status);
    }

    /** The order of the list's row, opened, once it shows its state. */
    private static Activity detail(Activity orders, int list, int position, int state) throws Exception {
        ((ListView) orders.findViewById(list)).performItemClick(null, position, position);
        Activity detail = Host.next(orders);
        Host.waitFor(() -> Host.text(detail, state).length() > 0);
        return detail;
    }

    private static Activity whole(int position) throws Exception {
        return detail(orders(), R.id.id_lvListview, position, R.id.id_tvZz_orderstate);
    }

    private static Activity stay(Activity orders, int position) throws Exception {
        return detail(orders, R.id.id_AppointmentListview, position, R.id.id_tvDz_OrderState);
    }

    private JSONObject order(String id) throws Exception {
        JSONArray orders = Homes.list(server, "orders");
        for (int i = 0; i < orders.length(); i++) {
            if (orders.getJSONObject(i).getString("order_id").equals(id)) {
                return orders.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject inspection(String orderId) throws Exception {
        JSONArray checks = Homes.list(server, "inspections");
        for (int i = checks.length() - 1; i >= 0; i--) {
            if (checks.getJSONObject(i).get("f_order_id").toString().equals(orderId)) {
                return checks.getJSONObject(i);
            }
        }
        return null;
    }

    /** Taps a day of the calendar's month (0 the current one), as the user does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void day(Activity calendar, int month, int day) {
        RecyclerView months = calendar.findViewById(R.id.plan_time_calender);
        RecyclerView.Adapter monthAdapter = months.getAdapter();
        MonthTimeViewHolder holder = (MonthTimeViewHolder) monthAdapter.createViewHolder(months, 0);
        monthAdapter.bindViewHolder(holder, month);
        RecyclerView.Adapter days = holder.plan_time_recycler_content.getAdapter();
        for (int i = 0; i < days.getItemCount(); i++) {
            DayTimeViewHolder cell = (DayTimeViewHolder) days.createViewHolder(holder.plan_time_recycler_content, 0);
            days.bindViewHolder(cell, i);
            if (cell.select_txt_day.getText().toString().equals(String.valueOf(day))) {
                cell.select_ly_day.performClick();
                return;
            }
        }
        throw new AssertionError("no day " + day);
    }

    /** The short stay screen that 订房 opens on the details of the home's first short-rent listing, once it shows the house. */
    private static Activity stayOrder() throws Exception {
        Activity home = Host.next(Host.login("13800000005", "rooms123"));
        RecyclerView listings = home.findViewById(R.id.id_rvTitle2);
        Host.waitFor(() -> listings.findViewHolderForAdapterPosition(0) != null);
        listings.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Host.next(home);
        Host.waitFor(() -> Host.text(detail, R.id.id_tvZujin).length() > 0);
        detail.findViewById(R.id.id_llbtn_Dingfang).performClick();
        Activity stay = Host.next(detail);
        assertTrue(stay instanceof OKOrderActivity);
        Host.waitFor(() -> Host.text(stay, R.id.id_tvHousename).length() > 0);
        return stay;
    }

    /** Picks the stay's days next month in the calendar that the dates row opens, and hands them back. */
    private static void dates(Activity stay, int in, int out) throws Exception {
        stay.findViewById(R.id.id_rl1).performClick();
        Intent pick = shadowOf(stay).getNextStartedActivityForResult().intent;
        Activity calendar = Host.start(pick);
        day(calendar, 1, in);
        day(calendar, 1, out);
        calendar.findViewById(R.id.id_tvWancheng).performClick();
        shadowOf(stay).getNextStartedActivity();
        shadowOf(stay).receiveResult(pick, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
    }

    @Test
    public void aShortStayIsBookedForItsDaysWithARedPacketOnceTheAgreementIsTicked() throws Exception {
        int before = Homes.list(server, "orders").length();
        Activity stay = stayOrder();
        assertEquals("静安区•静安公寓1室1厅", Host.text(stay, R.id.id_tvHousename));
        assertEquals("陈晓 13800000005", Host.text(stay, R.id.id_etContacts) + " " + Host.text(stay, R.id.id_etContactsPhone));
        assertFalse(stay.findViewById(R.id.id_llbtnPay).isClickable());
        stay.findViewById(R.id.id_tvAgreement).performClick();
        Activity agreement = Host.next(stay);
        assertEquals("13", agreement.getIntent().getStringExtra("type"));
        assertTrue(agreement instanceof OperationActivity);

        LocalDate in = LocalDate.now().plusMonths(1).withDayOfMonth(10);
        dates(stay, 10, 13);
        assertEquals(in.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), Host.text(stay, R.id.id_tvName1));
        assertEquals("780.0(押金500.00)", Host.text(stay, R.id.id_tvMoney_amount));
        TenantTest.redPacket(stay, R.id.id_rl5);
        assertEquals("100.00", Host.text(stay, R.id.id_tvName5));
        stay.findViewById(R.id.id_CheckBox).performClick();
        assertTrue(stay.findViewById(R.id.id_llbtnPay).isClickable());
        stay.findViewById(R.id.id_llbtnPay).performClick();

        Activity pay = Host.next(stay);
        assertTrue(pay instanceof PayTenantActivity);
        assertEquals("1 1180.00", pay.getIntent().getStringExtra("leibie") + " " + pay.getIntent().getStringExtra("allmoney"));
        JSONObject made = Homes.list(server, "orders").getJSONObject(before);
        assertEquals(made.getString("order_id"), pay.getIntent().getStringExtra("orderid"));
        assertEquals("3 waitingPay 3 1180.00 1 " + in.atStartOfDay(ZoneOffset.ofHours(8)).toEpochSecond(), made.getString("rent_id") + " "
                + made.getString("status") + " " + made.getInt("f_order_long") + " " + made.getString("f_order_allmoney") + " "
                + made.getString("redbag_id") + " " + made.getLong("f_order_effect"));
    }

    @Test
    public void theShortStaysChecksComeInTurnAndTheCalendarKeepsItsDays() throws Exception {
        int before = Homes.list(server, "orders").length();
        Activity stay = stayOrder();
        stay.findViewById(R.id.id_CheckBox).performClick();
        assertEquals("请选择入住时间", Host.clickForToast(stay, R.id.id_llbtnPay));
        stay.findViewById(R.id.id_rl1).performClick();
        Activity calendar = Host.start(shadowOf(stay).getNextStartedActivityForResult().intent);
        shadowOf(stay).getNextStartedActivity();
        day(calendar, 1, 10);
        ShadowToast.reset();
        day(calendar, 1, 11);
        assertEquals("最少租住2天", ShadowToast.getTextOfLatestToast());
        day(calendar, 2, 20);
        assertEquals("最多租住30天", ShadowToast.getTextOfLatestToast());
        calendar.findViewById(R.id.id_tvWancheng).performClick();
        assertFalse(calendar.isFinishing());
        day(calendar, 1, 12);
        assertTrue(Host.text(calendar, R.id.plan_time_txt_stop).endsWith("12日"));

        dates(stay, 10, 12);
        Host.type(stay, R.id.id_etContacts, "");
        assertEquals("请填写入住人", Host.clickForToast(stay, R.id.id_llbtnPay));
        Host.type(stay, R.id.id_etContacts, "陈晓");
        Host.type(stay, R.id.id_etContactsPhone, "");
        assertEquals("请填写联系人电话", Host.clickForToast(stay, R.id.id_llbtnPay));
        stay.findViewById(R.id.id_CheckBox).performClick();
        assertFalse(stay.findViewById(R.id.id_llbtnPay).isClickable());
        assertEquals(before, Homes.list(server, "orders").length());
    }

    @Test
    public void myOrdersShowEachStateInTheirTabsAndAnUnpaidOneIsPaidFromTheList() throws Exception {
        Activity orders = orders();
        for (int i = 0; i < WHOLE_STATES.length; i++) {
            assertEquals(WHOLE_STATES[i], state(orders, R.id.id_lvListview, i));
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row(orders, R.id.id_lvListview, i).findViewById(R.id.id_llbtn_XiaDan).getVisibility());
        }
        assertEquals("Z20261217005", text(row(orders, R.id.id_lvListview, 0), R.id.list_number));
        assertEquals("浦东新区•阳光花园•2室1厅", text(row(orders, R.id.id_lvListview, 0), R.id.list_detail_name));
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.id_viewpagers)).getCurrentItem());
        for (int i = 0; i < SHORT_STATES.length; i++) {
            assertEquals(SHORT_STATES[i], state(orders, R.id.id_AppointmentListview, i));
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row(orders, R.id.id_AppointmentListview, i).findViewById(R.id.list_fukuan).getVisibility());
        }
        assertEquals("260元/天", text(row(orders, R.id.id_AppointmentListview, 0), R.id.list_detail_rent));

        row(orders, R.id.id_AppointmentListview, 0).findViewById(R.id.id_pass).performClick();
        Activity pay = Host.next(orders);
        assertEquals("10 1280.00 1", pay.getIntent().getStringExtra("orderid") + " " + pay.getIntent().getStringExtra("allmoney") + " "
                + pay.getIntent().getStringExtra("leibie"));
        Host.waitFor(() -> Host.text(pay, R.id.pay_account_balance_text_id).length() > 0);
        pay.findViewById(R.id.id_llbtn_Pay).performClick();
        assertEquals("支付成功", Host.text(Host.next(pay), R.id.id_tvPayState));
        assertEquals("renting 3720.00", order("10").getString("status") + " " + server.users.get("5").getString("balance"));
        assertEquals("1", order("10").getJSONArray("stages").getJSONObject(0).getString("pay_status"));
    }

    @Test
    public void cancellingAnUnpaidOrderAsksFirstAndClosesIt() throws Exception {
        Activity orders = orders();
        row(orders, R.id.id_lvListview, 0).findViewById(R.id.id_llbtn_Quxiao).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定取消本条订单？", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.iv_close).performClick();
        assertEquals("waitingPay", order("5").getString("status"));
        row(orders, R.id.id_lvListview, 0).findViewById(R.id.id_llbtn_Quxiao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Host.waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        Host.waitFor(() -> state(orders, R.id.id_lvListview, 0).equals("已关闭"));
        assertEquals("closed 用户取消订单", order("5").getString("status") + " " + order("5").getString("f_order_downreason"));
    }

    @Test
    public void bothListsHearACheckOutAppliedForInAShortStaysDetail() throws Exception {
        Activity orders = orders();
        order("5").put("status", "closed");
        Activity stay = stay(orders, 1);
        assertEquals("租赁中 申请退房", Host.text(stay, R.id.id_tvDz_OrderState) + " " + Host.text(stay, R.id.id_tvPay));
        stay.findViewById(R.id.id_llbtn_Pay).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("点击确认按钮申请退房，若申请退房，届时管家将上门进行退房验收！", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.btn_ok).performClick();
        Host.waitFor(stay::isFinishing);
        assertTrue(ShadowToast.showedToast("申请成功，请等待管理员通过！"));
        Host.waitFor(() -> state(orders, R.id.id_AppointmentListview, 1).equals("申请退房中")
                && state(orders, R.id.id_lvListview, 0).equals("已关闭"));
        JSONObject check = inspection("11");
        assertEquals("D202612140011 4 7 waiting", check.getString("f_order_num") + " " + check.getString("facilitator_id") + " "
                + check.getString("rent_id") + " " + check.getString("status"));
    }

    @Test
    public void anUnpaidShortStayCountsDownItsHourAndIsPaid() throws Exception {
        Activity stay = stay(orders(), 0);
        assertEquals("待付款 立即支付", Host.text(stay, R.id.id_tvDz_OrderState) + " " + Host.text(stay, R.id.id_tvPay));
        Host.waitFor(() -> Host.text(stay, R.id.payment_min_text_id).length() > 0);
        assertTrue(Integer.parseInt(Host.text(stay, R.id.payment_min_text_id)) >= 50);
        assertEquals(View.GONE, stay.findViewById(R.id.id_rl10).getVisibility());
        stay.findViewById(R.id.id_llbtn_Pay).performClick();
        Activity pay = Host.next(stay);
        assertEquals("10 1", pay.getIntent().getStringExtra("orderid") + " " + pay.getIntent().getStringExtra("leibie"));
    }

    @Test
    public void aShortStayShowsItsContractAndItsRejectedCheckOutIsConfirmed() throws Exception {
        Activity orders = orders();
        Activity stay = stay(orders, 1);
        Activity contract = open(stay, R.id.id_rl10);
        assertTrue(contract instanceof HeTongWEBActivity);
        assertEquals("DZ202612140011", contract.getIntent().getStringExtra("bianhaoid"));
        X5WebView web = contract.findViewById(R.id.webView1);
        Host.waitFor(() -> web.getUrl() != null && web.getUrl().endsWith(".html"));

        Activity checking = stay(orders, 5);
        assertEquals(View.VISIBLE, checking.findViewById(R.id.id_rl11).getVisibility());
        Activity info = open(checking, R.id.id_rl11);
        assertTrue(info instanceof DzCheckOutInforMationActivity);
        Host.waitFor(() -> Host.text(info, R.id.result_content_id).equals("验收失败"));
        assertEquals("墙面损坏 ￥300 ￥500(全额)", Host.text(info, R.id.failure_content_id) + " " + Host.text(info, R.id.Debit_content_id)
                + " " + Host.text(info, R.id.money_content_id));
        assertEquals("赵师傅 13800000004", Host.text(info, R.id.service_provider_content_id) + " " + Host.text(info, R.id.phone_content_id));
        assertEquals(2, ((GridView) info.findViewById(R.id.already_settled_gridview_id)).getAdapter().getCount());
        assertEquals(View.VISIBLE, info.findViewById(R.id.assignment_date_investment_text_id).getVisibility());
        info.findViewById(R.id.assignment_date_investment_text_id).performClick();
        Host.waitFor(() -> info.findViewById(R.id.confirmation_time_layout_id).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, info.findViewById(R.id.assignment_date_investment_text_id).getVisibility());
        assertEquals("checkedOut 5200.00 1", order("13").getString("status") + " " + server.users.get("5").getString("balance")
                + " " + inspection("13").getInt("f_action_affirm"));
        Host.waitFor(() -> state(orders, R.id.id_AppointmentListview, 5).equals("已退房"));
    }

    /** Taps the view and opens the screen that it starts. */
    private static Activity open(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        return Host.next(activity);
    }
}
