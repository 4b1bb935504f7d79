/*
 * Robolectric tests that drive the tenant's order screens against a local server and check both
 * what the screens show and what the server stores. Each test gets a fresh server from
 * Host.server() in setUp, and tearDown stops it. The helpers walk the user's path: open the order
 * list from the "me" tab, wait for both tabs to fill, open a row's detail, then open further
 * screens with a tap and Host.next. Calendar helpers bind adapter holders by hand to tap days, and
 * results are handed back with receiveResult. After the UI steps, tests read the server's
 * "orders", "inspections" and "redbags" lists through Homes.list and compare the stored fields.
 */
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
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Currency.HeTongWEBActivity;
import com.lanrefen.rooms.Activity.Currency.OperationActivity;
import com.lanrefen.rooms.Activity.TenantActivity;
import com.lanrefen.rooms.Activity.Tenant.ApplyForAJointRentActivity;
import com.lanrefen.rooms.Activity.Tenant.CheckOutInforMationActivity;
import com.lanrefen.rooms.Activity.Tenant.DzCheckOutInforMationActivity;
import com.lanrefen.rooms.Activity.Tenant.ListRentingOrderActivity;
import com.lanrefen.rooms.Activity.Tenant.OKOrderActivity;
import com.lanrefen.rooms.Activity.Tenant.OrderBillActivity;
import com.lanrefen.rooms.Activity.Tenant.OrderBillDetailActivity;
import com.lanrefen.rooms.Activity.Tenant.PayOrderXzuActivity;
import com.lanrefen.rooms.Activity.Tenant.PayTenantActivity;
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
    /**
     * Expected state labels of the whole-rent tab, row by row; the seven entries match the seven
     * rows orders() waits for, and 申请退房中 appears at rows 2 and 5.
     */
    private static final String[] WHOLE_STATES = {"待付款", "租赁中", "申请退房中", "已完成", "已关闭", "申请退房中", "已退房"};
    /**
     * Expected state labels of the short-stay tab, row by row; the six entries match the six rows
     * orders() waits for, and only row 0 is unpaid.
     */
    private static final String[] SHORT_STATES = {"待付款", "租赁中", "已关闭", "已完成", "申请退房中", "申请退房中"};
    /**
     * Started before each test and stopped after it, so every test begins from the server's seeded
     * data, and records added or changed by one test do not carry over to the next.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        // A new server for every test; order(), inspection() and the balance checks all read this
        // instance.
        server = Host.server();
    }

    @After
    public void tearDown() {
        // Without this stop, the next test's Host.server() would start alongside a server that is
        // still running.
        server.stop();
    }

    /** My rental orders, opened from the "me" tab, once both tabs show their rows. */
    static Activity orders() throws Exception {
        // The list loads its rows asynchronously, so the row counts are polled with Host.waitFor
        // instead of being read at once.
        Activity orders = fromMe(R.id.id_btn_zufangdingdan);
        assertTrue(orders instanceof ListRentingOrderActivity);
        // The whole-rent tab fills first; the short-stay tab is opened by the tap below, and its
        // six rows are awaited only after that. A later test checks that this leaves the ViewPager
        // on page 1.
        Host.waitFor(() -> rows(orders, R.id.id_lvListview) == 7);
        orders.findViewById(R.id.id_btn_rb2s).performClick();
        Host.waitFor(() -> rows(orders, R.id.id_AppointmentListview) == 6);
        return orders;
    }

    /**
     * Reads the status label of one row, rebuilt from the list's adapter by TenantTest.row.
     */
    private static String state(Activity orders, int list, int position) {
        return text(row(orders, list, position), R.id.list_status);
    }

    /** The order of the list's row, opened, once it shows its state. */
    private static Activity detail(Activity orders, int list, int position, int state) throws Exception {
        ((ListView) orders.findViewById(list)).performItemClick(null, position, position);
        // The detail fetches its order after it starts, so the state view is polled until it has
        // text; callers can then read every field without racing the request.
        Activity detail = Host.next(orders);
        Host.waitFor(() -> Host.text(detail, state).length() > 0);
        return detail;
    }

    private static Activity whole(int position) throws Exception {
        // Row position of the whole-rent tab; row 0 is the unpaid lease, row 1 the lease in
        // progress and row 2 the check-out under way.
        return detail(orders(), R.id.id_lvListview, position, R.id.id_tvZz_orderstate);
    }

    private static Activity stay(Activity orders, int position) throws Exception {
        // Row position of the short-stay tab; the tab must already be open, as orders() leaves it.
        return detail(orders, R.id.id_AppointmentListview, position, R.id.id_tvDz_OrderState);
    }

    private JSONObject order(String id) throws Exception {
        // Linear scan of the server's stored orders by their "order_id" string. It returns the
        // first match, or null if the id is absent, in which case callers fail on the next
        // getString.
        JSONArray orders = Homes.list(server, "orders");
        for (int i = 0; i < orders.length(); i++) {
            if (orders.getJSONObject(i).getString("order_id").equals(id)) {
                return orders.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject inspection(String orderId) throws Exception {
        // Scans from the end so that the newest inspection of an order wins when the order has
        // more than one. The id goes through toString so that a number or a string in f_order_id
        // matches the same way.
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
        // month is the adapter position of the month list; tests pass 1, the month after the
        // current one, which matches LocalDate.now().plusMonths(1) in their expected dates.
        RecyclerView months = calendar.findViewById(R.id.plan_time_calender);
        RecyclerView.Adapter monthAdapter = months.getAdapter();
        // The month holder is created and bound by hand, so the nested day adapter is ready
        // without a layout pass.
        MonthTimeViewHolder holder = (MonthTimeViewHolder) monthAdapter.createViewHolder(months, 0);
        monthAdapter.bindViewHolder(holder, month);
        RecyclerView.Adapter days = holder.plan_time_recycler_content.getAdapter();
        // Each day cell is bound in turn to a fresh holder, and the first cell whose text is the
        // day number is tapped, so a click fires just as the user's tap would. If no cell matches,
        // the AssertionError below ends the test.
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
        // The listing screen's title list and its 订房 button lead to the stay screen; the type
        // check stops the test early if the button opens anything else.
        Activity stay = TenantTest.fromListing(R.id.id_rvTitle2, R.id.id_llbtn_Dingfang);
        assertTrue(stay instanceof OKOrderActivity);
        return stay;
    }

    /** Picks the stay's days next month in the calendar that the dates row opens, and hands them back. */
    private static void dates(Activity stay, int in, int out) throws Exception {
        // R.id.id_rl1 is the arrival row; the other overload lets a test go in through the leaving
        // row instead.
        dates(stay, R.id.id_rl1, in, out);
    }

    /** Picks the stay's days next month in the calendar that the row (the arrival's or the leaving's) opens, and hands them back. */
    private static void dates(Activity stay, int row, int in, int out) throws Exception {
        // The row starts the calendar for a result, so its intent is taken from the for-result
        // queue, and that same intent later lets receiveResult route the answer back.
        stay.findViewById(row).performClick();
        Intent pick = shadowOf(stay).getNextStartedActivityForResult().intent;
        Activity calendar = Host.start(pick);
        // Both days fall in month 1. The first tap sets the arrival and the second the leaving, so
        // in must come before out, and the two must span at least 2 days, or the calendar shows a
        // toast and does not finish.
        day(calendar, 1, in);
        day(calendar, 1, out);
        calendar.findViewById(R.id.id_tvWancheng).performClick();
        // Also drops the calendar's intent from the plain started-activity queue, so the next
        // entry there is whatever the stay screen starts afterwards.
        shadowOf(stay).getNextStartedActivity();
        // Hands the calendar's result code and intent to the stay screen's onActivityResult, which
        // fills in the date rows and the price.
        shadowOf(stay).receiveResult(pick, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
    }

    @Test
    public void aShortStayIsBookedForItsDaysWithARedPacketOnceTheAgreementIsTicked() throws Exception {
        // The new order is appended at this index, which is why it is read back with
        // getJSONObject(before) below.
        int before = Homes.list(server, "orders").length();
        Activity stay = stayOrder();
        assertEquals("静安区•静安公寓1室1厅 45㎡·南", Host.text(stay, R.id.id_tvHousename) + " " + Host.text(stay, R.id.id_tvFace));
        assertEquals("陈晓 13800000005", Host.text(stay, R.id.id_etContacts) + " " + Host.text(stay, R.id.id_etContactsPhone));
        // Until the agreement box is ticked, the pay button is not clickable, whatever has been
        // filled in.
        assertFalse(stay.findViewById(R.id.id_llbtnPay).isClickable());
        stay.findViewById(R.id.id_tvAgreement).performClick();
        Activity agreement = Host.next(stay);
        // The agreement opens in the shared web-text screen, which is chosen by the "type" extra;
        // 13 is the value this screen sends.
        assertEquals("13", agreement.getIntent().getStringExtra("type"));
        assertTrue(agreement instanceof OperationActivity);

        // The expected arrival is the 10th of next month, matching the days tapped in calendar
        // month 1.
        LocalDate in = LocalDate.now().plusMonths(1).withDayOfMonth(10);
        dates(stay, 10, 13);
        assertEquals(in.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), Host.text(stay, R.id.id_tvName1));
        // Ten to thirteen is 3 nights, and f_order_long below is 3; the 500 deposit is shown apart
        // from the 780 rent.
        assertEquals("780.0(押金500.00)", Host.text(stay, R.id.id_tvMoney_amount));
        TenantTest.redPacket(stay, R.id.id_rl5);
        // The red packet chosen through TenantTest.redPacket is worth 100.00, and it shows on row
        // 5.
        assertEquals("100.00", Host.text(stay, R.id.id_tvName5));
        stay.findViewById(R.id.id_CheckBox).performClick();
        assertTrue(stay.findViewById(R.id.id_llbtnPay).isClickable());
        stay.findViewById(R.id.id_llbtnPay).performClick();

        Activity pay = Host.next(stay);
        assertTrue(pay instanceof PayTenantActivity);
        // leibie 1 marks a short-stay payment. The total is 780 rent + 500 deposit − 100 red
        // packet = 1180.00.
        assertEquals("1 1180.00", pay.getIntent().getStringExtra("leibie") + " " + pay.getIntent().getStringExtra("allmoney"));
        JSONObject made = Homes.list(server, "orders").getJSONObject(before);
        assertEquals(made.getString("order_id"), pay.getIntent().getStringExtra("orderid"));
        // f_order_effect is the arrival day at midnight in UTC+8, in epoch seconds; the order
        // starts as waitingPay with the red packet's id 1 attached.
        assertEquals("3 waitingPay 3 1180.00 1 " + in.atStartOfDay(ZoneOffset.ofHours(8)).toEpochSecond(), made.getString("rent_id") + " "
                + made.getString("status") + " " + made.getInt("f_order_long") + " " + made.getString("f_order_allmoney") + " "
                + made.getString("redbag_id") + " " + made.getLong("f_order_effect"));
    }

    @Test
    public void theLeavingDateRowPicksTheDaysToo() throws Exception {
        Activity stay = stayOrder();
        // Going in through the leaving row (id_rl4) opens the same calendar, and after the days 10
        // and 12 are picked the leaving date shows on row 4.
        dates(stay, R.id.id_rl4, 10, 12);
        LocalDate out = LocalDate.now().plusMonths(1).withDayOfMonth(12);
        assertEquals(out.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), Host.text(stay, R.id.id_tvName4));
    }

    @Test
    public void theShortStaysChecksComeInTurnAndTheCalendarKeepsItsDays() throws Exception {
        int before = Homes.list(server, "orders").length();
        Activity stay = stayOrder();
        // The agreement is ticked first, so the checks that follow are the screen's own field
        // checks, not the disabled button.
        stay.findViewById(R.id.id_CheckBox).performClick();
        // With no dates picked, paying only shows a toast.
        assertEquals("请选择入住时间", Host.clickForToast(stay, R.id.id_llbtnPay));
        stay.findViewById(R.id.id_rl1).performClick();
        Activity calendar = Host.start(shadowOf(stay).getNextStartedActivityForResult().intent);
        // This drains the plain started-activity queue by hand, since this test drives the
        // calendar directly instead of through dates().
        shadowOf(stay).getNextStartedActivity();
        day(calendar, 1, 10);
        ShadowToast.reset();
        // Ten to eleven is one night, under the 2-day minimum, so the calendar refuses the end day
        // with a toast.
        day(calendar, 1, 11);
        assertEquals("最少租住2天", ShadowToast.getTextOfLatestToast());
        // Month 2 is two months ahead, so the 10th of next month to the 20th of the month after is
        // over 30 days, and the calendar refuses it too.
        day(calendar, 2, 20);
        assertEquals("最多租住30天", ShadowToast.getTextOfLatestToast());
        calendar.findViewById(R.id.id_tvWancheng).performClick();
        // With no valid end day picked, 完成 leaves the calendar open.
        assertFalse(calendar.isFinishing());
        day(calendar, 1, 12);
        // A valid end day, the 12th, is still accepted after the refusals, so the calendar keeps
        // its arrival day.
        assertTrue(Host.text(calendar, R.id.plan_time_txt_stop).endsWith("12日"));

        dates(stay, 10, 12);
        // Each required field is emptied in turn, and each gets its own toast; the field is
        // refilled before the next one is tested.
        Host.type(stay, R.id.id_etContacts, "");
        assertEquals("请填写入住人", Host.clickForToast(stay, R.id.id_llbtnPay));
        Host.type(stay, R.id.id_etContacts, "陈晓");
        Host.type(stay, R.id.id_etContactsPhone, "");
        assertEquals("请填写联系人电话", Host.clickForToast(stay, R.id.id_llbtnPay));
        stay.findViewById(R.id.id_CheckBox).performClick();
        // The second tap unticks the agreement and disables paying again.
        assertFalse(stay.findViewById(R.id.id_llbtnPay).isClickable());
        // None of the refused attempts created an order on the server.
        assertEquals(before, Homes.list(server, "orders").length());
    }

    @Test
    public void myOrdersShowEachStateInTheirTabsAndAnUnpaidOneIsPaidFromTheList() throws Exception {
        Activity orders = orders();
        for (int i = 0; i < WHOLE_STATES.length; i++) {
            assertEquals(WHOLE_STATES[i], state(orders, R.id.id_lvListview, i));
            // Only the unpaid row shows its order and pay buttons (id_llbtn_XiaDan); every other
            // state hides them.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row(orders, R.id.id_lvListview, i).findViewById(R.id.id_llbtn_XiaDan).getVisibility());
        }
        assertEquals("Z20261217005", text(row(orders, R.id.id_lvListview, 0), R.id.list_number));
        assertEquals("浦东新区•阳光花园•2室1厅", text(row(orders, R.id.id_lvListview, 0), R.id.list_detail_name));
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.id_viewpagers)).getCurrentItem());
        for (int i = 0; i < SHORT_STATES.length; i++) {
            assertEquals(SHORT_STATES[i], state(orders, R.id.id_AppointmentListview, i));
            // On the short-stay tab, likewise, only the unpaid row 0 shows its pay block.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row(orders, R.id.id_AppointmentListview, i).findViewById(R.id.list_fukuan).getVisibility());
        }
        assertEquals("260元/天", text(row(orders, R.id.id_AppointmentListview, 0), R.id.list_detail_rent));

        // The row's pay button goes straight to payment without opening the detail.
        row(orders, R.id.id_AppointmentListview, 0).findViewById(R.id.id_pass).performClick();
        Activity pay = Host.next(orders);
        // Order 10 is paid as a short stay (leibie 1) for 1280.00.
        assertEquals("10 1280.00 1", pay.getIntent().getStringExtra("orderid") + " " + pay.getIntent().getStringExtra("allmoney") + " "
                + pay.getIntent().getStringExtra("leibie"));
        // The pay screen fetches the balance first, and paying is only tried once it shows.
        Host.waitFor(() -> Host.text(pay, R.id.pay_account_balance_text_id).length() > 0);
        pay.findViewById(R.id.id_llbtn_Pay).performClick();
        Activity result = Host.next(pay);
        assertEquals("支付成功", Host.text(result, R.id.id_tvPayState));
        // 返回首页时关闭其上的订单列表，不再回到仍显示待付款的列表
        result.findViewById(R.id.id_ivBack).performClick();
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(TenantActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The balance falls by the 1280.00 paid, to 218720.00, which puts the seeded balance at
        // 220000.00. The order turns to renting, and its first stage is marked paid.
        assertEquals("renting 218720.00", order("10").getString("status") + " " + server.users.get("5").getString("balance"));
        assertEquals("1", order("10").getJSONArray("stages").getJSONObject(0).getString("pay_status"));
    }

    @Test
    public void cancellingAnUnpaidOrderAsksFirstAndClosesIt() throws Exception {
        Activity orders = orders();
        row(orders, R.id.id_lvListview, 0).findViewById(R.id.id_llbtn_Quxiao).performClick();
        // Cancelling first asks in a dialog, and nothing is sent until the user confirms.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定取消本条订单？", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        // Closing the dialog with iv_close leaves order 5 unpaid on the server.
        ask.findViewById(R.id.iv_close).performClick();
        assertEquals("waitingPay", order("5").getString("status"));
        row(orders, R.id.id_lvListview, 0).findViewById(R.id.id_llbtn_Quxiao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Host.waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The list reloads after the cancel, and row 0 turns to 已关闭.
        Host.waitFor(() -> state(orders, R.id.id_lvListview, 0).equals("已关闭"));
        // The server records the closure with the cancel reason 用户取消订单.
        assertEquals("closed 用户取消订单", order("5").getString("status") + " " + order("5").getString("f_order_downreason"));
    }

    @Test
    public void bothListsHearACheckOutAppliedForInAShortStaysDetail() throws Exception {
        Activity orders = orders();
        // Order 5 is changed straight in the server's store. Row 0 of the whole-rent tab can only
        // show 已关闭 afterwards if that list is fetched again, which is how the test shows both
        // lists hear the check-out.
        order("5").put("status", "closed");
        Activity stay = stay(orders, 1);
        assertEquals("租赁中 申请退房", Host.text(stay, R.id.id_tvDz_OrderState) + " " + Host.text(stay, R.id.id_tvPay));
        stay.findViewById(R.id.id_llbtn_Pay).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("点击确认按钮申请退房，若申请退房，届时管家将上门进行退房验收！", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.btn_ok).performClick();
        // After the confirm the detail finishes itself, and the check-out is then applied for.
        Host.waitFor(stay::isFinishing);
        assertTrue(ShadowToast.showedToast("申请成功，请等待管理员通过！"));
        // Short row 1 turns to 申请退房中, and the whole-rent list also reloads and picks up the
        // closure made above.
        Host.waitFor(() -> state(orders, R.id.id_AppointmentListview, 1).equals("申请退房中")
                && state(orders, R.id.id_lvListview, 0).equals("已关闭"));
        // The new inspection is stored against order 11 with status waiting.
        JSONObject check = inspection("11");
        assertEquals("D202612140011 4 7 waiting", check.getString("f_order_num") + " " + check.getString("facilitator_id") + " "
                + check.getString("rent_id") + " " + check.getString("status"));
    }

    @Test
    public void anUnpaidShortStayCountsDownItsHourAndIsPaid() throws Exception {
        Activity stay = stay(orders(), 0);
        // An unpaid stay's action button reads 立即支付 instead of 申请退房.
        assertEquals("待付款 立即支付", Host.text(stay, R.id.id_tvDz_OrderState) + " " + Host.text(stay, R.id.id_tvPay));
        Host.waitFor(() -> Host.text(stay, R.id.payment_min_text_id).length() > 0);
        // The count shows the minutes left in the hour allowed for paying; at least 50 leaves room
        // for the time the test itself takes.
        assertTrue(Integer.parseInt(Host.text(stay, R.id.payment_min_text_id)) >= 50);
        // The contract row (id_rl10) stays hidden until the stay is paid.
        assertEquals(View.GONE, stay.findViewById(R.id.id_rl10).getVisibility());
        stay.findViewById(R.id.id_llbtn_Pay).performClick();
        Activity pay = Host.next(stay);
        // Paying from the detail sends order id 10 with leibie 1, just as the list's pay button
        // does.
        assertEquals("10 1", pay.getIntent().getStringExtra("orderid") + " " + pay.getIntent().getStringExtra("leibie"));
    }

    @Test
    public void aShortStayShowsItsContractAndItsRejectedCheckOutIsConfirmed() throws Exception {
        Activity orders = orders();
        Activity stay = stay(orders, 1);
        // Row 1 is the stay being rented, and its contract row opens the contract page for its
        // number.
        Activity contract = open(stay, R.id.id_rl10);
        assertTrue(contract instanceof HeTongWEBActivity);
        assertEquals("DZ202612140011", contract.getIntent().getStringExtra("bianhaoid"));
        assertTrue(Host.page(contract).contains("DZ202612140011"));

        Activity checking = stay(orders, 5);
        // Row 5's check-out row (id_rl11) is shown because its check-out has an inspection result.
        assertEquals(View.VISIBLE, checking.findViewById(R.id.id_rl11).getVisibility());
        Activity info = open(checking, R.id.id_rl11);
        assertTrue(info instanceof DzCheckOutInforMationActivity);
        Host.waitFor(() -> Host.text(info, R.id.result_content_id).equals("验收失败"));
        // The inspection failed with a deduction of 300 from a 500 deposit.
        assertEquals("墙面损坏 ￥300 ￥500(全额)", Host.text(info, R.id.failure_content_id) + " " + Host.text(info, R.id.Debit_content_id)
                + " " + Host.text(info, R.id.money_content_id));
        assertEquals("赵师傅 13800000004", Host.text(info, R.id.service_provider_content_id) + " " + Host.text(info, R.id.phone_content_id));
        // The grid holds the inspection's 2 images.
        assertEquals(2, ((GridView) info.findViewById(R.id.already_settled_gridview_id)).getAdapter().getCount());
        assertEquals(View.VISIBLE, info.findViewById(R.id.assignment_date_investment_text_id).getVisibility());
        // Tapping the confirm text hides it and shows the confirmation time, so a check-out can be
        // confirmed only once.
        info.findViewById(R.id.assignment_date_investment_text_id).performClick();
        Host.waitFor(() -> info.findViewById(R.id.confirmation_time_layout_id).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, info.findViewById(R.id.assignment_date_investment_text_id).getVisibility());
        // Confirming releases the deposit less the deduction, 500 − 300 = 200, so the balance goes
        // from 220000.00 to 220200.00. The order turns checkedOut, and the inspection's
        // f_action_affirm is set to 1.
        assertEquals("checkedOut 220200.00 1", order("13").getString("status") + " " + server.users.get("5").getString("balance")
                + " " + inspection("13").getInt("f_action_affirm"));
        // The list hears the confirmation and shows 已退房 on row 5.
        Host.waitFor(() -> state(orders, R.id.id_AppointmentListview, 5).equals("已退房"));
    }

    /** The check-out status of my whole-rent order in that row, opened from its detail, once the order shows the state. */
    static Activity checkOut(int position, String state) throws Exception {
        // position is a whole-rent row; the state must match before id_rl2 is opened, so a wrong
        // row fails here rather than on the next screen.
        Activity detail = whole(position);
        assertEquals(state, Host.text(detail, R.id.id_tvZz_orderstate));
        Activity info = open(detail, R.id.id_rl2);
        assertTrue(info instanceof CheckOutInforMationActivity);
        // The status screen fetches its inspection after it starts, so the result text is polled
        // until it arrives.
        Host.waitFor(() -> Host.text(info, R.id.result_content_id).length() > 0);
        return info;
    }

    /** The check-out status of my short stay in that row, opened from its detail, once the stay shows the state. */
    static Activity stayCheckOut(int position, String state) throws Exception {
        // This opens a fresh order list each time it is called, then the short-stay row.
        Activity stay = stay(orders(), position);
        assertEquals(state, Host.text(stay, R.id.id_tvDz_OrderState));
        Activity info = open(stay, R.id.id_rl11);
        assertTrue(info instanceof DzCheckOutInforMationActivity);
        Host.waitFor(() -> Host.text(info, R.id.result_content_id).length() > 0);
        return info;
    }

    /** The lease in progress, opened from its row. */
    static Activity lease() throws Exception {
        // Row 1 of the whole-rent tab; the state check makes sure it really is the lease in
        // progress.
        Activity lease = whole(1);
        assertEquals("租赁中", Host.text(lease, R.id.id_tvZz_orderstate));
        return lease;
    }

    @Test
    public void anUnpaidLeaseCountsDownItsHourAndIsPaid() throws Exception {
        Activity order = whole(0);
        // The lease's total of 18000.00 includes the 4500.00 deposit.
        assertEquals("待付款 18000.00元(含押金4500.00元)", Host.text(order, R.id.id_tvZz_orderstate) + " " + Host.text(order, R.id.id_tvZz_yingMoney));
        Host.waitFor(() -> Host.text(order, R.id.payment_min_text_id).length() > 0);
        assertTrue(Integer.parseInt(Host.text(order, R.id.payment_min_text_id)) >= 50);
        // Like the stay's, the lease's contract row (id_rl1) is hidden while the lease is unpaid.
        assertEquals(View.GONE, order.findViewById(R.id.id_rl1).getVisibility());
        Activity pay = open(order, R.id.id_llbtn_Pay);
        assertTrue(pay instanceof PayTenantActivity);
        // leibie 2 marks a whole-rent payment, where short stays send 1.
        assertEquals("5 18000.00 2", pay.getIntent().getStringExtra("orderid") + " " + pay.getIntent().getStringExtra("allmoney") + " "
                + pay.getIntent().getStringExtra("leibie"));
    }

    @Test
    public void aLeaseShowsItsContractAndItsBillWithEachInstallment() throws Exception {
        Activity lease = lease();
        // Eight installments of 10800.00 come to 86400.00; two have been paid, 21600.00, and the
        // next is due 2027-01-01.
        assertEquals("分8期 21600.00元 2028-07-01", Host.text(lease, R.id.id_tvZz_fenqi) + " " + Host.text(lease, R.id.id_tvZz_yiMoney) + " "
                + Host.text(lease, R.id.id_tvZz_daoqiTime));
        assertEquals("下次还款时间：2027-01-01", Host.text(lease, R.id.id_tvHuankuantime));
        Activity contract = open(lease, R.id.id_rl1);
        assertEquals("ZZ202606250006", contract.getIntent().getStringExtra("bianhaoid"));
        assertTrue(Host.page(contract).contains("ZZ202606250006"));

        Activity bill = open(lease, R.id.id_rl3);
        assertTrue(bill instanceof OrderBillActivity);
        // The bill lists one row per installment: 8 rows.
        Host.waitFor(() -> rows(bill, R.id.id_lvListview) == 8);
        View second = row(bill, R.id.id_lvListview, 1);
        assertEquals("第2期 10800.00 已支付 2026-10-01", text(second, R.id.id_tvQishu) + " " + text(second, R.id.id_tvMoney) + " "
                + text(second, R.id.id_tvState) + " " + text(second, R.id.id_tvTime));
        assertEquals("未支付", text(row(bill, R.id.id_lvListview, 2), R.id.id_tvState));
        ((ListView) bill.findViewById(R.id.id_lvListview)).performItemClick(second, 1, 1);
        Activity one = Host.next(bill);
        assertTrue(one instanceof OrderBillDetailActivity);
        Host.waitFor(() -> Host.text(one, R.id.id_tvState).length() > 0);
        // The paid installment's detail shows its method, the time it was paid and the lease's
        // order number.
        assertEquals("10800.00 2026-10-01 已支付 余额支付 2026-09-28 09:00:00 Z202606250006", Host.text(one, R.id.id_tvMoney) + " "
                + Host.text(one, R.id.id_tvHuankuantime) + " " + Host.text(one, R.id.id_tvState) + " " + Host.text(one, R.id.id_tvZz_PayType)
                + " " + Host.text(one, R.id.id_tvFukuantime) + " " + Host.text(one, R.id.id_tvordernuberm));
    }

    @Test
    public void theRemainingInstallmentsAreRepaidEarlyFromTheBalance() throws Exception {
        Activity lease = lease();
        assertEquals("提前还款", Host.text(lease, R.id.id_tvPay));
        lease.findViewById(R.id.id_llbtn_Pay).performClick();
        // The dialog's figures are filled after a request, so the test waits until tv_text2
        // exists.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_text2) != null);
        Dialog figures = ShadowDialog.getLatestDialog();
        // 2 of 8 paid; the remaining 64800.00 is 86400.00 − 21600.00; and the next date is carried
        // over.
        assertEquals("2/8 64800.00元 86400.00元 2027-01-01", ((TextView) figures.findViewById(R.id.tv_text2)).getText() + " "
                + ((TextView) figures.findViewById(R.id.tv_text3)).getText() + " " + ((TextView) figures.findViewById(R.id.tv_text4)).getText()
                + " " + ((TextView) figures.findViewById(R.id.tv_text5)).getText());
        figures.findViewById(R.id.btn_ok).performClick();
        Activity pay = Host.next(lease);
        // Confirming finishes the lease screen before payment opens.
        assertTrue(lease.isFinishing());
        // Early repayment sends the lease's order number rather than its id, with leibie 3.
        assertEquals("Z202606250006 64800.00 3", pay.getIntent().getStringExtra("orderid") + " " + pay.getIntent().getStringExtra("allmoney")
                + " " + pay.getIntent().getStringExtra("leibie"));
        Host.waitFor(() -> Host.text(pay, R.id.pay_account_balance_text_id).length() > 0);
        pay.findViewById(R.id.pay_unionpay_check_id).performClick();
        // The UnionPay option fails here, with a toast, and nothing is paid.
        assertEquals("银联扣款未完成，租金未支付", Host.clickForToast(pay, R.id.id_llbtn_Pay));
        pay.findViewById(R.id.pay_total_money_check_id).performClick();
        pay.findViewById(R.id.id_llbtn_Pay).performClick();
        assertEquals("支付成功", Host.text(Host.next(pay), R.id.id_tvPayState));
        // The balance loses 64800.00: 220000.00 − 64800.00 = 155200.00.
        assertEquals("155200.00", server.users.get("5").getString("balance"));
        JSONArray stages = order("6").getJSONArray("stages");
        // Every stage of the lease, not just the next one, is marked paid.
        for (int i = 0; i < stages.length(); i++) {
            assertEquals("1", stages.getJSONObject(i).getString("pay_status"));
        }
    }

    @Test
    public void aLeaseIsRenewedForTheMonthsAndPlanChosenAndTheChangeOfMonthsDropsThePlanPickedBefore() throws Exception {
        // The renewal is appended as a new order at this index.
        int before = Homes.list(server, "orders").length();
        Activity lease = lease();
        Activity renew = open(lease, R.id.id_llbtn_xuzu);
        assertTrue(renew instanceof PayOrderXzuActivity);
        // Opening the renewal finishes the lease screen.
        assertTrue(lease.isFinishing());
        // The default term of 24 months offers 4 payment plans.
        Host.waitFor(() -> rows(renew, R.id.id_GridView) == 4);
        assertEquals("24个月 文苑小区", Host.text(renew, R.id.id_tvZuqi_time) + " " + Host.text(renew, R.id.id_tvHousename).split("•")[1]);
        TenantTest.plan(renew, 2);
        renew.findViewById(R.id.id_rl1).performClick();
        ShadowToast.reset();
        // An overlong term is refused with a toast that names the listing's maximum.
        TenantTest.keypad("99999999999");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("此房源最大租期为"));
        renew.findViewById(R.id.id_rl1).performClick();
        TenantTest.keypad("5");
        // A 5-month term leaves 3 plans. The plan picked earlier is dropped, so the amount is
        // cleared and paying asks for a plan again.
        Host.waitFor(() -> rows(renew, R.id.id_GridView) == 3);
        assertEquals("", Host.text(renew, R.id.id_tvMoney_amount));
        assertEquals("请选择付款方式", Host.clickForToast(renew, R.id.id_llbtnPay));
        renew.findViewById(R.id.id_rl1).performClick();
        TenantTest.keypad("6");
        // At 6 months the plans are back to 4, and plan 1 is picked again before paying.
        Host.waitFor(() -> rows(renew, R.id.id_GridView) == 4);
        TenantTest.plan(renew, 1);
        TenantTest.redPacket(renew, R.id.id_rl2);
        renew.findViewById(R.id.id_llbtnPay).performClick();

        Activity pay = Host.next(renew);
        // leibie 2, as for any whole-rent payment.
        assertEquals("14300.00 2", pay.getIntent().getStringExtra("allmoney") + " " + pay.getIntent().getStringExtra("leibie"));
        assertEquals(before + 1, Homes.list(server, "orders").length());
        JSONObject renewal = Homes.list(server, "orders").getJSONObject(before);
        // The renewal stores the new term of 6 months and the chosen plan, and f_order_renew holds
        // the lease's order number.
        assertEquals("waitingPay 6 2 Z202606250006 1845993600", renewal.getString("status") + " " + renewal.getInt("f_order_long") + " "
                + renewal.getString("f_order_goods_staging") + " " + renewal.getString("f_order_renew") + " " + renewal.getLong("f_order_effect"));
    }

    @Test
    public void aCheckOutAppliedForIsOnTheWaitingListOfTheHousesServiceProvider() throws Exception {
        Activity lease = lease();
        lease.findViewById(R.id.id_llbtn_tuifang).performClick();
        // Check-out for a lease first shows a notice dialog, 退房须知, rather than the stay's confirm
        // text.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("退房须知", ((TextView) notice.findViewById(R.id.title_text_id)).getText().toString());
        notice.findViewById(R.id.btn_ok).performClick();
        Host.waitFor(lease::isFinishing);
        assertTrue(ShadowToast.showedToast("申请成功，请等待管理员通过！"));
        // Order 6 turns to checkout on the server.
        assertEquals("checkout", order("6").getString("status"));

        // The service provider of this house logs in with the phone used here; their inspection
        // tab's waiting list holds one row.
        Activity provider = FacilitatorTest.home("13800000007");
        provider.findViewById(R.id.id_group_inspection).performClick();
        ListView waiting = FacilitatorTest.rows(provider, R.id.id_stayaccept, 1);
        assertEquals("文苑小区 2室1厅 整租", text(waiting.getAdapter().getView(0, null, waiting), R.id.check_name));
        // The inspection waits with the lease's deposit of 3600.
        assertEquals("waiting 3600", inspection("6").getString("status") + " " + inspection("6").getInt("f_order_deposit"));
    }

    @Test
    public void aRejectedCheckOutOfALeaseIsConfirmedAndReleasesTheDepositLessTheDeduction() throws Exception {
        // Row 2's check-out has failed inspection, with 500 deducted from the 3600 deposit.
        Activity info = checkOut(2, "申请退房中");
        assertEquals("验收失败 家具家电损坏 ￥500", Host.text(info, R.id.result_content_id) + " " + Host.text(info, R.id.failure_content_id)
                + " " + Host.text(info, R.id.Debit_content_id));
        assertEquals("13800000007 ￥3600(全额)", Host.text(info, R.id.phone_content_id) + " " + Host.text(info, R.id.money_content_id));
        info.findViewById(R.id.assignment_date_investment_text_id).performClick();
        Host.waitFor(() -> info.findViewById(R.id.confirmation_time_layout_id).getVisibility() == View.VISIBLE);
        // Confirming releases 3600 − 500 = 3100, so the balance goes from 220000.00 to 223100.00.
        assertEquals("checkedOut 223100.00", order("8").getString("status") + " " + server.users.get("5").getString("balance"));
    }

    /** Taps the item of the menu that the lease's title bar opens. */
    static void menu(Activity lease, int item) {
        // The title bar opens a PopupWindow, which is read from the application shadow, not from
        // the activity.
        lease.findViewById(R.id.title_menu_image_id).performClick();
        ListView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.message_popupwindow_list_id);
        // The menu always has 5 items: 0 shares, 1 and 2 publish, and 3 and 4 open notices.
        assertEquals(5, items.getAdapter().getCount());
        // A view is rebuilt from the adapter for the click, since the popup is never laid out.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
    }

    /** Shares the lease to WeChat from the share panel that 分享得红包 opens, once the user allows the camera and storage. */
    private static String share(Activity lease) throws Exception {
        // The toast is reset, so the wait below only sees the result of this share.
        ShadowToast.reset();
        menu(lease, 0);
        // Item 0 replaces the menu with the share panel, now the latest popup.
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        panel.findViewById(R.id.id_llbtn_weixin).performClick();
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theLeasesMenuOpensItsNoticesThePublishingScreensAndSharingEarnsARedPacket() throws Exception {
        Activity lease = lease();
        // Indexed by menu item, so that entries 3 and 4 give the notice types sent.
        String[] pages = {"", "", "", "15", "16"};
        for (int item = 3; item < 5; item++) {
            menu(lease, item);
            Activity page = Host.next(lease);
            assertEquals(pages[item], page.getIntent().getStringExtra("type"));
            WebView text = page.findViewById(R.id.webView1);
            // The notice text is loaded with loadDataWithBaseURL after a request, so the test
            // waits for it.
            Host.waitFor(() -> shadowOf(text).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains(item == 3 ? "验收" : "续约"));
        }
        for (int item = 1; item < 3; item++) {
            menu(lease, item);
            Activity publish = Host.next(lease);
            assertTrue(publish instanceof ApplyForAJointRentActivity);
            assertEquals(item == 1 ? "发布合租" : "发布转租", publish.getIntent().getStringExtra("title"));
        }

        // Sharing needs these permissions to be granted before it goes on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = Homes.list(server, "redbags").length();
        // With no WeChat package installed, the share fails, and no red packet is made.
        assertEquals("分享失败:未安装客户端---40009", share(lease));
        assertEquals(before, Homes.list(server, "redbags").length());
        PackageInfo weChat = new PackageInfo();
        // Installing a package under WeChat's name lets the share go through.
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        assertEquals("分享成功", share(lease));
        // The red packet is stored after the share, so the test waits for the count to rise.
        Host.waitFor(() -> Homes.list(server, "redbags").length() == before + 1);
        JSONObject red = Homes.list(server, "redbags").getJSONObject(before);
        // The packet, 20.00 and unused, goes to user 5 and is tied to the lease's order number.
        assertEquals("5 20.00 unused Z202606250006", red.getString("user_id") + " " + red.getString("red_money") + " "
                + red.getString("state") + " " + red.getString("order_num"));
    }

    /** Taps the view and opens the screen that it starts. */
    private static Activity open(Activity activity, int id) throws Exception {
        // The screen started by the tap is read with Host.next, so it must be the next activity
        // the caller starts.
        activity.findViewById(id).performClick();
        return Host.next(activity);
    }
}
