/*
 * Tab screen that pairs each child of R.id.id_tabs, by position, with a fragment from
 * createFragments shown in R.id.viewPager. Swiping is turned off, so pages change only through tab
 * clicks. A click selects the page and marks only the clicked tab as selected. The network
 * callbacks are left empty.
 */
package com.lanrefen.rooms.Base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.View.CustomViewPager;

/**
 * 标签页界面：id_tabs 中的每个标签对应 viewPager 中的一页
 */
public abstract class BaseTabActivity extends BaseActivity implements View.OnClickListener {
    private CustomViewPager viewPager;
    private ViewGroup tabs;
    private Fragment[] fragments;

    /** 依次对应 id_tabs 中的标签 */
    protected abstract Fragment[] createFragments();

    @Override
    protected void initView() {
        fragments = createFragments();
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        tabs = (ViewGroup) findViewById(R.id.id_tabs);
        viewPager.setScroll(false);
        // A limit of one less than the page count keeps every page alive: for 4 fragments the
        // limit is 3. With 1 fragment the limit is 0, which ViewPager raises to its minimum of 1.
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
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setOnClickListener(this);
        }
        // The first tab and page are selected when the screen opens.
        tabSelected(0);
    }

    @Override
    public void onClick(View v) {
        // The child index of the clicked view is used as the page index, so tabs and fragments
        // must be in the same order.
        tabSelected(tabs.indexOfChild(v));
    }

    private void tabSelected(int position) {
        // Passing false switches pages without the scroll animation.
        viewPager.setCurrentItem(position, false);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
