/*
 * Robolectric end-to-end tests of the verified tenant's screens, run against the server that
 * Host.server() gives before each test and that tearDown stops after it. The helpers drive the UI
 * as a user would: log in as 13800000005, tap a tab, tile, row or button, take the screen that tap
 * starts with Host.next, and poll with Host.waitFor until asynchronous loads fill the views. Each
 * test then checks toasts and view text, and reads the server's tables through Homes.list or
 * server.users to confirm what was stored. Some tests edit those tables directly before a reload,
 * as changes made outside the app.
 */
package com.lanrefen.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Currency.OperationActivity;
import com.lanrefen.rooms.Activity.Tenant.MakeActivity;
import com.lanrefen.rooms.Activity.Tenant.PayOrderActivity;
import com.lanrefen.rooms.Activity.Tenant.PayTenantActivity;
import com.lanrefen.rooms.Activity.Tenant.RedActivity;
import com.lanrefen.rooms.Activity.Tenant.ReservationsDetailActivity;
import com.lanrefen.rooms.Activity.Tenant.TenantEvaluateDetailActivity;
import com.lanrefen.rooms.Activity.Tenant.TenantLaunchEvaluateActivity;
import com.lanrefen.rooms.AliPayment.PayCallbackActivity;
import com.lanrefen.rooms.View.StarBar;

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

/** The verified tenant's viewings: booking one, the appointments, evaluating, ordering the house, paying, red packets. */
@RunWith(RobolectricTestRunner.class)
public class TenantTest {
    /**
     * Tests read and change its tables (appointments, orders, evaluations, redbags, users) to set
     * up cases and to check what the app sent.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The verified tenant's home, and on it the "me" tab's tile tapped: the screen it opens. */
    static Activity fromMe(int tile) throws Exception {
        // Host.next of what Host.login returns is the home; its tab at index 2 holds the "me"
        // tiles that the next line taps.
        Activity home = Host.next(Host.login("13800000005", "rooms123"));
        ((ViewGroup) home.findViewById(R.id.id_tabs)).getChildAt(2).performClick();
        home.findViewById(tile).performClick();
        return Host.next(home);
    }

    /** My appointments, once their rows are there. */
    private static Activity appointments() throws Exception {
        Activity list = fromMe(R.id.id_btn_yuyuedan);
        // Six rows is the tenant's appointment count in the seeded data; the tests below index
        // rows 0 to 5 against it, so changing that data shifts their expectations.
        Host.waitFor(() -> rows(list, R.id.id_lvListview) == 6);
        return list;
    }

