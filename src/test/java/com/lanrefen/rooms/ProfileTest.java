/*
 * Robolectric tests that drive the tenant's personal centre and profile screens and check each
 * change twice: on the screen, and in the user record that the local Server keeps. Each test gets
 * a server from Host in setUp and stops it in tearDown. Most tests go through profile, which logs
 * in, opens the third home tab, taps the avatar and builds the profile screen from the intent the
 * home started. Answers that arrive later are awaited with Host.waitFor, and toasts are reset
 * before an action so the wait sees only the toast that action causes.
 */
package com.lanrefen.rooms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Currency.ActionActivity;
import com.lanrefen.rooms.Activity.Currency.LoginDetailActivity;
import com.lanrefen.rooms.Activity.Currency.MyInformationActivity;
import com.lanrefen.rooms.Activity.Currency.SetActivity;
import com.lanrefen.rooms.Activity.Tenant.MakeActivity;
import com.lanrefen.rooms.Activity.TenantActivity;
import com.lanrefen.rooms.Http.HTTPJSONConstant;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.qiyukf.unicorn.api.ServiceActivity;
import com.zmxy.ZMCertification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Server for the current test; its users map is keyed by user id as a string, and the tests
     * pair phone 13800000003 with id 3.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
    }

    @After
    public void tearDown() {
        // Runs after every test, passed or failed.
        server.stop();
    }

    /**
     * Gives null when no toast has shown since the last ShadowToast.reset, which is why tests
     * reset first and then wait for a non-null value.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
    /**
     * Reads one field of a user's record as the server holds it, so assertions see what the app
     * actually sent.
     */
    private String user(String id, String field) throws Exception {
        return server.users.get(id).getString(field);
    }

    /** Logs in, opens the home's 我的 tab and taps one of its entries. */
    private Activity fromMyTab(String phone, int id) throws Exception {
        // Every test account uses the password rooms123; Host.next turns the login screen into the
        // screen it started, the home that the overload below works on.
        return fromMyTab(Host.next(Host.login(phone, "rooms123")), id);
    }

    /** Opens the home's 我的 tab and taps one of its entries. */
    private static Activity fromMyTab(Activity home, int id) {
        ((ViewGroup) home.findViewById(R.id.id_tabs)).getChildAt(2).performClick();
        // Child 2 of the tab strip is the third tab, the personal centre; the entry is then looked
        // up in the home activity itself, so it must be on the page that tab just showed.
        home.findViewById(id).performClick();
        // Returns the home, not the screen the tap opened; callers read the home's next started
        // activity to reach that screen.
        return home;
    }

    /** Logs in and opens my profile from the avatar in the personal centre. */
    private ActivityController<MyInformationActivity> profile(String phone) throws Exception {
        // Here the entry tapped is the avatar, which starts the profile screen.
        Activity home = fromMyTab(phone, R.id.image);
        // the phone shown comes back with the screen's own profile answer, which later changes must follow
        SharedPrefsUtil.putValue(home, "USERNAME", "dim_moblie", "");
        // Building from the exact intent the home started, through a controller, lets tests pause
        // and resume the same screen later.
        ActivityController<MyInformationActivity> screen =
                Robolectric.buildActivity(MyInformationActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // Returns only once the phone label is non-empty, so the profile answer has been applied
        // before any test asserts.
        Host.waitFor(() -> !Host.text(screen.get(), R.id.id_tvPhone).isEmpty());
        return screen;
    }

    @Test
    public void viewMyProfileAndChangeMyNickname() throws Exception {
        ActivityController<MyInformationActivity> screen = profile("13800000003");
        Activity info = screen.get();
        assertEquals("租客小张", Host.text(info, R.id.id_tvName));
        // The phone keeps its first three and last four digits: 13800000003 shows as 138****0003.
        assertEquals("138****0003", Host.text(info, R.id.id_tvPhone));
        assertEquals("未绑定", Host.text(info, R.id.id_tvBindWEIXIN));

        info.findViewById(R.id.id_rl2).performClick();
        Activity nickname = Host.next(info);
        // The save button cannot be clicked until a nickname is typed.
        assertFalse(nickname.findViewById(R.id.id_btn_llbtn1).isClickable());
        Host.type(nickname, R.id.id_etMyNickname, "小张同学");
        assertEquals("昵称修改成功", Host.clickForToast(nickname, R.id.id_btn_llbtn1));
        assertTrue(nickname.isFinishing());
        assertEquals("小张同学", user("3", "nickname"));

        // The profile screen still shows the old name after the edit and only shows the new one
        // after a pause and resume.
        assertEquals("租客小张", Host.text(info, R.id.id_tvName));
        screen.pause().resume();
        Host.waitFor(() -> Host.text(info, R.id.id_tvName).equals("小张同学"));
        // Logging in again rewrites the USERNAME prefs, whose nickname must now be the new one.
        Host.login("13800000003", "rooms123");
        assertEquals("小张同学", SharedPrefsUtil.getValue(info, "USERNAME", "nickname", ""));
    }

    @Test
    public void changeMyAvatar() throws Exception {
        Activity info = profile("13800000003").get();
        // The first tap asks for permissions including CAMERA; the picker only opens once the
        // permission result is delivered.
        info.findViewById(R.id.image).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported granted.
        int[] granted = new int[asked.requestedPermissions.length];
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Cancelling the picker must leave face_img empty on the server.
        shadowOf(info).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals("", user("3", "face_img"));

        // An 8 by 8 PNG in the cache dir gives a real file for the upload and a byte-for-byte
        // reference for the download below.
        File photo = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        info.findViewById(R.id.image).performClick();
        picker = shadowOf(info).getNextStartedActivityForResult().intent;
        ShadowToast.reset();
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Host.waitFor(() -> toast() != null);
        assertEquals("头像上传成功", toast());
        // The server stores the uploaded image's URL; that same URL must be in prefs and must
        // serve back exactly the bytes that were sent.
        String url = user("3", "face_img");
        assertEquals(url, SharedPrefsUtil.getValue(info, "USERNAME", "face_img", ""));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void setMySex() throws Exception {
        Activity info = profile("13800000003").get();
        info.findViewById(R.id.id_rl4).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Closing the sex dialog without choosing only dismisses it.
        dialog.findViewById(R.id.id_dismiss).performClick();
        assertFalse(dialog.isShowing());

        info.findViewById(R.id.id_rl4).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.id_registerListview);
        // Row 1 is the second choice; after dismiss the label shows 女 and the server stores 2 for
        // it.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ShadowToast.reset();
        dialog.findViewById(R.id.id_dismiss).performClick();
        Host.waitFor(() -> toast() != null);
        assertEquals("性别设置成功", toast());
        assertEquals("女", Host.text(info, R.id.id_tvSex));
        assertEquals("2", user("3", "sex"));
    }

    @Test
    public void setMyBirthday() throws Exception {
        Activity info = profile("13800000003").get();
        info.findViewById(R.id.id_rl5).performClick();
        // The birthday picker is a platform AlertDialog, unlike the support AlertDialog used for
        // the Alipay question; confirming without moving it picks today.
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> toast() != null);
        assertEquals("生日设置成功", toast());
        // LocalDate.toString gives yyyy-MM-dd, the form both the label and the stored birthday
        // must use.
        String today = LocalDate.now().toString();
        assertEquals(today, Host.text(info, R.id.id_tvBirthday));
        assertEquals(today, user("3", "birthday"));
    }

    /** Picks a row on the city screen and hands the screen's answer back to my profile. */
    private void pickPlace(Activity info, int province, Integer city) throws Exception {
        // This row opens the city screen for a result.
        info.findViewById(R.id.id_rl6).performClick();
        // The intent is peeked rather than taken, so Host.next can still open it, and it is kept
        // to send the answer back below.
        Intent opened = shadowOf(info).peekNextStartedActivityForResult().intent;
        Activity place = Host.next(info);
        ListView left = place.findViewById(R.id.pop_listview_left);
        left.performItemClick(left.getAdapter().getView(province, null, left), province, province);
        // A null city picks the province row alone, as for 北京市 in the test below.
        if (city != null) {
            ListView right = place.findViewById(R.id.pop_listview_right);
            right.performItemClick(right.getAdapter().getView(city, null, right), city, city);
        }
        // Robolectric does not route results between activities, so once the city screen finishes,
        // its result code and intent are handed to the profile by hand.
        Host.waitFor(place::isFinishing);
        shadowOf(info).receiveResult(opened, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
    }

    @Test
    public void setMyProvinceAndCity() throws Exception {
        Activity info = profile("13800000003").get();
        // Province row 2 and city row 0 give 浙江省杭州市, the joined text that the label and the
        // server's addr both get.
        pickPlace(info, 2, 0);
        assertEquals("浙江省杭州市", Host.text(info, R.id.id_Myctiy));
        assertEquals("浙江省杭州市", user("3", "addr"));
        // A second pick replaces the first place rather than adding to it.
        pickPlace(info, 0, null);
        assertEquals("北京市", Host.text(info, R.id.id_Myctiy));
        assertEquals("北京市", user("3", "addr"));
    }

    @Test
    public void bindingWeChatNeedsTheWeChatApp() throws Exception {
        Activity info = profile("13800000003").get();
        // With no WeChat app installed, the tap only toasts.
        assertEquals("您还未安装微信客户端", Host.clickForToast(info, R.id.id_rl7));
        assertTrue(HTTPJSONConstant.weixinstate);
    }

    /** Taps 绑定微信 on my profile with the WeChat app there, where the WeChat user allows it; gives WeChat's answer, the app's entry. */
    private Activity bindWeChat(Activity info, String openid) throws Exception {
        // Installing WeChat first makes the tap go to WeChat instead of ending in the
        // not-installed toast.
        Host.installWeChat();
        info.findViewById(R.id.id_rl7).performClick();
        // Reset after the tap, so the waits see only toasts that follow WeChat's answer.
        ShadowToast.reset();
        // The server's code carries openid, and the openid decides whether the binding succeeds or
        // is refused as already taken.
        return Host.allowWeChat(server.weChatCode(openid));
    }

    @Test
    public void bindWeChatToMyAccountOnly() throws Exception {
        ActivityController<MyInformationActivity> screen = profile("13800000003");
        Activity entry = bindWeChat(screen.get(), "oWx-xiaozhang");
        Host.waitFor(() -> "微信绑定成功".equals(toast()));
        assertTrue(entry.isFinishing());
        // The bound label only updates after a pause and resume.
        screen.pause().resume();
        Host.waitFor(() -> Host.text(screen.get(), R.id.id_tvBindWEIXIN).equals("已绑定"));

        // The same openid on user 5 is refused: the entry finishes, starts no screen, and user 5's
        // is_weixin reads 1.
        Activity second = bindWeChat(profile("13800000005").get(), "oWx-xiaozhang");
        Host.waitFor(() -> "该微信已绑定其他账号".equals(toast()));
        assertTrue(second.isFinishing());
        assertEquals("1", user("5", "is_weixin"));
        assertEquals(null, shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void aBoundWeChatAndAVerifiedNameAreNotDoneAgain() throws Exception {
        // User 1 already has WeChat bound and a verified name, so both rows only toast and start
        // nothing.
        Activity info = profile("13800000001").get();
        assertEquals("已绑定微信不需要重复绑定！", Host.clickForToast(info, R.id.id_rl7));
        assertEquals("已实名认证不需要重复认证！", Host.clickForToast(info, R.id.id_rl8));
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void verifyingWithoutAlipayOffersToInstallIt() throws Exception {
        Activity info = profile("13800000003").get();
        info.findViewById(R.id.id_rl8).performClick();
        Activity form = Host.next(info);
        Host.type(form, R.id.id_etName, "张三");
        // The submit button needs both name and ID number filled.
        assertFalse(form.findViewById(R.id.login_btn).isClickable());
        Host.type(form, R.id.id_etIDNumber, "330106199001011234");
        // The form rejects the first number with a toast; the second is accepted.
        assertEquals("身份证号码不正确", Host.clickForToast(form, R.id.login_btn));

        Host.type(form, R.id.id_etIDNumber, "11010519491231002X");
        form.findViewById(R.id.login_btn).performClick();
        // A valid number makes the server store a certify entry for user 3, and the install
        // question appears only after that.
        Host.waitFor(() -> server.users.get("3").has("certify"));
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否下载并安装支付宝完成认证?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // With no app taking alipays links, answering yes opens the Alipay web address instead.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(Uri.parse("https://m.alipay.com"), shadowOf(form).getNextStartedActivity().getData());
        // Starting verification already sets is_truename to 1; the completed flow below reads 2.
        assertEquals("1", user("3", "is_truename"));
    }

    @Test
    public void zhimaCertificationAnswersNotCertified() throws Exception {
        // ActionActivity is started directly, with sample values typed into both fields.
        Activity action = Host.start(new Intent(RuntimeEnvironment.getApplication(), ActionActivity.class));
        Host.type(action, R.id.edit, "ZM201801010000000000001");
        Host.type(action, R.id.edit1, "268820000000000000001");
        // The certification callback reports failure and gives ZMCertification.NOT_AVAILABLE as
        // the reason.
        assertEquals("complete : 芝麻验证失败，原因是：" + ZMCertification.NOT_AVAILABLE, Host.clickForToast(action, R.id.button));
        // Tapping the layout toasts the version text that the library reports.
        action.findViewById(R.id.action_layout).performClick();
        assertEquals("getVersion是：stand-in", toast());
    }

    @Test
    public void verifyMyRealNameInAlipayThenBookAViewing() throws Exception {
        // 装了支付宝：它接 alipays:// 的链接
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        // Registering an activity for VIEW intents with the alipays scheme is what lets the app
        // find Alipay installed.
        ComponentName alipay = new ComponentName("alipay", "alipay.Browser");
        shadowOf(packages).addActivityIfNotPresent(alipay);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addDataScheme("alipays");
        shadowOf(packages).addIntentFilterForActivity(alipay, links);

        Activity info = profile("13800000003").get();
        info.findViewById(R.id.id_rl8).performClick();
        Activity form = Host.next(info);
        Host.type(form, R.id.id_etName, "张三");
        Host.type(form, R.id.id_etIDNumber, "11010519491231002X");
        form.findViewById(R.id.login_btn).performClick();
        Host.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Uri handed = shadowOf(form).getNextStartedActivity().getData();
        // With Alipay resolvable, the form skips the install question and hands off an alipays
        // link.
        assertEquals("alipays", handed.getScheme());

        // 支付宝打开认证页，认证页带着结果回到应用
        HttpURLConnection page = (HttpURLConnection) new URL(handed.getQueryParameter("url")).openConnection();
        // The link's url parameter is the certification page; redirects are not followed, so the
        // 302 Location, the link back into the app, can be read.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")));
        // The app's activity for that link is found by resolving it through the package manager,
        // as the system would, and then started directly.
        Activity result = Host.start(link.setClassName(RuntimeEnvironment.getApplication(),
                packages.resolveActivity(link, 0).activityInfo.name));
        // Success shows with drawable fkc, and user 3 now has is_truename 2 and the entered real
        // name.
        assertEquals("实名认证成功", Host.text(result, R.id.id_tvRenState));
        assertEquals(R.drawable.fkc, shadowOf(((ImageView) result.findViewById(R.id.id_ivRenSate)).getDrawable()).getCreatedFromResId());
        assertEquals("2 张三", user("3", "is_truename") + " " + user("3", "realname"));
        // The same form now refuses a second verification.
        assertEquals("已实名认证，无需重复认证", Host.clickForToast(form, R.id.login_btn));

        result.findViewById(R.id.modifyhouse_back).performClick();
        // Back from the result lands on the tenant home, whose personal centre shows verified and
        // whose listing can now book a viewing.
        Activity home = Host.next(result);
        assertTrue(home instanceof TenantActivity);
        Activity mine = Host.next(fromMyTab(home, R.id.image));
        Host.waitFor(() -> Host.text(mine, R.id.id_tvALIBABA).equals("已认证"));
        assertTrue(TenantTest.fromListing(home, R.id.id_rvTitle1, R.id.id_llbtn_Yuyue) instanceof MakeActivity);
    }

    @Test
    public void customerServiceOpensTheServiceScreen() throws Exception {
        // The customer service entry opens the library's ServiceActivity, which must show 客服中心
        // somewhere in its view tree.
        Activity service = Host.next(fromMyTab("13800000003", R.id.id_btn_Customerservice));
        assertTrue(service instanceof ServiceActivity);
        assertNotNull(Host.withText(service.getWindow().getDecorView(), "客服中心"));
    }

    @Test
    public void logOutFromSettings() throws Exception {
        Activity home = fromMyTab("13800000003", R.id.id_btn_set);
        Activity settings = Host.next(home);
        assertTrue(settings instanceof SetActivity);
        settings.findViewById(R.id.id_btn_exit).performClick();
        assertEquals(LoginDetailActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Logging out starts the login screen and finishes both home and settings; a fresh launch
        // then opens login as well.
        assertTrue(home.isFinishing() && settings.isFinishing());
        assertTrue(Host.launch() instanceof LoginDetailActivity);
    }
}
