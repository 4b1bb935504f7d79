/*
 * Shows a full-screen splash image and then routes to the next screen. Once Glide has loaded the
 * image, a 0.5 s delay starts a 2 s zoom. When the zoom ends, the stored First and Login flags,
 * plus the saved user type, choose between the welcome, role home and login screens, and the
 * splash finishes. A launch that only brings the existing task forward finishes at once, and a
 * launch carrying the named Unicorn notify extra opens the Unicorn service screen first. The class
 * also keeps a static foreground flag and an optional local broadcast receiver that logs pushed
 * messages.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.lanrefen.rooms.Activity.Facilitator.FacilitatorPerCenActivity;
import com.lanrefen.rooms.Activity.LandlordActivity;
import com.lanrefen.rooms.Activity.LnvestmentActivity;
import com.lanrefen.rooms.Activity.TenantActivity;
import com.lanrefen.rooms.Jpush.ExampleUtil;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.Welcome.SharedConfig;
import com.lanrefen.rooms.Welcome.WelcomeActivity;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * 启动页
 */
public class SpalshActivity extends AppCompatActivity {

    private SharedPreferences shared;
    private boolean first;
    private Context context;
    private boolean login;
    /**
     * The field has the same name as its class. In expressions the name means the field, while
     * after new it still means the type.
     */
    private ScaleAnimation ScaleAnimation;
    private ImageView iv_bk;

    //for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Public static flag set true in onResume and false in onPause, readable from other classes.
     */
    public static boolean isForeground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, so the no-title and fullscreen
        // settings are applied first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh);


        //防止应用多次启动，避免后台重新启动程序
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
                Unicorn.openServiceActivity(this, null, null);
                // Replacing the intent drops the extra, so a later getIntent no longer carries it.
                setIntent(new Intent());
            }

            iv_bk= (ImageView)findViewById(R.id.iv_bk);
            context = this;
            shared = new SharedConfig(context).GetConfig();//获取存储信息
            // Both flags default to true, so with no stored config the launch goes to
            // WelcomeActivity.
            first = shared.getBoolean("First",true);
            login = shared.getBoolean("Login",true);


            //以自身中心为基准，从1倍放大到1.1倍
            ScaleAnimation = new ScaleAnimation(1.0f,1.1f,1.0f,1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            ScaleAnimation.setDuration(2000);   //设置执行事件  2s
            // fillAfter keeps the image at 1.1 scale after the animation ends instead of snapping
            // back.
            ScaleAnimation.setFillAfter(true);
            ScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Intent intent = null;
                    // Routing: first and login both true opens WelcomeActivity; both false opens a
                    // home screen chosen by usertype "1" to "4"; first false with login true opens
                    // LoginDetailActivity. For example, First=false, Login=false and usertype "3"
                    // opens TenantActivity.
                    if(first==true&&login==true) {//判断是否是第一次登陆
                        intent = new Intent(SpalshActivity.this, WelcomeActivity.class);
                        Log.d("www", "login==" + login);
                        Log.d("www", "first==" + first);
                    }else if(first==false&&login==false) {
                        String usertype = SharedPrefsUtil.getValue(SpalshActivity.this, "USERNAME", "usertype","");
                        if(usertype.equals("1")){
                            intent = new Intent(SpalshActivity.this, LandlordActivity.class);
                        }else if(usertype.equals("2")){
                            intent = new Intent(SpalshActivity.this, LnvestmentActivity.class);
                        }else if(usertype.equals("3")){
                            intent = new Intent(SpalshActivity.this, TenantActivity.class);
                        }else if(usertype.equals("4")){
                            intent = new Intent(SpalshActivity.this, FacilitatorPerCenActivity.class);
                        }
                        Log.d("www", "login=1=" + login);
                        Log.d("www", "first=1=" + first);
                    }else if(first==false&&login==true) {//判断是否是退出登陆
                        intent = new Intent(SpalshActivity.this, LoginDetailActivity.class);
                        Log.d("www", "login=1=" + login);
                        Log.d("www", "first=1=" + first);
                    }
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            GlideDrawableImageViewTarget glideDrawableImageViewTarget = new GlideDrawableImageViewTarget(iv_bk){
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    // The zoom starts 500 ms after the image is ready, so routing happens about
                    // 2500 ms after load: the 500 ms delay plus the 2000 ms animation.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            iv_bk.startAnimation(ScaleAnimation);
                        }
                    },500);

                    // super.onResourceReady puts the drawable into iv_bk right away, while the
                    // posted animation start runs later.
                    super.onResourceReady(resource, animation);
                }
            };
            Glide.with(this).load(R.mipmap.ic_w_01).centerCrop().into(glideDrawableImageViewTarget);
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Registers MessageReceiver with the app's LocalBroadcastManager for MESSAGE_RECEIVED_ACTION,
     * so it hears only broadcasts sent inside this process.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    LogUtils.d(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

}
