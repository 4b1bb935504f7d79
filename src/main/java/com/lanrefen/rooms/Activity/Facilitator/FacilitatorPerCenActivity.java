/*
 * Service-provider home screen. One pager holds six list fragments, split into an appointment
 * group of four pages and an inspection group of two, and there are links to profile, account,
 * reviews and settings. The two group headers and a row of page tabs all drive pageSelected, which
 * moves the pager and shows only the tabs of the active group. onResume refreshes the nickname and
 * avatar from preferences each time the screen returns.
 */
package com.lanrefen.rooms.Activity.Facilitator;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.lanrefen.rooms.Activity.Currency.MyInformationActivity;
import com.lanrefen.rooms.Activity.Currency.SetActivity;
import com.lanrefen.rooms.Activity.Facilitator.Fragment.AlreadyAcceptFragment;
import com.lanrefen.rooms.Activity.Facilitator.Fragment.AppointmentFragment;
import com.lanrefen.rooms.Activity.Facilitator.Fragment.OverFragment;
import com.lanrefen.rooms.Activity.Facilitator.Fragment.ShutFragment;
import com.lanrefen.rooms.Activity.Facilitator.Fragment.SingularFragment;
import com.lanrefen.rooms.Activity.Facilitator.Fragment.StayAcceptFragment;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.CustomViewPager;

/**
 * 服务商个人中心：预约（进行中、已完成、已终止、已关闭）与验收（待验收、已验收）列表，
 * 以及我的账户、我的评价、设置
 */
public class FacilitatorPerCenActivity extends BaseActivity implements View.OnClickListener {
    /** 预约的四页在前，验收的两页在后 */
    private static final int APPOINTMENT_PAGES = 4;
    /**
     * Order matters: pageSelected treats indices 0-3 as appointment pages and 4-5 as inspection
     * pages, and a tab's index among the pageTabs children is its page index.
     */
    private final Fragment[] fragments = {new AppointmentFragment(), new SingularFragment(), new OverFragment(),
            new ShutFragment(), new StayAcceptFragment(), new AlreadyAcceptFragment()};
    private CustomViewPager viewPager;
    private ViewGroup pageTabs;
    private TextView groupAppointment;
    private TextView groupInspection;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_facilitator_per_cen;
    }

    @Override
    protected void initView() {
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        pageTabs = (ViewGroup) findViewById(R.id.id_pageTabs);
        groupAppointment = (TextView) findViewById(R.id.id_group_appointment);
        groupInspection = (TextView) findViewById(R.id.id_group_inspection);
        // The pager is given setScroll(false); pages on this screen change through pageSelected.
        viewPager.setScroll(false);
        // With a limit of five, all six pages are created and kept rather than rebuilt when
        // revisited.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // Every child of pageTabs gets the shared listener; the default branch of onClick turns
        // the clicked child into a page index.
        for (int i = 0; i < pageTabs.getChildCount(); i++) {
            pageTabs.getChildAt(i).setOnClickListener(this);
        }
        groupAppointment.setOnClickListener(this);
        groupInspection.setOnClickListener(this);
        findViewById(R.id.id_ivHead).setOnClickListener(this);
        findViewById(R.id.id_btn_myaccount).setOnClickListener(this);
        findViewById(R.id.id_btn_evaluate).setOnClickListener(this);
        findViewById(R.id.id_btn_set).setOnClickListener(this);
        // Opens on the first appointment page.
        pageSelected(0);
    }

    @Override
    protected void onResume() {
        // The name and avatar are read on every resume, as empty strings when unset, so values
        // changed on another screen show on return.
        super.onResume();
        ((TextView) findViewById(R.id.id_tvName)).setText(SharedPrefsUtil.getValue(this, "USERNAME", "nickname", ""));
        displayImage(SharedPrefsUtil.getValue(this, "USERNAME", "face_img", ""), (ImageView) findViewById(R.id.id_ivHead));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_group_appointment:
                pageSelected(0);
                break;
            case R.id.id_group_inspection:
                pageSelected(APPOINTMENT_PAGES);
                break;
            case R.id.id_ivHead:
                startActivity(new Intent(this, MyInformationActivity.class));
                break;
            case R.id.id_btn_myaccount:
                startActivity(new Intent(this, MyAccountsActivity.class));
                break;
            case R.id.id_btn_evaluate:
                startActivity(new Intent(this, MyevaluateActivity.class));
                break;
            case R.id.id_btn_set:
                startActivity(new Intent(this, SetActivity.class));
                break;
            default:
                // indexOfChild maps the tab to its page; for example, the fifth child gives 4, the
                // first inspection page.
                pageSelected(pageTabs.indexOfChild(v));
                break;
        }
    }

    private void pageSelected(int position) {
        // Passing false skips the slide animation when jumping between pages.
        viewPager.setCurrentItem(position, false);
        boolean appointment = position < APPOINTMENT_PAGES;
        groupAppointment.setSelected(appointment);
        groupInspection.setSelected(!appointment);
        for (int i = 0; i < pageTabs.getChildCount(); i++) {
            // Because < binds tighter than ==, a tab is visible when its group matches the active
            // one. For position 4, appointment is false, so tabs 0-3 are hidden, tabs 4-5 are
            // shown, and tab 4 is selected.
            pageTabs.getChildAt(i).setVisibility(appointment == i < APPOINTMENT_PAGES ? View.VISIBLE : View.GONE);
            pageTabs.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
