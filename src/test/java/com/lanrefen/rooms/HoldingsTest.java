/*
 * Drives the investor's personal centre under Robolectric against a server that setUp creates for
 * each test, and checks the screens against the orders and users that the server stores. centre()
 * logs the investor in and waits until the centre's counters and the stored is_entrust flag are
 * present. Most tests start from it and walk from screen to screen with open(). Lists are read
 * through views their adapters build, and filled() waits for an exact row count, so every list
 * assertion also pins the number of rows. Some tests edit an order's stored pay_time or add_time
 * to move it into states that depend on elapsed time without waiting.
 */
package com.lanrefen.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Currency.HeTongWEBActivity;
import com.lanrefen.rooms.Activity.Currency.OperationActivity;
import com.lanrefen.rooms.Activity.Currency.WithdrawActivity;
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.LnvestmentPayment;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.AlreadySettledDateActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.ClosedDateActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.ConfirmBindingCardActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.LnvestBankCardActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.PaymentActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.RevenueRecordActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.TransferActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.TransferRecordActivity;
import com.lanrefen.rooms.Activity.Lnvestor.ProjectIntroductionActivity;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Holdings;
import server.Homes;
import server.Server;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The investor's personal centre: investments, their details, revenue and transfer, orders awaiting payment, account, bank card. */
@RunWith(RobolectricTestRunner.class)
public class HoldingsTest {
    /**
     * Seconds in a day. Order times are stored as Unix seconds, so the tests build past times as
     * System.currentTimeMillis() / 1000 minus a multiple of DAY.
     */
    private static final long DAY = 86400;
    /**
     * Set in setUp for each test. Tests read and change server.users and the investments list
     * directly, so every change lasts only for that test.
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

    /** The investor's personal centre once its counters are shown. */
    private static Activity centre() throws Exception {
        // The third child of id_tabs is the personal centre tab.
        Activity home = Host.next(Host.login("13800000002", "rooms123"));
        ((ViewGroup) home.findViewById(R.id.id_tabs)).getChildAt(2).performClick();
        // Both must be present: the middle counter shows that the counts have loaded, and
        // is_entrust is read when the account's withdraw entry is tapped.
        Host.waitFor(() -> Host.text(home, R.id.tzz_num_text_id).length() > 0
                && !SharedPrefsUtil.getValue(home, "USERNAME", "is_entrust", "").isEmpty());
        return home;
    }

    /**
     * Joins the three counters with slashes. Traced through the tests, the first falls to 0 when
     * the unpaid order is cancelled or paid, the second counts investments in progress, and the
     * third rises when one is settled, e.g. 1/2/1 at the start.
     */
    private static String counters(Activity centre) {
        return Host.text(centre, R.id.dfk_num_text_id) + "/" + Host.text(centre, R.id.tzz_num_text_id) + "/"
                + Host.text(centre, R.id.yjs_num_text_id);
    }

