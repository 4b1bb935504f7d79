/*
 * Drives the account screens end to end under Robolectric, against a local test server that setUp
 * starts and tearDown stops for each test. Tests click real views and type through Host. They then
 * check the toast text, the activity the screen started, what the app stored in SharedPreferences
 * and the records the server now holds. The seeded accounts share the password rooms123, and the
 * account decides the home a login opens: 13800000001 a landlord, 13800000002 an investor,
 * 13800000003 a tenant with usertype 3 and 13800000004 a service provider.
 */
package com.lanrefen.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanrefen.rooms.Activity.Currency.ForgetPasswordActivity;
import com.lanrefen.rooms.Activity.Currency.LoginDetailActivity;
import com.lanrefen.rooms.Activity.Currency.LoginNumberActivity;
import com.lanrefen.rooms.Activity.Currency.RegisterActivity;
import com.lanrefen.rooms.Activity.Currency.WeChatLoginActivity;
import com.lanrefen.rooms.Activity.Facilitator.FacilitatorPerCenActivity;
import com.lanrefen.rooms.Activity.LandlordActivity;
import com.lanrefen.rooms.Activity.LnvestmentActivity;
import com.lanrefen.rooms.Activity.TenantActivity;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.Welcome.SharedConfig;
import com.lanrefen.rooms.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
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
    /**
     * Consumes the next started intent from the shadow, so a second call reports the one after it;
     * throws NullPointerException when nothing was started.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private Activity loginScreen() throws Exception {
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginDetailActivity.class));
    }

    /** Opens the screen that a click on the login screen leads to. */
    private Activity fromLogin(int id) throws Exception {
        Activity login = loginScreen();
        login.findViewById(id).performClick();
        return Host.next(login);
    }

    /**
     * The code is read back from the server for that phone once the sent toast is confirmed, so
     * the test types exactly the code the server issued.
     */
    private String requestCode(Activity activity, int button, String phone) throws Exception {
        assertEquals("验证码已经发到您的手机上", Host.clickForToast(activity, button));
        return server.code(phone);
    }

    @Test
    public void registerLandlordThenLogIn() throws Exception {
        Activity register = fromLogin(R.id.id_tvRegister);
        assertTrue(register instanceof RegisterActivity);
        // Picks the first entry of the role dialog, which the server later records as usertype 1,
        // then closes the dialog.
        register.findViewById(R.id.role_btn).performClick();
        Dialog roles = ShadowDialog.getLatestDialog();
        ListView list = roles.findViewById(R.id.id_registerListview);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        roles.findViewById(R.id.id_dismiss).performClick();

        Host.type(register, R.id.register_number, "13912345678");
        Host.type(register, R.id.register_input_code, requestCode(register, R.id.register_get_code, "13912345678"));
        Host.type(register, R.id.register_password, "secret_1");
        // The register button only becomes clickable once the agreement box is ticked.
        assertFalse(register.findViewById(R.id.register_btn).isClickable());
        register.findViewById(R.id.id_CheckBox).performClick();
        assertTrue(register.findViewById(R.id.register_btn).isClickable());
        assertEquals("注册成功", Host.clickForToast(register, R.id.register_btn));
        assertEquals(LoginDetailActivity.class.getName(), nextScreen(register));
        assertEquals("1", server.userByPhone("13912345678").getString("usertype"));

        // The new account logs in with the chosen password and lands on the landlord home.
        assertEquals(LandlordActivity.class.getName(), nextScreen(Host.login("13912345678", "secret_1")));
    }

    @Test
    public void registerChecksAndRefusals() throws Exception {
        Activity register = fromLogin(R.id.id_tvRegister);
        // Ticks the agreement first so each click reaches the checks, which fire one at a time in
        // this order: empty number, bad format, empty code, no role, then the server's refusals.
        register.findViewById(R.id.id_CheckBox).performClick();
        assertEquals("手机号码不能为空！", Host.clickForToast(register, R.id.register_btn));
        // Eleven digits, yet still refused by the format check.
        Host.type(register, R.id.register_number, "12345678901");
        assertEquals("手机号码格式不合法！", Host.clickForToast(register, R.id.register_btn));
        Host.type(register, R.id.register_number, "13800000003");
        assertEquals("验证码不可为空！", Host.clickForToast(register, R.id.register_btn));
        Host.type(register, R.id.register_input_code, "123456");
        Host.type(register, R.id.register_password, "secret_1");
        assertEquals("请选择您的身份！", Host.clickForToast(register, R.id.register_btn));

        // Opening and closing the role dialog is enough to pass the role check here, and the
        // server then refuses the seeded number.
        register.findViewById(R.id.role_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_dismiss).performClick();
        assertEquals("该手机号已注册", Host.clickForToast(register, R.id.register_btn));
        Host.type(register, R.id.register_number, "13912345678");
        // A free number with a code the server never sent fails on the code, and no account is
        // created.
        assertEquals("短信验证码不正确或已过期", Host.clickForToast(register, R.id.register_btn));
        assertEquals(null, server.userByPhone("13912345678"));
    }

    @Test
    public void logInWithPasswordStoresTheProfile() throws Exception {
        Activity login = Host.login("13800000003", "rooms123");
        assertEquals(TenantActivity.class.getName(), nextScreen(login));
        assertEquals("登录成功", toast());
        // The profile is stored in the USERNAME preferences file without the password, and the
        // Login flag is cleared.
        assertEquals("3", SharedPrefsUtil.getValue(login, "USERNAME", "usertype", ""));
        assertEquals("租客小张", SharedPrefsUtil.getValue(login, "USERNAME", "nickname", ""));
        assertFalse(login.getSharedPreferences("USERNAME", 0).contains("password"));
        assertFalse(new SharedConfig(login).GetConfig().getBoolean("Login", true));
        // The push alias is set after login rather than during the click, hence the wait.
        Host.waitFor(() -> "3".equals(JPushInterface.getAlias()));
    }

    @Test
    public void investorAndServiceProviderLogInToTheirHomes() throws Exception {
        assertEquals(LnvestmentActivity.class.getName(), nextScreen(Host.login("13800000002", "rooms123")));
        assertEquals(FacilitatorPerCenActivity.class.getName(), nextScreen(Host.login("13800000004", "rooms123")));
    }

    @Test
    public void loginChecks() throws Exception {
        Activity login = loginScreen();
        // Starts unclickable; typing a number is enough for the clicks below to reach the checks.
        assertFalse(login.findViewById(R.id.login_btn).isClickable());
        // Ten digits fail the format check.
        Host.type(login, R.id.login_number, "1380000000");
        assertEquals("手机号码格式不合法！", Host.clickForToast(login, R.id.login_btn));
        Host.type(login, R.id.login_number, "13800000003");
        assertEquals("密码不能为空！", Host.clickForToast(login, R.id.login_btn));
        // Five characters including a hyphen break the rule of 6 to 20 letters, digits or
        // underscores.
        Host.type(login, R.id.login_password, "ab-12");
        assertEquals("密码必须为6-20位字母、数字或下划线！", Host.clickForToast(login, R.id.login_btn));
        Host.type(login, R.id.login_password, "wrong_1");
        assertEquals("密码错误", Host.clickForToast(login, R.id.login_btn));
        // A refused login opens no screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        Activity sms = fromLogin(R.id.login_number_state);
        assertTrue(sms instanceof LoginNumberActivity);
        assertEquals("手机号码不能为空！", Host.clickForToast(sms, R.id.get_code));
        Host.type(sms, R.id.number_login, "13800000001");
        String code = requestCode(sms, R.id.get_code, "13800000001");
        // Types a code that certainly differs from the issued one: 111111 if the server sent
        // 000000, otherwise 000000.
        Host.type(sms, R.id.input_code, "000000".equals(code) ? "111111" : "000000");
        assertEquals("短信验证码不正确或已过期", Host.clickForToast(sms, R.id.number_login_btn));
        // Requests a new code and uses it at once for the successful login.
        Host.type(sms, R.id.input_code, requestCode(sms, R.id.get_code, "13800000001"));
        assertEquals("登录成功", Host.clickForToast(sms, R.id.number_login_btn));
        assertEquals(LandlordActivity.class.getName(), nextScreen(sms));
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        Activity forget = fromLogin(R.id.login_forget_password);
        assertTrue(forget instanceof ForgetPasswordActivity);
        Host.type(forget, R.id.forget_input_number, "13800000003");
        String code = requestCode(forget, R.id.forget_get_number, "13800000003");
        Host.type(forget, R.id.forget_input_code, code);
        Host.type(forget, R.id.forget_input_newpassword, "newpass_9");
        Host.type(forget, R.id.forget_input_newspaaword, "newpass_8");
        // Mismatched new passwords are refused before anything is sent; the matching pair then
        // finishes the screen, and the new password works for login.
        assertEquals("两次密码不一致！", Host.clickForToast(forget, R.id.forget_btn));
        Host.type(forget, R.id.forget_input_newspaaword, "newpass_9");
        assertEquals("密码找回成功，请用新密码登录", Host.clickForToast(forget, R.id.forget_btn));
        assertTrue(forget.isFinishing());
        assertEquals(TenantActivity.class.getName(), nextScreen(Host.login("13800000003", "newpass_9")));
    }

    /** Logs in as the tenant and opens a row of the settings that the personal centre opens. */
    private Activity fromSettings(int row) throws Exception {
        // Once the tenant's home opens, child 2 of the tab bar switches to the tab that holds the
        // settings button.
        Activity home = Host.next(Host.login("13800000003", "rooms123"));
        ((ViewGroup) home.findViewById(R.id.id_tabs)).getChildAt(2).performClick();
        home.findViewById(R.id.id_btn_set).performClick();
        Activity settings = Host.next(home);
        settings.findViewById(row).performClick();
        return Host.next(settings);
    }

    @Test
    public void changePasswordLogsOut() throws Exception {
        Activity modify = fromSettings(R.id.id_rl1);
        Host.type(modify, R.id.id_et_login_password, "wrong_1");
        Host.type(modify, R.id.id_et_login_newpassword, "changed_1");
        // Both refusals, one from the server and one from the length rule, leave the stored
        // password unchanged.
        assertEquals("原密码错误", Host.clickForToast(modify, R.id.login_btn));
        Host.type(modify, R.id.id_et_login_password, "rooms123");
        Host.type(modify, R.id.id_et_login_newpassword, "ab");
        assertEquals("密码必须为6-20位字母、数字或下划线", Host.clickForToast(modify, R.id.login_btn));
        assertEquals("rooms123", server.userByPhone("13800000003").getString("password"));
        Host.type(modify, R.id.id_et_login_newpassword, "changed_1");
        modify.findViewById(R.id.login_btn).performClick();
        // The login screen is started only after the server answers, so the test waits for it
        // before consuming it.
        Host.waitFor(() -> shadowOf(modify).peekNextStartedActivity() != null);
        assertEquals(LoginDetailActivity.class.getName(), nextScreen(modify));
        // A successful change sets the Login flag again, the opposite of what a login does.
        assertTrue(new SharedConfig(modify).GetConfig().getBoolean("Login", false));
        assertEquals("changed_1", server.userByPhone("13800000003").getString("password"));
    }

    @Test
    public void bindAnotherMobileNumber() throws Exception {
        Activity bind = fromSettings(R.id.id_rl2);
        Host.type(bind, R.id.register_number, "13912345678");
        Host.type(bind, R.id.register_input_code, "999999");
        assertEquals("短信验证码不正确或已过期", Host.clickForToast(bind, R.id.register_btn));
        Host.type(bind, R.id.register_input_code, requestCode(bind, R.id.register_get_code, "13912345678"));
        assertEquals("修改成功", Host.clickForToast(bind, R.id.register_btn));
        // The new number is stored under the key moblie, spelt as the app writes it, and the
        // server now finds user 3 by that number.
        assertEquals("13912345678", SharedPrefsUtil.getValue(bind, "USERNAME", "moblie", ""));
        assertEquals("3", server.userByPhone("13912345678").getString("user_id"));
    }

    @Test
    public void weChatLoginNeedsTheWeChatApp() throws Exception {
        // Without Host.installWeChat, the tap only shows this toast.
        assertEquals("您还未安装微信客户端", Host.clickForToast(loginScreen(), R.id.id_ivWeiXins));
    }

    /** Taps 微信登录 with the WeChat app there, where the WeChat user allows the sign-in; gives the screen opened after WeChat's answer. */
    private Activity logInWithWeChat(String openid) throws Exception {
        // Installs WeChat, taps the icon and lets Host answer with a code the server made for the
        // openid, then checks that the WeChat entry screen finishes after handing on.
        Host.installWeChat();
        loginScreen().findViewById(R.id.id_ivWeiXins).performClick();
        Activity entry = Host.allowWeChat(server.weChatCode(openid));
        Activity next = Host.next(entry);
        assertTrue(entry.isFinishing());
        return next;
    }

    @Test
    public void aWeChatSignInThatIsDeniedOrThatWeChatRefusesEndsWithItsReason() throws Exception {
        Host.installWeChat();
        loginScreen().findViewById(R.id.id_ivWeiXins).performClick();
        // Drops the intent the tap started on the application, so later lookups start from an
        // empty queue.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // A denied answer finishes the entry screen at once with its own toast.
        assertTrue(Host.answerFromWeChat(denied, WXEntryActivity.class).isFinishing());
        assertEquals("拒绝授权微信登录", ShadowToast.getTextOfLatestToast());

        loginScreen().findViewById(R.id.id_ivWeiXins).performClick();
        // A code the server does not know fails the exchange later, with the general failure
        // toast.
        Activity refused = Host.allowWeChat("a-code-that-WeChat-never-gave");
        Host.waitFor(refused::isFinishing);
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());

        // the app's server fails on the sign-in that WeChat allowed
        server.route("/api/login_by_wechat", request -> {
            throw new IllegalStateException("server down");
        });
        // Clears the earlier toast with the same text, so the next assertion can only pass on a
        // new one.
        ShadowToast.reset();
        loginScreen().findViewById(R.id.id_ivWeiXins).performClick();
        Activity failed = Host.allowWeChat(server.weChatCode("oWx-laowang"));
        Host.waitFor(failed::isFinishing);
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoundWeChatLogsInToItsAccount() throws Exception {
        Activity home = logInWithWeChat("oWx-laowang");
        assertTrue(home instanceof LandlordActivity);
        assertEquals("房东老王", SharedPrefsUtil.getValue(home, "USERNAME", "nickname", ""));
        // Like a password login, a WeChat login clears the Login flag.
        assertFalse(new SharedConfig(home).GetConfig().getBoolean("Login", true));
    }

    @Test
    public void anUnboundWeChatCreatesATenantFromAPhone() throws Exception {
        Activity bind = logInWithWeChat("oWx-xiaozhou");
        assertTrue(bind instanceof WeChatLoginActivity);
        // Opens the role dialog, and Host.choose then makes the pick before the form is filled.
        bind.findViewById(R.id.role_btn).performClick();
        Host.choose(2, 1);
        Host.type(bind, R.id.register_number, "13800000003");
        Host.type(bind, R.id.register_input_code, "123456");
        Host.type(bind, R.id.register_password, "secret_1");
        bind.findViewById(R.id.id_CheckBox).performClick();
        // A number already in use is refused even with a code that was never requested.
        assertEquals("该手机号已注册", Host.clickForToast(bind, R.id.register_btn));

        Host.type(bind, R.id.register_number, "13912345678");
        Host.type(bind, R.id.register_input_code, requestCode(bind, R.id.register_get_code, "13912345678"));
        bind.findViewById(R.id.register_btn).performClick();
        assertTrue(Host.next(bind) instanceof TenantActivity);
        // The new user is a tenant, usertype 3, with nickname, sex and picture taken from the
        // WeChat profile behind the openid, and the app stores is_weixin as 2.
        JSONObject user = server.userByPhone("13912345678");
        assertEquals("3", user.getString("usertype"));
        assertEquals("小周", user.getString("nickname"));
        assertEquals("2", user.getString("sex"));
        assertTrue(user.getString("face_img").endsWith("/uploads/wx-oWx-xiaozhou.png"));
        assertEquals("2", SharedPrefsUtil.getValue(bind, "USERNAME", "is_weixin", ""));
        assertEquals(TenantActivity.class.getName(), nextScreen(Host.login("13912345678", "secret_1")));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSendsTheUserToLogin() throws Exception {
        Activity modify = fromSettings(R.id.id_rl1);
        // Ends user 3's session on the server while the password screen is already open.
        server.logout("3");
        Host.type(modify, R.id.id_et_login_password, "rooms123");
        Host.type(modify, R.id.id_et_login_newpassword, "changed_1");
        // The server's not-logged-in answer sends the user back to login, finishes the screen,
        // sets the Login flag and changes nothing on the server.
        assertEquals("尚未登录或者登录超时", Host.clickForToast(modify, R.id.login_btn));
        assertEquals(LoginDetailActivity.class.getName(), nextScreen(modify));
        assertTrue(modify.isFinishing());
        assertTrue(new SharedConfig(modify).GetConfig().getBoolean("Login", false));
        assertEquals("rooms123", server.userByPhone("13800000003").getString("password"));
    }
}
