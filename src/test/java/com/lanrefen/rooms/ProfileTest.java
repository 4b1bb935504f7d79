package com.lanrefen.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Currency.MyNicknameActivity;
import com.lanrefen.rooms.Activity.TenantActivity;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks and waits for the toast that the click brings. */
    private static String clickForToast(Activity activity, int id) throws Exception {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        Host.waitFor(() -> toast() != null);
        return toast();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String user(String id, String field) throws Exception {
        return server.users.get(id).getString(field);
    }

    @Test
    public void changeNickname() throws Exception {
        Host.login("13800000003", "rooms123");
        Activity nickname = Host.start(new Intent(RuntimeEnvironment.getApplication(), MyNicknameActivity.class));
        assertFalse(nickname.findViewById(R.id.id_btn_llbtn1).isClickable());
        Host.type(nickname, R.id.id_etMyNickname, "小张同学");
        assertTrue(nickname.findViewById(R.id.id_btn_llbtn1).isClickable());
        assertEquals("昵称修改成功", clickForToast(nickname, R.id.id_btn_llbtn1));
        assertTrue(nickname.isFinishing());
        assertEquals("小张同学", user("3", "nickname"));
    }

    @Test
    public void theVerificationResultLinkOpensItsScreen() throws Exception {
        Host.login("13800000003", "rooms123");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "rooms://com.lanrefen.rooms.Activity.Currency.NotificationActivity?buffer=认证成功&type=1"));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        Activity result = Host.start(link.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name));
        assertEquals("认证成功", text(result, R.id.id_tvRenState));
        assertEquals(R.drawable.fkc, shadowOf(((ImageView) result.findViewById(R.id.id_ivRenSate)).getDrawable()).getCreatedFromResId());
        result.findViewById(R.id.modifyhouse_back).performClick();
        assertEquals(TenantActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }
}
