/*
 * Shows a notification screen whose text and icon come from a URI in the launching intent. It then
 * sends the user back to a home screen chosen by their stored user type. initView reads the intent
 * data and passes it to dispatchUri, which acts only when the URI authority matches SCHEME_DOMAIN.
 * It brings the task forward and fills idTvRenState and idIvRenSate from the query parameters. The
 * back button and the hardware back key share the same role lookup in shared preferences, each
 * starting one of four activities and finishing this one.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Facilitator.FacilitatorPerCenActivity;
import com.lanrefen.rooms.Activity.LandlordActivity;
import com.lanrefen.rooms.Activity.LnvestmentActivity;
import com.lanrefen.rooms.Activity.TenantActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;

public class NotificationActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = NotificationActivity.class.getSimpleName();
    /**
     * Compared with the URI authority, not the scheme, so a URI is handled only when its host part
     * is exactly this string.
     */
    private static final String SCHEME_DOMAIN = "com.lanrefen.rooms.Activity.Currency.NotificationActivity";
    @Bind(R.id.modifyhouse_back)
    ImageView modifyhouseBack;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_ivRenSate)
    ImageView idIvRenSate;
    @Bind(R.id.id_tvRenState)
    TextView idTvRenState;

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Only defers to the base class, so a URI arriving in a later intent is not dispatched; only
     * the intent read in initView is shown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Any exception in parsing or display is caught and only logged, so a malformed URI leaves the
     * views as the layout defines them.
     */
    private void dispatchUri(Uri uri) {
        try {
            String domain = uri.getAuthority();
            LogUtils.e("domain=" + domain);

            if (TextUtils.equals(SCHEME_DOMAIN, domain)) {
                //主要使用uri.getQuerParameter获取跳转后携带的参数
                ActivityManager man = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
                // Runs before the parameters are read, so the task is raised even if the parsing
                // below then fails.
                man.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);

                String buffer = uri.getQueryParameter("buffer");
                // getQueryParameter returns null for a missing key and Integer.valueOf then throws
                // NumberFormatException. Because this happens before setText, a missing or
                // non-numeric type leaves the text unset too.
                int type = Integer.valueOf(uri.getQueryParameter("type"));

                LogUtils.e("buffer=" + buffer + "\ntype=" + type);
                idTvRenState.setText(buffer);
                // Only the value 1 selects fkc; for example type=1 shows fkc, while type=2 or
                // type=0 both fall to fkb.
                if (type == 1) {
                    idIvRenSate.setImageDrawable(getResources().getDrawable(R.drawable.fkc));
                } else {
                    idIvRenSate.setImageDrawable(getResources().getDrawable(R.drawable.fkb));
                }
            }
        } catch (Exception e) {
            LogUtils.e("Uri Parse Error");
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        modifyhouseBack.setOnClickListener(this);

        // Without data on the intent nothing is dispatched and the screen keeps its layout
        // defaults.
        Uri uri = intent.getData();
        if (uri != null) {
            dispatchUri(uri);
        } else {
            LogUtils.e("Uri is null");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.modifyhouse_back:
                // The user type is read from the "USERNAME" preferences under "usertype",
                // defaulting to an empty string. "1" opens LandlordActivity, "2"
                // LnvestmentActivity, "3" TenantActivity and "4" FacilitatorPerCenActivity; any
                // other value starts nothing and leaves this screen open.
                if (SharedPrefsUtil.getValue(NotificationActivity.this, "USERNAME", "usertype", "").equals("1")) {
                    Intent intent = new Intent(NotificationActivity.this, LandlordActivity.class);
                    startActivity(intent);
                    finish();
                } else if (SharedPrefsUtil.getValue(NotificationActivity.this, "USERNAME", "usertype", "").equals("2")) {
                    Intent intent = new Intent(NotificationActivity.this, LnvestmentActivity.class);
                    startActivity(intent);
                    finish();
                } else if (SharedPrefsUtil.getValue(NotificationActivity.this, "USERNAME", "usertype", "").equals("3")) {
                    Intent intent = new Intent(NotificationActivity.this, TenantActivity.class);
                    context.startActivity(intent);
                    finish();
                } else if (SharedPrefsUtil.getValue(NotificationActivity.this, "USERNAME", "usertype", "").equals("4")) {
                    Intent intent = new Intent(NotificationActivity.this, FacilitatorPerCenActivity.class);
                    context.startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's ACTION_DOWN is intercepted; its ACTION_UP and every other key go to
        // the else branch and the default dispatch.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (SharedPrefsUtil.getValue(NotificationActivity.this, "USERNAME", "usertype", "").equals("1")) {
                Intent intent = new Intent(NotificationActivity.this, LandlordActivity.class);
                startActivity(intent);
                finish();
            } else if (SharedPrefsUtil.getValue(NotificationActivity.this, "USERNAME", "usertype", "").equals("2")) {
                Intent intent = new Intent(NotificationActivity.this, LnvestmentActivity.class);
                startActivity(intent);
                finish();
            } else if (SharedPrefsUtil.getValue(NotificationActivity.this, "USERNAME", "usertype", "").equals("3")) {
                Intent intent = new Intent(NotificationActivity.this, TenantActivity.class);
                context.startActivity(intent);
                finish();
            } else if (SharedPrefsUtil.getValue(NotificationActivity.this, "USERNAME", "usertype", "").equals("4")) {
                Intent intent = new Intent(NotificationActivity.this, FacilitatorPerCenActivity.class);
                context.startActivity(intent);
                finish();
            }
            // The down event is not passed to super, so the default back handling does not run for
            // it; navigation happens only through the role branches above.
            return false;

        } else {

            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @Bind fields through the generated binder, so it must run before
        // idToolbar is used on the next line.
        ButterKnife.bind(this);
        // Gives the toolbar top spacing so it sits below the status bar under immersive mode.
        ImmersionBar.setTitleBar(this, idToolbar);

    }

    @Override
    protected void initImmersionBar() {
        // Dark status-bar font keeps icons readable on a light bar, and the navigation bar is set
        // to the black color resource.
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
