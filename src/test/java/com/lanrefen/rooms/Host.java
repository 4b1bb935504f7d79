package com.lanrefen.rooms;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Currency.LoginDetailActivity;
import com.lanrefen.rooms.Activity.Currency.x5wb.X5WebView;
import com.lanrefen.rooms.Activity.Currency.SpalshActivity;
import com.lanrefen.rooms.BaiDu.Const;
import com.lanrefen.rooms.Interface.CallBackUtils;
import com.lanrefen.rooms.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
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
        // ButterKnife takes one tap per frame: a tap turns taps off until the main looper runs what it
        // posted, so a test that ended right after a tap would leave them off for the next test
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // 应用重新启动：上一个测试打开的页面不再收到页面之间的回调
        Field open = CallBackUtils.class.getDeclaredField("mCallBacks");
        open.setAccessible(true);
        ((List<?>) open.get(null)).clear();
        return server;
    }

    /** Logs in on the login screen, as the user would; gives the login screen, whose next screen is the home. */
    public static Activity login(String phone, String password) throws Exception {
        // 用户已允许定位
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginDetailActivity.class));
        // 只看登录之后打开的页面：之前的页面（如上一个测试里的选图）打开过的不算
        while (shadowOf(login).getNextStartedActivity() != null) {
            continue;
        }
        type(login, R.id.login_number, phone);
        type(login, R.id.login_password, password);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** The WeChat app, a host program that isn't here, is installed: the app's requests to it go out. */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Whether the screen last opened is the WeChat app's, asked by the app's code. */
    public static boolean askedWeChat() {
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return asked != null && "com.tencent.mm".equals(asked.getComponent().getPackageName());
    }

    /**
     * The WeChat app's part: the app asked it to sign in, the user allows it with the code that WeChat
     * gave, and WeChat hands the app's entry the answer, as its SDK delivers it. Gives the entry.
     */
    public static Activity allowWeChat(String code) throws Exception {
        if (!askedWeChat()) {
            throw new AssertionError("WeChat was not asked");
        }
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        return answerFromWeChat(resp, WXEntryActivity.class);
    }

    /** WeChat hands the app's entry its answer, as its SDK delivers it: the SDK's own message. Gives the entry. */
    public static Activity answerFromWeChat(BaseResp resp, Class<? extends Activity> entry) throws Exception {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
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

    /** The page that the activity's web view loads from the server (a contract's), once it has its address. */
    public static String page(Activity activity) throws Exception {
        X5WebView web = activity.findViewById(R.id.webView1);
        waitFor(() -> web.getUrl() != null && web.getUrl().endsWith(".html"));
        try (InputStream in = new URL(web.getUrl()).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** Clicks and waits for the toast that the click brings. */
    public static String clickForToast(Activity activity, int id) throws Exception {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the grid's only cell, the add cell, allows the camera and storage, and picks a picture in the picker. */
    public static void pickPicture(Activity activity, GridView grid) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        waitFor(() -> grid.getChildCount() == 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = new File(activity.getCacheDir(), "screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Taps the row of the choice dialog that is showing, once it holds the rows, and confirms it. */
    public static void choose(int rows, int position) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.id_registerListview);
        waitFor(() -> list.getAdapter().getCount() == rows);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        dialog.findViewById(R.id.id_dismiss).performClick();
    }
}
