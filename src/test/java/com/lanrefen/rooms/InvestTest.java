/*
 * Robolectric tests drive the investor screens end to end against a local Server: saving and
 * editing investment preferences, sorting the preferred and transfer lists, ordering an amount on
 * the app's keypad, paying by balance or other methods, the property introduction, favourites and
 * footprints. Each test logs in through Host and moves between screens by tapping views, idling
 * the main looper and waiting for the next activity, a list's row count or a toast. Assertions
 * check both the screens and the server's JSON state read through Homes, such as balances, order
 * status and saved preferences. They rely on the data each new server starts with, for example a
 * 15000.00 balance for user "2".
 */
package com.lanrefen.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Landlord.HouseImageDetailActivity;
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.AssignmentActivityDate;
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.AssignmentLnvestmentPayment;
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.LnvestmentPayment;
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.PrefeffedActivityDate;
import com.lanrefen.rooms.Activity.Lnvestor.ProjectIntroductionActivity;
import com.lanrefen.rooms.AliPayment.PayCallbackActivity;
import com.lanrefen.rooms.BaiDu.MapDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Homes;
import server.Server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class InvestTest {
    /**
     * Replaced in every setUp, so no test sees changes that another test made to balances, orders
     * or favourites.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, and tearDown stops it after the test, pass or fail.
        server = Host.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the view and lets the main looper run, as the frames between two taps do. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same as the activity version, but looks the view up in a dialog, such as the order dialog.
     */
    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in as user "2", the account whose entries the tests read from server.users and the
     * "loves" map, and returns the activity that opens after login.
     */
    private static Activity home() throws Exception {
        return Host.next(Host.login("13800000002", "rooms123"));
    }

    /**
     * Blocks until the list's adapter holds exactly that many rows, so callers also use it to wait
     * for a reload, such as a list growing from 3 to 4 rows after a preference edit.
     */
    private static ListView list(Activity activity, int id, int rows) throws Exception {
        ListView list = activity.findViewById(id);
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    /** The texts of the view with that id in each row, as the list shows them. */
    private static String column(ListView list, int id) {
        StringBuilder texts = new StringBuilder();
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            // Builds a fresh view for each row with no convertView, so all rows can be read even
            // if the ListView has not been laid out.
            View view = list.getAdapter().getView(row, null, list);
            texts.append(texts.length() == 0 ? "" : ",").append(((TextView) view.findViewById(id)).getText());
        }
        return texts.toString();
    }

    /**
     * Clicks the row with the row index passed as both position and id, then returns the activity
     * it starts.
     */
    private static Activity open(Activity from, ListView list, int row) throws Exception {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return Host.next(from);
    }

    /**
     * Depth-first search for the first view of that type that is shown, meaning it and all its
     * ancestors are visible; returns null if none is found.
     */
    private static <T extends View> T shown(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = shown(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens a picker of the preference form, turns its wheel to the option and taps 完成. */
    private static void pick(Activity home, int field, int option) {
        tap(home, field);
        // The picker opens as an overlay in the activity's window, so the first visible
        // NumberPicker found from the decor view is the one just opened.
        NumberPicker wheel = shown(home.getWindow().getDecorView(), NumberPicker.class);
        // The option is a wheel index, not the shown text: on the money start field index 3 shows
        // "50000". The next line climbs three parents from the wheel to the container that holds
        // the 完成 button.
        wheel.setValue(option);
        ((View) wheel.getParent().getParent().getParent()).findViewById(R.id.tv_finish).performClick();
    }

    /**
     * Takes the six wheel indexes in the order money start, money end, cycle start, cycle end,
     * yield start, yield end.
     */
    private static void pickAll(Activity home, int... options) {
        int[] fields = {R.id.recommend_money_front_edit_id, R.id.recommend_money_after_edit_id, R.id.recommend_cycle_front_edit_id,
                R.id.recommend_cycle_after_edit_id, R.id.recommend_year_front_edit_id, R.id.recommend_year_after_edit_id};
        for (int i = 0; i < fields.length; i++) {
            pick(home, fields[i], options[i]);
        }
    }

    /**
     * Removes user "2"'s saved preference so home opens on the empty preference form and not on
     * the recommendation list.
     */
    private Activity form() throws Exception {
        Homes.state(server).getJSONObject("loves").remove("2");
        Activity home = home();
        // The recycler view's children appear only after the screen has loaded, so the test waits
        // for them before it checks that the form is shown.
        Host.waitFor(() -> ((ViewGroup) home.findViewById(R.id.id_recyclerview_check)).getChildCount() > 0);
        assertTrue(home.findViewById(R.id.recommend_one_layout_id).isShown());
        return home;
    }

    @Test
    public void preferencesAreAddedThenEditedAndTheRecommendationsKeepWithinThem() throws Exception {
        Activity home = form();
        assertEquals("李芳", Host.text(home, R.id.recommend_name_edit_id));
        // Indexes 3,5 / 0,1 / 1,3 become the ranges 50000-500000, 0-1 and 5-10 that the server is
        // checked to have saved below.
        pickAll(home, 3, 5, 0, 1, 1, 3);
        assertEquals("50000", Host.text(home, R.id.recommend_money_front_edit_id));
        assertEquals("10%", Host.text(home, R.id.recommend_year_after_edit_id));
        // 添加成功 means the preference was added; the server then holds it under user "2".
        assertEquals("添加成功", Host.clickForToast(home, R.id.recommend_confirm_text_id));
        JSONObject kept = Homes.state(server).getJSONObject("loves").getJSONObject("2");
        assertEquals("50000-500000 0-1 5-10", kept.getString("investor_smony") + "-" + kept.getString("investor_dmony") + " "
                + kept.getString("investor_stime") + "-" + kept.getString("investor_etime") + " "
                + kept.getString("investor_sstr") + "-" + kept.getString("investor_estr"));
        // With the saved ranges the recommendation list narrows to these 3 projects.
        ListView recommended = list(home, R.id.recommend_two_list_id, 3);
        assertEquals("阳光花园整租收益项目,静安公寓短租项目,五角场合租公寓项目", column(recommended, R.id.item_recom_title_text_id));

        // A fresh login now shows the recommendation list, because the preference is saved; the
        // like layout reopens the form with the saved values, such as "1年" at cycle end.
        Activity later = home();
        list(later, R.id.recommend_two_list_id, 3);
        tap(later, R.id.recommend_like_layout_id);
        assertTrue(later.findViewById(R.id.recommend_one_layout_id).isShown());
        assertEquals("1年", Host.text(later, R.id.recommend_cycle_after_edit_id));
        // Moving cycle end to index 2 stores investor_etime "2" and widens the results from 3 to 4
        // projects.
        pick(later, R.id.recommend_cycle_after_edit_id, 2);
        assertEquals("修改成功", Host.clickForToast(later, R.id.recommend_confirm_text_id));
        ListView widened = list(later, R.id.recommend_two_list_id, 4);
        assertEquals("2", Homes.state(server).getJSONObject("loves").getJSONObject("2").getString("investor_etime"));
        assertTrue(open(later, widened, 1) instanceof PrefeffedActivityDate);
    }

    @Test
    public void thePreferenceFormWantsANameEveryChoiceAndEndsAboveTheirStarts() throws Exception {
        // An empty realname leaves the form's name field empty, which blocks saving before any
        // other check.
        server.users.get("2").put("realname", "");
        Activity nameless = form();
        assertEquals("姓名不能为空！", Host.clickForToast(nameless, R.id.recommend_confirm_text_id));

        server.users.get("2").put("realname", "李芳");
        Activity home = form();
        // After a single pick the other five fields are still empty, so the form reports it as
        // incomplete.
        pick(home, R.id.recommend_money_front_edit_id, 2);
        assertEquals("请将信息填写完整！", Host.clickForToast(home, R.id.recommend_confirm_text_id));
        // Money start and end are both index 2; equal values fail because an end must be strictly
        // above its start.
        pickAll(home, 2, 2, 1, 3, 1, 3);
        assertEquals("结束金额不能小于或等于开始金额，请重新选择！", Host.clickForToast(home, R.id.recommend_confirm_text_id));
        // Each later check runs only once the one before it passes: money end goes to 4 so the
        // cycle check is reached, then cycle end 0 is below start 1, then yield end 1 equals start
        // 1.
        pick(home, R.id.recommend_money_after_edit_id, 4);
        pick(home, R.id.recommend_cycle_after_edit_id, 0);
        assertEquals("结束周期不能小于或等于开始周期，请重新选择！", Host.clickForToast(home, R.id.recommend_confirm_text_id));
        pick(home, R.id.recommend_cycle_after_edit_id, 3);
        pick(home, R.id.recommend_year_after_edit_id, 1);
        assertEquals("结束年化不能小于或等于开始年化，请重新选择！", Host.clickForToast(home, R.id.recommend_confirm_text_id));
        // None of the failed submits saved a preference.
        assertFalse(Homes.state(server).getJSONObject("loves").has("2"));
    }

    @Test
    public void preferredAndTransferListsSortByDecimalYieldsRatesAndTerms() throws Exception {
        Activity home = home();
        // Waiting for the 7 recommendations makes sure home has loaded before switching tabs.
        list(home, R.id.recommend_two_list_id, 7);
        tap(home, R.id.lnvesment_preferred_text_id);
        ListView preferred = list(home, R.id.prefeffed_list_id, 4);
        // Default order is 8%, 10%, 6%, 8.5%. The first tap on the yield header sorts ascending
        // and the second descending, with 8.5% between 8% and 10%, which is numeric order and not
        // text order.
        assertEquals("8%,10%,6%,8.5%", column(preferred, R.id.item_recom_year_content_text_id));
        tap(home, R.id.prefeffed_year_layout_id);
        assertEquals("6%,8%,8.5%,10%", column(preferred, R.id.item_recom_year_content_text_id));
        tap(home, R.id.prefeffed_year_layout_id);
        assertEquals("10%,8.5%,8%,6%", column(preferred, R.id.item_recom_year_content_text_id));
        tap(home, R.id.prefeffed_term_layout_id);
        // The term header sorts ascending in days, keeping the two 365-day rows next to each
        // other.
        assertEquals("180天,365天,365天,730天", column(preferred, R.id.item_recom_term_content_text_id));
        tap(home, R.id.prefeffed_default_layout_id);
        // The default header brings back the list's original order.
        assertEquals("8%,10%,6%,8.5%", column(preferred, R.id.item_recom_year_content_text_id));

        tap(home, R.id.lnvesment_assignment_text_id);
        ListView transfers = list(home, R.id.assignment_list_id, 3);
        tap(home, R.id.assignment_discount_layout_id);
        // Discount rates sort numerically on the first tap (2.5, 3, 5) and reverse on the second.
        assertEquals("折价率2.5,折价率3,折价率5", column(transfers, R.id.item_recom_sign_discount_text_id));
        tap(home, R.id.assignment_discount_layout_id);
        assertEquals("折价率5,折价率3,折价率2.5", column(transfers, R.id.item_recom_sign_discount_text_id));
        tap(home, R.id.assignment_year_layout_id);
        // A first tap on another header sorts ascending by that column.
        assertEquals("6%,8%,10%", column(transfers, R.id.item_recom_year_content_text_id));
        tap(home, R.id.assignment_term_layout_id);
        assertEquals("120天,200天,500天", column(transfers, R.id.item_recom_term_content_text_id));
        assertTrue(open(home, transfers, 0) instanceof AssignmentActivityDate);
    }

    /** Opens the preferred project in that row of the preferred tab, once its facts are shown. */
    private static Activity project(Activity home, int row) throws Exception {
        tap(home, R.id.lnvesment_preferred_text_id);
        Activity detail = open(home, list(home, R.id.prefeffed_list_id, 4), row);
        // The detail loads its facts after it opens, so the test waits until the project name is
        // filled in.
        Host.waitFor(() -> Host.text(detail, R.id.xiangmu_text_id).length() > 0);
        return detail;
    }

    /** Types the amount on the app's keypad in the amount popup of the order dialog and taps 确定. */
    private static void keypad(Dialog order, String amount) {
        // The amount field opens a popup window with the app's own keypad, read back from the
        // latest popup.
        tap(order, R.id.btn_money_edit_id);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Idling lays out the keypad's RecyclerView; key() can only find keys that exist as
        // laid-out children.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView keys = (RecyclerView) ((ViewGroup) popup.findViewById(R.id.keyboard_view)).getChildAt(0);
        // Deletes whatever an earlier call typed, so each call enters exactly the given amount.
        while (((TextView) popup.findViewById(R.id.id_etKeyEditText)).length() > 0) {
            key(keys, "删除");
        }
        for (char digit : amount.toCharArray()) {
            key(keys, String.valueOf(digit));
        }
        key(keys, "确定");
    }

    /**
     * Clicks the first child whose text equals the label, and fails the test if no laid-out key
     * has that label.
     */
    private static void key(RecyclerView keys, String label) {
        for (int i = 0; i < keys.getChildCount(); i++) {
            if (((TextView) keys.getChildAt(i)).getText().toString().equals(label)) {
                keys.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    private static String toast(Dialog dialog, int id) throws Exception {
        // Clears earlier toasts so the wait below only ends on a toast caused by this click.
        ShadowToast.reset();
        dialog.findViewById(id).performClick();
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the payment screen to show the order's amount, picks the method's row and taps 确认支付. */
    private static void pay(Activity payment, String amount, int method) throws Exception {
        // The total loads after the screen opens; waiting for the expected amount also checks that
        // the right order was passed in.
        Host.waitFor(() -> Host.text(payment, R.id.pay_total_money_text_id).equals(amount));
        // A method of 0 taps no payment row, which lets a test submit with no method chosen.
        if (method != 0) {
            payment.findViewById(method).performClick();
        }
        tap(payment, R.id.pay_payment_text_id);
    }

    /** The day that many days from now, Beijing time, as the screens show dates. */
    private static String inDays(int days) {
        // Formats in GMT+08:00 so the day matches the screen's dates whatever the JVM's default
        // zone is.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        // The long constant makes the multiply 64-bit: 365 days is 31,536,000,000 ms, beyond the
        // int range.
        return day.format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /**
     * Searches the server's investment orders by id and fails the test if none matches.
     */
    private JSONObject order(String id) throws Exception {
        JSONArray orders = Homes.list(server, "investments");
        for (int i = 0; i < orders.length(); i++) {
            if (orders.getJSONObject(i).getString("id").equals(id)) {
                return orders.getJSONObject(i);
            }
        }
        throw new AssertionError("no order " + id);
    }

    @Test
    public void investInAPreferredProjectOnTheKeypadAndPayFromTheBalance() throws Exception {
        Activity detail = project(home(), 0);
        assertEquals("阳光花园整租收益项目", Host.text(detail, R.id.xiangmu_text_id));
        assertEquals("8%", Host.text(detail, R.id.nianhua_text_id));
        assertEquals("365天", Host.text(detail, R.id.shijian_text_id));
        // The detail shows sale progress and the 80000 still available; that remaining amount is
        // also the upper bound of the order dialog's range.
        assertEquals("1人已租，进度60%", Host.text(detail, R.id.ytrs_text_id));
        assertEquals("剩余可租：80000元", Host.text(detail, R.id.sy_text_id));
        assertEquals(inDays(365), Host.text(detail, R.id.over_time_text_id));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.sing_layout_id)).getChildCount());

        tap(detail, R.id.preferred_date_investment_text_id);
        Dialog order = ShadowDialog.getLatestDialog();
        // The range runs from the 1000 minimum to the 80000 left on the project.
        assertEquals("1000~80000", ((TextView) order.findViewById(R.id.btn_money_title_id)).getText().toString());
        keypad(order, "2000");
        // 160.00 equals 2000 at 8% over the 365-day term.
        assertEquals("160.00元", ((TextView) order.findViewById(R.id.btn_profit_text_id)).getText().toString());
        tap(order, R.id.btn_cancle);
        Activity payment = Host.next(detail);
        assertTrue(payment instanceof LnvestmentPayment);
        String id = payment.getIntent().getStringExtra("id");
        // The order already exists with status "1" when the payment screen opens; it changes to
        // "2" only after payment.
        assertEquals("1", order(id).getString("status"));
        assertEquals("2000", order(id).getString("amount"));

        pay(payment, "2000", R.id.myaccounts_balance_layout_id);
        Activity result = Host.next(payment);
        assertTrue(result instanceof PayCallbackActivity);
        assertEquals("支付成功", Host.text(result, R.id.id_tvPayState));
        // The balance drops from 15000.00 to 13000.00 and the project's end_money from 80000 to
        // 78000, both by the 2000 paid.
        assertEquals("13000.00", server.users.get("2").getString("balance"));
        assertEquals("2", order(id).getString("status"));
        assertEquals("78000", Homes.list(server, "projects").getJSONObject(0).getString("end_money"));
    }

    @Test
    public void anAmountIsCheckedOnTheKeypadAndASoldOutProjectTakesNone() throws Exception {
        Activity home = home();
        Activity detail = project(home, 0);
        tap(detail, R.id.preferred_date_investment_text_id);
        Dialog order = ShadowDialog.getLatestDialog();
        // Submitting with no amount typed gives the empty-amount toast.
        assertEquals("租赁金额不能为空!", toast(order, R.id.btn_cancle));
        // A leading zero makes "05000" an illegal amount even though its value is a multiple of
        // 1000.
        keypad(order, "05000");
        View pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("请输入租赁金额", ((TextView) pad.findViewById(R.id.id_etKeyEditText)).getHint().toString());
        // The keypad offers only the amount field, with no lease-term prompt.
        assertEquals(null, Host.withText(pad, "请输入租期（月）"));
        assertEquals("租赁金额为非法参数，请重新输入!", toast(order, R.id.btn_cancle));
        keypad(order, "60000");
        // 60000 is within the 80000 left but over the single-order limit, and 1500 is not a
        // multiple of the 1000 minimum.
        assertEquals("租赁金额不能超出单笔金额最大限制!", toast(order, R.id.btn_cancle));
        keypad(order, "1500");
        assertEquals("租赁金额必须为起投金额的倍数，不能小于起投金额，超出最大租赁金额范围!", toast(order, R.id.btn_cancle));
        // None of the rejected amounts created an order; the count stays at the starting 9.
        assertEquals(9, Homes.list(server, "investments").length());

        // Finishing the first detail lets the list's next click open the project in row 3.
        detail.finish();
        Activity soldOut = project(home, 3);
        assertEquals("已售罄", Host.text(soldOut, R.id.preferred_date_investment_text_id));
        // On a sold-out project the button reads 已售罄 and tapping it opens no new dialog, so the
        // latest dialog stays the same one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(soldOut, R.id.preferred_date_investment_text_id);
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /** Opens the transfer in that row of the transfer tab, once its facts are shown. */
    private static Activity transfer(Activity home, int row) throws Exception {
        tap(home, R.id.lnvesment_assignment_text_id);
        Activity detail = open(home, list(home, R.id.assignment_list_id, 3), row);
        Host.waitFor(() -> Host.text(detail, R.id.xiangmu_text_id).length() > 0);
        return detail;
    }

    /** Buys the transfer that the detail shows at its fixed amount; gives the payment screen. */
    private static Activity buy(Activity detail) throws Exception {
        tap(detail, R.id.assignment_date_investment_text_id);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle).performClick();
        return Host.next(detail);
    }

    @Test
    public void buyATransferAtItsDiscountedAmountAndPayFromTheBalance() throws Exception {
        Activity home = home();
        Activity detail = transfer(home, 0);
        assertEquals("折价率5", Host.text(detail, R.id.zjl_text_id));
        // The discount-rate-5 transfer costs 9500 and runs 200 days from today.
        assertEquals("9500元", Host.text(detail, R.id.tzje_text_id));
        assertEquals("200天", Host.text(detail, R.id.shijian_text_id));
        assertEquals(inDays(0) + " " + inDays(200), Host.text(detail, R.id.star_time_text_id) + " "
                + Host.text(detail, R.id.over_time_text_id));
        tap(detail, R.id.assignment_date_investment_text_id);
        // 416.44 equals 9500 at 8% over 200 of 365 days.
        assertEquals("416.44元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_profit_text_id)).getText().toString());
        Activity payment = buy(detail);
        assertTrue(payment instanceof AssignmentLnvestmentPayment);
        // The order's ids field records the bought transfer, "11" here.
        assertEquals("11", order(payment.getIntent().getStringExtra("id")).getString("ids"));

        pay(payment, "9500", R.id.myaccounts_balance_layout_id);
        assertEquals("支付成功", Host.text(Host.next(payment), R.id.id_tvPayState));
        // Paying 9500 from 15000.00 leaves 5500.00, and the first transfer's status becomes "2".
        assertEquals("5500.00", server.users.get("2").getString("balance"));
        assertEquals("2", Homes.list(server, "transfers").getJSONObject(0).getString("status"));
        Activity again = home();
        tap(again, R.id.lnvesment_assignment_text_id);
        // A new login lists only 2 transfers, as the bought one is gone, and the centre tab's
        // count shows 3.
        list(again, R.id.assignment_list_id, 2);
        ((ViewGroup) again.findViewById(R.id.id_tabs)).getChildAt(2).performClick();
        Host.waitFor(() -> Host.text(again, R.id.tzz_num_text_id).equals("3"));
    }

    @Test
    public void aShortBalanceOrNoMethodPaysNothing() throws Exception {
        // The transfer in row 1 costs 48500, more than the 15000.00 balance.
        Activity payment = buy(transfer(home(), 1));
        pay(payment, "48500", 0);
        // Submitting with no method chosen shows the choose-method toast.
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        tap(payment, R.id.myaccounts_balance_layout_id);
        assertEquals("账户余额不足，请选择其他支付方式重试！", Host.clickForToast(payment, R.id.pay_payment_text_id));
        // Both failed attempts leave the balance and the order's unpaid status "1" as they were.
        assertEquals("15000.00", server.users.get("2").getString("balance"));
        assertEquals("1", order(payment.getIntent().getStringExtra("id")).getString("status"));
    }

    @Test
    public void alipayWeChatPayAndUnionPayLeaveTheOrderUnpaid() throws Exception {
        Activity home = home();
        Activity detail = project(home, 2);
        tap(detail, R.id.preferred_date_investment_text_id);
        Dialog order = ShadowDialog.getLatestDialog();
        keypad(order, "1000");
        tap(order, R.id.btn_cancle);
        Activity payment = Host.next(detail);
        String id = payment.getIntent().getStringExtra("id");
        pay(payment, "1000", R.id.pay_alipay_layout_id);
        // The Alipay attempt ends on the result screen as cancelled; its out_trade_no is kept so
        // the WeChat attempt can be shown to write a new one.
        assertEquals("取消支付", Host.text(Host.next(payment), R.id.id_tvPayState));
        String alipayTrade = order(id).getString("out_trade_no");
        tap(payment, R.id.pay_unionpay_layout_id);
        // Choosing UnionPay clears the Alipay checkbox, so only one method is selected at a time.
        assertFalse(((CheckBox) payment.findViewById(R.id.pay_alipay_check_id)).isChecked());
        assertEquals("银联扣款未成功，订单仍待支付", Host.clickForToast(payment, R.id.pay_payment_text_id));
        tap(payment, R.id.pay_wechat_layout_id);
        tap(payment, R.id.pay_payment_text_id);
        // The WeChat attempt writes a new out_trade_no but leaves the order at status "1"; the
        // test then waits for its dialog to close.
        Host.waitFor(() -> !order(id).getString("out_trade_no").equals(alipayTrade));
        assertEquals("1", order(id).getString("status"));
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        Activity transferPayment = buy(transfer(home, 2));
        pay(transferPayment, "19500", R.id.pay_unionpay_layout_id);
        // UnionPay on a transfer starts an activity for result; the test builds that activity from
        // the same intent and passes its result code and data back to the payment screen.
        Host.waitFor(() -> shadowOf(transferPayment).peekNextStartedActivityForResult() != null);
        Intent control = shadowOf(transferPayment).getNextStartedActivityForResult().intent;
        Activity union = Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, control).setup().get();
        shadowOf(transferPayment).receiveResult(control, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
        assertEquals("用户取消了支付", Host.text(Host.next(transferPayment), R.id.id_tvPayState));
        // After every cancelled method the balance and the transfer's status are unchanged.
        assertEquals("15000.00", server.users.get("2").getString("balance"));
        assertEquals("1", Homes.list(server, "transfers").getJSONObject(2).getString("status"));
    }

    @Test
    public void theProjectsPropertyShowsItsFactsPhotosAndMap() throws Exception {
        Activity detail = project(home(), 0);
        tap(detail, R.id.preferred_date_project_layout_id);
        Activity intro = Host.next(detail);
        assertTrue(intro instanceof ProjectIntroductionActivity);
        Host.waitFor(() -> Host.text(intro, R.id.id_tvHousename).equals("阳光花园"));
        assertEquals("4500/月", Host.text(intro, R.id.id_tvZujin));
        assertEquals("2室1厅", Host.text(intro, R.id.id_tvJishiJiTing));
        assertEquals("6/18", Host.text(intro, R.id.id_tvLouceng));
        // The label RecyclerView shows 2 labels for this property.
        assertEquals(2, ((RecyclerView) intro.findViewById(R.id.id_recyclerView_label)).getAdapter().getItemCount());

        // Idling lets the banner fill its pager before its first page is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shown(intro.findViewById(R.id.banner), ViewPager.class).getChildAt(0).performClick();
        Intent photos = shadowOf(intro).getNextStartedActivity();
        assertEquals(HouseImageDetailActivity.class.getName(), photos.getComponent().getClassName());
        // The photo page gets the property's 2 image URLs as a string list, and the map tap passes
        // "31.2320" under "log".
        assertEquals(2, photos.getStringArrayListExtra("setimage").size());
        tap(intro, R.id.bmapView);
        Intent map = shadowOf(intro).getNextStartedActivity();
        assertEquals(MapDetailActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("31.2320", map.getStringExtra("log"));
    }

    /** Opens an entry of the personal centre's tab. */
    private static Activity fromCentre(Activity home, int entry) throws Exception {
        ((ViewGroup) home.findViewById(R.id.id_tabs)).getChildAt(2).performClick();
        tap(home, entry);
        return Host.next(home);
    }

    @Test
    public void favouritesToggleOnBothDetailsAndMyCollectionDeletesTheChosenOnes() throws Exception {
        Activity home = home();
        Activity detail = project(home, 0);
        // The same image toggles: the first tap collects, the second removes the favourite.
        assertEquals("收藏成功", Host.clickForToast(detail, R.id.preferred_date_collection_image_id));
        Activity transfer = transfer(home, 0);
        assertEquals("收藏成功", Host.clickForToast(transfer, R.id.assignment_date_collection_image_id));
        assertEquals("已取消收藏", Host.clickForToast(transfer, R.id.assignment_date_collection_image_id));

        Activity collection = fromCentre(home, R.id.id_btn_myorder);
        ListView rows = list(collection, R.id.id_MyorderListview, 3);
        // After the toggles the collection holds 3 rows, so the user starts with favourites
        // already saved.
        assertEquals("徐汇苑长租公寓项目,徐汇苑长租公寓项目,阳光花园整租收益项目", column(rows, R.id.item_recom_title_text_id));
        assertTrue(open(collection, rows, 1) instanceof AssignmentActivityDate);

        // Entering delete mode swaps to a second list in which rows can be chosen.
        tap(collection, R.id.title_cancel_collect_text_id);
        ListView choices = list(collection, R.id.id_MyorderListview_delete, 3);
        tap(collection, R.id.collection_delete_text_id);
        // Confirming a delete with nothing chosen shows a toast and deletes nothing.
        assertEquals("请先选择要删除的藏品！", toast(ShadowDialog.getLatestDialog(), R.id.btn_ok));
        tap(collection, R.id.collection_select_text_id);
        // Select-all chooses all 3 rows, and its label shows the count.
        assertEquals("全选（已选3)", Host.text(collection, R.id.collection_select_text_id));
        tap(collection, R.id.collection_delete_text_id);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // After deletion the original list empties; reopening the collection and trying delete
        // mode reports there is nothing to cancel.
        Host.waitFor(() -> rows.getAdapter().getCount() == 0);
        assertEquals("无需取消，暂无收藏！", Host.clickForToast(fromCentre(home, R.id.id_btn_myorder), R.id.title_cancel_collect_text_id));
    }

    @Test
    public void unCollectingATransferOpenedFromMyCollectionRefreshesIt() throws Exception {
        Activity collection = fromCentre(home(), R.id.id_btn_myorder);
        ListView rows = list(collection, R.id.id_MyorderListview, 2);
        Activity transfer = open(collection, rows, 1);
        Host.waitFor(() -> Host.text(transfer, R.id.xiangmu_text_id).length() > 0);
        assertEquals("已取消收藏", Host.clickForToast(transfer, R.id.assignment_date_collection_image_id));
        // Removing the favourite in the transfer reloads the collection behind it, which shrinks
        // from 2 rows to 1.
        list(collection, R.id.id_MyorderListview, 1);
    }

    @Test
    public void footprintsListTheDetailsSeenByDayAndClearAll() throws Exception {
        Activity home = home();
        // Opening a project detail records it as a footprint, shown under today's date.
        project(home, 0).finish();
        Activity tracks = fromCentre(home, R.id.id_btn_myaccount);
        RecyclerView days = tracks.findViewById(R.id.id_MyorderListview);
        // The footprints list has 6 items, which include date headers and entries.
        Host.waitFor(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 6);
        // The RecyclerView creates its children only on layout, so the test measures and lays it
        // out by hand at a height big enough for the first rows.
        days.measure(0, 0);
        days.layout(0, 0, 1080, 4000);
        assertEquals(inDays(0), ((TextView) days.getChildAt(0).findViewById(R.id.id_tvDate)).getText().toString());
        days.getChildAt(1).findViewById(R.id.item_recom_layout_id).performClick();
        assertTrue(Host.next(tracks) instanceof PrefeffedActivityDate);

        // Clearing through the confirm dialog empties the footprints, and a second clear reports
        // there is nothing left.
        tap(tracks, R.id.track_empty_text_id);
        assertEquals("足迹已清空", toast(ShadowDialog.getLatestDialog(), R.id.btn_ok));
        assertEquals("暂无足迹，无需清理！", Host.clickForToast(tracks, R.id.track_empty_text_id));
    }
}
