/*
 * Drives the landlord's screens under Robolectric against a local test server. It covers releasing
 * a house and managing its photos, browsing houses by review state, editing and deleting a house,
 * and reading orders, contracts, rent records and the account. Each test gets a new server from
 * Host.server in setUp and checks both what the screens show and what the server's lists hold
 * through Homes.list. The helpers chain screens together: a tap queues a started intent, next
 * waits for it, passes it through a parcel and starts the target, and answer hands a finished
 * child's result back to its parent. Calls must therefore follow the order in which the screens
 * open.
 */
package com.lanrefen.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Currency.HeTongWEBActivity;
import com.lanrefen.rooms.Activity.Landlord.Fragment.AuditedFragment;
import com.lanrefen.rooms.Activity.Landlord.Fragment.FailedFragment;
import com.lanrefen.rooms.Activity.Landlord.Fragment.PassedFragment;
import com.lanrefen.rooms.Activity.Landlord.HouseImageDetailActivity;
import com.lanrefen.rooms.Activity.Landlord.ModifyHouseActivity;
import com.lanrefen.rooms.Activity.Landlord.MyHouseDetailActivity;
import com.lanrefen.rooms.Activity.Landlord.ReleasehouseActivity;
import com.lanrefen.rooms.Activity.Landlord.RentsHouseActivity;
import com.lanrefen.rooms.Activity.LandlordActivity;
import com.lanrefen.rooms.BaiDu.MapDetailActivity;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;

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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.Homes;
import server.Server;

/**
 * Robolectric runs the Android framework inside the JVM, so each test builds real activities,
 * views and dialogs and inspects them through shadowOf.
 */
@RunWith(RobolectricTestRunner.class)
public class LandlordTest {
    /**
     * The backend for the current test only. It is replaced in every setUp and is read by house
     * and by the assertions on Homes.list.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        // Camera and storage are granted before any screen starts, so no test meets a permission
        // request on its way to the photo picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Ends this test's backend. The next setUp builds a new one from Host.server, so each test
        // starts from that server's data.
        server.stop();
    }

    /** The landlord's home after logging in, on the tab given (0 home, 2 personal centre). */
    private static Activity home(int tab) throws Exception {
        // Logs in as the landlord and opens the screen that the login starts. The tab index picks
        // which child of id_tabs is tapped; for example, 2 opens the personal centre that holds my
        // houses, orders and account.
        Activity home = next(Host.login("13800000001", "rooms123"));
        ((ViewGroup) home.findViewById(R.id.id_tabs)).getChildAt(tab).performClick();
        return home;
    }

    /** An intent as the receiving screen gets it: through a parcel, so that it shares no list with the sender. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        // Writing the intent and reading it back unmarshals its extras anew, as a delivery between
        // screens does.
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start of the written data. Without this, createFromParcel would begin
        // reading at the end and fail.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy is built before the parcel goes back to the pool, so recycling leaves the copy
        // intact.
        parcel.recycle();
        return copy;
    }

    /** Waits for the activity to start another screen, and opens that screen. */
    private static Activity next(Activity activity) throws Exception {
        // peek leaves the intent queued. The get on the next line takes it off, so the following
        // call to next sees the screen started after this one.
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return Host.start(parcelled(shadowOf(activity).getNextStartedActivity()));
    }

    /** Taps the view and opens the screen that it starts. */
    private static Activity open(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        return next(activity);
    }

    /**
     * Opens the release form from the home tab and checks that the right screen came up.
     */
    private static Activity release() throws Exception {
        Activity release = open(home(0), R.id.id_btn_Release);
        assertTrue(release instanceof ReleasehouseActivity);
        ViewGroup tags = release.findViewById(R.id.flow_layout);
        // The form loads eight tags. fill and the tests tap them by index, so they must all be
        // present before anything else happens.
        Host.waitFor(() -> tags.getChildCount() == 8);
        return release;
    }

