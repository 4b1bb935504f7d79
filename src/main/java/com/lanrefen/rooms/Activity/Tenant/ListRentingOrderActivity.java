/*
 * Shows the tenant's orders as two swipeable pages, with two radio buttons above them acting as
 * tabs. initView wires the radio group to switch pages and the pager to check the matching button,
 * so either input keeps the other in step. The back image closes the screen. onCreate binds the
 * annotated views and fits the toolbar to the status bar, and initImmersionBar sets the bar
 * styling.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Tenant.Fragment.ListShortFragment;
import com.lanrefen.rooms.Activity.Tenant.Fragment.ListWholeFragment;
import com.lanrefen.rooms.Adapter.LTFragmentAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;

import java.util.ArrayList;
import java.util.List;

/*
租客Tenants
我的订单, two tabs kept in sync with the view pager
*/
public class ListRentingOrderActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.id_btn_rb1s)
    RadioButton idBtnRb1s;
    @Bind(R.id.id_btn_rb2s)
    RadioButton idBtnRb2s;
    @Bind(R.id.id_btn_rg)
    RadioGroup idBtnRg;
    @Bind(R.id.id_RelativeLayout)
    RelativeLayout idRelativeLayout;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    private Context mContext;
    @Bind(R.id.id_viewpagers)
    ViewPager idViewpagers;

    @Override
    protected int setLayoutId() {
        // This layout must contain every id named by the @Bind fields, since each binding is
        // required.
        return R.layout.activity_listrentingorder;
    }


    @Override
    protected void initView() {
        idBtnRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // Button 1 selects page 0 and button 2 selects page 1; any other id is ignored.
                // Selecting the page already shown does not fire onPageSelected again, so this
                // listener and the pager's listener do not call each other endlessly.
                switch (checkedId) {
                    case R.id.id_btn_rb1s:
                        idViewpagers.setCurrentItem(0);
                        break;
                    case R.id.id_btn_rb2s:
                        idViewpagers.setCurrentItem(1);
                        break;
                }
            }
        });
        idIvBack.setOnClickListener(this);

        mListFragment = new ArrayList<>();
        ListShortFragment mListShortFragment = new ListShortFragment();
        ListWholeFragment mListWholeFragment = new ListWholeFragment();
        // The order of adding fixes the page indices. ListWholeFragment is page 0, tied to the
        // first button, and ListShortFragment is page 1, tied to the second. Swapping these lines
        // swaps which list each tab shows.
        mListFragment.add(mListWholeFragment);
        mListFragment.add(mListShortFragment);
        mLTFragmentAdapter = new LTFragmentAdapter(getSupportFragmentManager(), mListFragment);
        idViewpagers.setAdapter(mLTFragmentAdapter);
        idViewpagers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs after a swipe or a setCurrentItem call. Checking a button that is already
                // checked does nothing, which ends the round trip started by a tab tap.
                switch (position) {
                    case 0:
                        idBtnRg.check(R.id.id_btn_rb1s);
                        break;
                    case 1:
                        idBtnRg.check(R.id.id_btn_rb2s);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private List<Fragment> mListFragment;
    private LTFragmentAdapter mLTFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields. setTitleBar reads idToolbar, so it must come after this call.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text suits a light bar background. keyboardEnable lets the layout move
        // with the soft keyboard so inputs stay visible.
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).navigationBarColor(R.color.black).init();
    }

    @Bind(R.id.id_ivBack)
    ImageView idIvBack;

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, in initView. Tapping it finishes
        // the activity.
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
        }
    }
}