    static int rows(Activity activity, int id) {
        AdapterView<?> list = activity.findViewById(id);
        // A list whose adapter is not set yet counts as zero rows, so waitFor predicates can poll
        // it before the first load instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    static View row(Activity activity, int id, int position) {
        ListView list = activity.findViewById(id);
        // Builds the row view afresh from the adapter with no convertView, so a row can be read
        // and clicked even when the ListView has not laid it out as a child.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The booking screen that 预约看房 opens on the details of the home's first whole-rent listing, once it shows the house. */
    private static Activity booking() throws Exception {
        Activity make = fromListing(R.id.id_rvTitle1, R.id.id_llbtn_Yuyue);
        assertTrue(make instanceof MakeActivity);
        return make;
    }

    /** The screen that the button opens on the details of the first listing of the verified tenant's home's row, once it shows the house. */
    static Activity fromListing(int row, int button) throws Exception {
        // Logs in as the verified tenant first, then delegates to the overload that starts from a
        // given home.
        return fromListing(Host.next(Host.login("13800000005", "rooms123")), row, button);
    }

    /** The screen that the button opens on the details of the first listing of the home's row, once it shows the house. */
    static Activity fromListing(Activity home, int row, int button) throws Exception {
        RecyclerView listings = home.findViewById(row);
        // A position has a view holder only once the RecyclerView has bound it, so the click waits
        // for position 0 to get one.
        Host.waitFor(() -> listings.findViewHolderForAdapterPosition(0) != null);
        listings.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Host.next(home);
        // The rent text turning non-empty is taken as the sign that the detail has loaded before
        // its button is tapped.
        Host.waitFor(() -> Host.text(detail, R.id.id_tvZujin).length() > 0);
        detail.findViewById(button).performClick();
        Activity screen = Host.next(detail);
        // Likewise the next screen counts as ready once it shows the house name.
        Host.waitFor(() -> Host.text(screen, R.id.id_tvHousename).length() > 0);
        return screen;
    }

    /** Opens the viewing-time picker, turns its wheel to the option and taps 完成. */
    private static void pickTime(Activity make, int option) {
        // id_rl1 opens the time picker inside the booking screen's own window, so the picker is
        // searched from that window's decor view, set by option index and confirmed; option 1
        // reads 周一至周五 14:00-18:00 in the first test.
        make.findViewById(R.id.id_rl1).performClick();
        View decor = make.getWindow().getDecorView();
        ((NumberPicker) find(decor, NumberPicker.class)).setValue(option);
        decor.findViewById(R.id.tv_finish).performClick();
    }

    private static View find(View view, Class<?> type) {
        // Depth-first, pre-order search for the first view of the type that is itself VISIBLE;
        // ancestors' visibility is not checked, and an invisible match is passed over while its
        // children are still searched. Gives null when nothing matches.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        // The instanceof test in the loop condition lets leaf views skip the loop entirely.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the digits and then the confirm key on the app's keypad that the months row opened. */
    static void keypad(String digits) throws Exception {
        // The keypad is the application's most recent popup window; the first child of its
        // keyboard_view is the RecyclerView of keys.
        View pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView keys = (RecyclerView) ((ViewGroup) pad.findViewById(R.id.keyboard_view)).getChildAt(0);
        // All twelve keys must be bound before positions can be clicked.
        Host.waitFor(() -> keys.getChildCount() == 12);
        for (char digit : digits.toCharArray()) {
            // Keys 1 to 9 sit at positions 0 to 8 and key 0 at position 10, so '0' needs its own
            // case: digit - '1' would give -1. For "12" this taps positions 0 and 1.
            keys.findViewHolderForAdapterPosition(digit == '0' ? 10 : digit - '1').itemView.performClick();
        }
        // Position 9 is the confirm key, tapped once after the digits.
        keys.findViewHolderForAdapterPosition(9).itemView.performClick();
    }

    @Test
    public void tenantBooksAViewingThatTheServiceProviderSeesOnceStaffConfirmIt() throws Exception {
        // The table size before booking is the index where the new appointment lands, read back
        // below as getJSONObject(before).
        int before = Homes.list(server, "appointments").length();
        Activity make = booking();
        // The house name comes from the listing and the contact phone is prefilled with the
        // logged-in number.
        assertEquals("浦东新区•阳光花园•2室1厅", Host.text(make, R.id.id_tvHousename));
        assertEquals("陈晓", Host.text(make, R.id.id_etContacts));
        assertEquals("13800000005", Host.text(make, R.id.id_etContactsPhone));
        pickTime(make, 1);
        assertEquals("周一至周五 14:00-18:00", Host.text(make, R.id.id_tvName1));
        make.findViewById(R.id.id_rl4).performClick();
        keypad("12");
        assertEquals("12个月", Host.text(make, R.id.id_tvName4));
        Host.type(make, R.id.id_etContent, "下班后看房");
        assertEquals("预约成功", Host.clickForToast(make, R.id.id_llbtn_Yuyue));
        assertTrue(make.isFinishing());

        JSONArray visits = Homes.list(server, "appointments");
        assertEquals(before + 1, visits.length());
        JSONObject visit = visits.getJSONObject(before);
        // The fields are joined into one string so a mismatch shows them all: user 5, rent 1,
        // state 1, provider 4, lease 12 months, the picked time and the message.
        assertEquals("5 1 1 4 12 周一至周五 14:00-18:00 下班后看房", visit.getString("user_id") + " " + visit.getString("rent_id") + " "
                + visit.getInt("yy_state") + " " + visit.getString("facilitator_id") + " " + visit.getInt("yy_zuqi") + " "
                + visit.getString("yy_yuyuetime") + " " + visit.getString("yy_zhly"));

        // The tenant's list now has seven rows with the new booking on top, still 预约中.
        Activity mine = fromMe(R.id.id_btn_yuyuedan);
        Host.waitFor(() -> rows(mine, R.id.id_lvListview) == 7);
        assertEquals("预约中", text(row(mine, R.id.id_lvListview, 0), R.id.id_tvStatename));
        assertEquals("看房时间：周一至周五 14:00-18:00", text(row(mine, R.id.id_lvListview, 0), R.id.id_tvOpenhome));
        Activity provider = Host.next(Host.login("13800000004", "rooms123"));
        // Before confirmation the provider account sees three appointments, the new booking not
        // among them.
        Host.waitFor(() -> rows(provider, R.id.id_AppointmentListview) == 3);
        // staff confirm the booking outside the app with the time of the visit: then it is the provider's
        visit.put("yy_state", 2).put("yy_shangmentime", 1893488400L);
        // visit was edited in place above to state 2 with a visit time of 1893488400 seconds,
        // which is 2030-01-01 09:00 UTC; a new login reloads the provider's list, which then has a
        // fourth row showing 17:00, eight hours ahead of UTC.
        Activity confirmed = Host.next(Host.login("13800000004", "rooms123"));
        Host.waitFor(() -> rows(confirmed, R.id.id_AppointmentListview) == 4);
        assertEquals("2030-01-01 17:00", text(row(confirmed, R.id.id_AppointmentListview, 3), R.id.visit_times));
    }

    @Test
    public void bookingChecksTimeLeaseAndContactInTurn() throws Exception {
        // Failed checks must add no appointment, compared against this count at the end.
        int before = Homes.list(server, "appointments").length();
        Activity make = booking();
        // Each tap of the book button stops at the first missing or invalid field, in the order
        // time, lease, contact name, contact phone.
        assertEquals("请选择预约时间", Host.clickForToast(make, R.id.id_llbtn_Yuyue));
        pickTime(make, 0);
        assertEquals("请选择租期", Host.clickForToast(make, R.id.id_llbtn_Yuyue));
        make.findViewById(R.id.id_rl4).performClick();
        // Cleared so the toast read below can only come from this keypad entry.
        ShadowToast.reset();
        keypad("13");
        assertEquals("此房源最大租期为12个月", ShadowToast.getTextOfLatestToast());
        // A rejected lease leaves the field empty.
        assertEquals("", Host.text(make, R.id.id_tvName4));
        make.findViewById(R.id.id_rl4).performClick();
        ShadowToast.reset();
        // Eleven nines exceed the int range and still give the maximum-lease toast.
        keypad("99999999999");
        assertEquals("此房源最大租期为12个月", ShadowToast.getTextOfLatestToast());
        make.findViewById(R.id.id_rl4).performClick();
        keypad("12");
        // A lone space counts as no contact name.
        Host.type(make, R.id.id_etContacts, " ");
        assertEquals("请输入联系人", Host.clickForToast(make, R.id.id_llbtn_Yuyue));
        // A one-character name is refused as an invalid name format.
        Host.type(make, R.id.id_etContacts, "陈");
        assertEquals("请输入有效的姓名格式", Host.clickForToast(make, R.id.id_llbtn_Yuyue));
        Host.type(make, R.id.id_etContacts, "陈晓");
        Host.type(make, R.id.id_etContactsPhone, "");
        assertEquals("请输入联系电话", Host.clickForToast(make, R.id.id_llbtn_Yuyue));
        assertEquals(before, Homes.list(server, "appointments").length());
    }

    @Test
    public void appointmentsShowTheirStatesAndABookingIsCancelledWithAReason() throws Exception {
        Activity list = appointments();
        // Expected state label and action button text for each of the six rows; an empty action
        // means the button is not visible. Rows 2 and 4 both read 已结束, but only row 2 offers 下单.
        String[] states = {"预约中", "已预约", "已结束", "已成单", "已结束", "已关闭"};
        String[] actions = {"取消预约", "取消预约", "下单", "", "", ""};
        for (int i = 0; i < states.length; i++) {
            View row = row(list, R.id.id_lvListview, i);
            assertEquals(states[i], text(row, R.id.id_tvStatename));
            assertEquals(actions[i], row.findViewById(R.id.id_llbtn_XiaDan).getVisibility() == View.VISIBLE
                    ? text(row, R.id.id_tvText) : "");
        }
        // Row 4 has been evaluated already, so its evaluation button reads 查看评价.
        assertEquals("查看评价", text(row(list, R.id.id_lvListview, 4), R.id.pingjia_text_id));

        // The cancel dialog refuses an empty reason with a toast; the reason typed next is what
        // reaches the server.
        row(list, R.id.id_lvListview, 0).findViewById(R.id.id_llbtn_XiaDan).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        dialog.findViewById(R.id.id_dismiss).performClick();
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.id_etquxiaocontent)).setText("房子已找到");
        dialog.findViewById(R.id.id_dismiss).performClick();
        Host.waitFor(() -> "预约已取消".equals(ShadowToast.getTextOfLatestToast()));
        // After cancelling, the list reloads with the same six rows and row 0 now 已关闭.
        Host.waitFor(() -> rows(list, R.id.id_lvListview) == 6
                && text(row(list, R.id.id_lvListview, 0), R.id.id_tvStatename).equals("已关闭"));
        JSONObject visit = Homes.list(server, "appointments").getJSONObject(5);
        // Row 0 is table entry 5 (Y20180006): state 6, status close, and the reason stored in
        // yy_qxyy.
        assertEquals("Y20180006 6 close 房子已找到", visit.getString("yy_number") + " " + visit.getInt("yy_state") + " "
                + visit.getString("status") + " " + visit.getString("yy_qxyy"));
    }

