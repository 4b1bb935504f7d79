/*
 * Hosts three fragment pages in a CustomViewPager, with three tab layouts and a title-bar menu
 * that re-sorts the list on the page being shown. Tab clicks and page changes both go through
 * tabSelected, so one tab is marked selected at a time. The menu popup reaches into the current
 * fragment's bengList and list view, sorts the list and sets a new adapter on it. This depends on
 * the fragment fields pointing at the instances the pager really shows, which
 * MyAdapter.instantiateItem keeps up to date. Network requests tagged with this activity are
 * cancelled in onDestroy.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity_Fragment.AlreadySettledAdapter;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity_Fragment.AlreadySettledFragment;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity_Fragment.ClosedFragment;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity_Fragment.InvestmentFragment;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity_Fragment.InvestmentListAdapter;
import com.lanrefen.rooms.Adapter.MessagePopupWindowListAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.View.CustomViewPager;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MyInvestmentActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.ll_passed)
    LinearLayout llPassed;
    @Bind(R.id.ll_audited)
    LinearLayout llAudited;
    @Bind(R.id.ll_failed)
    LinearLayout llFailed;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.viewPager)
    CustomViewPager viewPager;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.title_menu_image_id)
    ImageView titleMenuImageId;
    /**
     * Popup labels. The clicked index selects the sort in onItemClick: 0 by investment time, 1 by
     * expiry.
     */
    private String[] datas = {"按租赁时间", "按到期时间"};
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    /**
     * Pager contents in page order: 0 InvestmentFragment, 1 AlreadySettledFragment, 2
     * ClosedFragment. instantiateItem replaces entries with the instances the FragmentManager
     * hands back.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Fragments are kept in fields, updated to the instances the pager actually uses, so the
     * popup sort can reach their lists and list views directly.
     */
    InvestmentFragment mPassedFragment = new InvestmentFragment();
    AlreadySettledFragment mAuditedFragment = new AlreadySettledFragment();
    ClosedFragment mFailedFragment = new ClosedFragment();
    private Intent intent;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myinvestment;
    }

    @Override
    protected void initView() {
        // The order of these adds fixes the page index used by every switch below.
        mFragments = new ArrayList<>();
        mFragments.add(mPassedFragment);
        mFragments.add(mAuditedFragment);
        mFragments.add(mFailedFragment);
        viewPager.setScroll(false);
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps every page within reach of any current page. All
        // three fragments therefore stay created, and their list views stay alive for the popup
        // sort.
        viewPager.setOffscreenPageLimit(2);
        // The first tab starts selected to match page 0.
        llPassed.setSelected(true);
        intent=getIntent();
        // Opening with extra "jiesuan" equal to "2" jumps to page 1 and selects its tab. Any other
        // value, or no extra, leaves page 0.
        if (intent.getStringExtra("jiesuan")!=null){
            if (intent.getStringExtra("jiesuan").equals("2")){
                viewPager.setCurrentItem(1);
                tabSelected(llAudited);
            }
        }

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void setListener() {
        backImageId.setOnClickListener(this);
        titleMenuImageId.setOnClickListener(this);
        llPassed.setOnClickListener(this);
        llAudited.setOnClickListener(this);
        llFailed.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tab clicks move the pager and mark the tab. The menu icon is hidden only on page 2,
        // which has no sort branch in the popup.
        switch (v.getId()) {
            case R.id.back_image_id:
                finish();
                break;
            case R.id.title_menu_image_id:
                InitPopupWindow();
                break;
            case R.id.ll_passed:
                viewPager.setCurrentItem(0);
                tabSelected(llPassed);
                titleMenuImageId.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_audited:
                viewPager.setCurrentItem(1);
                tabSelected(llAudited);
                titleMenuImageId.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_failed:
                viewPager.setCurrentItem(2);
                tabSelected(llFailed);
                titleMenuImageId.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    /**
     * Builds a fresh popup on each menu click, one third of the screen wide (a 1080-pixel-wide
     * screen gives 360) and as tall as its content.
     */
    private void InitPopupWindow() {
        View contentView = getLayoutInflater().inflate(R.layout.messagepopupwindow_layout, null);
        ListView lsvMore = (ListView) contentView.findViewById(R.id.message_popupwindow_list_id);
        lsvMore.setAdapter(new MessagePopupWindowListAdapter(this, datas));
        final PopupWindow window = new PopupWindow(contentView, ScreenSizeUtils.getInstance(this).getScreenWidth() / 3,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAnimationStyle(R.style.popup_window_RightFade);
        // A background drawable, together with focusable and outside-touchable, lets a touch
        // outside the popup dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        // 设置允许在外点击消失
        window.setOutsideTouchable(true);
        // 设置弹窗出现的位置
        window.showAsDropDown(titleMenuImageId, 0, 0);
        window.showAtLocation(titleMenuImageId, Gravity.LEFT, -50, 0);
        window.update();
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        lsvMore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only pages 0 and 1 are sorted; on page 2 a click just dismisses the window. Each
                // sort reads the fragment's bengList directly, so that list must already be
                // loaded. It then replaces the adapter rather than notifying the old one.
                switch (position){
                    case 0:
                        if (viewPager.getCurrentItem()==0){
                            // Comparing rhs to lhs orders investment times descending by string:
                            // lhs "A", rhs "B" gives "B".compareTo("A") > 0, so "B" comes first.
                            // Strings compare char by char, so "9" sorts ahead of "10", and only
                            // fixed-width formats sort in time order. A null time throws.
                            Collections.sort(mPassedFragment.bengList, new Comparator<ZWJsonInfoBeng>() {
                                @Override
                                public int compare(ZWJsonInfoBeng lhs, ZWJsonInfoBeng rhs) {
                                    String str2=rhs.getInvestmentTime();
                                    String str1=lhs.getInvestmentTime();
                                    return str2.compareTo(str1);
                                }
                            });
                            // A new adapter over the now-sorted list is set, so the list view
                            // rebinds every row.
                            mPassedFragment.investmentListAdapter=new InvestmentListAdapter(mPassedFragment.getActivity(),mPassedFragment.bengList);
                            mPassedFragment.idPassedListview.setAdapter(mPassedFragment.investmentListAdapter);
                        }
                        // Same descending time order for page 1, rebound through its
                        // AlreadySettledAdapter.
                        if (viewPager.getCurrentItem()==1){
                            Collections.sort(mAuditedFragment.bengList, new Comparator<ZWJsonInfoBeng>() {
                                @Override
                                public int compare(ZWJsonInfoBeng lhs, ZWJsonInfoBeng rhs) {
                                    String str2=rhs.getInvestmentTime();
                                    String str1=lhs.getInvestmentTime();
                                    return str2.compareTo(str1);
                                }
                            });
                            mAuditedFragment.investmentListAdapter=new AlreadySettledAdapter(mAuditedFragment.getActivity(),mAuditedFragment.bengList);
                            mAuditedFragment.idPassedListview.setAdapter(mAuditedFragment.investmentListAdapter);
                        }
                        window.dismiss();
                        break;
                    case 1:
                        if (viewPager.getCurrentItem()==0){
                            Collections.sort(mPassedFragment.bengList, new Comparator<ZWJsonInfoBeng>() {
                                @Override
                                public int compare(ZWJsonInfoBeng lhs, ZWJsonInfoBeng rhs) {
                                    // Subtracting the int expiry values gives ascending order: lhs
                                    // 3, rhs 5 returns -2, so 3 goes first. The difference
                                    // overflows when the two values are more than
                                    // Integer.MAX_VALUE apart, which flips the order.
                                    int i=lhs.getInvestmentExpiryIntTime()-rhs.getInvestmentExpiryIntTime();
                                    return i;
                                }
                            });
                            mPassedFragment.investmentListAdapter=new InvestmentListAdapter(mPassedFragment.getActivity(),mPassedFragment.bengList);
                            mPassedFragment.idPassedListview.setAdapter(mPassedFragment.investmentListAdapter);
                        }
                        if (viewPager.getCurrentItem()==1){
                            // Page 1 orders its string expiry field descending, the reverse of
                            // page 0's numeric ascending order, using the same rhs-to-lhs
                            // compareTo pattern.
                            Collections.sort(mAuditedFragment.bengList, new Comparator<ZWJsonInfoBeng>() {
                                @Override
                                public int compare(ZWJsonInfoBeng lhs, ZWJsonInfoBeng rhs) {
                                    String str2=rhs.getInvestmentExpiryTime();
                                    String str1=lhs.getInvestmentExpiryTime();
                                    return str2.compareTo(str1);
                                }
                            });
                            mAuditedFragment.investmentListAdapter=new AlreadySettledAdapter(mAuditedFragment.getActivity(),mAuditedFragment.bengList);
                            mAuditedFragment.idPassedListview.setAdapter(mAuditedFragment.investmentListAdapter);
                        }
                        window.dismiss();
                        break;

                }
            }
        });

    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Window alpha runs from 0 (transparent) to 1 (opaque). The change takes effect only when
        // the attributes are written back.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight in step with the page however it changed. Unlike onClick, it
        // leaves the menu icon's visibility as it is.
        switch (position) {
            case 0:
                tabSelected(llPassed);
                break;
            case 1:
                tabSelected(llAudited);
                break;
            case 2:
                tabSelected(llFailed);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Clearing all three before setting one keeps exactly one tab selected when the argument is
     * one of the three.
     */
    private void tabSelected(LinearLayout linearLayout) {
        llPassed.setSelected(false);
        llAudited.setSelected(false);
        llFailed.setSelected(false);
        linearLayout.setSelected(true);

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the toolbar is passed to ImmersionBar, which needs idToolbar
        // non-null.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true).navigationBarColor(R.color.black).init();  //状态栏字体是深色，不写默认为亮色；通用色
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity, so their callbacks do not run after it
        // is destroyed.
        OkGo.getInstance().cancelTag(this);
    }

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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a configuration change, the FragmentManager may return a restored fragment
            // instead of the one in mFragments. The cast follows the page order set in initView.
            // Both the list entry and the field are updated, so getItem and the popup sort reach
            // the same instance.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                mPassedFragment = (InvestmentFragment) item;
            } else if (position == 1) {
                mAuditedFragment = (AlreadySettledFragment) item;
            } else if (position == 2) {
                mFailedFragment = (ClosedFragment) item;
            }
            mFragments.set(position, (Fragment) item);
            return item;
        }
    }

}
