/*
 * Drives the tenant's screens under Robolectric against a local test server. It covers the home's
 * listing rows, the city picker, the filter screen, search and its stored history, listing details
 * of each kind, the map and navigation, booking, favourites and footprints. Each test gets a new
 * server from Host.server and logs a tenant in by phone through home, which waits until the first
 * row list has rows. The RecyclerView helpers read rows through findViewHolderForAdapterPosition,
 * so a row counts only once it is laid out. Server-side effects are checked by counting one user's
 * entries in the server's lists.
 */
package com.lanrefen.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Currency.MyAuthenticationActivity;
import com.lanrefen.rooms.Activity.Currency.SeachActivity;
import com.lanrefen.rooms.Activity.Landlord.HouseImageDetailActivity;
import com.lanrefen.rooms.Activity.Tenant.ByStagesActivity;
import com.lanrefen.rooms.Activity.Tenant.IntroduceActivity;
import com.lanrefen.rooms.Activity.Tenant.MakeActivity;
import com.lanrefen.rooms.Activity.Tenant.OKOrderActivity;
import com.lanrefen.rooms.Activity.Tenant.TenantHouseActivity;
import com.lanrefen.rooms.Activity.Tenant.TenantTransferActivity;
import com.lanrefen.rooms.Activity.Tenant.TypeCollectionActivity;
import com.lanrefen.rooms.Activity.Tenant.ZTenantDetailActivity;
import com.lanrefen.rooms.BaiDu.Const;
import com.lanrefen.rooms.BaiDu.MapDetailActivity;
import com.lanrefen.rooms.CtiyList.CityPickerActivity;
import com.lanrefen.rooms.Seach.RecordSQLiteOpenHelper;

import org.json.JSONArray;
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

