/*
 * Shows a title row of three tab labels above a three-page ViewPager whose pages are child
 * fragments. onCreateView takes the root view from the base class, binds the fields, sizes the
 * title row, then initView builds the page list and adapter and calls setListener. A tab click
 * moves the pager, and page selection restyles the tabs. The selected tab gets a black-framed
 * background and white text, and the other two get white-framed backgrounds and dim grey text.
 * onDestroyView detaches the root view, unbinds the fields and cancels OkGo requests tagged with
 * this fragment.
 */
package com.lanrefen.rooms.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Fragment.LnvestMentFragment1_Fragment.AssignmentFragment;
import com.lanrefen.rooms.Fragment.LnvestMentFragment1_Fragment.PreferredFragment;
import com.lanrefen.rooms.Fragment.LnvestMentFragment1_Fragment.RecommendFragment;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.View.CustomViewPager;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

/**
 * Acts as its own click listener for the three tabs and as its own page-change listener for the
 * pager.
 */
public class LnvestmentFragment1 extends BaseLazyFragment
        implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Passed to ImmersionBar as the title bar in onViewCreated.
     */
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.lnvesment_recommend_text_id)
    TextView lnvesmentRecommendTextId;
    @Bind(R.id.lnvesment_preferred_text_id)
    TextView lnvesmentPreferredTextId;
    @Bind(R.id.lnvesment_assignment_text_id)
    TextView lnvesmentAssignmentTextId;
    @Bind(R.id.viewPager)
    CustomViewPager viewPager;
    /**
     * Page list in display order; an index here equals the pager position and the case numbers
     * used in onClick and onPageSelected.
     */
    private ArrayList<Fragment> mFragments;
    @Bind(R.id.lnvestment_layout_title_id)
    LinearLayout lnvestmentLayoutTitleId;
    /**
     * Screen width from ScreenSizeUtils, read once per onCreateView and used only to size the
     * title row.
     */
    protected int screenWidth;
    private LinearLayout.LayoutParams layoutParams;
    private Context mContext;
    /**
     * Root view returned by the base class, kept so onDestroyView can remove it from its parent.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext=getActivity();
        // Binding needs the inflated root, so super.onCreateView must run before ButterKnife.bind.
        view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        screenWidth = ScreenSizeUtils.getInstance(getActivity()).getScreenWidth();
        // The cast only works while the title row's parent is a LinearLayout.
        layoutParams = (LinearLayout.LayoutParams) lnvestmentLayoutTitleId.getLayoutParams();
        // Two thirds of the width with integer division, e.g. 1080 - 360 = 720, or 1000 - 333 =
        // 667.
        layoutParams.width = screenWidth - (screenWidth / 3);
        lnvestmentLayoutTitleId.setLayoutParams(layoutParams);
        // initView uses the bound viewPager and tabs, so it must come after bind.
        initView();
        return view;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment1_lnvestment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root from its container before the fields are cleared.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // After this the bound fields are null, so no callback may use them.
        ButterKnife.unbind(this);
        // Cancels any OkGo request registered with this fragment as its tag.
        OkGo.getInstance().cancelTag(this);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound idToolbar.
        ImmersionBar.setTitleBar(getActivity(), idToolbar);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons and a black navigation bar, applied after the base class setup.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void initView() {
        // A new list is built on each view creation; the add order below fixes positions 0, 1 and
        // 2.
        mFragments = new ArrayList<>();
        RecommendFragment mLnvestmentFragment1 = new RecommendFragment();
        PreferredFragment mLnvestmentFragment2 = new PreferredFragment();
        AssignmentFragment mLnvestmentFragment3 = new AssignmentFragment();
        mFragments.add(mLnvestmentFragment1);
        mFragments.add(mLnvestmentFragment2);
        mFragments.add(mLnvestmentFragment3);
        viewPager.setScroll(false);
        // The child fragment manager keeps the pages nested inside this fragment.
        LnvestmentFragment1.MyAdapter adapter = new LnvestmentFragment1.MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive once created.
        viewPager.setOffscreenPageLimit(2);
        setListener();
    }

    @Override
    protected void setListener() {
        lnvesmentRecommendTextId.setOnClickListener(this);
        lnvesmentPreferredTextId.setOnClickListener(this);
        lnvesmentAssignmentTextId.setOnClickListener(this);
        // Page changes from any source route to onPageSelected.
        viewPager.addOnPageChangeListener(this);
    }


    /**
     * No action on network changes.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // setCurrentItem also triggers onPageSelected when the page actually changes, which
        // applies the same styling, so both paths leave the tabs consistent.
        switch (v.getId()) {
            case R.id.lnvesment_recommend_text_id:
                viewPager.setCurrentItem(0);
                // The left, in and right drawables match each tab's position in the row; black
                // marks the selected tab.
                lnvesmentRecommendTextId.setBackgroundResource(R.drawable.zw_left_text_black_kuang);
                lnvesmentPreferredTextId.setBackgroundResource(R.drawable.zw_in_text_white_kuang);
                lnvesmentAssignmentTextId.setBackgroundResource(R.drawable.zw_right_text_white_kuang);
                lnvesmentRecommendTextId.setTextColor(getResources().getColor(R.color.white));
                lnvesmentPreferredTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                lnvesmentAssignmentTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                break;
            case R.id.lnvesment_preferred_text_id:
                viewPager.setCurrentItem(1);
                lnvesmentRecommendTextId.setBackgroundResource(R.drawable.zw_left_text_white_kuang);
                lnvesmentPreferredTextId.setBackgroundResource(R.drawable.zw_in_text_black_kuang);
                lnvesmentAssignmentTextId.setBackgroundResource(R.drawable.zw_right_text_white_kuang);
                lnvesmentRecommendTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                lnvesmentPreferredTextId.setTextColor(getResources().getColor(R.color.white));
                lnvesmentAssignmentTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                break;
            case R.id.lnvesment_assignment_text_id:
                viewPager.setCurrentItem(2);
                lnvesmentRecommendTextId.setBackgroundResource(R.drawable.zw_left_text_white_kuang);
                lnvesmentPreferredTextId.setBackgroundResource(R.drawable.zw_in_text_white_kuang);
                lnvesmentAssignmentTextId.setBackgroundResource(R.drawable.zw_right_text_black_kuang);
                lnvesmentRecommendTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                lnvesmentPreferredTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                lnvesmentAssignmentTextId.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Restyles the tabs for the new position; positions outside 0 to 2 fall to default and change
     * nothing.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                lnvesmentRecommendTextId.setBackgroundResource(R.drawable.zw_left_text_black_kuang);
                lnvesmentPreferredTextId.setBackgroundResource(R.drawable.zw_in_text_white_kuang);
                lnvesmentAssignmentTextId.setBackgroundResource(R.drawable.zw_right_text_white_kuang);
                lnvesmentRecommendTextId.setTextColor(getResources().getColor(R.color.white));
                lnvesmentPreferredTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                lnvesmentAssignmentTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                break;
            case 1:
                lnvesmentRecommendTextId.setBackgroundResource(R.drawable.zw_left_text_white_kuang);
                lnvesmentPreferredTextId.setBackgroundResource(R.drawable.zw_in_text_black_kuang);
                lnvesmentAssignmentTextId.setBackgroundResource(R.drawable.zw_right_text_white_kuang);
                lnvesmentRecommendTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                lnvesmentPreferredTextId.setTextColor(getResources().getColor(R.color.white));
                lnvesmentAssignmentTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                break;
            case 2:
                lnvesmentRecommendTextId.setBackgroundResource(R.drawable.zw_left_text_white_kuang);
                lnvesmentPreferredTextId.setBackgroundResource(R.drawable.zw_in_text_white_kuang);
                lnvesmentAssignmentTextId.setBackgroundResource(R.drawable.zw_right_text_black_kuang);
                lnvesmentRecommendTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                lnvesmentPreferredTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                lnvesmentAssignmentTextId.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * Serves pages straight from mFragments; getItem is only called when the manager holds no
     * fragment for that position.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // position must lie in 0 to size minus 1, which the pager keeps within getCount.
            return mFragments.get(position);
        }
        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