    @Test
    public void appointmentDetailCallsTheProviderAndIsCancelled() throws Exception {
        Activity list = appointments();
        ((ListView) list.findViewById(R.id.id_lvListview)).performItemClick(null, 1, 1);
        // The item click above passes no view, with position and id both 1, to open the detail of
        // row 1.
        Activity detail = Host.next(list);
        assertTrue(detail instanceof ReservationsDetailActivity);
        Host.waitFor(() -> Host.text(detail, R.id.id_tvYy_servicename).equals("赵师傅"));
        assertEquals("2018-03-20 15:00", Host.text(detail, R.id.id_tvYy_shangmengtime));
        assertEquals("6个月", Host.text(detail, R.id.id_tvYy_zuqi));
        // The permission is granted first so the tap on the phone icon can start an ACTION_CALL
        // intent for the provider's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.check_iv).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:13800000004", call.getAction() + " " + call.getData());

        detail.findViewById(R.id.id_llbtn_Yuyue).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_etquxiaocontent)).setText("时间不合适");
        dialog.findViewById(R.id.id_dismiss).performClick();
        Host.waitFor(detail::isFinishing);
        // After the cancel goes through, the detail finishes with result code 123 and table entry
        // 6 moves to state 6.
        assertEquals(123, shadowOf(detail).getResultCode());
        assertEquals(6, Homes.list(server, "appointments").getJSONObject(6).getInt("yy_state"));
    }

    @Test
    public void detailKeepsOneSetOfLabelsWhenItReloadsAfterTheOrderScreen() throws Exception {
        Activity list = appointments();
        ((ListView) list.findViewById(R.id.id_lvListview)).performItemClick(null, 2, 2);
        Activity detail = Host.next(list);
        ViewGroup labels = detail.findViewById(R.id.id_llnewLingeLayout);
        // The detail fills id_llnewLingeLayout with two labels on load; the check at the end makes
        // sure the reload does not add a second set.
        Host.waitFor(() -> labels.getChildCount() == 2);
        detail.findViewById(R.id.id_llbtn_XiaDan).performClick();
        // The order screen is started for a result; Host.start runs that intent so its result can
        // be handed back by hand.
        Intent order = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity pay = Host.start(order);
        Host.waitFor(() -> rows(pay, R.id.id_GridView) == 4);
        pay.findViewById(R.id.id_ivBack).performClick();
        // Renaming table entry 7 makes the detail's reload show up as new text.
        Homes.list(server, "appointments").getJSONObject(7).put("yy_name", "陈小姐");
        // Delivering the pay screen's result to the detail sets off the reload that the wait below
        // looks for.
        shadowOf(detail).receiveResult(order, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        Host.waitFor(() -> Host.text(detail, R.id.id_tvYy_name).equals("陈小姐"));
        assertEquals(2, labels.getChildCount());
    }

    /** The evaluation screen that the row's 评价 or 查看评价 opens, once it shows the provider and the tags. */
    private static Activity evaluation(Activity list, int position, int tags) throws Exception {
        row(list, R.id.id_lvListview, position).findViewById(R.id.id_llbtn_PingJia).performClick();
        Activity screen = Host.next(list);
        ViewGroup flow = screen.findViewById(R.id.id_flowlayout1);
        // Ready once the flow layout holds the expected number of tags and the provider's name is
        // shown.
        Host.waitFor(() -> flow.getChildCount() == tags && Host.text(screen, R.id.evaluate_detail_name).equals("赵师傅"));
        return screen;
    }

    @Test
    public void aFinishedViewingIsEvaluatedWithStarsAndTags() throws Exception {
        Activity list = appointments();
        // Row 2 is the finished viewing not yet evaluated; its screen offers five tags.
        Activity evaluate = evaluation(list, 2, 5);
        assertTrue(evaluate instanceof TenantLaunchEvaluateActivity);
        ViewGroup tags = evaluate.findViewById(R.id.id_flowlayout1);
        // Submitting with no stars is refused with a toast.
        assertEquals("请为服务打星", Host.clickForToast(evaluate, R.id.recommend_confirm_text_id));

        StarBar stars = evaluate.findViewById(R.id.starBard);
        float density = evaluate.getResources().getDisplayMetrics().density;
        // A release at 88dp across, scaled by density to pixels, sets the mark; the stored star of
        // 4 shows it lands on four stars.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 88 * density, 5, 0));
        // Tags 0 and 2, 准时守约 and 耐心细致, are stored in tap order.
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        evaluate.findViewById(R.id.recommend_confirm_text_id).performClick();
        Host.waitFor(evaluate::isFinishing);
        JSONArray marks = Homes.list(server, "evaluations");
        JSONObject mark = marks.getJSONObject(marks.length() - 1);
        assertEquals("Y20180008 5 4 [\"准时守约\",\"耐心细致\"]", mark.getString("yy_number") + " " + mark.getString("user_id") + " "
                + mark.getInt("star") + " " + mark.getJSONArray("pj_biaoqian"));
        // Once submitted, row 2's button switches to 查看评价.
        Host.waitFor(() -> text(row(list, R.id.id_lvListview, 2), R.id.pingjia_text_id).equals("查看评价"));
    }

    @Test
    public void myEvaluationShowsItsStarsAndTags() throws Exception {
        // Row 4 opens its saved evaluation, with two tags, four stars and 讲解专业 first.
        Activity view = evaluation(appointments(), 4, 2);
        assertTrue(view instanceof TenantEvaluateDetailActivity);
        ViewGroup tags = view.findViewById(R.id.id_flowlayout1);
        assertEquals(4f, ((StarBar) view.findViewById(R.id.starBard)).getStarMark(), 0f);
        assertEquals("讲解专业", ((TextView) find(tags.getChildAt(0), TextView.class)).getText().toString());
    }

    /** The order screen of the viewing awaiting an order, opened from its row, once it shows the plans. */
    private static Activity orderScreen() throws Exception {
        Activity list = appointments();
        row(list, R.id.id_lvListview, 2).findViewById(R.id.id_llbtn_XiaDan).performClick();
        Activity order = Host.next(list);
        assertTrue(order instanceof PayOrderActivity);
        // A 12-month lease offers four payment plans in the grid.
        Host.waitFor(() -> rows(order, R.id.id_GridView) == 4);
        return order;
    }

    /** Picks the first unused red packet in the picker that the order screen's row opens, which hands it back. */
    static void redPacket(Activity order, int row) throws Exception {
        order.findViewById(row).performClick();
        // The picker is started for a result, and its intent is launched with Host.start.
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        shadowOf(order).getNextStartedActivity();
        FragmentActivity red = (FragmentActivity) Host.start(pick);
        // Fragment 0 is the first tab, listing the two unused packets; tapping 使用 on the first
        // finishes the picker with it as the result.
        ListView packets = red.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.id_lvListview);
        Host.waitFor(() -> packets.getAdapter() != null && packets.getAdapter().getCount() == 2);
        packets.getAdapter().getView(0, null, packets).findViewById(R.id.id_llbtn_Red_shiyong).performClick();
        assertTrue(red.isFinishing());
        // Robolectric does not route the picker's result to the order screen by itself, so it is
        // handed over here.
        shadowOf(order).receiveResult(pick, shadowOf(red).getResultCode(), shadowOf(red).getResultIntent());
    }

    static void plan(Activity order, int position) {
        AdapterView<?> grid = order.findViewById(R.id.id_GridView);
        // Clicks through the adapter with a freshly built item view, so the plan needs no layout
        // pass.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** The pay screen of a new order of the viewing awaiting an order, paid monthly with a red packet, once it shows the balance. */
    private static Activity payScreen() throws Exception {
        // Plan 0 and the first unused packet; the balance text showing means the pay screen has
        // loaded.
        Activity order = orderScreen();
        plan(order, 0);
        redPacket(order, R.id.id_rl2);
        order.findViewById(R.id.id_llbtnPay).performClick();
        Activity pay = Host.next(order);
        Host.waitFor(() -> Host.text(pay, R.id.pay_account_balance_text_id).length() > 0);
        return pay;
    }

    @Test
    public void aFinishedViewingIsOrderedWithAPlanAndARedPacket() throws Exception {
        Activity order = orderScreen();
        // The lease comes from the viewing: 12 months.
        assertEquals("12个月", Host.text(order, R.id.id_tvZuqi_time));
        // Paying is refused until a plan is picked.
        assertEquals("请选择付款方式", Host.clickForToast(order, R.id.id_llbtnPay));
        plan(order, 1);
        // Plan 1 totals 18000.00 including a 4500.00 deposit.
        assertEquals("18000.00(含押金4500.00)", Host.text(order, R.id.id_tvMoney_amount));

        redPacket(order, R.id.id_rl2);
        assertEquals("100.00", Host.text(order, R.id.id_tvRe_money));

        order.findViewById(R.id.id_llbtnPay).performClick();
        Activity pay = Host.next(order);
        assertTrue(pay instanceof PayTenantActivity);
        // The pay total is the order total less the packet: 18000.00 - 100.00 = 17900.00.
        assertEquals("17900.00", Host.text(pay, R.id.pay_total_money_text_id));
        JSONArray orders = Homes.list(server, "orders");
        JSONObject made = orders.getJSONObject(orders.length() - 1);
        // The stored order: user 5, rent 1, waitingPay, 12 months, staging "2" for plan position
        // 1, red packet 1, and the 17900.00 after the packet.
        assertEquals("5 1 waitingPay 12 2 1 17900.00", made.getString("user_id") + " " + made.getString("rent_id") + " "
                + made.getString("status") + " " + made.getInt("f_order_long") + " " + made.getString("f_order_goods_staging") + " "
                + made.getString("redbag_id") + " " + made.getString("f_order_allmoney"));
        // Placing the order moves the viewing, table entry 7, to state 5.
        assertEquals(5, Homes.list(server, "appointments").getJSONObject(7).getInt("yy_state"));
    }

    @Test
    public void changingTheLeaseDropsThePlanPickedBefore() throws Exception {
        int before = Homes.list(server, "orders").length();
        Activity order = orderScreen();
        // Plan 2 is picked first so the lease change can be seen to clear it.
        plan(order, 2);
        order.findViewById(R.id.id_rl1).performClick();
        ShadowToast.reset();
        keypad("30");
        // 30 months and an overflowing number are both refused with the same maximum-lease toast.
        assertEquals("此房源最大租期为12个月", ShadowToast.getTextOfLatestToast());
        order.findViewById(R.id.id_rl1).performClick();
        ShadowToast.reset();
        keypad("99999999999");
        assertEquals("此房源最大租期为12个月", ShadowToast.getTextOfLatestToast());
        order.findViewById(R.id.id_rl1).performClick();
        keypad("5");
        // A 5-month lease leaves three plans, and the earlier pick is gone: no amount, paying
        // refused, no order made.
        Host.waitFor(() -> rows(order, R.id.id_GridView) == 3);
        assertEquals("", Host.text(order, R.id.id_tvMoney_amount));
        assertEquals("请选择付款方式", Host.clickForToast(order, R.id.id_llbtnPay));
        assertEquals(before, Homes.list(server, "orders").length());
    }

    @Test
    public void theBalancePaysTheOrderAndUsesUpItsRedPacket() throws Exception {
        Activity pay = payScreen();
        // With enough balance, the balance option starts checked.
        assertTrue(((CheckBox) pay.findViewById(R.id.pay_total_money_check_id)).isChecked());
        pay.findViewById(R.id.id_llbtn_Pay).performClick();
        Activity result = Host.next(pay);
        assertEquals(PayCallbackActivity.class, result.getClass());
        assertEquals("支付成功", Host.text(result, R.id.id_tvPayState));
        // The tenant's balance after paying is 211100.00.
        assertEquals("211100.00", server.users.get("5").getString("balance"));
        JSONArray orders = Homes.list(server, "orders");
        JSONObject paid = orders.getJSONObject(orders.length() - 1);
        JSONObject first = paid.getJSONArray("stages").getJSONObject(0);
        // The paid order is renting with payment type 4 and 12 stages; the first stage is paid
        // (status "1") at 4500.00.
        assertEquals("renting 4 12 1 4500.00", paid.getString("status") + " " + paid.getInt("f_order_payment") + " "
                + paid.getJSONArray("stages").length() + " " + first.getString("pay_status") + " " + first.getString("money"));
        // Red packet entry 0, the one picked, is marked used.
        assertEquals("used", Homes.list(server, "redbags").getJSONObject(0).getString("state"));

        result.findViewById(R.id.id_ivBack).performClick();
        Activity home = Host.next(result);
        ((ViewGroup) home.findViewById(R.id.id_tabs)).getChildAt(2).performClick();
        // Back from the result screen lands on the home, whose "me" tab then shows counts 2 and 3.
        Host.waitFor(() -> Host.text(home, R.id.id_tvcount2).equals("2") && Host.text(home, R.id.id_tvcount3).equals("3"));
    }

    @Test
    public void aShortBalanceCannotBeChosenAndTheBillingServicesLeaveTheOrderUnpaid() throws Exception {
        // A balance of 5000.00 is too little for this order, so the balance box is neither checked
        // nor clickable and neither is the pay button until another method is chosen.
        server.users.get("5").put("balance", "5000.00");
        Activity pay = payScreen();
        CheckBox balance = pay.findViewById(R.id.pay_total_money_check_id);
        assertFalse(balance.isChecked());
        assertFalse(balance.isClickable());
        assertFalse(pay.findViewById(R.id.id_llbtn_Pay).isClickable());

        // Alipay's result screen reports 取消支付.
        pay.findViewById(R.id.pay_alipay_check_id).performClick();
        pay.findViewById(R.id.id_llbtn_Pay).performClick();
        Activity result = Host.next(pay);
        assertEquals("取消支付", Host.text(result, R.id.id_tvPayState));
        pay.findViewById(R.id.pay_wechat_check_id).performClick();
        pay.findViewById(R.id.id_llbtn_Pay).performClick();
        // WeChat only shows a dialog, which closes without paying.
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        pay.findViewById(R.id.pay_unionpay_check_id).performClick();
        assertEquals("银联扣款未完成，订单未支付", Host.clickForToast(pay, R.id.id_llbtn_Pay));
        // With is_entrust "2" in the USERNAME preferences, the UnionPay path reports no bound bank
        // card instead.
        RuntimeEnvironment.getApplication().getSharedPreferences("USERNAME", 0).edit().putString("is_entrust", "2").commit();
        assertEquals("您未绑定银行卡！", Host.clickForToast(pay, R.id.id_llbtn_Pay));

        JSONArray orders = Homes.list(server, "orders");
        // None of the four attempts paid: the order is still waitingPay and the balance unchanged.
        assertEquals("waitingPay", orders.getJSONObject(orders.length() - 1).getString("status"));
        assertEquals("5000.00", server.users.get("5").getString("balance"));
    }

    @Test
    public void redPacketsUnusedUsedAndExpiredWithTheirRules() throws Exception {
        FragmentActivity red = (FragmentActivity) fromMe(R.id.id_llbtn_type3);
        assertTrue(red instanceof RedActivity);
        // Packet counts per tab: unused 2, used 1, expired 1; each tab is tapped before its
        // fragment's list is read.
        int[] counts = {2, 1, 1};
        for (int tab = 0; tab < 3; tab++) {
            ((ViewGroup) red.findViewById(R.id.id_tabs)).getChildAt(tab).performClick();
            ListView packets = red.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.id_lvListview);
            int count = counts[tab];
            Host.waitFor(() -> packets.getAdapter() != null && packets.getAdapter().getCount() == count);
        }
        ListView expired = red.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.id_lvListview);
        View packet = expired.getAdapter().getView(0, null, expired);
        // The expired packet's title and expiry date.
        assertEquals("春节红包 有效期至：2018-03-01", text(packet, R.id.id_tvRedTitle) + " " + text(packet, R.id.id_tvRedTime));
        packet.findViewById(R.id.id_tvRed_guize).performClick();
        Activity rules = Host.next(red);
        assertTrue(rules instanceof OperationActivity);
        WebView page = rules.findViewById(R.id.webView1);
        // The rules page is loaded from a string through loadDataWithBaseURL, so the test waits
        // for that call and searches its data.
        Host.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("红包可在支付租金时抵扣"));
    }
}
