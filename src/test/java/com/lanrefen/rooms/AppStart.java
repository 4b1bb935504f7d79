/*
 * Runs the app once as a user would see it, carrying its stored settings from run to run. Saved
 * preference files are copied into the app's data directory before launch. The rooms.click names
 * are resolved to view ids and tapped one by one, following each new screen. The final screen's
 * visible text is printed and drawn to a bitmap, and only after the picture is written are the
 * preferences copied back out.
 */
package com.lanrefen.rooms;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import server.Server;

/**
 * The app's start, as its host runs it (see README): starts the backend stand-in, launches the launcher activity, follows the
 * screens it opens, prints the screen it arrives at and writes target/screen.png. The app's stored
 * settings are kept in target/app-data between starts. -Drooms.click=ID,... taps those views in turn,
 * paging an intro to its last page first, as a user would. -Drooms.wechat=OPENID installs the WeChat app,
 * where that WeChat user allows each sign-in that a tap asks for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Relative to the working directory of the test run.
     */
    private static final File KEPT = new File("target/app-data/shared_prefs");

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File prefs = new File(app.getDataDir(), "shared_prefs");
        // Restored before the server starts and the app launches, so the first read of any
        // preference sees the saved values.
        copy(KEPT, prefs);
        Server server = Host.server();
        System.out.println("Server stand-in: " + server.url());
        String weChat = System.getProperty("rooms.wechat");
        if (weChat != null) {
            Host.installWeChat();
        }
        Activity screen = Host.launch();
        // An unset property gives a single empty name, and doubled commas give empty ones; both
        // are skipped.
        for (String name : System.getProperty("rooms.click", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            ViewPager pager = find(screen.getWindow().getDecorView(), ViewPager.class);
            if (pager != null) {
                // Jumps an intro pager to its last page before every tap, e.g. a pager of 3 pages
                // goes to index 2.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            }
            // The name is looked up as an id resource of the app's package, e.g. id_tvRegister.
            screen.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName())).performClick();
            // When the tap asked WeChat for a sign-in, Host answers with a code for the configured
            // openid, and the flow continues from the screen that answer opens.
            if (Host.askedWeChat()) {
                screen = Host.allowWeChat(server.weChatCode(weChat));
            }
            screen = Host.next(screen);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
        copy(prefs, KEPT);
        server.stop();
    }

    private static void print(View view) {
        // Views that are INVISIBLE or GONE are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so blank input fields still show what they ask
            // for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Depth-first search that returns the first match in tree order, or null when there is none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void copy(File from, File to) throws Exception {
        // A missing source directory makes listFiles return null, and then nothing is copied. Only
        // top-level files are copied, existing ones are replaced, and extra files already in the
        // target stay.
        File[] files = from.listFiles();
        to.mkdirs();
        for (File file : files == null ? new File[0] : files) {
            Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
