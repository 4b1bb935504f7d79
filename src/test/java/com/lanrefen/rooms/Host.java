package com.lanrefen.rooms;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Currency.LoginDetailActivity;
import com.lanrefen.rooms.Activity.Currency.SpalshActivity;
import com.lanrefen.rooms.BaiDu.Const;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import java.time.Duration;
import java.util.concurrent.Callable;

/** What the app's host does: starts activities, runs the main looper, follows the screens opened. */
public final class Host {
    private Host() {
    }

    /** Runs the main looper, in steps of app time, until the condition holds (10 s of real time at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.call()) {
                return;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("timed out");
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start another screen, and opens that screen. */
    public static Activity next(final Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Starts the launcher activity and follows the screens it opens while each one finishes itself. */
    public static Activity launch() throws Exception {
        Activity current = Robolectric.buildActivity(SpalshActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        do {
            current = next(current);
        } while (current.isFinishing() && shadowOf(current).peekNextStartedActivity() != null);
        return current;
    }

    /** Starts the backend stand-in on a free port and points the app at it; the app has located nothing yet. */
    public static Server server() throws Exception {
        Server server = Server.start(0);
        System.setProperty("rooms.server", server.url());
        // 手机在上海陆家嘴（除非另有设置）：定位的替身报这里
        String[] place = {"rooms.latitude", "31.2400", "rooms.longitude", "121.5050", "rooms.city", "上海市",
                "rooms.address", "上海市浦东新区陆家嘴环路"};
        for (int i = 0; i < place.length; i += 2) {
            System.setProperty(place[i], System.getProperty(place[i], place[i + 1]));
        }
        Const.LATITUDE = 0;
        Const.LONGITUDE = 0;
        Const.CTIYNAME = "";
        Const.CtiyName = "";
        return server;
    }

    /** Logs in on the login screen, as the user would; gives the login screen, whose next screen is the home. */
    public static Activity login(String phone, String password) throws Exception {
        // 用户已允许定位
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginDetailActivity.class));
        type(login, R.id.login_number, phone);
        type(login, R.id.login_password, password);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first shown text view under the view that says the text, or null. */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks and waits for the toast that the click brings. */
    public static String clickForToast(Activity activity, int id) throws Exception {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
