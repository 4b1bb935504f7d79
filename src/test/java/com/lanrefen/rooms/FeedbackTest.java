/*
 * Drives the tenant's feedback screens and the help screens under Robolectric against a server
 * that setUp starts anew for each test and tearDown stops. Each test reaches its screen through a
 * row of the settings screen. It then waits with Host.waitFor until a list holds the number of
 * rows the server data gives, and reads or clicks rows through views the adapter builds on demand.
 * The feedback tests go from the list into a detail screen and a picture viewer, and submit a new
 * item whose result is handed back to the list so that the list reloads.
 */
package com.lanrefen.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Currency.FeedbackDetailActivity;
import com.lanrefen.rooms.Activity.Currency.SetActivity;
import com.lanrefen.rooms.Activity.Landlord.HouseImageDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Assigned in setUp and stopped in tearDown, so every test works against the server instance
     * of its own run.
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

    /**
     * Casts to TextView, so the id must name a TextView or a subclass inside that view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Passes no convertView, so a new row is built from the adapter's current data even when the
     * list has not laid that row out.
     */
    private static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The position doubles as the row id, and the listener gets the row built by row(), which is
     * not attached to the list.
     */
    private static void tap(AdapterView<?> list, int position) {
        list.performItemClick(row(list, position), position, position);
    }

    /** Opens the screen that a row of the settings screen leads to. */
    private static Activity fromSettings(int row) throws Exception {
        // Each call opens a new settings screen, so callers may call this more than once.
        Activity settings = Host.start(new Intent(RuntimeEnvironment.getApplication(), SetActivity.class));
        // The row id picks the entry: the tests below use id_rl3 for the feedback list and id_rl4
        // for help.
        settings.findViewById(row).performClick();
        return Host.next(settings);
    }

    /** The tenant's feedback list, once it shows the given number of rows. */
    private static Activity feedbackList(int rows) throws Exception {
        // The list shown is this account's feedback, so the row counts below depend on that
        // account's data on the server.
        Host.login("13800000003", "rooms123");
        Activity list = fromSettings(R.id.id_rl3);
        ListView view = list.findViewById(R.id.id_feedbackListView);
        // The count is compared for equality, so a wait for 2 rows does not pass while the list
        // shows 3.
        Host.waitFor(() -> view.getAdapter().getCount() == rows);
        return list;
    }

    @Test
    public void feedbackListOpensAnItemWithItsReplyAndPictures() throws Exception {
        Activity list = feedbackList(2);
        View bar = list.findViewById(R.id.id_toolbar);
        View launch = list.findViewById(R.id.id_Launch);
        // Looks the platform's status bar height up by name. The toolbar must be 48dp plus that
        // inset, e.g. at density 2.0 with a 50 px status bar, 96 + 50 = 146 px.
        int status = list.getResources().getDimensionPixelSize(
                list.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // With a zero inset the sum below would pass even if the toolbar left out the status bar.
        assertTrue(status > 0);
        assertEquals(Math.round(48 * list.getResources().getDisplayMetrics().density) + status, bar.getHeight());
        // The launch button must have a size and end within the toolbar's height.
        assertTrue(launch.getHeight() > 0 && launch.getBottom() <= bar.getHeight());
        ListView rows = list.findViewById(R.id.id_feedbackListView);
        assertEquals("未处理", text(row(rows, 0), R.id.id_tvState));
        assertEquals("房源问题", text(row(rows, 1), R.id.id_tvTypeName));
        assertEquals("已处理", text(row(rows, 1), R.id.id_tvState));

        // Opens the second item, the handled one. The detail screen loads its reply after it
        // opens, hence the wait on the reply text.
        tap(rows, 1);
        Activity detail = Host.next(list);
        assertTrue(detail instanceof FeedbackDetailActivity);
        Host.waitFor(() -> Host.text(detail, R.id.id_tvContent1).equals("已联系房东更新照片，感谢您的反馈"));
        assertEquals("已处理", Host.text(detail, R.id.id_tvState));
        GridView pictures = detail.findViewById(R.id.id_releaseGridView);
        assertEquals(2, pictures.getAdapter().getCount());

        // Tapping the second picture opens the viewer at that picture, so both the position and
        // the total read 2.
        tap(pictures, 1);
        Activity full = Host.next(detail);
        assertTrue(full instanceof HouseImageDetailActivity);
        assertEquals("2", Host.text(full, R.id.id_Count));
        assertEquals("2", Host.text(full, R.id.id_Total));
    }

    @Test
    public void submitFeedbackWithItsChecksThenSeeItUnhandled() throws Exception {
        Activity list = feedbackList(2);
        list.findViewById(R.id.id_Launch).performClick();
        // Peeking keeps the intent queued for Host.next, and the saved intent is needed later to
        // hand the release screen's result back to the list.
        Intent launch = shadowOf(list).peekNextStartedActivity();
        Activity release = Host.next(list);

        // Each tap of btn_ok is refused for the first field still missing: type, then content,
        // then picture. Each fix below moves the toast on to the next check.
        assertEquals("请选择反馈类型", Host.clickForToast(release, R.id.btn_ok));
        release.findViewById(R.id.id_rl1).performClick();
        Host.choose(4, 1);
        assertEquals("程序错误", Host.text(release, R.id.id_tvFeedbackType));
        assertEquals("请输入反馈内容", Host.clickForToast(release, R.id.btn_ok));
        Host.type(release, R.id.id_etContent, "夜间模式看不清");
        assertEquals("请选择要上传的图片", Host.clickForToast(release, R.id.btn_ok));

        GridView grid = release.findViewById(R.id.id_releaseGridView);
        Host.pickPicture(release, grid);
        assertEquals(2, grid.getAdapter().getCount());
        // Both cells must be laid out and the first must have its image set before their sizes can
        // be compared below.
        Host.waitFor(() -> grid.getChildCount() == 2
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.id_ivImage)).getDrawable() != null);
        assertTrue(grid.getChildAt(0).findViewById(R.id.id_ivImage).getHeight() > 0);
        assertEquals(grid.getChildAt(0).getHeight(), grid.getChildAt(1).getHeight());

        assertEquals("提交成功，感谢您的反馈", Host.clickForToast(release, R.id.btn_ok));
        // A successful submit finishes the release screen.
        assertTrue(release.isFinishing());
        // The result is handed to the list by hand, with the code the release screen set. The list
        // must then reload and show three rows.
        shadowOf(list).receiveResult(launch, shadowOf(release).getResultCode(), null);
        ListView rows = list.findViewById(R.id.id_feedbackListView);
        Host.waitFor(() -> rows.getAdapter().getCount() == 3);
        // The new item heads the list and has not been handled yet.
        assertEquals("夜间模式看不清", text(row(rows, 0), R.id.id_tvContent));
        assertEquals("未处理", text(row(rows, 0), R.id.id_tvState));
        tap(rows, 0);
        Activity detail = Host.next(list);
        GridView pictures = detail.findViewById(R.id.id_releaseGridView);
        // The new item's detail must show the single picture that was picked.
        Host.waitFor(() -> pictures.getAdapter().getCount() == 1);
    }

    @Test
    public void helpCategoryQuestionAndAnswer() throws Exception {
        Activity help = fromSettings(R.id.id_rl4);
        ListView categories = help.findViewById(R.id.id_lvhelptype);
        // The help screen loads its categories from the server, so the test waits for all three
        // before reading the third.
        Host.waitFor(() -> categories.getAdapter().getCount() == 3);
        assertEquals("钱包与提现", text(row(categories, 2), R.id.id_tvName));
        tap(categories, 2);
        Activity questions = Host.next(help);
        ListView list = questions.findViewById(R.id.id_lvhelplist);
        Host.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("提现多久到账？", text(row(list, 0), R.id.id_tvName));
        tap(list, 0);
        Activity answer = Host.next(questions);
        // The answer text arrives after the screen opens, hence the wait. The title is then
        // checked against the question tapped.
        Host.waitFor(() -> Host.text(answer, R.id.id_tvContent).contains("1-3个工作日"));
        assertEquals("提现多久到账？", Host.text(answer, R.id.id_tvTitle));
    }
}