    /** Taps the view and opens the screen that the tap starts. */
    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return Host.next(from);
    }

    private static ListView rows(Activity activity, int id, int count) throws Exception {
        return filled(activity.findViewById(id), count);
    }

    private static ListView filled(ListView list, int count) throws Exception {
        // The null check keeps the wait from throwing before the screen has set an adapter. A
        // count of 0 still needs an adapter to be set.
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** The text of the view with that id in the row, as the list shows it. */
    private static String cell(ListView list, int row, int id) {
        // No convertView is passed, so rows the list has not laid out can be read as well.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** The list of the investments tab whose page has that root. */
    private static ListView page(Activity activity, int root, int count) throws Exception {
        // Every tab page holds a list with the same id, so the search starts at the page's root to
        // find the right one.
        return filled(activity.findViewById(root).findViewById(R.id.id_PassedListview), count);
    }

    /** Turns the shown picker's wheels to the options and taps 完成. */
    private static void pick(Activity activity, int opener, int... options) {
        // Options are wheel values, in the order the traversal finds the wheels, e.g. options 2, 0
        // set the first wheel to 2 and the second to 0.
        activity.findViewById(opener).performClick();
        List<NumberPicker> wheels = new ArrayList<>();
        // Only shown pickers are collected, so hidden wheels elsewhere in the window do not take
        // options.
        collect(activity.getWindow().getDecorView(), wheels);
        for (int i = 0; i < options.length; i++) {
            wheels.get(i).setValue(options[i]);
        }
        // Climbs from the first wheel to the nearest ancestor that holds tv_finish, so the 完成 of
        // this picker is the one clicked.
        View panel = wheels.get(0);
        while (panel.findViewById(R.id.tv_finish) == null) {
            panel = (View) panel.getParent();
        }
        panel.findViewById(R.id.tv_finish).performClick();
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        // Depth-first, with each parent before its children, so the wheels are listed in layout
        // order.
        if (view instanceof NumberPicker && view.isShown()) {
            wheels.add((NumberPicker) view);
        }
        // The instanceof test in the loop condition ends the recursion at views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    /**
     * Searches the server's investments list by id and fails the test with an AssertionError if no
     * order has that id.
     */
    private JSONObject order(String id) throws Exception {
        for (JSONObject order : listOf("investments")) {
            if (order.getString("id").equals(id)) {
                return order;
            }
        }
        throw new AssertionError("no order " + id);
    }

    private List<JSONObject> listOf(String name) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        // Homes.list is called again for the bound and for each row. An empty list yields an empty
        // result.
        for (int i = 0; i < Homes.list(server, name).length(); i++) {
            rows.add(Homes.list(server, name).getJSONObject(i));
        }
        return rows;
    }

    @Test
    public void myInvestmentsSortTheInvestingAndListTheSettledAndTheClosed() throws Exception {
        Activity mine = open(centre(), R.id.id_btn_myhouse);
        ListView investing = page(mine, R.id.investment_layout_id, 2);
        assertEquals("徐汇苑长租公寓项目", cell(investing, 0, R.id.item_recom_title_text_id));
        // The 670 days agree with the detail screen of the same investment, which shows 730 lease
        // days and 670 remaining.
        assertEquals("670天后到期", cell(investing, 0, R.id.item_recom_capital_title_text_id));
        assertEquals("10000.00元", cell(investing, 0, R.id.item_recom_term_content_text_id));
        assertEquals("70000.00", Host.text(mine, R.id.collection_of_principal));
        assertEquals("10591.78", Host.text(mine, R.id.expected_interest));

        // The sort menu is a popup. Its second entry re-sorts the investing list and brings
        // 静安公寓短租项目 to the top.
        mine.findViewById(R.id.title_menu_image_id).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.message_popupwindow_list_id);
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        // The list is found and awaited again after sorting before its first row is read.
        investing = page(mine, R.id.investment_layout_id, 2);
        assertEquals("静安公寓短租项目", cell(investing, 0, R.id.item_recom_title_text_id));
        assertEquals("160天后到期", cell(investing, 0, R.id.item_recom_capital_title_text_id));

        mine.findViewById(R.id.ll_audited).performClick();
        ListView settled = page(mine, R.id.already_layout_id, 1);
        assertEquals("阳光花园整租收益项目", cell(settled, 0, R.id.item_recom_title_text_id));

        mine.findViewById(R.id.ll_failed).performClick();
        // The sort menu is hidden while the closed tab is shown.
        assertFalse(mine.findViewById(R.id.title_menu_image_id).isShown());
        ListView closed = page(mine, R.id.close_layout_id, 2);
        // Closed rows show how each order closed in the column that shows the days left on the
        // investing tab.
        assertEquals("自动关闭", cell(closed, 0, R.id.item_recom_capital_title_text_id));
        assertEquals("手动取消", cell(closed, 1, R.id.item_recom_capital_title_text_id));
        closed.performItemClick(closed.getAdapter().getView(0, null, closed), 0, 0);
        Activity detail = Host.next(mine);
        assertTrue(detail instanceof ClosedDateActivity);
        assertEquals("静安公寓短租项目", Host.text(detail, R.id.item_recom_title_text_id));
        assertEquals("自动关闭", Host.text(detail, R.id.item_recom_capital_title_text_id));
        // The detail's time must equal what the row showed in that column.
        assertEquals(cell(closed, 0, R.id.item_recom_term_content_text_id), Host.text(detail, R.id.other_time_text_id));
    }

    @Test
    public void myInvestmentsStillSortOnceTheScreenIsTurned() throws Exception {
        // Builds the screen with the intent that the real tap produced, under a controller that
        // can recreate it as a turn of the screen does.
        ActivityController<MyInvestmentActivity> screen = Robolectric.buildActivity(MyInvestmentActivity.class,
                open(centre(), R.id.id_btn_myhouse).getIntent()).setup();
        page(screen.get(), R.id.investment_layout_id, 2);
        // recreate() yields a new instance, which must load its list and sort it on its own.
        Activity mine = screen.recreate().get();
        page(mine, R.id.investment_layout_id, 2);
        mine.findViewById(R.id.title_menu_image_id).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.message_popupwindow_list_id);
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        assertEquals("静安公寓短租项目", cell(page(mine, R.id.investment_layout_id, 2), 0, R.id.item_recom_title_text_id));
    }

    /** The investment in that row of the investing tab, opened from the centre's 投资中 counter, once its figures show. */
    private static Activity investment(int row) throws Exception {
        // The same id names the counter on the centre and the investing page on the screen it
        // opens.
        Activity mine = open(centre(), R.id.investment_layout_id);
        ListView investing = page(mine, R.id.investment_layout_id, 2);
        // The click goes to item_recom_layout_id inside a built row, not through the list's item
        // click.
        investing.getAdapter().getView(row, null, investing).findViewById(R.id.item_recom_layout_id).performClick();
        return figures(Host.next(mine));
    }

    private static Activity figures(Activity detail) throws Exception {
        // The condition field is empty until the detail has loaded, so the wait ends once the
        // figures are shown.
        Host.waitFor(() -> Host.text(detail, R.id.already_settled_condition_content_id).length() > 0);
        return detail;
    }

    /**
     * Joins each cell as title=value, separated by spaces, with the trailing space trimmed, e.g.
     * 租赁天数=730 剩余天数=670.
     */
    private static String grid(Activity detail) {
        AdapterView<?> grid = detail.findViewById(R.id.already_settled_gridview_id);
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            cells.append(((TextView) cell.findViewById(R.id.item_grid_title_text_id)).getText()).append('=')
                    .append(((TextView) cell.findViewById(R.id.item_grid_title_content_id)).getText()).append(' ');
        }
        return cells.toString().trim();
    }

    @Test
    public void anInvestmentInProgressShowsItsFiguresRevenueContractAndProperty() throws Exception {
        Activity detail = investment(0);
        assertEquals("优选", Host.text(detail, R.id.already_settled_title_text_id));
        assertEquals("徐汇苑长租公寓项目", Host.text(detail, R.id.already_settled_title_content_id));
        // 50000 at 10% a year for 60 days is 50000 × 0.10 × 60 / 365 = 821.92, and the full 730
        // days give the 10000.00 expected.
        assertEquals("821.92", Host.text(detail, R.id.already_settled_profit_content_id));
        // endsWith allows cells before these six. The grid string is also the assertion message,
        // so a failure prints it.
        assertTrue(grid(detail), grid(detail).endsWith("租赁天数=730 剩余天数=670 已收房租=821.92 预期收益=10000.00 房租收益=10.00% 房租金额=50000.00"));
        assertEquals("起租后30天", Host.text(detail, R.id.already_settled_condition_content_id));

        Activity revenue = open(detail, R.id.already_settled_revenue_record_layout_id);
        assertTrue(revenue instanceof RevenueRecordActivity);
        ListView records = rows(revenue, R.id.record_list_id, 2);
        assertEquals("821.92", Host.text(revenue, R.id.count_text_id));
        // Each 30-day record is 50000 × 0.10 × 30 / 365 = 410.96, and two of them make the 821.92
        // total.
        assertEquals("410.96¥", cell(records, 1, R.id.item_record_money_content_text_id));
        assertEquals("30天", cell(records, 1, R.id.item_record_days_content_text_id));

        Activity contract = open(detail, R.id.preferred_date_project_layout_id);
        assertTrue(contract instanceof HeTongWEBActivity);
        // The page string is also the assertion message, so a failed match prints it.
        String page = Host.page(contract);
        assertTrue(page, page.contains("T201803020002") && page.contains("金额：50000元，年化收益10%，期限730天"));

        detail.findViewById(R.id.preferred_date_zulinwu_layout_id).performClick();
        // getNextStartedActivity takes the intent off the queue, so the property screen is checked
        // only by the class and extra it was started with.
        Intent property = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProjectIntroductionActivity.class.getName(), property.getComponent().getClassName());
        assertEquals("2", property.getStringExtra("house_id"));
    }

    @Test
    public void theSettledCounterOpensTheSettledInvestmentWithItsWholeRevenue() throws Exception {
        Activity mine = open(centre(), R.id.already_settled_layout_id);
        // The settled counter opens the screen on its second page, index 1.
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.viewPager)).getCurrentItem());
        ListView settled = page(mine, R.id.already_layout_id, 1);
        settled.performItemClick(settled.getAdapter().getView(0, null, settled), 0, 0);
        Activity detail = figures(Host.next(mine));
        assertTrue(detail instanceof AlreadySettledDateActivity);
        // A settled investment has no days left, and what it received equals what was expected.
        assertTrue(grid(detail), grid(detail).contains("剩余天数=0 已收房租=2400.00 预期收益=2400.00"));
        Activity revenue = open(detail, R.id.already_settled_revenue_record_layout_id);
        ListView records = rows(revenue, R.id.record_list_id, 13);
        assertEquals("5天", cell(records, 12, R.id.item_record_days_content_text_id));
        assertEquals("2400.00", Host.text(revenue, R.id.count_text_id));
    }

    @Test
    public void anInvestmentPutUpForTransferShowsAmongTheTransfersAndInItsRecordsAndOnceBoughtIsSettledAndPaid() throws Exception {
        Activity detail = investment(0);
        Activity transfer = open(detail, R.id.already_settled_condition_content_id);
        assertTrue(transfer instanceof TransferActivity);
        // The transfer screen loads its figures after it opens, so the test waits for the
        // principal.
        Host.waitFor(() -> Host.text(transfer, R.id.principal_text_id).length() > 0);
        assertEquals("50000.00", Host.text(transfer, R.id.already_settled_transfer_content_id));
        assertEquals("5000.00", Host.text(transfer, R.id.money_of_investment_text_id));
        assertEquals("50.00", Host.text(transfer, R.id.already_settled_contract_content_id));

        // Submitting before a discount rate is chosen is refused.
        assertEquals("请选择折价率", Host.clickForToast(transfer, R.id.card_binding_layout_id));
        // Wheel value 3 gives 5%, and the asking price becomes 50000 × (1 − 0.05) = 47500.
        pick(transfer, R.id.already_settled_discount_layout_id, 3);
        assertEquals("5%", Host.text(transfer, R.id.already_settled_discount_content_id));
        // Parsed as a double with zero delta, so 47500 and 47500.00 both pass.
        assertEquals(47500.0, Double.parseDouble(Host.text(transfer, R.id.already_settled_condition_content_id)), 0);
        transfer.findViewById(R.id.assignment_agreement_text_id).performClick();
        Intent agreement = shadowOf(transfer).getNextStartedActivity();
        assertEquals(OperationActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("11", agreement.getStringExtra("type"));
        assertEquals("转让申请已提交", Host.clickForToast(transfer, R.id.card_binding_layout_id));
        assertTrue(transfer.isFinishing());
        // Submitting stores status 3 on the order, which the detail screen later shows as 转让中...
        assertEquals("3", order("2").getString("status"));

        // A fresh login reaches the home screen with the transfer list, where the new offer is the
        // fourth row at the asking price.
        Activity home = Host.next(Host.login("13800000002", "rooms123"));
        home.findViewById(R.id.lnvesment_assignment_text_id).performClick();
        ListView transfers = rows(home, R.id.assignment_list_id, 4);
        assertEquals("徐汇苑长租公寓项目", cell(transfers, 3, R.id.item_recom_title_text_id));
        assertEquals("47500.00元", cell(transfers, 3, R.id.item_recom_capital_content_text_id));

        // A new detail screen with the same intent shows the order's new state.
        Activity again = figures(Host.start(detail.getIntent()));
        assertEquals("转让中...", Host.text(again, R.id.already_settled_condition_content_id));
        // While an order is being transferred, the condition field opens its transfer records
        // instead of a new transfer.
        Activity records = open(again, R.id.already_settled_condition_content_id);
        assertTrue(records instanceof TransferRecordActivity);
        ListView record = rows(records, R.id.record_list_id, 1);
        assertEquals("50000.00¥", cell(record, 0, R.id.item_record_money_content_text_id));
        assertEquals("5%", cell(record, 0, R.id.item_record_discount_content_text_id));
        assertEquals("转让中", cell(record, 0, R.id.item_record_state_content_text_id));

        // bought from the transfer list by the second investor: the seller's investment is settled on the day of the
        // sale with the revenue of the days held, its record sold, and the price is paid into the seller's account
        Activity buyer = Host.next(Host.login("13800000008", "rooms123"));
        buyer.findViewById(R.id.lnvesment_assignment_text_id).performClick();
        ListView offered = rows(buyer, R.id.assignment_list_id, 4);
        offered.performItemClick(offered.getAdapter().getView(3, null, offered), 3, 3);
        Activity bought = Host.next(buyer);
        Host.waitFor(() -> Host.text(bought, R.id.xiangmu_text_id).length() > 0);
        bought.findViewById(R.id.assignment_date_investment_text_id).performClick();
        // The buy tap shows a dialog, and its btn_cancle leads on to the payment screen that
        // byBalance waits for.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle).performClick();
        // The first round only keeps the id of the order created and leaves it unpaid. The second
        // round creates another order and pays it.
        String left = byBalance(bought, "47500.00").getIntent().getStringExtra("id");
        bought.findViewById(R.id.assignment_date_investment_text_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle).performClick();
        Activity payment = byBalance(bought, "47500.00");
        payment.findViewById(R.id.pay_payment_text_id).performClick();
        assertEquals("支付成功", Host.text(Host.next(payment), R.id.id_tvPayState));
        assertEquals("12500.00", server.users.get("8").getString("balance"));
        // the order left unpaid on the transfer closes, as sold
        assertEquals("6", order(left).getString("status"));
        Activity centre = centre();
        // The records screen reopened with its earlier intent now marks the sale as 已转让.
        ListView sale = rows(Host.start(records.getIntent()), R.id.record_list_id, 1);
        assertEquals("已转让", cell(sale, 0, R.id.item_record_state_content_text_id));
        // The sold investment has moved from investing to settled: 1/1/2 against the starting
        // 1/2/1.
        assertEquals("1/1/2", counters(centre));
        Activity mine = open(centre, R.id.already_settled_layout_id);
        ListView settled = page(mine, R.id.already_layout_id, 2);
        settled.performItemClick(settled.getAdapter().getView(0, null, settled), 0, 0);
        Activity sold = figures(Host.next(mine));
        // Settled on the day of the sale: 60 days held, none left, and received equal to expected
        // at the 821.92 of those days.
        assertTrue(grid(sold), grid(sold).contains("租赁天数=60 剩余天数=0 已收房租=821.92 预期收益=821.92"));
        Activity account = open(centre, R.id.id_btn_mybank);
        ListView entries = rows(account, R.id.account_my_list_id, 10);
        // The 15000.00 balance plus the 47500.00 price gives 62500.00, and the transfer income is
        // the newest entry.
        assertEquals("￥62500.00", Host.text(account, R.id.account_amount_text_id));
        assertEquals("转让收入 +47500.00", cell(entries, 0, R.id.item_account_type_text_id) + " "
                + cell(entries, 0, R.id.item_account_money_text_id));
    }

    @Test
    public void anInvestmentTooYoungOrOfAProjectWithoutTransfersCannotBeTransferred() throws Exception {
        Activity detail = investment(1);
        // The second investment shows 不支持转让, and a tap on it starts no screen.
        assertEquals("不支持转让", Host.text(detail, R.id.already_settled_condition_content_id));
        detail.findViewById(R.id.already_settled_condition_content_id).performClick();
        // Runs the posted main-thread work first, so a screen started from it would show in the
        // peek.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(detail).peekNextStartedActivity());

        // Payment moved to 10 days ago, under the 30 days the condition names, so the transfer
        // entry stays shut.
        order("2").put("pay_time", String.valueOf(System.currentTimeMillis() / 1000 - 10 * DAY));
        Activity young = investment(0);
        assertEquals("起租后30天", Host.text(young, R.id.already_settled_condition_content_id));
        young.findViewById(R.id.already_settled_condition_content_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(young).peekNextStartedActivity());
    }

    /** The payment screen that the tap opened, once it shows the amount, with the balance picked. */
    private static Activity byBalance(Activity from, String amount) throws Exception {
        Activity payment = Host.next(from);
        Host.waitFor(() -> Host.text(payment, R.id.pay_total_money_text_id).equals(amount));
        // Picks the account balance as the source of payment. The caller then taps pay.
        payment.findViewById(R.id.myaccounts_balance_layout_id).performClick();
        return payment;
    }

    /** The orders awaiting payment, opened from the centre's counter. */
    private static ListView waiting(Activity pending, int count) throws Exception {
        return rows(pending, R.id.id_MyorderListview, count);
    }

    @Test
    public void cancellingAnOrderAwaitingPaymentClosesItAndTheCountersFollowTheOrders() throws Exception {
        Activity centre = centre();
        assertEquals("1/2/1", counters(centre));
        Activity pending = open(centre, R.id.pending_payment_layout_id);
        ListView orders = waiting(pending, 1);
        assertEquals("阳光花园整租收益项目", cell(orders, 0, R.id.item_recom_title_text_id));
        assertEquals("10000元", cell(orders, 0, R.id.item_recom_capital_content_text_id));
        assertEquals("优选", cell(orders, 0, R.id.item_recom_sign_recom_text_id));

        orders.getAdapter().getView(0, null, orders).findViewById(R.id.item_cancel_layout_id).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除此订单？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        // Clears earlier toasts so the wait below matches only the toast this cancel raises.
        ShadowToast.reset();
        confirm.findViewById(R.id.btn_ok).performClick();
        Host.waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, orders.getAdapter().getCount());
        // A cancel by the user stores status 6 and close type 2.
        assertEquals("6", order("1").getString("status"));
        assertEquals("2", order("1").getString("invest_close_type"));

        // the term of the investment in progress runs out: it is settled
        order("2").put("pay_time", String.valueOf(System.currentTimeMillis() / 1000 - 731 * DAY));
        // 731 days ago is past the 730-day term, so a fresh centre shows investing falling to 1
        // and settled rising to 2.
        assertEquals("0/1/2", counters(centre()));
    }

    /** The payment screen of the first order awaiting payment, opened by its row's pay, with the balance picked. */
    private static Activity payFirst(Activity pending) throws Exception {
        ListView orders = waiting(pending, 1);
        orders.getAdapter().getView(0, null, orders).findViewById(R.id.item_payment_layout_id).performClick();
        // This order's amount is shown as 10000, with no decimals.
        return byBalance(pending, "10000");
    }

    @Test
    public void anOrderAwaitingPaymentCountsDownInHoursAndMinutesAndClosesAtItsTime() throws Exception {
        Activity pending = open(centre(), R.id.pending_payment_layout_id);
        Activity payment = payFirst(pending);
        assertTrue(payment instanceof LnvestmentPayment);
        ListView orders = waiting(pending, 1);

        orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
        Activity order = Host.next(pending);
        assertTrue(order instanceof PaymentActivity);
        Host.waitFor(() -> Host.text(order, R.id.payment_min_text_id).length() > 0);
        assertEquals("99", Host.text(order, R.id.payment_min_text_id));
        assertEquals("10000元", Host.text(order, R.id.item_recom_capital_content_text_id));
        order.findViewById(R.id.payment_payment_layout_id).performClick();
        assertEquals("1", shadowOf(order).getNextStartedActivity().getStringExtra("id"));

        // add_time lies WINDOW − 2 seconds back, so the order has 2 seconds left when the screen
        // opens, and its countdown reaches 已关闭 during the wait.
        order("1").put("add_time", String.valueOf(System.currentTimeMillis() / 1000 - Holdings.WINDOW + 2));
        Activity closing = Host.start(order.getIntent());
        Host.waitFor(() -> Host.text(closing, R.id.card_binding_text_id).equals("已关闭"));
        // Once an order shows as closed, tapping pay raises a toast and starts no screen.
        assertEquals("订单已关闭！", Host.clickForToast(closing, R.id.payment_payment_layout_id));
        assertNull(shadowOf(closing).peekNextStartedActivity());

        // the payment screen opened before the two hours were up
        order("1").put("add_time", String.valueOf(System.currentTimeMillis() / 1000 - Holdings.WINDOW));
        assertEquals("订单已关闭！", Host.clickForToast(payment, R.id.pay_payment_text_id));
        assertEquals("6", order("1").getString("status"));
        // No money is taken, and the balance stays at 15000.00.
        assertEquals("15000.00", server.users.get("2").getString("balance"));
        // a payment screen opened once it has closed has no amount that the balance could pay
        ShadowToast.reset();
        Activity late = Host.start(payment.getIntent());
        Host.waitFor(() -> "订单已关闭！".equals(ShadowToast.getTextOfLatestToast()));
        late.findViewById(R.id.myaccounts_balance_layout_id).performClick();
        assertEquals("账户余额请求失败", Host.clickForToast(late, R.id.pay_payment_text_id));
    }

    @Test
    public void payingAnOrderAwaitingPaymentFromTheBalanceMovesTheCountersTheListsAndTheAccount() throws Exception {
        Activity payment = payFirst(open(centre(), R.id.pending_payment_layout_id));
        payment.findViewById(R.id.pay_payment_text_id).performClick();
        assertEquals("支付成功", Host.text(Host.next(payment), R.id.id_tvPayState));

        Activity centre = centre();
        // 0/3/1: the paid order has left the pending counter and joined the investments in
        // progress.
        assertEquals("0/3/1", counters(centre));
        waiting(open(centre, R.id.pending_payment_layout_id), 0);
        // The newly paid investment is the first row on the investing page.
        ListView investing = page(open(centre, R.id.investment_layout_id), R.id.investment_layout_id, 3);
        assertEquals("阳光花园整租收益项目", cell(investing, 0, R.id.item_recom_title_text_id));
        Activity account = open(centre, R.id.id_btn_mybank);
        ListView records = rows(account, R.id.account_my_list_id, 10);
        // 15000 − 10000 leaves 5000, and the investment is the newest entry.
        assertEquals("￥5000.00", Host.text(account, R.id.account_amount_text_id));
        assertEquals("投资 -10000.00", cell(records, 0, R.id.item_account_type_text_id) + " "
                + cell(records, 0, R.id.item_account_money_text_id));
    }

    @Test
    public void theAccountPagesItsRecordsAndSendsAnUnboundInvestorToTheBankCard() throws Exception {
        Activity account = open(centre(), R.id.id_btn_mybank);
        // The first page of the account holds 10 records.
        ListView records = rows(account, R.id.account_my_list_id, 10);
        assertEquals("￥15000.00", Host.text(account, R.id.account_amount_text_id));
        // Advances the main looper by 3 seconds before the gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Scrolls to the bottom, so the upward drag on the refresh layout asks for the next page.
        account.findViewById(R.id.myaccount_scrollview_id).scrollTo(0, 100000);
        View pull = account.findViewById(R.id.refreshLayout);
        long now = SystemClock.uptimeMillis();
        // A drag from y 1000 up to y 100 within 100 ms loads the next page, which brings the list
        // to 12 rows.
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        Host.waitFor(() -> records.getAdapter().getCount() == 12);

        // With is_entrust stored by centre(), withdraw opens directly.
        assertEquals(WithdrawActivity.class.getName(), open(account, R.id.TX_layout_id).getClass().getName());
        // before the profile's answer has told the app whether a card is bound
        SharedPrefsUtil.putValue(account, "USERNAME", "is_entrust", "");
        // With the flag empty, withdraw shows a dialog instead, and its OK leads to the bank card
        // screen.
        account.findViewById(R.id.TX_layout_id).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("请先前往我的银行卡绑定银行卡！", ((TextView) gate.findViewById(R.id.tv_title)).getText().toString());
        gate.findViewById(R.id.btn_ok).performClick();
        assertTrue(Host.next(account) instanceof LnvestBankCardActivity);
    }

    @Test
    public void theInvestorsAndTheTenantsBankCardTilesShowTheBoundCardByItsLastFourDigits() throws Exception {
        Activity card = open(centre(), R.id.bank_card_layout_id);
        Host.waitFor(() -> Host.text(card, R.id.bank_bindings_card_num4_id).length() > 0);
        // The tile shows only the last four digits of the bound card.
        assertEquals("6789", Host.text(card, R.id.bank_bindings_card_num4_id));
        assertEquals("中国建设银行", Host.text(card, R.id.back_name_id));
        // With a card bound, the entry for adding or changing a card is hidden.
        assertFalse(card.findViewById(R.id.modify_backcard_layout_id).isShown());

        // A tenant account reaches its card tile the same way. Its is_truename flag must read 2
        // before the tile is opened.
        Activity tenant = Host.next(Host.login("13800000005", "rooms123"));
        ((ViewGroup) tenant.findViewById(R.id.id_tabs)).getChildAt(2).performClick();
        Host.waitFor(() -> SharedPrefsUtil.getValue(tenant, "USERNAME", "is_truename", "").equals("2"));
        Activity tenantCard = open(tenant, R.id.id_btn_mybank);
        Host.waitFor(() -> Host.text(tenantCard, R.id.bank_bindings_card_num4_id).equals("5673"));
    }

    @Test
    public void bindingACardChecksItsFieldsThenTheCodeBindsIt() throws Exception {
        // The server drops the investor's card before login, so the card screen offers 添加银行卡.
        server.users.get("2").put("is_entrust", "2").remove("bank");
        Activity centre = centre();
        Activity card = open(centre, R.id.bank_card_layout_id);
        assertEquals("添加银行卡", Host.text(card, R.id.modify_backcard_text_id));
        Activity form = open(card, R.id.modify_backcard_layout_id);
        assertEquals("添加银行卡", Host.text(form, R.id.title_text_id));

        // Each tap of the bind button is refused for the first check that fails: agreement, bank
        // type, branch address, card number, number validity, then phone format. A valid form
        // sends a code and moves on to the confirm screen.
        assertEquals("请仔细阅读协议并同意！", Host.clickForToast(form, R.id.card_binding_layout_id));
        form.findViewById(R.id.card_check_id).performClick();
        assertEquals("请选择银行类型！", Host.clickForToast(form, R.id.card_binding_layout_id));
        pick(form, R.id.bank_type_layout_id, 4);
        assertEquals("招商银行", Host.text(form, R.id.textView));
        assertEquals("请选择开户行地址", Host.clickForToast(form, R.id.card_binding_layout_id));
        pick(form, R.id.id_tvTextCtiy, 2, 0);
        assertEquals("浙江省,杭州市", Host.text(form, R.id.id_tvTextCtiy));
        assertEquals("银行卡号不能为空", Host.clickForToast(form, R.id.card_binding_layout_id));
        // The two card numbers differ only in their last digit, and only the second is accepted.
        Host.type(form, R.id.card_num_edit_id, "6227001234567890122");
        assertEquals("请输入有效的银行卡号！", Host.clickForToast(form, R.id.card_binding_layout_id));
        Host.type(form, R.id.card_num_edit_id, "6227001234567890121");
        // Ten digits, one short of the eleven in the valid number typed next.
        Host.type(form, R.id.id_etPhone, "1380000000");
        assertEquals("手机号码格式不正确！", Host.clickForToast(form, R.id.card_binding_layout_id));
        Host.type(form, R.id.id_etPhone, "13800000002");
        assertEquals("验证码已发送至预留手机", Host.clickForToast(form, R.id.card_binding_layout_id));
        Activity confirm = Host.next(form);
        assertTrue(confirm instanceof ConfirmBindingCardActivity);
        assertTrue(form.isFinishing());

        assertEquals("验证码不能为空！", Host.clickForToast(confirm, R.id.card_binding_layout_id));
        String code = server.code("13800000002");
        // Types a code that cannot match the one sent: 111111 if the sent code is 000000, else
        // 000000.
        Host.type(confirm, R.id.card_phone_code_edit_id, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", Host.clickForToast(confirm, R.id.card_binding_layout_id));
        Host.type(confirm, R.id.card_phone_code_edit_id, code);
        assertEquals("银行卡绑定成功", Host.clickForToast(confirm, R.id.card_binding_layout_id));
        assertTrue(confirm.isFinishing());
        // The bound card number is stored on the server's user record.
        assertEquals("6227001234567890121", server.users.get("2").getJSONObject("bank").getString("account_no"));

        Activity bound = open(centre, R.id.bank_card_layout_id);
        // The tile shows the last four digits of the new card, 0121.
        Host.waitFor(() -> Host.text(bound, R.id.bank_bindings_card_num4_id).equals("0121"));
        assertEquals("招商银行", Host.text(bound, R.id.back_name_id));
    }
}