/**
 * Robolectric supplies the Android framework in the JVM; shadowOf exposes started intents, popups,
 * permissions and the main looper to the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ListingTest {
    /**
     * The backend for the current test, read by count.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        // 定位在上海陆家嘴（见 Host.server）：阳光花园在三公里内，其余上海房源更远
        server = Host.server();
    }

    @After
    public void tearDown() {
        // Ends this test's backend; the next setUp builds a new one.
        server.stop();
    }

    /**
     * Each list id used with these helpers is expected to be a RecyclerView; the cast throws
     * otherwise.
     */
    private static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    private static int rows(Activity activity, int id) {
        RecyclerView.Adapter<?> adapter = list(activity, id).getAdapter();
        // Gives 0 while the list has no adapter, so a wait on a count can begin before the data
        // loads.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** A text of the list's row as it is shown, or "" while the row isn't laid out. */
    private static String rowText(Activity activity, int list, int position, int id) {
        RecyclerView.ViewHolder row = list(activity, list).findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // gives "" here instead of throwing.
        return row == null ? "" : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** Waits for the list's row to be laid out showing the text. */
    private static void rowShows(Activity activity, int list, int position, int id, String text) throws Exception {
        Host.waitFor(() -> rowText(activity, list, position, id).equals(text));
    }

    /** The tenant logs in (location allowed); gives the home once its rows are in. */
    private Activity home(String phone) throws Exception {
        // Every tenant here uses the same password. The first row list having rows marks the home
        // as loaded.
        Activity home = Host.next(Host.login(phone, "rooms123"));
        Host.waitFor(() -> rows(home, R.id.id_rvTitle1) > 0);
        return home;
    }

    private static void allow(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Taps the row of the list and opens the screen it starts. */
    private static Activity open(Activity from, int list, int position) throws Exception {
        // Waits for the row's holder, because a row that is not laid out cannot be clicked.
        Host.waitFor(() -> list(from, list).findViewHolderForAdapterPosition(position) != null);
        list(from, list).findViewHolderForAdapterPosition(position).itemView.performClick();
        return Host.next(from);
    }

    /** Opens a listing from the home's row list, once its details are in. */
    private static Activity details(Activity home, int list) throws Exception {
        Activity detail = open(home, list, 0);
        // The rent fills in only after the details load, so a non-empty rent marks the screen as
        // ready.
        Host.waitFor(() -> Host.text(detail, R.id.id_tvZujin).length() > 0);
        return detail;
    }

    /**
     * Taps the view and opens the screen it starts.
     */
    private static Activity click(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return Host.next(from);
    }

    /** Opens one of the filter's tabs and gives its popup. */
    private static View tab(Activity filter, int id) {
        filter.findViewById(id).performClick();
        // Each tab opens a popup, taken as the latest popup the application has shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void pick(View popup, int list, int position) {
        ListView view = (ListView) popup.findViewById(list);
        // Builds the row from the adapter and passes the position both as the position and as the
        // id.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    /**
     * Waits until the list holds exactly count rows; 0 also matches while there is no adapter.
     */
    private static void waitForRows(Activity activity, int id, int count) throws Exception {
        Host.waitFor(() -> rows(activity, id) == count);
    }

    /** The screen that the activity started last, checked to be the one expected. */
    private static Intent started(Activity from, Class<?> screen) {
        // Takes the intent off the queue, so a second call sees the next started screen. The class
        // name must match exactly.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The latest dialog shown anywhere in the application.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private int count(String list, String user) throws Exception {
        int count = 0;
        JSONArray marks = Homes.list(server, list);
        for (int i = 0; i < marks.length(); i++) {
            // Counts the entries whose user_id equals user. For example, two favourites by user 5
            // and any number by other users give 2.
            count += marks.getJSONObject(i).getString("user_id").equals(user) ? 1 : 0;
        }
        return count;
    }

    /**
     * Tab 2 of the home is the tenant's own page, with favourites and footprints.
     */
    private static void meTab(Activity home) {
        ((ViewGroup) home.findViewById(R.id.id_tabs)).getChildAt(2).performClick();
    }

    /**
     * Picking 杭州 in the city picker brings a confirm dialog. Accepting it reloads every row list
     * of the home for that city.
     */
    @Test
    public void aCityPickedOnTheHomeAsksToSwitchAndTheRowsFollowIt() throws Exception {
        Activity home = home("13800000005");
        // In 上海 the first row list holds two listings.
        assertEquals(2, rows(home, R.id.id_rvTitle1));
        home.findViewById(R.id.id_llbtn_CtiyList).performClick();
        // The picker is started for a result, so the request is taken here and its screen is
        // started by hand.
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CityPickerActivity.class.getName(), asked.getComponent().getClassName());
        Activity picker = Host.start(asked);
        Host.type(picker, R.id.et_search, "杭州");
        // Taps the first search result, 杭州; the picker then finishes with its result.
        pick(picker.getWindow().getDecorView(), R.id.listview_search_result, 0);
        assertTrue(picker.isFinishing());
        // The result is delivered as it stands, without going through a parcel.
        shadowOf(home).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        AlertDialog ask = (AlertDialog) dialog();
        assertEquals("是否要切换到当前选择城市：杭州", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting reloads the rows for 杭州; the first is now 文苑小区.
        rowShows(home, R.id.id_rvTitle1, 0, R.id.id_tvTitle, "文苑小区");
        assertEquals("杭州", Host.text(home, R.id.id_tvCtiy));
        // Each of the four row lists now holds one listing.
        for (int id : new int[]{R.id.id_rvTitle1, R.id.id_rvTitle2, R.id.id_rvTitle3, R.id.id_rvTitle4}) {
            assertEquals(1, rows(home, id));
        }
    }

    /**
     * The located city drives the list on the more screen and the city passed to search.
     */
    @Test
    public void theLocationLetsMoreListTheHomesCityAndItsSearchBarSearchesThere() throws Exception {
        Activity home = home("13800000005");
        // The location that the tests run with: latitude 31.24, longitude 121.505, city 上海市, held
        // on Const.
        assertEquals(31.24, Const.LATITUDE, 1e-9);
        assertEquals(121.505, Const.LONGITUDE, 1e-9);
        assertEquals("上海市", Const.CTIYNAME);

        Activity filter = click(home, R.id.id_llbtnMore1);
        assertTrue(filter instanceof TenantHouseActivity);
        // The more list shows the two listings of the home's city.
        waitForRows(filter, R.id.id_rvList, 2);
        rowShows(filter, R.id.id_rvList, 0, R.id.id_tvTitle, "阳光花园");
        rowShows(filter, R.id.id_rvList, 1, R.id.id_tvTitle, "徐汇苑");
        Activity detail = open(filter, R.id.id_rvList, 1);
        // Row 1, 徐汇苑, opens house 2.
        assertEquals("2", detail.getIntent().getStringExtra("houseid"));

        filter.findViewById(R.id.serch_layout_id).performClick();
        // The search screen receives the city as 上海, without the 市 that Const.CTIYNAME holds.
        assertEquals("上海", started(filter, SeachActivity.class).getStringExtra("ctiyname"));
    }

    /**
     * Each filter narrows the two listings to one and labels its tab. Every filter but sorting is
     * reset before the next one.
     */
    @Test
    public void theFiltersNarrowTheListByLocationStreetRentSortAndTags() throws Exception {
        Activity filter = click(home("13800000005"), R.id.id_llbtnMore1);
        waitForRows(filter, R.id.id_rvList, 2);

        // id_llbtn2 lists distances; option 1 is 3公里, and within that distance only 阳光花园 lies.
        View location = tab(filter, R.id.id_llbtntab1);
        location.findViewById(R.id.id_llbtn2).performClick();
        pick(location, R.id.id_lvfujinlist, 1);
        narrowedTo(filter, R.id.id_tvTab1, "3公里", "阳光花园");
        reset(filter, R.id.id_llbtntab1, R.id.id_llbtn1);

        location = tab(filter, R.id.id_llbtntab1);
        // id_llbtn3 chooses by area: the left list picks the district and the right list the
        // street, 漕溪北路.
        location.findViewById(R.id.id_llbtn3).performClick();
        pick(location, R.id.id_popListviewLeft, 1);
        pick(location, R.id.id_popListviewRight, 0);
        narrowedTo(filter, R.id.id_tvTab1, "漕溪北路", "徐汇苑");
        reset(filter, R.id.id_llbtntab1, R.id.id_llbtn1);

        View rent = tab(filter, R.id.id_llbtntab2);
        // Rent option 3 is 3000-5000元, which keeps 阳光花园 at 4500 a month.
        pick(rent, R.id.id_lvListview_zujin, 3);
        rent.findViewById(R.id.id_llbtn_queding).performClick();
        narrowedTo(filter, R.id.id_tvTab2, "3000-5000元", "阳光花园");
        reset(filter, R.id.id_llbtntab2, R.id.id_llbtn_dismiss);

        View sort = tab(filter, R.id.id_llbtntab3);
        // Sort option 1 orders rent from high to low. 徐汇苑 comes first and both rows stay, so no
        // reset follows.
        pick(sort, R.id.id_lvListview_paihang, 1);
        sort.findViewById(R.id.id_llbtn_paihang_queding).performClick();
        rowShows(filter, R.id.id_rvList, 0, R.id.id_tvTitle, "徐汇苑");
        assertEquals("租金从高到低", Host.text(filter, R.id.id_tvTab3));

        // The second tag of flow layout 1 is 二室, which matches 阳光花园's 2室1厅.
        View tags = tab(filter, R.id.id_llbtntab4);
        ((ViewGroup) tags.findViewById(R.id.id_flowlayout1)).getChildAt(1).performClick();
        tags.findViewById(R.id.id_llbtn_shaixuan_queding).performClick();
        narrowedTo(filter, R.id.id_tvTab4, "二室", "阳光花园");
        reset(filter, R.id.id_llbtntab4, R.id.id_llbtn_shaixuan_dismiss);
        // The fourth tag of flow layout 3, 南北通透, leaves 徐汇苑.
        tags = tab(filter, R.id.id_llbtntab4);
        ((ViewGroup) tags.findViewById(R.id.id_flowlayout3)).getChildAt(3).performClick();
        tags.findViewById(R.id.id_llbtn_shaixuan_queding).performClick();
        narrowedTo(filter, R.id.id_tvTab4, "南北通透", "徐汇苑");
    }

    /** Waits for the filtered list to hold the one listing, with the tab telling the choice. */
    private static void narrowedTo(Activity filter, int tab, String choice, String community) throws Exception {
        // The count is awaited first; the tab label and the row's title are checked after it.
        waitForRows(filter, R.id.id_rvList, 1);
        assertEquals(choice, Host.text(filter, tab));
        rowShows(filter, R.id.id_rvList, 0, R.id.id_tvTitle, community);
    }

    /** Takes the tab's choice back: both whole rents are listed again. */
    private static void reset(Activity filter, int tab, int button) throws Exception {
        // The reset button sits in the tab's own popup, so the tab is reopened to reach it. The
        // wait is for the two rows the unfiltered list holds.
        tab(filter, tab).findViewById(button).performClick();
        waitForRows(filter, R.id.id_rvList, 2);
    }

    /**
     * A rent band that no listing falls into empties the list and shows the empty state.
     */
    @Test
    public void aFilterThatNothingMatchesShowsTheEmptyState() throws Exception {
        Activity filter = click(home("13800000005"), R.id.id_llbtnMore2);
        // The second more list starts with one listing.
        waitForRows(filter, R.id.id_rvList, 1);
        View rent = tab(filter, R.id.id_llbtntab2);
        // Rent option 5 matches none of the listings.
        pick(rent, R.id.id_lvListview_zujin, 5);
        rent.findViewById(R.id.id_llbtn_queding).performClick();
        // The empty state sits beside refreshLayout, under its parent.
        View state = (View) filter.findViewById(R.id.refreshLayout).getParent();
        Host.waitFor(() -> Host.withText(state, "暂无数据") != null);
        // The old row is removed, not left in place.
        assertEquals(0, rows(filter, R.id.id_rvList));
    }

    /**
     * A typed word and a hot word each search within 上海. Both are stored as history, which
     * survives a new search screen until 清空 is tapped.
     */
    @Test
    public void searchFindsByKeywordAndHotWordAndKeepsItsHistoryUntilCleared() throws Exception {
        Activity home = home("13800000005");
        Activity search = click(home, R.id.id_tvTextSeach);
        // The search is limited to the home's city.
        assertEquals("上海", search.getIntent().getStringExtra("ctiyname"));
        View bar = search.findViewById(R.id.msearchlayout);
        searchFor(search, "阳光");
        waitForRows(search, R.id.id_rvList, 1);
        rowShows(search, R.id.id_rvList, 0, R.id.id_tvTitle, "阳光花园 2室1厅 整租");

        // Tapping a hot word in the bar searches at once; the hot word is found by its text, 合租.
        Host.withText(bar, "合租").performClick();
        rowShows(search, R.id.id_rvList, 0, R.id.id_tvTitle, "五角场小区 主卧 合租");
        assertEquals(1, rows(search, R.id.id_rvList));
        Activity detail = open(search, R.id.id_rvList, 0);
        assertEquals("31", detail.getIntent().getStringExtra("houseid"));
        // The typed word and the hot word are both stored, in the order they were used.
        assertEquals("阳光,合租", history(search));

        // The history lives in the database, so a new search screen shows it again.
        search.finish();
        Activity again = click(home, R.id.id_tvTextSeach);
        View kept = again.findViewById(R.id.msearchlayout);
        assertTrue(Host.withText(kept, "阳光") != null);
        // 清空 deletes the stored records and the words shown for them.
        Host.withText(kept, "清空").performClick();
        assertEquals("", history(again));
        assertNull(Host.withText(kept, "阳光"));
    }

    /** Types into the search bar and taps 搜索. */
    private static void searchFor(Activity search, String words) {
        // Relies on the layout of the bar: its first child holds the input as its second child,
        // and the 搜索 button is found by its text.
        ViewGroup bar = (ViewGroup) ((ViewGroup) search.findViewById(R.id.msearchlayout)).getChildAt(0);
        ((EditText) bar.getChildAt(1)).setText(words);
        Host.withText(bar, "搜索").performClick();
    }

    /**
     * Reads the search history straight from its database, for comparison with the screen.
     */
    private static String history(Activity activity) {
        StringBuilder words = new StringBuilder();
        // Opens its own helper on the activity's database. The try block closes the cursor first,
        // then the helper.
        try (RecordSQLiteOpenHelper records = new RecordSQLiteOpenHelper(activity);
             Cursor cursor = records.getReadableDatabase().rawQuery("select name from records order by id", null)) {
            while (cursor.moveToNext()) {
                // Joins the names with commas in id order; no records give "".
                words.append(words.length() == 0 ? "" : ",").append(cursor.getString(0));
            }
        }
        return words.toString();
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() throws Exception {
        Activity search = click(home("13800000005"), R.id.id_tvTextSeach);
        ShadowToast.reset();
        // 文苑 lies in 杭州, as the city test shows, while this search is limited to 上海, so nothing is
        // found. The toast is awaited rather than read at once.
        searchFor(search, "文苑");
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(search, R.id.id_rvList));
    }

    /**
     * Opens one listing from each row list and checks the facts, buttons and photos that each kind
     * shows.
     */
    @Test
    public void theDetailsOfEachKindShowTheirFactsPhotosAndPoster() throws Exception {
        Activity home = home("13800000005");
        // Row lists 1 to 4 hold whole rents, short stays, shared rents and sublets, as the type
        // labels and prices below show.
        Activity whole = details(home, R.id.id_rvTitle1);
        assertEquals("阳光花园", Host.text(whole, R.id.id_tvHousename));
        assertEquals("(整租)", Host.text(whole, R.id.id_tvTypeName));
        assertEquals("4500元/月", Host.text(whole, R.id.id_tvZujin));
        assertEquals("租期：12个月", Host.text(whole, R.id.id_tvDeposit));
        assertEquals("2室1厅1卫", Host.text(whole, R.id.id_tvJishiJiTing));
        assertEquals("6/18层", Host.text(whole, R.id.id_tvLouceng));
        assertEquals("2005年", Host.text(whole, R.id.id_tvJieshao2));
        // Five labels.
        assertEquals(5, rows(whole, R.id.id_recyclerView_label));
        assertEquals(2, ((ViewGroup) whole.findViewById(R.id.sing_layout_id)).getChildCount());
        // A whole rent offers both booking and installment plans.
        assertEquals(View.VISIBLE, whole.findViewById(R.id.id_llbtn_Yuyue).getVisibility());
        assertEquals(View.VISIBLE, whole.findViewById(R.id.id_llbtnMore1).getVisibility());

        ViewGroup photos = (ViewGroup) ((ViewGroup) whole.findViewById(R.id.banner)).getChildAt(0);
        Host.waitFor(() -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();
        // The banner tap passes both photos to the full-screen view as setimage.
        assertEquals(2, started(whole, HouseImageDetailActivity.class).getStringArrayListExtra("setimage").size());

        Activity stay = details(home, R.id.id_rvTitle2);
        assertEquals("260元/天", Host.text(stay, R.id.id_tvZujin));
        assertEquals("租赁天数：30天", Host.text(stay, R.id.id_tvDeposit));
        // A short stay offers id_llbtn_Dingfang instead of booking.
        assertEquals(View.VISIBLE, stay.findViewById(R.id.id_llbtn_Dingfang).getVisibility());

        Activity shared = details(home, R.id.id_rvTitle3);
        assertEquals("(合租)", Host.text(shared, R.id.id_tvTypeName));
        assertEquals("2100元/月", Host.text(shared, R.id.id_tvZujin));
        assertEquals("陈晓", Host.text(shared, R.id.id_tvUsername));
        // A shared rent shows its poster, 陈晓.
        assertEquals(View.VISIBLE, shared.findViewById(R.id.id_llbtn_He_Zhuan).getVisibility());

        Activity sublet = details(home, R.id.id_rvTitle4);
        assertEquals("(转租)", Host.text(sublet, R.id.id_tvTypeName));
        assertEquals("天山新村", Host.text(sublet, R.id.id_tvHousename));
        allow(Manifest.permission.CALL_PHONE);
        // With CALL_PHONE granted, cvAdd on a sublet dials 13800000005.
        sublet.findViewById(R.id.cvAdd).performClick();
        assertEquals("tel:13800000005", shadowOf(sublet).getNextStartedActivity().getDataString());
    }

    /**
     * Calling the community first asks for CALL_PHONE and, once the permission is granted, places
     * the call. The map then offers a route as a geo view.
     */
    @Test
    public void fromTheDetailsTheCommunityIsCalledAndTheMapOpensForNavigation() throws Exception {
        Activity detail = details(home("13800000005"), R.id.id_rvTitle1);
        detail.findViewById(R.id.id_llbtn_CallPhone).performClick();
        // Without the permission, the call button asks for CALL_PHONE first.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // Discards whatever the first tap started, so the next read is the call itself.
        shadowOf(detail).getNextStartedActivity();
        allow(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.id_llbtn_CallPhone).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes straight to the community's number, 021-58880001.
        assertEquals("tel:021-58880001", call.getDataString());

        Activity map = click(detail, R.id.bmapView);
        assertTrue(map instanceof MapDetailActivity);
        // The map receives the house's coordinates as lat 121.5250 and log 31.2320.
        assertEquals("121.5250", map.getIntent().getStringExtra("lat"));
        assertEquals("31.2320", map.getIntent().getStringExtra("log"));
        map.findViewById(R.id.id_llbtn_daohang).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the location comes, then the route
        // Without the com.baidu.BaiduMap package, a dialog comes up. Its positive button leads to
        // a geo view intent.
        AlertDialog web = (AlertDialog) dialog();
        web.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> shadowOf(map).peekNextStartedActivity() != null);
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // geo:31.232,121.525 is the house's point, written without the trailing zeros.
        assertTrue(route.getDataString(), route.getDataString().startsWith("geo:31.232,121.525"));
    }

    /**
     * With the Baidu Maps package installed, the route goes to it, starting from a freshly located
     * point.
     */
    @Test
    public void withBaiduMapsInstalledTheRouteStartsWhereThePhoneIs() throws Exception {
        Activity map = click(details(home("13800000005"), R.id.id_rvTitle1), R.id.bmapView);
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Installing the package makes the map hand the route to that app.
        shadowOf(map.getPackageManager()).installPackage(baidu);
        // Const's fields are static, so these zeros hold for the rest of the process until
        // something sets them again.
        Const.LATITUDE = 0;   // nothing located yet
        Const.LONGITUDE = 0;
        map.findViewById(R.id.id_llbtn_daohang).performClick();
        Host.waitFor(() -> shadowOf(map).peekNextStartedActivity() != null);
        Uri route = shadowOf(map).getNextStartedActivity().getData();
        // The origin is 31.24,121.505, the point the location test reads from Const, so the zeros
        // set above were not used.
        assertTrue(route.toString(), route.getQueryParameter("origin").startsWith("latlng:31.24,121.505"));
    }

    /** Touches the view at the point and lifts the finger there. */
    private static void tap(View view, float x, float y) {
        // A down and an up at the same point, 50 ms apart, make a tap. The idle then runs what the
        // touch posted to the main looper.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tapping the house's marker and then its pop-up leads, through a confirm dialog, to a geo
     * route to the house.
     */
    @Test
    public void theHousesMarkerOnTheMapOffersItsNavigation() throws Exception {
        Activity map = click(details(home("13800000005"), R.id.id_rvTitle1), R.id.bmapView);
        View view = map.findViewById(R.id.bmapView);
        // the house is the map's centre, its marker standing on it; its pop-up stands on the marker
        float marker = BitmapFactory.decodeResource(map.getResources(), R.drawable.icon_gcoding).getHeight();
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f - marker / 2);
        // In the same example this tap lands at y 256, 4 pixels above the marker's top, where its
        // pop-up stands.
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f - marker - 4);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> shadowOf(map).peekNextStartedActivity() != null);
        assertTrue(shadowOf(map).getNextStartedActivity().getDataString().startsWith("geo:31.232,121.525"));
    }

    /**
     * A nearby shared listing opens by its own id and replaces the current details.
     */
    @Test
    public void aSharedListingNearbyOpensByItsOwnId() throws Exception {
        Activity whole = details(home("13800000005"), R.id.id_rvTitle1);
        // Three nearby listings appear below the details.
        Host.waitFor(() -> rows(whole, R.id.id_recyclerview_horizontal) == 3);
        rowShows(whole, R.id.id_recyclerview_horizontal, 1, R.id.id_tvTitle, "(合租)五角场小区-3");
        // Opening one of them closes the current details.
        Activity shared = open(whole, R.id.id_recyclerview_horizontal, 1);
        assertTrue(whole.isFinishing());
        Host.waitFor(() -> Host.text(shared, R.id.id_tvZujin).length() > 0);
        // The new details show 五角场小区 as a shared rent.
        assertEquals("五角场小区", Host.text(shared, R.id.id_tvHousename));
        assertEquals("(合租)", Host.text(shared, R.id.id_tvTypeName));
    }

    /**
     * A whole rent's community introduction and its three installment plans. A listing that no
     * longer exists loads nothing and has no introduction to open.
     */
    @Test
    public void theCommunityIntroductionAndTheInstallmentPlansOfAWholeRent() throws Exception {
        Activity detail = details(home("13800000005"), R.id.id_rvTitle1);
        Activity intro = click(detail, R.id.id_llbtn_jieshao);
        assertTrue(intro instanceof IntroduceActivity);
        // The introduction is ready once its property company, 阳光物业, shows.
        Host.waitFor(() -> Host.text(intro, R.id.id_tvIC9).equals("阳光物业"));
        assertEquals("浦东新区-张杨路", Host.text(intro, R.id.id_tvJieDao));
        assertEquals("2.8元/㎡·月", Host.text(intro, R.id.id_tvIC8));
        // Two photos of the community, one of which opens full screen.
        assertEquals("2", Host.text(intro, R.id.id_Total));
        assertTrue(click(intro, R.id.id_ivImage) instanceof HouseImageDetailActivity);

        Activity plans = click(detail, R.id.id_llbtnMore1);
        assertTrue(plans instanceof ByStagesActivity);
        ListView list = (ListView) plans.findViewById(R.id.id_lvPayment);
        // Three plans; row 1 is 4500元/月 paid as 押一付三.
        Host.waitFor(() -> list.getAdapter().getCount() == 3);
        assertTrue(Host.withText(list.getAdapter().getView(1, null, list), "4500元/月") != null);
        assertTrue(Host.withText(list.getAdapter().getView(1, null, list), "押一付三") != null);

        // a listing that is no longer live loads nothing and has no community to introduce
        Activity gone = Host.start(new Intent(detail, ZTenantDetailActivity.class).putExtra("type", "1").putExtra("houseid", "999"));
        // House 999 does not exist, and the details say 房源不存在.
        Host.waitFor(() -> "房源不存在".equals(ShadowToast.getTextOfLatestToast()));
        gone.findViewById(R.id.id_llbtn_jieshao).performClick();
        // Its introduction button starts nothing.
        assertNull(shadowOf(gone).getNextStartedActivity());
    }

    /**
     * Booking by a tenant without real-name verification stops at a dialog that leads to
     * verification.
     */
    @Test
    public void bookingAsksAnUnverifiedTenantForTheRealNameFirst() throws Exception {
        // Tenant 13800000003 is not verified, so booking stops at the dialog.
        Activity detail = details(home("13800000003"), R.id.id_rvTitle1);
        detail.findViewById(R.id.id_llbtn_Yuyue).performClick();
        Dialog gate = dialog();
        assertTrue(Host.withText(gate.getWindow().getDecorView(), "未实名认证，请先进行实名认证！") != null);
        gate.findViewById(R.id.btn_ok).performClick();
        // btn_ok leads to the real-name screen.
        started(detail, MyAuthenticationActivity.class);
        // The details stay open behind that screen.
        assertFalse(detail.isFinishing());
    }

    /**
     * A house that is already let only refuses. A whole rent books and a short stay orders, each
     * with its payment choice.
     */
    @Test
    public void bookingGoesOnOnlyWhereTheListingCanStillBeRented() throws Exception {
        Activity home = home("13800000005");
        Activity filter = click(home, R.id.id_llbtnMore1);
        waitForRows(filter, R.id.id_rvList, 2);
        // Row 1 of the more list is 徐汇苑, which is already let.
        Activity let = open(filter, R.id.id_rvList, 1);
        Host.waitFor(() -> Host.text(let, R.id.id_tvZujin).length() > 0);
        assertEquals("该房源已出租", Host.clickForToast(let, R.id.id_llbtn_Yuyue));
        assertNull(shadowOf(let).getNextStartedActivity());

        Activity whole = details(home, R.id.id_rvTitle1);
        whole.findViewById(R.id.id_llbtn_Yuyue).performClick();
        // A whole rent books through MakeActivity with paymentMoneyID 1, and the details close.
        assertEquals("1", started(whole, MakeActivity.class).getStringExtra("paymentMoneyID"));
        assertTrue(whole.isFinishing());

        Activity stay = details(home, R.id.id_rvTitle2);
        stay.findViewById(R.id.id_llbtn_Dingfang).performClick();
        // A short stay orders through OKOrderActivity with paymentMoneyID 3.
        assertEquals("3", started(stay, OKOrderActivity.class).getStringExtra("paymentMoneyID"));
    }

    /**
     * Two favourites are stored on the server, listed, opened and removed, and the server ends
     * with one.
     */
    @Test
    public void favouritesAreKeptByTheServerListedOpenedAndRemoved() throws Exception {
        Activity home = home("13800000005");
        Activity detail = details(home, R.id.id_rvTitle3);
        // Favouriting the shared rent adds a record under user 5 on the server.
        assertEquals("收藏成功", Host.clickForToast(detail, R.id.id_ivState));
        assertEquals(1, count("collections", "5"));
        detail = details(home, R.id.id_rvTitle1);
        assertEquals("收藏成功", Host.clickForToast(detail, R.id.id_ivState));
        assertEquals(2, count("collections", "5"));

        meTab(home);
        Activity mine = click(home, R.id.id_llbtn_type1);
        assertTrue(mine instanceof TypeCollectionActivity);
        ListView list = (ListView) mine.findViewById(R.id.id_lvType1);
        // Both favourites are listed.
        Host.waitFor(() -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertTrue(Host.withText(first, "【整租】浦东新区-阳光花园21") != null);
        // The click is taken by its position. Position 1 is the shared rent, house 31 of type 3,
        // although the view passed is row 0's.
        list.performItemClick(first, 1, 1);
        Intent opened = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals("31", opened.getStringExtra("houseid"));
        assertEquals("3", opened.getStringExtra("type"));

        ShadowToast.reset();
        // Removal happens through row 0's button, after its confirm dialog.
        first.findViewById(R.id.id_ivBtn).performClick();
        dialog().findViewById(R.id.btn_ok).performClick();
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // Row 0's button switches to a0j while row 1's stays a0k.
        assertEquals(R.drawable.a0j, shadowOf(((ImageView) first.findViewById(R.id.id_ivBtn)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.a0k, shadowOf(((ImageView) second.findViewById(R.id.id_ivBtn)).getDrawable()).getCreatedFromResId());
        // The list then reloads with one favourite, and the server keeps only that one.
        Host.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, count("collections", "5"));
    }

    /**
     * Opening details records footprints, which are listed under today's date and cleared for this
     * user only.
     */
    @Test
    public void footprintsAreRecordedListedByDayOpenedAndCleared() throws Exception {
        Activity home = home("13800000005");
        meTab(home);
        Activity tracks = click(home, R.id.id_llbtn_type2);
        assertTrue(tracks instanceof TenantTransferActivity);
        // The empty state sits beside the list, under its parent.
        View state = (View) tracks.findViewById(R.id.id_MyorderListview).getParent();
        Host.waitFor(() -> Host.withText(state, "暂无数据") != null);
        // Clearing with nothing recorded only shows a message.
        assertEquals("暂无足迹，无需清理！", Host.clickForToast(tracks, R.id.track_empty_text_id));
        tracks.finish();

        details(home, R.id.id_rvTitle1);
        details(home, R.id.id_rvTitle4);
        // Each details screen opened records one footprint, so user 5 has two.
        assertEquals(2, count("footprints", "5"));
        Activity list = click(home, R.id.id_llbtn_type2);
        // Three rows: a date row and the two listings.
        waitForRows(list, R.id.id_MyorderListview, 3);
        // Row 0 is today's date in ISO form.
        rowShows(list, R.id.id_MyorderListview, 0, R.id.id_tvDate, java.time.LocalDate.now().toString());
        // Row 1 is the sublet, opened last and listed first.
        rowShows(list, R.id.id_MyorderListview, 1, R.id.id_tvName, "(转租)长宁区•天山新村•2室1厅");
        Activity opened = open(list, R.id.id_MyorderListview, 1);
        // Row 1 opens house 41.
        assertEquals("41", opened.getIntent().getStringExtra("houseid"));

        list.findViewById(R.id.track_empty_text_id).performClick();
        // Confirms the clearing.
        dialog().findViewById(R.id.btn_ok).performClick();
        Host.waitFor(() -> rows(list, R.id.id_MyorderListview) == 0);
        assertEquals(0, count("footprints", "5"));
        // Clearing removes only this user's footprints: user 3 keeps 4.
        assertEquals(4, count("footprints", "3"));
        // With the list empty again, clearing only shows its message.
        assertEquals("暂无足迹，无需清理！", Host.clickForToast(list, R.id.track_empty_text_id));
    }
}
