/*
 * Shows a title row of two tab labels above a two-page ViewPager that holds a system-notice
 * fragment and a news fragment. onCreateView takes the root view from the base class, binds the
 * fields, sets the title row to half the screen width and calls initView, which builds the pages
 * and adapter and registers the page listener. Tab clicks reach onViewClicked through the
 * generated binder's listeners. Clicking moves the pager and restyles the tabs, and onPageSelected
 * applies the same black-and-white styling.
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
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Fragment.NoticeNewsFragment;
import com.lanrefen.rooms.Activity.Currency.Fragment.NoticeSystemFragment;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.View.CustomViewPager;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class LnvestmentFragment2 extends BaseLazyFragment implements ViewPager.OnPageChangeListener {

    @Bind(R.id.message_notification_text_id)
    TextView messageNotificationTextId;
    @Bind(R.id.message_news_text_id)
    TextView messageNewsTextId;
    @Bind(R.id.viewPager)
    CustomViewPager viewPager;
    /**
     * Page order matters: index 0 is the notice page and index 1 the news page, matching the click
     * and selection cases.
     */
    private ArrayList<Fragment> mFragments;
    @Bind(R.id.message_layout_title_id)
    LinearLayout messageLayoutTitleId;
    protected int screenWidth;
    private LinearLayout.LayoutParams layoutParams;
    private Context mContext;
    /**
     * Root view from the base class, kept so onDestroyView can detach it.
     */
    private View view;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        mContext=getActivity();
        // Must follow super.onCreateView, which supplies the inflated root.
        ButterKnife.bind(this, view);
        screenWidth = ScreenSizeUtils.getInstance(getActivity()).getScreenWidth();
        layoutParams = (LinearLayout.LayoutParams) messageLayoutTitleId.getLayoutParams();
        // Half the width with integer division, e.g. 1080 gives 540 and 1081 also gives 540.
        layoutParams.width = screenWidth / 2;
        messageLayoutTitleId.setLayoutParams(layoutParams);
        initView();
        return view;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment2_lnvestment;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the idToolbar field bound in onCreateView.
        ImmersionBar.setTitleBar(getActivity(), idToolbar);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons with a black navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root before unbinding; after unbind the bound fields are null.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ButterKnife.unbind(this);
        // Cancels OkGo requests tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
    }
    @Override
    protected void initView() {
        mFragments = new ArrayList<>();
        NoticeSystemFragment mNoticeSystemFragment = new NoticeSystemFragment();
        NoticeNewsFragment noticeMessage = new NoticeNewsFragment();
        mFragments.add(mNoticeSystemFragment); //系统通知
        mFragments.add(noticeMessage); //最新消息
        viewPager.setScroll(false);
        LnvestmentFragment2.MyAdapter adapter2 = new LnvestmentFragment2.MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter2);
        // A limit of 2 exceeds the single neighbour a two-page pager has, so both pages stay
        // alive.
        viewPager.setOffscreenPageLimit(2);
        setListener();
    }

    @Override
    protected void setListener() {
        // Click listeners are not set here because the generated binder already installed them.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
    @OnClick({R.id.message_notification_text_id, R.id.message_news_text_id})
    public void onViewClicked(View view) {
        // Setting the current item also fires onPageSelected when the page changes, which repeats
        // this styling; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.message_notification_text_id:
                viewPager.setCurrentItem(0);
                messageNotificationTextId.setBackgroundResource(R.drawable.zw_left_text_black_kuang);
                messageNewsTextId.setBackgroundResource(R.drawable.zw_right_text_white_kuang);
                messageNotificationTextId.setTextColor(getResources().getColor(R.color.white));
                messageNewsTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                break;
            case R.id.message_news_text_id:
                viewPager.setCurrentItem(1);
                messageNotificationTextId.setBackgroundResource(R.drawable.zw_left_text_white_kuang);
                messageNewsTextId.setBackgroundResource(R.drawable.zw_right_text_black_kuang);
                messageNotificationTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                messageNewsTextId.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // No default case, so a position other than 0 or 1 leaves the tabs unchanged.
        switch (position) {
            case 0:
                messageNotificationTextId.setBackgroundResource(R.drawable.zw_left_text_black_kuang);
                messageNewsTextId.setBackgroundResource(R.drawable.zw_right_text_white_kuang);
                messageNotificationTextId.setTextColor(getResources().getColor(R.color.white));
                messageNewsTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                break;
            case 1:
                messageNotificationTextId.setBackgroundResource(R.drawable.zw_left_text_white_kuang);
                messageNewsTextId.setBackgroundResource(R.drawable.zw_right_text_black_kuang);
                messageNotificationTextId.setTextColor(getResources().getColor(R.color.dimgrey));
                messageNewsTextId.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Returns the prebuilt page instances by position; the count follows mFragments, so there are
     * two pages.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
