package com.lanrefen.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanrefen.rooms.Activity.Currency.LoginDetailActivity;
import com.lanrefen.rooms.Activity.Currency.SpalshActivity;
import com.lanrefen.rooms.Activity.Facilitator.FacilitatorPerCenActivity;
import com.lanrefen.rooms.Activity.LandlordActivity;
import com.lanrefen.rooms.Activity.LnvestmentActivity;
import com.lanrefen.rooms.Activity.TenantActivity;
import com.lanrefen.rooms.Welcome.SharedConfig;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Homes;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        // Host.server also clears the location constants, re-enables ButterKnife taps and empties
        // the shared callback list, so screens from an earlier test don't carry over.
        server = Host.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A user past the intro logs in, then starts the app again from the splash, which opens the role's home. */
    private Activity home(String phone) throws Exception {
        // Setting "First" to false and committing before the launch lets the splash skip the
        // intro, so Host.launch ends on the home screen.
        new SharedConfig(RuntimeEnvironment.getApplication()).GetConfig().edit().putBoolean("First", false).commit();
        // The home opened by the login screen itself is discarded; the test reaches the home again
        // through the splash, which goes through the stored session.
        shadowOf(Host.login(phone, "rooms123")).getNextStartedActivity();
        return Host.launch();
    }

    /**
     * A ListView with no adapter counts as 0 rows. Any view that isn't a ListView is cast to
     * RecyclerView, so an id of another kind throws.
     */
    private static int rows(Activity activity, int id) {
        View list = activity.findViewById(id);
        return list instanceof ListView ? ((ListView) list).getAdapter() == null ? 0 : ((ListView) list).getAdapter().getCount()
                : ((RecyclerView) list).getAdapter().getItemCount();
    }

    /**
     * The wait stops once the count is reached, and the exact check then catches extra rows:
     * asking for 3 when 4 arrive ends the wait but fails the assert.
     */
    private static void waitForRows(final Activity activity, final int id, int count) throws Exception {
        Host.waitFor(() -> rows(activity, id) >= count);
        assertEquals(count, rows(activity, id));
    }

    /**
     * The index is the tab's child position in id_tabs, so 2 is the third tab.
     */
    private static void tab(Activity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.id_tabs)).getChildAt(index).performClick();
    }

    @Test
    public void landlordHomeShowsTheServiceTilesAndItsCentreCountsHisHouses() throws Exception {
        Activity home = home("13800000001");
        assertEquals(LandlordActivity.class, home.getClass());
        waitForRows(home, R.id.id_recyclerview_horizontal, 3);

        tab(home, 2);
        // The other two counters are read without waiting, so they must already be set by the time
        // tvcount3 shows 3.
        Host.waitFor(() -> Host.text(home, R.id.id_tvcount3).equals("3"));
        assertEquals("2", Host.text(home, R.id.id_tvcount1));
        assertEquals("4", Host.text(home, R.id.id_tvcount2));
    }

    @Test
    public void tenantHomeListsTheCitysHousesOfEachKindAndTheMessagesTab() throws Exception {
        Activity home = home("13800000003");
        assertTrue(home instanceof TenantActivity);
        waitForRows(home, R.id.id_rvTitle1, 2);
        assertEquals(1, rows(home, R.id.id_rvTitle2));
        assertEquals(1, rows(home, R.id.id_rvTitle3));
        assertEquals(1, rows(home, R.id.id_rvTitle4));

        tab(home, 1);
        waitForRows(home, R.id.id_lvNoticeSystem, 3);

        tab(home, 2);
        Host.waitFor(() -> Host.text(home, R.id.id_tvcount1).equals("2"));
        assertEquals("1", Host.text(home, R.id.id_tvcount2));
        assertEquals("1", Host.text(home, R.id.id_tvcount3));
    }

    @Test
    public void investorHomeRecommendsByThePreferencesAndSwitchesToPreferredAndTransfers() throws Exception {
        Activity home = home("13800000002");
        assertTrue(home instanceof LnvestmentActivity);
        waitForRows(home, R.id.recommend_two_list_id, 7);

        // The preferred and transfer lists load only after their header text is clicked, and each
        // is polled the same way as the first list.
        home.findViewById(R.id.lnvesment_preferred_text_id).performClick();
        waitForRows(home, R.id.prefeffed_list_id, 4);
        home.findViewById(R.id.lnvesment_assignment_text_id).performClick();
        waitForRows(home, R.id.assignment_list_id, 3);

        tab(home, 2);
        Host.waitFor(() -> Host.text(home, R.id.tzz_num_text_id).equals("2"));
        assertEquals("1", Host.text(home, R.id.dfk_num_text_id));
        assertEquals("1", Host.text(home, R.id.yjs_num_text_id));
    }

    @Test
    public void serviceProviderHomeListsAppointmentsAndInspections() throws Exception {
        Activity home = home("13800000004");
        assertTrue(home instanceof FacilitatorPerCenActivity);
        waitForRows(home, R.id.id_AppointmentListview, 3);

        home.findViewById(R.id.id_group_inspection).performClick();
        waitForRows(home, R.id.id_stayaccept, 2);
    }

    @Test
    public void theRoleChooserOpensTheHomeOfTheRoleTapped() throws Exception {
        // The chooser is started directly. Its click is checked only by the intent it sends, and
        // the next screen is never built.
        Activity chooser = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        chooser.findViewById(R.id.id_btn4).performClick();
        assertEquals(FacilitatorPerCenActivity.class.getName(),
                shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListWithNothingStoredShowsTheEmptyState() throws Exception {
        JSONArray visits = Homes.list(server, "appointments");
        // The loop runs from the end, so removing index i doesn't shift the entries still to be
        // checked.
        for (int i = visits.length() - 1; i >= 0; i--) {
            if (visits.getJSONObject(i).getString("status").equals("underway")) {
                visits.remove(i);
            }
        }
        Activity home = home("13800000004");
        View list = home.findViewById(R.id.id_AppointmentListview);
        // The search starts from the list's grandparent so it also reaches the empty-state view.
        // withText skips hidden views, so the wait ends only once that text is actually shown.
        View state = (View) list.getParent().getParent();
        Host.waitFor(() -> Host.withText(state, "暂无数据") != null);
    }

    @Test
    public void aSessionTheServerNoLongerKnowsGoesBackToOneLoginScreen() throws Exception {
        new SharedConfig(RuntimeEnvironment.getApplication()).GetConfig().edit().putBoolean("First", false).commit();
        shadowOf(Host.login("13800000003", "rooms123")).getNextStartedActivity();
        // The server drops the session after the login, so the session the device stored is now
        // refused.
        server.logout("3");
        Activity home = Host.next(Host.start(new Intent(RuntimeEnvironment.getApplication(), SpalshActivity.class)));
        assertTrue(home instanceof TenantActivity);
        Host.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // After the first screen is opened, the looper keeps running for 1.5 s of real time, so
        // any extra login screens caused by other refused requests are also recorded.
        long settled = System.currentTimeMillis() + 1500;
        Host.waitFor(() -> System.currentTimeMillis() > settled);
        int logins = 0;
        // Every started intent is drained and only the login screens are counted. The assert of
        // exactly one fails if each refused request opens its own login screen.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            logins += started.getComponent().getClassName().equals(LoginDetailActivity.class.getName()) ? 1 : 0;
        }
        assertEquals(1, logins);
        assertTrue(home.isFinishing());
        assertEquals("尚未登录或者登录超时", ShadowToast.getTextOfLatestToast());
    }
}
