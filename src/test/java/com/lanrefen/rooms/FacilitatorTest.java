/*
 * Tests the service provider's side under Robolectric, against a local test server started for
 * each test. It covers appointment details and arrival reports, waiting and finished check-out
 * inspections, passing and rejecting them, evaluations and the account ledger. Each test reaches
 * the provider's home through home(), opens screens by tapping list rows or buttons, and waits for
 * asynchronous loads with Host.waitFor. Server data is read, and sometimes changed, through
 * Homes.list and record. Several tests follow a result onto the tenant's screens through
 * OrdersTest, and arrival tests set a position through the rooms.latitude and rooms.longitude
 * properties, which tearDown clears.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Facilitator.CheckOutDetailActivity;
import com.lanrefen.rooms.Activity.Facilitator.CheckOutImageDetailActivity;
import com.lanrefen.rooms.Activity.Facilitator.EvaluateDetailActivity;
import com.lanrefen.rooms.Activity.Facilitator.MyAccountsActivity;
import com.lanrefen.rooms.Activity.Facilitator.MyevaluateActivity;
import com.lanrefen.rooms.Activity.Facilitator.OrderDetailActivity;
import com.lanrefen.rooms.Activity.Facilitator.RejectCheckOutActivity;
import com.lanrefen.rooms.Activity.Facilitator.Fragment.CheckOutDetailDefeatActivity;
import com.lanrefen.rooms.BaiDu.MapDetailActivity;
import com.lanrefen.rooms.Welcome.SharedConfig;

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

import java.io.InputStream;
import java.net.URL;

import server.Homes;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class FacilitatorTest {
    /**
     * Shown on an appointment detail while the provider is not placed within the house's range.
     */
    private static final String AWAY = "注意：您不在当前房源范围内！";
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so a position set by one test does not carry into the next.
        System.clearProperty("rooms.latitude");
        System.clearProperty("rooms.longitude");
    }

    /** The service provider, past the intro and logged in, starts the app and arrives at the home. */
    private static Activity home() throws Exception {
        return home("13800000004");
    }

    /** The service provider's home, as the app opens it once the provider has logged in. */
    static Activity home(String phone) throws Exception {
        // Marks the intro as seen so the launch goes past it; commit writes synchronously, before
        // the launch reads it.
        new SharedConfig(RuntimeEnvironment.getApplication()).GetConfig().edit().putBoolean("First", false).commit();
        // The screen the login started is consumed and dropped, and the home comes from a fresh
        // launch instead.
        shadowOf(Host.login(phone, "rooms123")).getNextStartedActivity();
        return Host.launch();
    }

    /** Taps the view and opens the screen that it starts. */
    private static Activity from(Activity activity, int view) throws Exception {
        activity.findViewById(view).performClick();
        return Host.next(activity);
    }

    private static void page(Activity home, int index) {
        ((ViewGroup) home.findViewById(R.id.id_pageTabs)).getChildAt(index).performClick();
    }

    static ListView rows(Activity activity, int id, int count) throws Exception {
        ListView list = activity.findViewById(id);
        // Lists load asynchronously, so this waits for the exact row count; a list that settles on
        // any other count never satisfies it.
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** Taps a part of a row of the list, and opens the screen that it starts. */
    private static Activity open(Activity from, ListView list, int position, int part) throws Exception {
        // Builds a fresh row view with no recycled view and clicks one of its parts, relying on
        // the listeners the adapter sets inside getView.
        list.getAdapter().getView(position, null, list).findViewById(part).performClick();
        return Host.next(from);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** How many shown text views under the view say the text. */
    private static int shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // Counts exact matches only and skips INVISIBLE or GONE subtrees, so a hidden warning is
        // not counted.
        int count = view instanceof TextView && ((TextView) view).getText().toString().equals(text) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += shown(((ViewGroup) view).getChildAt(i), text);
        }
        return count;
    }

    /**
     * Counts the out-of-range warnings across the whole window.
     */
    private static int warnings(Activity activity) {
        return shown(activity.getWindow().getDecorView(), AWAY);
    }

    private JSONObject record(String list, String field, String value) throws Exception {
        JSONArray records = Homes.list(server, list);
        for (int i = 0; i < records.length(); i++) {
            // Compares through toString, so a number field matches its decimal text; when nothing
            // matches, the test fails with the value sought.
            if (records.getJSONObject(i).get(field).toString().equals(value)) {
                return records.getJSONObject(i);
            }
        }
        throw new AssertionError(value);
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Taps the view and gives the intent of the screen that it starts. */
    private static Intent started(Activity activity, int id) {
        // Gives null when the tap started nothing; the intent is consumed from the shadow.
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Calls the tenant and asks for the map of the house (阳光花园): MapDetailActivity reads the latitude from "log". */
    private static Intent callsAndMaps(Activity detail, int call, String phone, int address) {
        grant(Manifest.permission.CALL_PHONE);
        // The call intent carries the number as a tel: URI.
        assertEquals("tel:" + phone, started(detail, call).getData().toString());
        Intent map = started(detail, address);
        assertEquals("31.2320", map.getStringExtra("log"));
        assertEquals("121.5250", map.getStringExtra("lat"));
        return map;
    }

    @Test
    public void anAppointmentShowsTheTenantAndTheHouseCallsTheTenantAndOpensTheMap() throws Exception {
        Activity home = home();
        Activity detail = open(home, rows(home, R.id.id_AppointmentListview, 3), 0, R.id.appointiment_lv);
        assertTrue(detail instanceof OrderDetailActivity);
        // The status loads after the screen opens, so the wait comes before the other fields are
        // read.
        Host.waitFor(() -> Host.text(detail, R.id.order_detail_appointment).equals("已预约"));
        assertEquals("张先生", Host.text(detail, R.id.order_detail_linkman));
        assertEquals("13800000003", Host.text(detail, R.id.order_detail_phone));
        assertEquals("阳光花园 2室1厅 整租", Host.text(detail, R.id.order_detail_name));
        assertEquals("78㎡·南", Host.text(detail, R.id.order_detail_direction));
        assertEquals("上海浦东新区张杨路阳光花园", Host.text(detail, R.id.order_address));
        assertEquals("2018-03-13 10:00", Host.text(detail, R.id.order_detail_otime));
        // The arrival button row is shown for an appointment that is still waiting.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lease_ll).getVisibility());

        assertTrue(Host.start(callsAndMaps(detail, R.id.order_phone, "13800000003", R.id.orderdetail_address))
                instanceof MapDetailActivity);
    }

    @Test
    public void aClosedAppointmentShowsWhyAndWhenInsteadOfTheVisit() throws Exception {
        Activity home = home();
        // Pager tab 3 holds the closed appointments.
        page(home, 3);
        Activity detail = open(home, rows(home, R.id.id_shut_lv, 1), 0, R.id.appointiment_lv);
        Host.waitFor(() -> Host.text(detail, R.id.order_detail_appointment).equals("已关闭"));
        assertEquals("临时有事，改天再看", Host.text(detail, R.id.order_detail_yuany));
        assertEquals(View.GONE, detail.findViewById(R.id.shnag_time).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.evaluate_detail).getVisibility());
    }

    @Test
    public void arrivalIsReportedOnlyWithinTheHousesRangeAndTheAppointmentListHearsIt() throws Exception {
        Activity home = home();
        ListView visits = rows(home, R.id.id_AppointmentListview, 3);
        // Opens the inspection group and waits for its two rows, then opens the detail from the
        // appointment list fetched earlier, so both lists are loaded while the detail is open.
        home.findViewById(R.id.id_group_inspection).performClick();
        rows(home, R.id.id_stayaccept, 2);
        Activity detail = open(home, visits, 0, R.id.appointiment_lv);
        // With no location permission, the detail already shows the out-of-range warning once.
        Host.waitFor(() -> warnings(detail) == 1);
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // With permission granted but no position set, the tap adds a second warning, keeps the
        // screen open, and the server still holds state 2.
        detail.findViewById(R.id.lease_ll).performClick();
        Host.waitFor(() -> warnings(detail) == 2);
        assertFalse(detail.isFinishing());
        assertEquals(2, record("appointments", "yy_number", "Y20180001").getInt("yy_state"));

        // A point 0.0019 degrees south and 0.0012 degrees east of the house is accepted: the visit
        // moves to state 4 and terminate, and the appointment list drops from 3 rows to 2 without
        // being reopened.
        System.setProperty("rooms.latitude", "31.2301");
        System.setProperty("rooms.longitude", "121.5262");
        assertEquals("报告到达成功", Host.clickForToast(detail, R.id.lease_ll));
        assertTrue(detail.isFinishing());
        JSONObject visit = record("appointments", "yy_number", "Y20180001");
        assertEquals(4, visit.getInt("yy_state"));
        assertEquals("terminate", visit.getString("status"));
        Host.waitFor(() -> visits.getAdapter().getCount() == 2);
    }

    @Test
    public void aDealShowsItsAwardAndTheTenantsEvaluation() throws Exception {
        Activity home = home();
        // Pager tab 1 holds the completed deals.
        page(home, 1);
        Activity detail = open(home, rows(home, R.id.id_singular_lv, 1), 0, R.id.appointiment_lv);
        Host.waitFor(() -> Host.text(detail, R.id.order_detail_appointment).equals("已成单"));
        assertEquals("￥300", Host.text(detail, R.id.orderdetail_tv));

        Activity evaluation = from(detail, R.id.evaluate_detail);
        assertTrue(evaluation instanceof EvaluateDetailActivity);
        Host.waitFor(() -> Host.text(evaluation, R.id.evaluate_detail_zh).equals("非常满意"));
        assertEquals("租客小张", Host.text(evaluation, R.id.evaluate_detail_name));
        GridView tags = evaluation.findViewById(R.id.evaluate_detail_gv);
        assertEquals(2, tags.getAdapter().getCount());
        assertEquals("讲解专业", text(tags.getAdapter().getView(1, null, tags), R.id.evaluate_detail_tv));
    }

    @Test
    public void aPendingInspectionShowsTheOrderTenantAndHouseCallsTheTenantAndOpensTheMap() throws Exception {
        Activity home = home();
        home.findViewById(R.id.id_group_inspection).performClick();
        Activity detail = open(home, rows(home, R.id.id_stayaccept, 2), 0, R.id.check_ll);
        assertTrue(detail instanceof CheckOutDetailActivity);
        Host.waitFor(() -> Host.text(detail, R.id.checkout_detail_cash).equals("￥ 4500 全额"));
        assertEquals("阳光花园 2室1厅 整租", Host.text(detail, R.id.checkout_detail_name));
        assertEquals("陈晓", Host.text(detail, R.id.checkout_detail_linkman));
        assertEquals("13800000005", Host.text(detail, R.id.checkout_detail_phone));
        assertEquals("上海浦东新区张杨路阳光花园", Host.text(detail, R.id.check_address));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.check_pass).getVisibility());

        callsAndMaps(detail, R.id.check_iv, "13800000005", R.id.checkoutdetail_address);
    }

    @Test
    public void passingAShortStaysInspectionIsSeenPassedByTheTenantAndTheWaitingListHearsIt() throws Exception {
        Activity home = home();
        rows(home, R.id.id_AppointmentListview, 3);
        home.findViewById(R.id.id_group_inspection).performClick();
        ListView waiting = rows(home, R.id.id_stayaccept, 2);
        // a short stay lets a whole home: its check-out is passed or rejected as a lease's is
        View stay = waiting.getAdapter().getView(1, null, waiting).findViewById(R.id.checkout_id_pass);
        // Row 1 is the short stay D20180002, whose pass button is shown; row 0, D20180001, is the
        // one the reject test uses.
        assertEquals(View.VISIBLE, stay.getVisibility());
        stay.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确认验收通过？注意验收后表示可以将指定押金退还给租户哦！",
                text(confirm.getWindow().getDecorView(), R.id.tv_title));
        // Confirming sends the pass: the waiting list then shrinks from 2 rows to 1, and the
        // record is finished with result 1, affirm 0 and a time set.
        confirm.findViewById(R.id.btn_ok).performClick();

        Host.waitFor(() -> waiting.getAdapter().getCount() == 1);
        JSONObject check = record("inspections", "f_order_num", "D20180002");
        assertEquals("finished", check.getString("status"));
        assertEquals(1, check.getInt("f_action_result"));
        assertEquals(0, check.getInt("f_action_affirm"));
        assertTrue(check.getLong("f_action_time") > 0);

        // OrdersTest opens the tenant's view of the same stay, and afterwards the server shows
        // user 5's balance as 220500.00.
        Activity tenant = OrdersTest.stayCheckOut(4, "已退房");
        Host.waitFor(() -> Host.text(tenant, R.id.result_content_id).equals("验收通过"));
        assertEquals(View.GONE, tenant.findViewById(R.id.assignment_date_investment_text_id).getVisibility());
        assertEquals("220500.00", server.users.get("5").getString("balance"));
    }

    @Test
    public void rejectingAnInspectionWithItsChecksIsSeenFailedByTheTenant() throws Exception {
        Activity home = home();
        home.findViewById(R.id.id_group_inspection).performClick();
        ListView waiting = rows(home, R.id.id_stayaccept, 2);
        Activity detail = open(home, waiting, 0, R.id.check_ll);
        Host.waitFor(() -> Host.text(detail, R.id.checkout_detail_linkman).equals("陈晓"));
        Activity reject = from(detail, R.id.check_reject);
        assertTrue(reject instanceof RejectCheckOutActivity);

        // Each missing input is refused one at a time: reason, description, picture, then amount.
        assertEquals("请选择拒绝原因", Host.clickForToast(reject, R.id.reject_btn));
        reject.findViewById(R.id.id_reject_rl1).performClick();
        // Host.choose picks the reason from the list that the row opens, and the chosen reason
        // then shows in reject_tv.
        Host.choose(5, 1);
        assertEquals("家具家电损坏", Host.text(reject, R.id.reject_tv));
        assertEquals("请输入详情描述", Host.clickForToast(reject, R.id.reject_btn));
        Host.type(reject, R.id.reject_net, "沙发扶手破损");
        assertEquals("请选择要上传的图片", Host.clickForToast(reject, R.id.reject_btn));

        GridView grid = reject.findViewById(R.id.id_reject_releaseGridView);
        Host.pickPicture(reject, grid);
        // The grid holds two items after one picture is picked.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("请请输入扣款金额", Host.clickForToast(reject, R.id.reject_btn));
        // A leading zero makes 0800 an illegal amount, while 800 passes.
        Host.type(reject, R.id.reject_met, "0800");
        assertEquals("扣款金额为非法参数，请重新输入!", Host.clickForToast(reject, R.id.reject_btn));
        Host.type(reject, R.id.reject_met, "800");
        reject.findViewById(R.id.reject_btn).performClick();

        Host.waitFor(reject::isFinishing);
        Host.waitFor(() -> waiting.getAdapter().getCount() == 1);
        JSONObject check = record("inspections", "f_order_num", "D20180001");
        assertEquals(0, check.getInt("f_action_result"));
        assertEquals("800", check.getString("f_action_cut_payment"));
        assertEquals("家具家电损坏", check.getString("f_action_defeat_reason"));
        assertEquals("沙发扶手破损", check.getString("f_action_msg"));
        assertEquals(0, check.getInt("f_action_affirm"));
        JSONArray photos = check.getJSONArray("f_action_pic");
        assertEquals(1, photos.length());
        // Fetches the single stored photo back through the server's uploads path and checks its
        // first byte, to confirm that image bytes were saved.
        try (InputStream in = new URL(server.url() + "/uploads/" + photos.getString(0)).openStream()) {
            assertEquals(0x89, in.read());
        }

        // The tenant's order still reads as applying for check-out, and its detail shows the
        // failure with its reason and deduction.
        Activity tenant = OrdersTest.checkOut(5, "申请退房中");
        Host.waitFor(() -> Host.text(tenant, R.id.result_content_id).equals("验收失败"));
        assertEquals("家具家电损坏 ￥800", Host.text(tenant, R.id.failure_content_id) + " " + Host.text(tenant, R.id.Debit_content_id));
        assertEquals(View.VISIBLE, tenant.findViewById(R.id.assignment_date_investment_text_id).getVisibility());
    }

    @Test
    public void aFinishedInspectionShowsItsResultAndItsPhotosFullScreen() throws Exception {
        Activity home = home();
        home.findViewById(R.id.id_group_inspection).performClick();
        // Pager tab 5 holds finished inspections, and row 1 is a failed one.
        page(home, 5);
        ListView done = rows(home, R.id.id_alreadyaccept, 2);
        assertEquals("验收失败", text(done.getAdapter().getView(1, null, done), R.id.loser_tv));
        Activity detail = open(home, done, 1, R.id.checkout_already_ll);
        assertTrue(detail instanceof CheckOutDetailDefeatActivity);
        Host.waitFor(() -> Host.text(detail, R.id.checkout_static_defeat).equals("已失败"));
        assertEquals("墙面损坏", Host.text(detail, R.id.checkout_detail_defeat_damage));
        assertEquals("300", Host.text(detail, R.id.checkout_detail_defeat_sum));
        assertEquals("客厅墙面大面积污渍，需重新粉刷", Host.text(detail, R.id.checkout_detail_cause));
        GridView photos = detail.findViewById(R.id.check_gv);
        assertEquals(2, photos.getAdapter().getCount());

        // Tapping photo 1 opens it full screen as number 2 of 2.
        photos.performItemClick(photos.getAdapter().getView(1, null, photos), 1, 1);
        Activity full = Host.next(detail);
        assertTrue(full instanceof CheckOutImageDetailActivity);
        assertEquals("2", Host.text(full, R.id.id_Count));
        assertEquals("2", Host.text(full, R.id.id_Total));
    }

    @Test
    public void aRecycledWaitingRowShowsItsButtonsAgain() throws Exception {
        // 合租的退房验收不给通过/驳回
        record("inspections", "f_order_num", "D20180002").put("rent_id", "4");
        // The record was changed on the server before home() loads, so the list built here already
        // sees it.
        Activity home = home();
        home.findViewById(R.id.id_group_inspection).performClick();
        ListView waiting = rows(home, R.id.id_stayaccept, 2);
        View row = waiting.getAdapter().getView(1, null, waiting);
        assertEquals(View.GONE, row.findViewById(R.id.yingchang).getVisibility());
        // Reusing row 1's view for row 0 must show the buttons again, so the adapter has to set
        // the visibility in both cases, not only hide it.
        waiting.getAdapter().getView(0, row, waiting);
        assertEquals(View.VISIBLE, row.findViewById(R.id.yingchang).getVisibility());
    }

    @Test
    public void myEvaluationsGiveTheLevelAndOpenTheirAppointment() throws Exception {
        Activity home = home();
        Activity mine = from(home, R.id.id_btn_evaluate);
        assertTrue(mine instanceof MyevaluateActivity);
        // Three seeded evaluations; the first row names its tenant, and tapping it opens the
        // appointment it rated.
        ListView list = rows(mine, R.id.myevaluate_lv, 3);
        assertEquals("1千", Host.text(mine, R.id.myevaluate_total));
        assertEquals("700", Host.text(mine, R.id.myevaluate_upgrade));
        assertEquals("陈晓", text(list.getAdapter().getView(0, null, list), R.id.evaluate_name));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity visit = Host.next(mine);
        assertTrue(visit instanceof OrderDetailActivity);
        Host.waitFor(() -> Host.text(visit, R.id.order_detail_odd).equals("Y20180011"));
    }

    @Test
    public void aLevelOfTensOfThousandsShowsInWan() throws Exception {
        JSONArray marks = Homes.list(server, "evaluations");
        // Nineteen copies of the first evaluation join the three seeded ones for 22 in all, and
        // the level then shows in 万.
        for (int i = 0; i < 19; i++) {
            marks.put(new JSONObject(marks.getJSONObject(0).toString()));
        }
        Activity home = home();
        Activity mine = from(home, R.id.id_btn_evaluate);
        rows(mine, R.id.myevaluate_lv, 22);
        assertEquals("1万", Host.text(mine, R.id.myevaluate_total));
    }

    /** Scrolls the list to its end and drags it up past there, as a user pulls for more. */
    private static void pullUp(Activity activity, ListView list) throws Exception {
        // Selecting the last row and waiting until the list cannot scroll further down puts it at
        // its end before the drag.
        list.setSelection(list.getAdapter().getCount() - 1);
        Host.waitFor(() -> !list.canScrollVertically(1));
        View layout = activity.findViewById(R.id.refreshLayout);
        long now = SystemClock.uptimeMillis();
        // A down at y 400 and an up at y 0 a tenth of a second later make an upward drag of 400 px
        // with no moves in between.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    @Test
    public void myAccountPagesTheRecordsWithTheBalance() throws Exception {
        Activity home = home();
        Activity account = from(home, R.id.id_btn_myaccount);
        assertTrue(account instanceof MyAccountsActivity);
        // The first page holds ten records.
        ListView list = rows(account, R.id.myaccounts_lv, 10);
        assertEquals("860.00", Host.text(account, R.id.account_balance));
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("验收服务费", text(newest, R.id.account_trantype));
        assertEquals("+80.00", text(newest, R.id.account_paymoney));

        pullUp(account, list);
        // One pull adds the last two records.
        rows(account, R.id.myaccounts_lv, 12);
        // Clears older toasts so only a toast from the second pull can satisfy the wait; that pull
        // adds nothing, and the count stays at 12.
        ShadowToast.reset();
        pullUp(account, list);
        Host.waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getCount());
    }
}
