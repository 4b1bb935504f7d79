/*
 * Robolectric tests of where the app lands on start, each launching it through Host.launch and
 * checking the first screen. On a fresh start the intro appears: its ViewPager has three pages and
 * the start button stays invisible until page index 2 is current. Tapping that button finishes the
 * intro, stores false under "First" in SharedConfig's preferences and starts LoginDetailActivity.
 * The second test first writes First=false and Login=true into those preferences and expects
 * LoginDetailActivity at once.
 */
package com.lanrefen.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanrefen.rooms.Activity.Currency.LoginDetailActivity;
import com.lanrefen.rooms.Welcome.SharedConfig;
import com.lanrefen.rooms.Welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsTheIntroAndItsLastPageLeadsToLogin() throws Exception {
        Activity intro = Host.launch();
        assertTrue(intro instanceof WelcomeActivity);
        View start = intro.findViewById(R.id.start_Button);
        assertEquals(View.INVISIBLE, start.getVisibility());

        ViewPager pager = intro.findViewById(R.id.viewpage);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        assertTrue(intro.isFinishing());
        // getBoolean falls back to true here, so this passes only if the click really stored
        // false.
        assertFalse(new SharedConfig(intro).GetConfig().getBoolean("First", true));
        assertEquals(LoginDetailActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartWithoutLoginOpensTheLoginScreen() throws Exception {
        // commit writes synchronously, so both flags are stored before the launch below.
        new SharedConfig(RuntimeEnvironment.getApplication()).GetConfig().edit()
                .putBoolean("First", false).putBoolean("Login", true).commit();

        assertTrue(Host.launch() instanceof LoginDetailActivity);
    }
}
