/*
 * Settings screen. Four rows open the password, phone-binding, feedback and help screens, the back
 * icon closes the screen, and the exit button logs the user out and opens the login screen.
 * initView registers this activity as the click listener for all six views, and onClick dispatches
 * on the view id.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.CommonAction;
import com.lanrefen.rooms.Welcome.SharedConfig;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * 设置：修改密码、绑定手机、意见反馈、帮助中心、退出登录
 */
public class SetActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        super.initView();
        // Any id added here needs a matching case in onClick; otherwise the default branch ignores
        // its clicks.
        for (int id : new int[]{R.id.id_ivBack, R.id.id_rl1, R.id.id_rl2, R.id.id_rl3, R.id.id_rl4, R.id.id_btn_exit}) {
            findViewById(id).setOnClickListener(this);
        }
        ImmersionBar.setTitleBar(this, findViewById(R.id.id_toolbar));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.id_rl1:
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.id_rl2:
                startActivity(new Intent(this, BindingPhoneActivity.class));
                break;
            case R.id.id_rl3:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.id_rl4:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.id_btn_exit:
                //退出登录，回到登录页面
                SharedPreferences.Editor editor = new SharedConfig(this).GetConfig().edit();
                // Writes "Login" true and "First" false to SharedConfig's preferences. commit
                // saves synchronously, so both flags are stored before the login screen starts.
                editor.putBoolean("Login", true);
                editor.putBoolean("First", false);
                editor.commit();
                startActivity(new Intent(this, LoginDetailActivity.class));
                // The CommonAction and Unicorn logout calls run after the login screen is
                // launched, and this method does not call finish.
                CommonAction.getInstance().OutSign();
                Unicorn.logout();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
