/*
 * Shows the outcome of a payment from the starting intent's "paytext" and "paystate" extras, then
 * sends the user home when they leave. Both the back icon and the hardware back key choose
 * LnvestmentActivity or TenantActivity from the usertype stored in shared preferences. The
 * ButterKnife binding in onCreate must come before the toolbar setup that follows it.
 */
package com.lanrefen.rooms.AliPayment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.LnvestmentActivity;
import com.lanrefen.rooms.Activity.TenantActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;

public class PayCallbackActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int setLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    protected void initView() {
        super.initView();
        idIvBack.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            // paytext is shown as given, and a missing extra leaves the text empty.
            idTvPayState.setText(intent.getStringExtra("paytext"));
            // Callers must supply "paystate": "2" shows fkb, "1" shows fkc, and any other value
            // keeps the image set in the layout.
            if (intent.getStringExtra("paystate").equals("2")) {
                idIvPaySate.setImageDrawable(getResources().getDrawable(R.drawable.fkb));
            } else if (intent.getStringExtra("paystate").equals("1")) {
                idIvPaySate.setImageDrawable(getResources().getDrawable(R.drawable.fkc));
            }
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_ivPaySate)
    ImageView idIvPaySate;
    @Bind(R.id.id_tvPayState)
    TextView idTvPayState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // This call needs idToolbar bound, so it must follow ButterKnife.bind; ImmersionBar uses
        // the toolbar to keep it clear of the status bar.
        ImmersionBar.setTitleBar(this, idToolbar);

    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Status bar icons are drawn dark, and the navigation bar uses the black color resource.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                // usertype "2" opens LnvestmentActivity and "3" opens TenantActivity, closing the
                // screens left above the home (the order paid is no longer unpaid there). Any other
                // value, including the "" default, does nothing and the screen stays open.
                // dispatchKeyEvent repeats this logic, so keep both in step.
                if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "").equals("2")) {
                    Intent intent = new Intent(context, LnvestmentActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    finish();
                } else if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "").equals("3")) {
                    Intent intent = new Intent(context, TenantActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }

    }



    /**
     * Catches the back key before normal dispatch so it follows the same route home as the back
     * icon, while other keys pass straight to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {   //拦截返回事件 分发事件的时候 拦截它
            // Only the down event runs the routing. Key repeats also arrive as ACTION_DOWN, so
            // holding back can start the home activity more than once.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {   // 按下事件 做监听

                if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "").equals("2")) {
                    Intent intent = new Intent(context, LnvestmentActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    finish();
                } else if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "").equals("3")) {
                    Intent intent = new Intent(context, TenantActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    finish();
                }

                // The down event is never passed to super, whatever usertype holds.
                return false;  // 按下事件在此消耗，不再向下分发

            }


            return super.dispatchKeyEvent(event);  // 抬起事件走父类的dispatchKeyEvent 将它进行继续传递处理
        }
        return super.dispatchKeyEvent(event);  // 其他事件走父类的dispatchKeyEvent方法
    }
}
