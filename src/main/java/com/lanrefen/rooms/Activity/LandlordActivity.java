/*
 * Landlord home: BaseTabActivity hosts the landlord home and profile fragments around the shared
 * message fragment LnvestmentFragment2, on the activity_home layout that all three home screens
 * use.
 */
package com.lanrefen.rooms.Activity;

import android.support.v4.app.Fragment;

import com.lanrefen.rooms.Base.BaseTabActivity;
import com.lanrefen.rooms.Fragment.LandlordFragment1;
import com.lanrefen.rooms.Fragment.LandlordFragment3;
import com.lanrefen.rooms.Fragment.LnvestmentFragment2;
import com.lanrefen.rooms.R;

/**
 * 房东首页：首页、消息、我的
 */
public class LandlordActivity extends BaseTabActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected Fragment[] createFragments() {
        return new Fragment[]{new LandlordFragment1(), new LnvestmentFragment2(), new LandlordFragment3()};
    }
}
