/*
 * Runs a first-launch guide: three full-screen images are shown in a ViewPager, and a start button
 * appears only on the last page. initView builds one ImageView per entry of images and hands the
 * list to BasePagerAdapter. onPageSelected shows or hides the button as pages change. Tapping the
 * button saves the "First" flag as false, opens the login page and closes this screen.
 */
package com.lanrefen.rooms.Welcome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.lanrefen.rooms.Activity.Currency.LoginDetailActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.DrawableUtil;

import java.util.ArrayList;

/**
 * 启动页  用户第一次登录时启动
 *
 */
public class WelcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private Context context;
    private LinearLayout indicatorLayout;

    /**
     * Sized to images.length in initView, so its length is used as the page count when looking for
     * the last page.
     */
    private ImageView[] indicators = null;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private ArrayList<View> views;
    private int[] images;
    ImageView imageView;
    private Button startButton;

    private static final int REQUEST_SIGNUP = 0;
    private LinearLayout anniubuju;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        super.initView();
        context = this;
        new CreateShut(this);
        // The order of these ids is the page order, and their count sets the number of pages and
        // the last index.
        images = new int[]{R.mipmap.ic_w_02, R.mipmap.ic_w_03,
                R.mipmap.ic_w_04};

        viewPager = (ViewPager) findViewById(R.id.viewpage);
        startButton = (Button) findViewById(R.id.start_Button);
        startButton.setOnClickListener(this);

        anniubuju = (LinearLayout) findViewById(R.id.id_anniubuju);

        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
        views = new ArrayList<>();
        indicators = new ImageView[images.length];
        // Builds one view per image. FIT_XY stretches each image to fill the page, without keeping
        // its aspect ratio.
        for (int i = 0; i < images.length; i++) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(images[i]);
            views.add(imageView);
        }
        pagerAdapter = new BasePagerAdapter(views);
        viewPager.setAdapter(pagerAdapter);
        // Registers this activity so that onPageSelected can switch the start button as the user
        // swipes.
        viewPager.setOnPageChangeListener(this);
        DrawableUtil.setTextSolidTheme(startButton,2,10,getResources().getColor(R.color.text_time));
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // With three images only position 2 shows the button and its layout; positions 0 and 1
        // hide them again when the user swipes back.
        if (position == indicators.length - 1) {
            startButton.setVisibility(View.VISIBLE);
            anniubuju.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the page layout does not
            // jump when it appears.
            startButton.setVisibility(View.INVISIBLE);
            anniubuju.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType networkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.start_Button) {
            // Saves the flag through SharedConfig's preferences. commit writes it before the
            // activity switch, not in the background.
            SharedPreferences shared = new SharedConfig(this).GetConfig();
            SharedPreferences.Editor editor = shared.edit();
            //存储
            editor.putBoolean("First", false);
            //提交
            editor.commit();
            //跳转到登录页面
            Intent intent = new Intent(this, LoginDetailActivity.class);
            startActivity(intent);
            // Finishing removes the guide from the back stack, so Back from the login page does
            // not return here.
            finish();
        }
    }
}