    /** A row of a list, as the list shows it. */
    private static View row(AdapterView<?> list, int position) {
        // Builds the row from the adapter instead of reading a laid-out child, so rows that are
        // not on screen can still be read and clicked.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a row of the list once it has the rows, and opens the screen that the row starts. */
    private static Activity tap(Activity activity, int list, int rows, int position) throws Exception {
        AdapterView<?> view = activity.findViewById(list);
        // The adapter can be absent until the data arrives, so the count is read only once the
        // adapter exists. rows must equal the count exactly; more rows or fewer keeps the wait
        // going.
        Host.waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() == rows);
        // The position is passed both as the position and as the id to the list's item click.
        view.performItemClick(row(view, position), position, position);
        return next(activity);
    }

    /**
     * Reads a TextView under the given view as a plain string, for rows built by row.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Whether a shown text under the view contains the words. */
    private static boolean says(View view, String words) {
        // A view that is not VISIBLE hides everything it holds. For example, an empty-state text
        // inside a GONE group does not count.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)) {
            return true;
        }
        // The loop runs only for groups. It searches the children depth-first and returns at the
        // first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (says(((ViewGroup) view).getChildAt(i), words)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects number wheels in depth-first layout order, which is the order in which pick gives
     * them positions.
     */
    private static void wheels(View view, List<NumberPicker> into) {
        // Only a visible picker is added, but hidden groups are still walked. A visible picker
        // under a hidden parent is therefore collected.
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
            into.add((NumberPicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** Opens a picker with the view, turns its wheels to the positions and confirms. */
    private static void pick(Activity activity, int id, int... positions) {
        activity.findViewById(id).performClick();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Takes the window's last child as the picker's panel, so the tap on the line above must
        // have just added that panel to the decor view.
        View panel = decor.getChildAt(decor.getChildCount() - 1);
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(panel, wheels);
        // Positions go to the wheels in collected order. Wheels beyond the positions keep their
        // values, and more positions than wheels would throw IndexOutOfBoundsException.
        for (int i = 0; i < positions.length; i++) {
            wheels.get(i).setValue(positions[i]);
        }
        // Looked up inside the panel, so a tv_finish elsewhere on the screen is never the one
        // tapped.
        panel.findViewById(R.id.tv_finish).performClick();
    }

    /** Searches on a choosing screen opened with the view, and hands the row tapped back to the screen. */
    private static void choose(Activity activity, int id, String words, int rows, int position) throws Exception {
        Activity choosing = open(activity, id);
        // Typing alone does not search: the next line sends IME_ACTION_SEARCH as the keyboard's
        // search key would.
        Host.type(choosing, R.id.id_etSeach, words);
        ((EditText) choosing.findViewById(R.id.id_etSeach)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = choosing.findViewById(R.id.id_lvListview);
        // Waits for the search results; rows is the exact count the words should give, for example
        // 2 for 阳光 in fill.
        Host.waitFor(() -> list.getAdapter().getCount() == rows);
        list.performItemClick(row(list, position), position, position);
        // The choosing screen was opened for a result, so its answer has to be delivered to the
        // form by hand.
        answer(activity, choosing);
    }

    /** Hands the screen that the activity opened for a result its answer, once it has finished. */
    private static void answer(Activity activity, Activity child) throws Exception {
        // The child sets its result before it finishes, so the result code and intent are read
        // only once isFinishing turns true.
        Host.waitFor(child::isFinishing);
        // getNextStartedActivityForResult takes the parent's request, with its request code, off
        // the queue. The child's result intent is parcelled so the parent gets a copy.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                shadowOf(child).getResultCode(), parcelled(shadowOf(child).getResultIntent()));
    }

    /** Picks photos, as new files, on the system's picker that the activity has just opened. */
    private static List<String> photos(Activity activity, String... names) throws Exception {
        // Takes the request that the activity just started for a result. This call must come right
        // after the tap that opens the picker, before anything else starts for a result.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        List<String> paths = new ArrayList<>();
        ClipData clip = null;
        for (String name : names) {
            File file = new File(activity.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each photo is a real 8×8 PNG in the cache directory, so code that decodes the
                // file finds an image.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
            // The first file starts the ClipData and later files are added as items. Two names
            // therefore give one clip with two items, as a picker returns several chosen photos.
            if (clip == null) {
                clip = ClipData.newRawUri("", Uri.fromFile(file));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivered as RESULT_OK against the picker's own intent. The paths come back in the order
        // of the names, which the photo tests compare with the form's result.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        return paths;
    }

    /**
     * Enters the rent through the keypad popup that id_btn_llbtn5 opens, taking that popup as the
     * latest one the application has shown.
     */
    private static void rent(Activity activity, String money) {
        activity.findViewById(R.id.id_btn_llbtn5).performClick();
        PopupWindow keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) keypad.getContentView().findViewById(R.id.id_etKeyEditText)).setText(money);
        // tv_complete submits the amount. The refusal test shows that an amount like 0800 is
        // refused and leaves the rent empty.
        keypad.getContentView().findViewById(R.id.tv_complete).performClick();
    }

    /** Fills the release form but for its photos and the phone number. */
    private static void fill(Activity release) throws Exception {
        ViewGroup tags = release.findViewById(R.id.flow_layout);
        // Taps tag 0, then tag 2, then tag 0 again. A second tap takes a tag back, as the refusal
        // test shows, so only the third tag stays chosen; the server records that as labelling 3.
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        tags.getChildAt(0).performClick();
        // The three layout wheels at positions 2, 1 and 0 show as 3室2厅1卫 and reach the server as
        // f_houses_msg_family_s 3.
        pick(release, R.id.id_btn_llbtn1, 2, 1, 0);
        // The two floor wheels, read back by the release test as f_houses_mse_floors_top 5 and
        // f_houses_mse_floors_bootom 8.
        pick(release, R.id.id_btn_llbtn2, 4, 3);
        pick(release, R.id.id_btn_llbtn3, 1);
        pick(release, R.id.id_btn_llbtn4, 1);
        pick(release, R.id.id_btn_llbtn6, 2);
        pick(release, R.id.id_rl4, 0);
        rent(release, "5600");
        // Of the two communities found for 阳光, the second is chosen: 阳光新苑, community 7, whose
        // address fills in with it.
        choose(release, R.id.id_rl1, "阳光", 2, 1);
        // The first of the two service providers found, 赵师傅, which the server stores as service 4.
        choose(release, R.id.id_rl8, "服务商", 2, 0);
        Host.type(release, R.id.id_etArea, "90");
        Host.type(release, R.id.id_etHouseNumber, "2号楼1101");
        Host.type(release, R.id.id_etDescribe, "三室两厅，采光好");
    }

    /**
     * Looks up one house on the server by its id.
     */
    private JSONObject house(String id) throws Exception {
        // Matches f_houses_msg_id as a string and returns null when no house has that id; the
        // delete test relies on that null.
        JSONArray houses = Homes.list(server, "houses");
        for (int i = 0; i < houses.length(); i++) {
            if (houses.getJSONObject(i).getString("f_houses_msg_id").equals(id)) {
                return houses.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * Releases a complete house with two photos. The server gains a thirteenth house in the
     * under-review state, holding the chosen values and both photos.
     */
    @Test
    public void releaseAHouseThatGoesUnderReview() throws Exception {
        Activity release = release();
        // The phone field starts with the login's number, which is why fill leaves it alone.
        assertEquals("13800000001", Host.text(release, R.id.id_etPhoneNumber));
        release.findViewById(R.id.id_btn_camera).performClick();
        photos(release, "a.png", "b.png");
        // Two photos picked at once make the count 2.
        assertEquals("2", Host.text(release, R.id.id_Total));
        fill(release);
        assertEquals("3室2厅1卫", Host.text(release, R.id.id_tvHouse));
        assertEquals("5600", Host.text(release, R.id.id_tvRent));
        assertEquals("阳光新苑", Host.text(release, R.id.id_tvXiaoQu));
        assertEquals("上海闵行区莘松路", Host.text(release, R.id.id_tvCelladdress));
        assertEquals("赵师傅", Host.text(release, R.id.id_tvService));

        // The seed holds twelve houses; the refusal test checks that 12 remain after nothing is
        // saved. This array is fetched before the tap and polled for a thirteenth house.
        JSONArray houses = Homes.list(server, "houses");
        release.findViewById(R.id.btn_ok).performClick();
        // Also waits for the success dialog, recognised by its iv_close view, before its btn_ok is
        // tapped.
        Host.waitFor(() -> houses.length() == 13 && ShadowDialog.getLatestDialog().findViewById(R.id.iv_close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Confirming the dialog closes the release form.
        assertTrue(release.isFinishing());
        // Index 12 is the house just added. Its status 0 is the same value that an edited house
        // returns to when it goes back under review.
        JSONObject house = houses.getJSONObject(12);
        assertEquals("0", house.getString("status"));
        assertEquals("3", house.getString("f_houses_msg_labelling"));
        assertEquals("3", house.getString("f_houses_msg_family_s"));
        assertEquals("5", house.getString("f_houses_mse_floors_top"));
        assertEquals("8", house.getString("f_houses_mse_floors_bootom"));
        assertEquals("7", house.getString("f_houses_msg_community"));
        assertEquals("4", house.getString("f_houses_msg_service"));
        assertEquals(2, house.getJSONArray("pics").length());
    }

    /**
     * Adds photos in two batches, removes one, sets another as the cover, adds one more, and
     * checks the order of photos that the images screen hands back.
     */
    @Test
    public void releasePhotosAreAddedDeletedSetAsCoverAndSeenFullScreen() throws Exception {
        Activity release = release();
        release.findViewById(R.id.id_btn_camera).performClick();
        List<String> first = photos(release, "a.png");
        release.findViewById(R.id.id_btn_camera).performClick();
        // Adding again appends to the first batch: one photo plus two makes three.
        List<String> more = photos(release, "b.png", "c.png");
        assertEquals("3", Host.text(release, R.id.id_Total));

        Activity images = open(release, R.id.id_setImage);
        AdapterView<?> grid = images.findViewById(R.id.id_releaseGridView);
        // The adapter holds the three photos plus one more cell, the one that a later tap uses to
        // pick a photo. At least three children must be laid out before any of them is tapped.
        Host.waitFor(() -> grid.getAdapter().getCount() == 4 && grid.getChildCount() >= 3);
        // Removes b.png, the second photo, leaving a.png, c.png and the picking cell.
        grid.getChildAt(1).findViewById(R.id.id_ivRemove).performClick();
        Host.waitFor(() -> grid.getChildCount() == 3);
        // Child 1 is now c.png, so the full-screen view opens on photo 2 of 2.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Activity full = next(images);
        assertTrue(full instanceof HouseImageDetailActivity);
        assertEquals("2", Host.text(full, R.id.id_Count));
        assertEquals("2", Host.text(full, R.id.id_Total));
        // Sets c.png as the cover. After the answer the grid puts it first, so the photos read c,
        // a.
        full.findViewById(R.id.id_setZT).performClick();
        answer(images, full);
        Host.waitFor(() -> grid.getChildCount() == 3);
        // Child 2 is the picking cell again, so this opens the system picker that photos answers.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        List<String> added = photos(images, "d.png");
        assertEquals(4, grid.getAdapter().getCount());

        images.findViewById(R.id.houseimage_back).performClick();
        answer(release, images);
        // The form's count follows the returned list: three photos.
        assertEquals("3", Host.text(release, R.id.id_Total));
        List<String> kept = shadowOf(images).getResultIntent().getStringArrayListExtra("image");
        // The order shows that the cover moved to the front and the added photo went last: c.png,
        // a.png, d.png.
        assertEquals(List.of(more.get(1), first.get(0), added.get(0)), kept);
    }

    /**
     * The form is refused field by field in a fixed order. A bad phone number is refused only
     * after every other field passes, and the server stays at twelve houses.
     */
    @Test
    public void releaseChecksEachFieldInTurnAndShowsTheServersRefusal() throws Exception {
        Activity release = release();
        // Each tap stops at the first check that fails; with no photo, that check is the photos.
        assertEquals("请选择上传的图片", Host.clickForToast(release, R.id.btn_ok));
        release.findViewById(R.id.id_btn_camera).performClick();
        photos(release, "a.png");
        // With a photo, the next refusal asks for the house's information tags.
        assertEquals("请配置房源信息", Host.clickForToast(release, R.id.btn_ok));
        ViewGroup tags = release.findViewById(R.id.flow_layout);
        // Tag 1 alone brings a request for the layout. Tapping it again takes it back, and the
        // refusal returns to the tags.
        tags.getChildAt(1).performClick();
        assertEquals("请选择户型", Host.clickForToast(release, R.id.btn_ok));
        tags.getChildAt(1).performClick();
        assertEquals("请配置房源信息", Host.clickForToast(release, R.id.btn_ok));

        release.findViewById(R.id.id_btn_llbtn5).performClick();
        // A leading zero, as in 0800, makes the keypad refuse the amount.
        View keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) keypad.findViewById(R.id.id_etKeyEditText)).setText("0800");
        keypad.findViewById(R.id.tv_complete).performClick();
        assertEquals("非法参数，请重新输入!", ShadowToast.getTextOfLatestToast());
        // A refused amount is not kept, so the rent stays empty.
        assertEquals("", Host.text(release, R.id.id_tvRent));

        fill(release);
        // Clearing the description after fill makes it the only field left to refuse.
        Host.type(release, R.id.id_etDescribe, "");
        assertEquals("请输入房屋描述", Host.clickForToast(release, R.id.btn_ok));
        Host.type(release, R.id.id_etDescribe, "三室两厅");
        Host.type(release, R.id.id_etPhoneNumber, "12345");
        // Resetting means the wait below can only see a toast from this tap. The phone refusal is
        // awaited, unlike the earlier refusals, which clickForToast reads.
        ShadowToast.reset();
        release.findViewById(R.id.btn_ok).performClick();
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // Nothing was saved: the server still holds its twelve houses.
        assertEquals(12, Homes.list(server, "houses").length());
    }

    /**
     * The release screen opens but shows the server's message when loading its options is refused.
     */
    @Test
    public void optionsThatFailToLoadShowTheServersMessage() throws Exception {
        Activity home = home(0);
        // The login saved is_truename 2, so the loaded home still opens the release screen. The
        // server's users now say 1, so that screen's request is refused with the real-name
        // message.
        server.users.get("1").put("is_truename", "1");
        ShadowToast.reset();
        home.findViewById(R.id.id_btn_Release).performClick();
        // Opens the release screen; the toast comes from that screen, not from the home.
        Host.next(home);
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未实名认证，请先进行实名认证！", ShadowToast.getTextOfLatestToast());
    }

    /** The landlord's houses, on the tab given: 0 passed, 1 under review, 2 failed. */
    private static Activity myHouses(int tab) throws Exception {
        // Opens my houses from the personal centre and taps the given tab.
        Activity houses = open(home(2), R.id.id_btn_myhouse);
        ((ViewGroup) houses.findViewById(R.id.id_tabs)).getChildAt(tab).performClick();
        return houses;
    }

    /** The list on the tab of my houses. */
    private static ListView tabList(Activity houses, int tab) {
        // The tab index selects the fragment class: 0 PassedFragment, 1 AuditedFragment, 2
        // FailedFragment. All three lists share the id id_PassedListview, so the fragment has to
        // be found first.
        Class<?> type = new Class<?>[]{PassedFragment.class, AuditedFragment.class, FailedFragment.class}[tab];
        for (Fragment fragment : ((FragmentActivity) houses).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.id_PassedListview);
            }
        }
        // null when the tab's fragment has not been added.
        return null;
    }

    @Test
    public void myHousesInEachReviewStateAndTheEmptyState() throws Exception {
        // Removes the house at index 8 before any screen loads. The failed tab, which holds one
        // house in aFailedHouseShowsItsFactsPhotosPlaceAndWhyItFailed, then has none.
        Homes.list(server, "houses").remove(8);
        Activity houses = myHouses(0);
        ListView passed = tabList(houses, 0);
        // Five passed houses. Row 0 shows community, layout and kind in its name, and area with
        // monthly rent in its spec.
        Host.waitFor(() -> passed.getAdapter().getCount() == 5);
        assertEquals("阳光花园 2室1厅 整租", text(row(passed, 0), R.id.id_tvName));
        assertEquals("78㎡ | 4500元/月", text(row(passed, 0), R.id.id_tvSpec));

        ((ViewGroup) houses.findViewById(R.id.id_tabs)).getChildAt(1).performClick();
        ListView review = tabList(houses, 1);
        // Two houses under review. Row 1 is a short rent priced by the day, 300元/天, and is
        // labelled 审核中.
        Host.waitFor(() -> review.getAdapter().getCount() == 2);
        assertEquals("滨江花园 1室1厅 短租", text(row(review, 1), R.id.id_tvName));
        assertEquals("40㎡ | 300元/天", text(row(review, 1), R.id.id_tvSpec));
        assertEquals("审核中", text(row(review, 1), R.id.id_tvFail));

        ((ViewGroup) houses.findViewById(R.id.id_tabs)).getChildAt(2).performClick();
        ListView failed = tabList(houses, 2);
        // The empty-state text sits beside the list rather than inside it, so the search starts
        // from the list's grandparent.
        Host.waitFor(() -> says((View) failed.getParent().getParent(), "暂无数据"));
    }

    /** The detail of one of the landlord's houses, from its row on the tab given. */
    private static Activity detail(int tab, int rows, int position) throws Exception {
        // Goes through my houses, waits for the tab's exact row count, and taps the row.
        Activity houses = myHouses(tab);
        ListView list = tabList(houses, tab);
        Host.waitFor(() -> list.getAdapter().getCount() == rows);
        list.performItemClick(row(list, position), position, position);
        Activity detail = next(houses);
        assertTrue(detail instanceof MyHouseDetailActivity);
        // The house name fills in only after the details load, so a non-empty name marks the
        // screen as ready.
        Host.waitFor(() -> Host.text(detail, R.id.id_tvHousename).length() > 0);
        return detail;
    }

    @Test
    public void aFailedHouseShowsItsFactsPhotosPlaceAndWhyItFailed() throws Exception {
        // The failed tab holds one house; row 0 opens its details.
        Activity detail = detail(2, 1, 0);
        assertEquals("阳光花园 3室1厅 整租", Host.text(detail, R.id.id_tvHousename));
        assertEquals("6000元", Host.text(detail, R.id.id_tvZujin));
        assertEquals("3室1厅1卫", Host.text(detail, R.id.id_tvJishiJiTing));
        assertEquals("2/18", Host.text(detail, R.id.id_tvLouceng));
        assertEquals("北", Host.text(detail, R.id.id_tvChaoxiang));
        assertEquals("毛坯", Host.text(detail, R.id.id_tvZhuangxiu));
        // The reason for the failure is searched anywhere in the visible window.
        assertTrue(says(detail.getWindow().getDecorView(), "失败原因是房源照片不清晰，请重新上传"));
        // A failed house shows its bar for deleting and modifying.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.id_ll_deletehouse_modifyhouse).getVisibility());

        // The banner's first child holds the photo pages; a page appears only once the photos
        // load.
        ViewGroup pages = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        Host.waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Activity full = next(detail);
        assertTrue(full instanceof HouseImageDetailActivity);
        // Photos opened from the details cannot be set as the cover: id_setZT is invisible.
        assertEquals(View.INVISIBLE, full.findViewById(R.id.id_setZT).getVisibility());

        Activity map = open(detail, R.id.bmapView);
        assertTrue(map instanceof MapDetailActivity);
        // The map is given log 31.2320 and lat 121.5250 as its extras.
        assertEquals("31.2320", map.getIntent().getStringExtra("log"));
        assertEquals("121.5250", map.getIntent().getStringExtra("lat"));
    }

    /**
     * Edits house 7, which is under review, and changes its community, layout, floors and photos.
     * The server stores the changes, the house stays under review, and the details show the new
     * values.
     */
    @Test
    public void editAHouseKeepsTheCommunityChosenAndGoesBackUnderReview() throws Exception {
        // Row 0 of the review tab is house 7, the house that house("7") reads below.
        Activity detail = detail(1, 2, 0);
        Activity edit = open(detail, R.id.id_llbtn_modifyhouse);
        assertTrue(edit instanceof ModifyHouseActivity);
        assertEquals("2室2厅1卫", Host.text(edit, R.id.id_tvHouse));
        ViewGroup tags = edit.findViewById(R.id.id_flowlayout1);
        Host.waitFor(() -> tags.getChildCount() == 8);

        // One community, 滨江花园, is found for the words; the server stores it as community 8.
        choose(edit, R.id.id_rl1, "滨江花园", 1, 0);
        assertEquals("滨江花园", Host.text(edit, R.id.id_tvXiaoQu));
        // Positions 3, 1 and 1 give 3室1厅1卫, as the reopened details show.
        pick(edit, R.id.id_btn_llbtn1, 3, 1, 1);
        // Floor positions 2 and 1 come back as top 3 and bootom 4, which the details show as 3/4.
        pick(edit, R.id.id_btn_llbtn2, 2, 1);
        Activity images = open(edit, R.id.id_setImage);
        AdapterView<?> grid = images.findViewById(R.id.id_releaseGridView);
        // Two stored photos plus the picking cell.
        Host.waitFor(() -> grid.getChildCount() == 3);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        photos(images, "new.png");
        assertEquals(4, grid.getAdapter().getCount());
        // Removes the first stored photo, which leaves the second stored photo and new.png.
        grid.getChildAt(0).findViewById(R.id.id_ivRemove).performClick();
        images.findViewById(R.id.houseimage_back).performClick();
        answer(edit, images);
        // Read while the server still holds the old photos: this is the second old photo, which
        // must end up first.
        String kept = house("7").getJSONArray("pics").getString(1);

        // Submitting shows 提交成功 and writes the changes to house 7.
        assertEquals("提交成功", Host.clickForToast(edit, R.id.btn_ok));
        JSONObject house = house("7");
        assertEquals("0", house.getString("status"));
        assertEquals("8", house.getString("f_houses_msg_community"));
        assertEquals("3", house.getString("f_houses_msg_family_s"));
        assertEquals("3", house.getString("f_houses_mse_floors_top"));
        assertEquals("4", house.getString("f_houses_mse_floors_bootom"));
        // Two photos remain, the kept old one first and the new one after it.
        assertEquals(2, house.getJSONArray("pics").length());
        assertEquals(kept, house.getJSONArray("pics").getString(0));

        // Opens the details again through my houses so that the saved values are read from the
        // server.
        Activity again = detail(1, 2, 0);
        assertEquals("3室1厅1卫", Host.text(again, R.id.id_tvJishiJiTing));
        assertEquals("3/4", Host.text(again, R.id.id_tvLouceng));
        assertEquals("滨江花园 3室1厅 整租", Host.text(again, R.id.id_tvHousename));
    }

    /**
     * Cancelling the confirm keeps house 8. Confirming deletes it, returns to the landlord home
     * and closes the details.
     */
    @Test
    public void deleteAHouseUnderReviewAfterItsConfirm() throws Exception {
        // Row 1 of the review tab is house 8.
        Activity detail = detail(1, 2, 1);
        detail.findViewById(R.id.id_llbtn_deletehouse).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // id_dismiss closes the confirm without deleting anything.
        confirm.findViewById(R.id.id_dismiss).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(house("8") != null);

        detail.findViewById(R.id.id_llbtn_deletehouse).performClick();
        // id_finish confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_finish).performClick();
        assertTrue(next(detail) instanceof LandlordActivity);
        assertTrue(detail.isFinishing());
        assertEquals(null, house("8"));
    }

    @Test
    public void myOrdersAndTheirHistoryLeadToAnOrderWithItsContract() throws Exception {
        // Opens orders from the personal centre, where three orders are current.
        Activity orders = open(home(2), R.id.id_btn_myorder);
        ListView list = orders.findViewById(R.id.id_MyorderListview);
        Host.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("徐汇苑  3室2厅", text(row(list, 0), R.id.id_tvTitle));
        // In this list id_tvTime carries the order number.
        assertEquals("订单号:Z20260101001", text(row(list, 0), R.id.id_tvTime));
        assertEquals("已签约", text(row(list, 0), R.id.id_tvContract));

        // id_tvBtn_order opens the ended orders, two of them, on a screen that uses the same list
        // id.
        Activity history = open(orders, R.id.id_tvBtn_order);
        ListView ended = history.findViewById(R.id.id_MyorderListview);
        Host.waitFor(() -> ended.getAdapter().getCount() == 2);
        assertEquals("阳光花园  2室1厅", text(row(ended, 0), R.id.id_tvTitle));
        assertEquals("距离到期：已到期", text(row(ended, 0), R.id.id_tvEndTime));
        assertEquals("未签约", text(row(ended, 0), R.id.id_tvContract));
        // tap waits for the two rows again before it opens row 0.
        Activity endedOrder = tap(history, R.id.id_MyorderListview, 2, 0);
        Host.waitFor(() -> Host.text(endedOrder, R.id.id_tvHousename).length() > 0);
        // The ended order's map also receives log 31.2320.
        assertEquals("31.2320", open(endedOrder, R.id.bmapView).getIntent().getStringExtra("log"));

        Activity order = tap(orders, R.id.id_MyorderListview, 3, 0);
        Host.waitFor(() -> Host.text(order, R.id.id_tvHousename).length() > 0);
        assertEquals("徐汇苑 3室2厅 整租", Host.text(order, R.id.id_tvHousename));
        // A lease from 2026-01-01 to 2028-01-01, the 24 months that the contract page states.
        assertEquals("2026-01-01", Host.text(order, R.id.id_tvTimeStart));
        assertEquals("2028-01-01", Host.text(order, R.id.id_tvTimeEnd));
        Activity map = open(order, R.id.bmapView);
        assertEquals("31.1900", map.getIntent().getStringExtra("log"));

        Activity contract = open(order, R.id.id_btn_rl);
        assertTrue(contract instanceof HeTongWEBActivity);
        // The contract number reaches the contract screen as bianhaoid.
        assertEquals("ZZ201803010001", contract.getIntent().getStringExtra("bianhaoid"));
        String page = Host.page(contract);
        // The page text is also the failure message, so a failed match prints the whole page.
        assertTrue(page, page.contains("2026-01-01至2028-01-01，共24个月") && page.contains("租金：7800元/月，付款方式：押一付六"));
    }

    /**
     * Opens the rent record from the first current order and checks its totals and its paid and
     * unpaid installments.
     */
    @Test
    public void theRentRecordOfARentedHouseShowsPaidAndOwedInstallments() throws Exception {
        Activity orders = open(home(2), R.id.id_btn_myorder);
        Activity order = tap(orders, R.id.id_MyorderListview, 3, 0);
        // id_ivState on the order opens the rent record.
        Activity record = open(order, R.id.id_ivState);
        assertTrue(record instanceof RentsHouseActivity);
        ListView list = record.findViewById(R.id.id_lvRentsListView);
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        assertEquals("按半年应收款", Host.text(record, R.id.id_tvYingMoneyState));
        // 187200.00 is the whole lease: 7800 a month × 24 months.
        assertEquals("187200.00", Host.text(record, R.id.id_tvYingMoney));
        // 93600.00 equals two half-year installments, 2 × 6 × 7800, in line with 第2期 shown as paid
        // and the installment due 2027.01.01 unpaid.
        assertEquals("93600.00", Host.text(record, R.id.id_tvYMoney));
        assertEquals("第2期", text(row(list, 2), R.id.id_tvFenqiNumber));
        assertEquals("已支付", text(row(list, 2), R.id.id_tvState));
        assertEquals("2027.01.01", text(row(list, 3), R.id.id_tvTime));
        assertEquals("未支付", text(row(list, 3), R.id.id_tvState));
    }

    @Test
    public void thePersonalCentreRefreshesTheRealNameStateThatGatesReleasingAndOpensMyAccount() throws Exception {
        // Logging in stores the user's is_truename, 2, in the USERNAME prefs.
        Activity login = Host.login("13800000001", "rooms123");
        assertEquals("2", SharedPrefsUtil.getValue(login, "USERNAME", "is_truename", ""));
        // Changed on the server after login, so only the home's refresh can bring the new value
        // into the prefs.
        server.users.get("1").put("is_truename", "1");
        Activity home = next(login);
        // Waits for the home to save the server's new value, 1.
        Host.waitFor(() -> SharedPrefsUtil.getValue(home, "USERNAME", "is_truename", "").equals("1"));
        home.findViewById(R.id.id_btn_Release).performClick();
        // With is_truename 1, releasing starts no screen and shows a dialog instead.
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
        assertEquals("未实名认证，请先进行实名认证！", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_title));

        ((ViewGroup) home.findViewById(R.id.id_tabs)).getChildAt(2).performClick();
        Activity account = open(home, R.id.id_btn_myaccount);
        ListView records = account.findViewById(R.id.account_my_list_id);
        Host.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 2);
        // The account's balance shows with its currency sign and two decimals.
        assertEquals("￥3200.00", Host.text(account, R.id.account_amount_text_id));
    }
}
