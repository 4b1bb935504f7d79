/*
 * Entry screen of the login flow. setLayoutId names the layout, and initView sends taps on the
 * bound rows to onClick, which opens the account login screen or the registration screen by view
 * id. initView dereferences the bound fields directly, so they must already be populated when it
 * runs.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.id_logo)
    ImageView idLogo;
    @Bind(R.id.id_login)
    LinearLayout idLogin;
    @Bind(R.id.id_register)
    LinearLayout idRegister;
    @Bind(R.id.id_text)
    TextView idText;
    @Bind(R.id.id_ivWeiXin)
    ImageView idIvWeiXin;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // A null field here would throw, so the views must be bound before initView runs.
        idLogin.setOnClickListener(this);
        idRegister.setOnClickListener(this);
        idIvWeiXin.setOnClickListener(this);
    }

    /**
     * Both network callbacks are empty, so connectivity changes have no effect on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onClick(View v) {

        // No branch calls finish, so this screen stays on the back stack beneath whichever screen
        // is started.
        switch (v.getId()) {
            case R.id.id_login:
                startActivity(new Intent(this,LoginDetailActivity.class));
                break;
            case R.id.id_register:
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            default:
                break;
        }
    }
}
