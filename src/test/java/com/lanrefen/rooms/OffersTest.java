/*
 * Robolectric tests that drive the tenant's offer screens against a Server that Host.server() sets
 * up before each test and that is stopped after it. Each test checks what the screens show and
 * what lands in the server's "rents" and "orders" lists, which are read through Homes.list. The
 * helpers set the route: publish opens the form from the lease menu, offers logs in and opens a
 * tile's list, and detail and open launch whatever screen was started next. Each of those screens
 * is held in an ActivityController, so the screen below can be stopped and later restarted to
 * reload. Tests also write into the JSON rows directly to stand for changes made outside the app.
 */
package com.lanrefen.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Tenant.ApplyForAJointRentActivity;
import com.lanrefen.rooms.Activity.Tenant.FlatShareDateActivity;
import com.lanrefen.rooms.Activity.Tenant.ModifyFlatShareDateActivity;

import org.json.JSONArray;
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

import server.Homes;
import server.Server;

/** The verified tenant's shared-rent and sublet offers: publishing, my offers by state, one offer and its edit, a passed one listed. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The publish form that the menu of the lease in progress opens (1 发布合租, 2 发布转租), once the contact is filled in. */
    private static Activity publish(int item) throws Exception {
        Activity lease = OrdersTest.lease();
        OrdersTest.menu(lease, item);
        Activity form = Host.next(lease);
        assertTrue(form instanceof ApplyForAJointRentActivity);
        // The form fills the contact after it opens, so the test waits for the expected name
        // before typing; otherwise the late fill could overwrite what the test typed.
        Host.waitFor(() -> Host.text(form, R.id.contacts_name_text_id).equals("陈晓"));
        return form;
    }

    /** Taps the viewing-time row, turns the picker's wheel to the option and taps 完成. */
    private static void pickTime(Activity activity, int option) {
        activity.findViewById(R.id.bank_type_layout_id).performClick();
        // The search starts from the window's decor view, so it reaches the picker wherever it is
        // laid out in that window.
        View decor = activity.getWindow().getDecorView();
        // The value is a wheel index, not a label: index 1 shows as "周末全天" on screen and is stored
        // as looktime "2".
        wheel(decor).setValue(option);
        decor.findViewById(R.id.tv_finish).performClick();
    }

    private static NumberPicker wheel(View view) {
        // Depth-first search: a shown NumberPicker returns itself; otherwise its children are
        // searched in order, and the first match wins. A hidden picker is skipped, and null comes
        // back when none is shown.
        NumberPicker found = view instanceof NumberPicker && view.isShown() ? (NumberPicker) view : null;
        // The loop ends as soon as a child subtree returns a picker, so later siblings are not
        // visited.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = wheel(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /** The prompt dialog showing says the text; its 确定 is tapped. */
    private static void confirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Toasts are cleared before the tap, so that toast() only sees a message raised by this
        // confirmation and not one left from an earlier step.
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    private static String toast() throws Exception {
        // Waits until some toast exists; together with the reset in confirm, this means the new
        // one.
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** My offers of the "me" tab's tile, once the rows are laid out. */
    private static ActivityController<? extends Activity> offers(int tile, int rows) throws Exception {
        // The verified tenant's login; Host.next returns the screen that login started.
        Activity home = Host.next(Host.login("13800000005", "rooms123"));
        ((ViewGroup) home.findViewById(R.id.id_tabs)).getChildAt(2).performClick();
        home.findViewById(tile).performClick();
        ActivityController<? extends Activity> list = open(home);
        shown(list, rows);
        return list;
    }

    private static void shown(ActivityController<? extends Activity> list, int rows) throws Exception {
        ListView view = list.get().findViewById(R.id.jointrent_list_id);
        // Both counts must match, because the adapter can hold the rows before the ListView has
        // created child views, and cell reads those children by index.
        Host.waitFor(() -> view.getAdapter().getCount() == rows && view.getChildCount() == rows);
    }

    /** Opens the screen that the activity started. */
    private static ActivityController<? extends Activity> open(Activity below) throws Exception {
        // peek leaves the intent queued; the get on the next line takes it out, so a later open
        // sees only newer starts.
        Host.waitFor(() -> shadowOf(below).peekNextStartedActivity() != null);
        Intent intent = shadowOf(below).getNextStartedActivity();
        // The class named in the intent is built with that same intent and taken through setup, so
        // it reads its extras just as a real launch would.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** Taps the list's row and opens the offer, with the list stopped below it until it is back. */
    private static ActivityController<? extends Activity> detail(ActivityController<? extends Activity> list, int row) throws Exception {
        ListView view = list.get().findViewById(R.id.jointrent_list_id);
        // Row index, position and id are all passed as the same number.
        view.performItemClick(view.getChildAt(row), row, row);
        // The list is stopped as it would be under the detail screen, so a later
        // restart().resume() runs its reload path.
        list.pause().stop();
        ActivityController<? extends Activity> detail = open(list.get());
        // A non-empty state text is taken as the sign that the detail's data has arrived.
        Host.waitFor(() -> Host.text(detail.get(), R.id.state_textView).length() > 0);
        return detail;
    }

    private static String cell(ActivityController<? extends Activity> list, int row, int id) {
        View cell = ((ListView) list.get().findViewById(R.id.jointrent_list_id)).getChildAt(row).findViewById(id);
        // A hidden cell reads as "", which is how rows without an action compare in the tests.
        return cell.isShown() ? ((TextView) cell).getText().toString() : "";
    }

    /** The offer of that kind and u_id in the shared state, or null. */
    private JSONObject offer(String type, String id) throws Exception {
        // The list is fetched again on each pass; the matching JSON object is returned, and tests
        // write into it to change the shared state.
        for (int i = 0; i < Homes.list(server, "rents").length(); i++) {
            JSONObject rent = Homes.list(server, "rents").getJSONObject(i);
            if (rent.getString("type").equals(type) && rent.getString("u_id").equals(id)) {
                return rent;
            }
        }
        return null;
    }

    @Test
    public void aSharedAndASubletOfferArePublishedForTheHouseInLeaseAndAwaitReview() throws Exception {
        Activity form = publish(1);
        assertEquals("合租描述", Host.text(form, R.id.con_text_id));
        assertEquals("13800000005", Host.text(form, R.id.phone_number_text_id));
        assertEquals("西湖区•文苑小区•2室1厅", Host.text(form, R.id.id_tvHousename));
        assertEquals("不限", Host.text(form, R.id.textView));
        Host.type(form, R.id.contacts_money_text_id, "1800");
        Host.type(form, R.id.describe_edit_id, "朝南次卧，限一人");
        // Index 1 gives "周末全天", which the server later stores as looktime "2".
        pickTime(form, 1);
        assertEquals("周末全天", Host.text(form, R.id.textView));
        form.findViewById(R.id.assignment_date_investment_text_id).performClick();
        confirm("确定发布合租？");
        assertEquals("发布成功，请等待审核", toast());
        assertTrue(form.isFinishing());
        JSONArray rents = Homes.list(server, "rents");
        // The new offer is expected to be appended as the last row.
        JSONObject shared = rents.getJSONObject(rents.length() - 1);
        // Expected fields: type 3 for a shared offer, state 0 for pending review, user 5, lease 6,
        // then rent, contact, phone, description, looktime 2 and the name "文苑小区 2室1厅 合租".
        assertEquals("3 0 5 6 1800 陈晓 13800000005 朝南次卧，限一人 2 文苑小区 2室1厅 合租", String.join(" ", shared.getString("type"),
                shared.getString("state"), shared.getString("user_id"), shared.getString("f_rent_msg_id"), shared.getString("f_rent_amount"),
                shared.getString("people"), shared.getString("tel"), shared.getString("con"), shared.getString("looktime"),
                shared.getString("f_rent_name")));

        Activity sublet = publish(2);
        assertEquals("转租描述", Host.text(sublet, R.id.con_text_id));
        Host.type(sublet, R.id.contacts_money_text_id, "3500");
        sublet.findViewById(R.id.assignment_date_investment_text_id).performClick();
        confirm("确定发布转租？");
        assertEquals("发布成功，请等待审核", toast());
        // This reuses the rents array read before the sublet; its new last entry shows the sublet
        // was appended to that same list. With the picker untouched, looktime is stored as "0".
        JSONObject offer = rents.getJSONObject(rents.length() - 1);
        assertEquals("4 0 3500 0", String.join(" ", offer.getString("type"), offer.getString("state"),
                offer.getString("f_rent_amount"), offer.getString("looktime")));
    }

    @Test
    public void thePublishFormChecksTheContactThePhoneAndTheRentAndOnlyAHouseInLeaseIsOffered() throws Exception {
        Activity form = publish(1);
        // The row count before the attempts; no failed attempt may add a row.
        int before = Homes.list(server, "rents").length();
        Host.type(form, R.id.contacts_name_text_id, "");
        // The checks run in order: contact or phone empty, then a 7-digit phone failing the
        // format, then an empty rent.
        assertEquals("联系人或电话不能为空！", Host.clickForToast(form, R.id.assignment_date_investment_text_id));
        Host.type(form, R.id.contacts_name_text_id, "陈晓");
        Host.type(form, R.id.phone_number_text_id, "1380000");
        assertEquals("手机号码格式不正确！", Host.clickForToast(form, R.id.assignment_date_investment_text_id));
        Host.type(form, R.id.phone_number_text_id, "13800000005");
        assertEquals("月租金不能为空！", Host.clickForToast(form, R.id.assignment_date_investment_text_id));
        Host.type(form, R.id.contacts_money_text_id, "1800");
        // the lease ends while the form is open
        JSONArray orders = Homes.list(server, "orders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            // Only order_id 6 becomes "finished"; every other order keeps its status.
            order.put("status", order.getString("order_id").equals("6") ? "finished" : order.getString("status"));
        }
        form.findViewById(R.id.assignment_date_investment_text_id).performClick();
        confirm("确定发布合租？");
        // The lease is checked again when the offer is submitted, so ending it after the form
        // opened still blocks publishing.
        assertEquals("该订单不在租期中", toast());
        assertEquals(before, Homes.list(server, "rents").length());
    }

    @Test
    public void myOffersShowEachStateWithItsAction() throws Exception {
        ActivityController<? extends Activity> list = offers(R.id.id_btn_myhezu, 5);
        assertEquals("我的合租", Host.text(list.get(), R.id.title_text_id));
        String[] names = {"[合租]杨浦区五角场小区3室1厅", "[合租]滨江区江南名苑3室1厅", "[合租]杨浦区五角场小区3室1厅",
                "[合租]西湖区文苑小区2室1厅", "[合租]浦东新区阳光花园2室1厅"};
        String[] states = {"已通过", "已通过", "待审核", "审核失败", "已关闭"};
        String[] actions = {"撤回", "撤回", "取消", "删除", ""};
        // Each state has its own action: 已通过 gives 撤回, 待审核 gives 取消, 审核失败 gives 删除, and 已关闭 has
        // none, so its cell reads "".
        for (int row = 0; row < 5; row++) {
            assertEquals(names[row], cell(list, row, R.id.id_tvHousename));
            assertEquals(states[row], cell(list, row, R.id.id_tvStatename));
            assertEquals(actions[row], cell(list, row, R.id.pingjia_text_id));
        }
    }

    @Test
    public void theActionIsTakenOnTheClickedRow() throws Exception {
        // the closed offer is the last row laid out, and it has no action
        ActivityController<? extends Activity> list = offers(R.id.id_btn_myzhuanzu, 4);
        assertEquals("", cell(list, 3, R.id.pingjia_text_id));
        ((ViewGroup) list.get().findViewById(R.id.jointrent_list_id)).getChildAt(2).findViewById(R.id.id_llbtn_PingJia).performClick();
        confirm("确定取消本条转租？");
        shown(list, 3);
        // The removed row was the u_id 43 sublet, and the remaining rows keep their order.
        assertEquals(null, offer("4", "43"));
        assertEquals("已通过 已通过 已关闭", cell(list, 0, R.id.id_tvStatename) + " " + cell(list, 1, R.id.id_tvStatename)
                + " " + cell(list, 2, R.id.id_tvStatename));
    }

    @Test
    public void oneOfferShowsItsFactsAndACancelInItsDetailLeavesTheList() throws Exception {
        ActivityController<? extends Activity> list = offers(R.id.id_btn_myhezu, 5);
        // Row 3 is the failed shared offer, u_id 34.
        ActivityController<? extends Activity> detail = detail(list, 3);
        Activity offer = detail.get();
        assertTrue(offer instanceof FlatShareDateActivity);
        assertEquals("合租详情", Host.text(offer, R.id.title_text_id));
        assertEquals("[合租]西湖区•文苑小区•2室1厅", Host.text(offer, R.id.id_tvHousename));
        assertEquals("70㎡·朝南", Host.text(offer, R.id.id_tvFace));
        assertEquals("1500/月", Host.text(offer, R.id.id_tvMoney));
        assertEquals("陈晓 13800000005 次卧出租 不限 2026-07-11 审核失败", String.join(" ", Host.text(offer, R.id.contacts_name_text_id),
                Host.text(offer, R.id.phone_number_text_id), Host.text(offer, R.id.describe_edit_id), Host.text(offer, R.id.textView),
                Host.text(offer, R.id.launch_time_textView), Host.text(offer, R.id.state_textView)));
        // A failed offer can still be edited, so the modify button is shown.
        assertEquals(View.VISIBLE, offer.findViewById(R.id.modify_text_id).getVisibility());

        offer.findViewById(R.id.cancel_text_id).performClick();
        confirm("确定取消该条合租？");
        assertEquals("成功", toast());
        assertTrue(offer.isFinishing());
        // Cancelling from the detail deletes the row from rents instead of changing its state.
        assertEquals(null, offer("3", "34"));
        // Restarting the stopped list reloads it: it now has four rows, and the closed offer has
        // moved up to row 3.
        list.restart().resume();
        shown(list, 4);
        assertEquals("已关闭", cell(list, 3, R.id.id_tvStatename));
    }

    @Test
    public void anEditIsSavedForReviewAndAnEditLeftKeepsTheOffer() throws Exception {
        ActivityController<? extends Activity> list = offers(R.id.id_btn_myhezu, 5);
        ActivityController<? extends Activity> detail = detail(list, 3);
        detail.get().findViewById(R.id.modify_text_id).performClick();
        confirm("确定修改合租？");
        // The detail is stopped under the edit screen, so its later restart reloads the edited
        // values.
        detail.pause().stop();
        Activity edit = open(detail.get()).get();
        assertTrue(edit instanceof ModifyFlatShareDateActivity);
        // The edit screen fills from the server; a rent of "1500" shows the load has finished.
        Host.waitFor(() -> Host.text(edit, R.id.contacts_money_text_id).equals("1500"));
        assertEquals("次卧出租", Host.text(edit, R.id.describe_edit_id));
        Host.type(edit, R.id.contacts_name_text_id, "陈先生");
        Host.type(edit, R.id.phone_number_text_id, "13900000005");
        Host.type(edit, R.id.contacts_money_text_id, "1450");
        Host.type(edit, R.id.describe_edit_id, "次卧朝南，家电齐全");
        // On the edit screen this button submits the changes.
        edit.findViewById(R.id.modify_text_id).performClick();
        confirm("确定修改合租？");
        assertEquals("修改成功，请等待审核", toast());
        assertTrue(edit.isFinishing());

        detail.restart().resume();
        Activity offer = detail.get();
        // A saved edit sends the offer back to pending review, and the reloaded detail shows the
        // new values.
        Host.waitFor(() -> Host.text(offer, R.id.state_textView).equals("待审核"));
        assertEquals("陈先生 13900000005 1450/月 次卧朝南，家电齐全", String.join(" ", Host.text(offer, R.id.contacts_name_text_id),
                Host.text(offer, R.id.phone_number_text_id), Host.text(offer, R.id.id_tvMoney), Host.text(offer, R.id.describe_edit_id)));

        offer.findViewById(R.id.modify_text_id).performClick();
        confirm("确定修改合租？");
        detail.pause().stop();
        Activity left = open(offer).get();
        Host.waitFor(() -> Host.text(left, R.id.contacts_money_text_id).equals("1450"));
        Host.type(left, R.id.contacts_money_text_id, "999");
        left.findViewById(R.id.cancel_text_id).performClick();
        confirm("确定取消本次修改？");
        assertTrue(left.isFinishing());
        // Leaving the second edit discards the typed 999, so the server keeps 1450.
        assertEquals("1450", offer("3", "34").getString("f_rent_amount"));

        offer.findViewById(R.id.id_ivBack).performClick();
        list.restart().resume();
        // The restarted list shows the edited offer, row 3, as pending again.
        Host.waitFor(() -> cell(list, 3, R.id.id_tvStatename).equals("待审核"));
    }

    @Test
    public void aSubletEditKeepsTheViewingTimeThatItsDetailShowsNext() throws Exception {
        // Row 2 of the sublet list is the u_id 43 sublet, whose viewing time is 工作日晚上.
        ActivityController<? extends Activity> detail = detail(offers(R.id.id_btn_myzhuanzu, 4), 2);
        assertEquals("转租详情", Host.text(detail.get(), R.id.title_text_id));
        assertEquals("工作日晚上", Host.text(detail.get(), R.id.textView));
        detail.get().findViewById(R.id.modify_text_id).performClick();
        confirm("确定修改转租？");
        detail.pause().stop();
        Activity edit = open(detail.get()).get();
        // The edit screen loads the viewing time already stored for the offer before the wheel is
        // turned.
        Host.waitFor(() -> Host.text(edit, R.id.textView).equals("工作日晚上"));
        pickTime(edit, 1);
        edit.findViewById(R.id.modify_text_id).performClick();
        confirm("确定修改转租？");
        assertEquals("修改成功，请等待审核", toast());
        // Wheel index 1 is saved as "2", and the restarted detail shows it as "周末全天".
        assertEquals("2", offer("4", "43").getString("looktime"));
        detail.restart().resume();
        Host.waitFor(() -> Host.text(detail.get(), R.id.textView).equals("周末全天"));
    }

    @Test
    public void anOfferThatPassedReviewIsAListingOfItsKindWithThePostersWords() throws Exception {
        Activity home = Host.next(Host.login("13800000005", "rooms123"));
        RecyclerView shared = home.findViewById(R.id.id_rvTitle3);
        // The home section loads with one listing before the state is changed, so only the later
        // "more" list can include the newly passed offer.
        Host.waitFor(() -> shared.getAdapter() != null && shared.getAdapter().getItemCount() == 1);
        // staff pass the pending offer for the second room of 五角场小区
        offer("3", "33").put("state", "1");
        home.findViewById(R.id.id_llbtnMore3).performClick();
        Activity filter = Host.next(home);
        RecyclerView rows = filter.findViewById(R.id.id_rvList);
        // Waits for both listings and for position 1 to be bound, because its item view is clicked
        // next.
        Host.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2
                && rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity listing = Host.next(filter);
        Host.waitFor(() -> Host.text(listing, R.id.id_tvZujin).length() > 0);
        assertEquals("1600元/月", Host.text(listing, R.id.id_tvZujin));
        assertEquals("(合租)", Host.text(listing, R.id.id_tvTypeName));
        assertEquals("陈晓", Host.text(listing, R.id.id_tvUsername));
        assertEquals("次卧朝南，与主卧共用客厅厨房", Host.text(listing, R.id.id_tvHouseMiaoshu));
        // With CALL_PHONE granted, tapping the call button starts an intent whose data is a tel:
        // URI for the poster's phone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        listing.findViewById(R.id.cvAdd).performClick();
        assertEquals("tel:13800000005", shadowOf(listing).getNextStartedActivity().getDataString());
    }
}
