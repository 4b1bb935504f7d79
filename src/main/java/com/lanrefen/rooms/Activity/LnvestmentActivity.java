/*
 * Investor home: BaseTabActivity shows the three Lnvestment fragments (home, messages and profile)
 * in array order, on the activity_home layout shared with the landlord and tenant home screens.
 */
package com.lanrefen.rooms.Activity;

import android.support.v4.app.Fragment;

import com.lanrefen.rooms.Base.BaseTabActivity;
import com.lanrefen.rooms.Fragment.LnvestmentFragment1;
import com.lanrefen.rooms.Fragment.LnvestmentFragment3;
import com.lanrefen.rooms.Fragment.LnvestmentFragment2;
import com.lanrefen.rooms.R;

/**
 * 投资者首页：首页、消息、我的
 */
public class LnvestmentActivity extends BaseTabActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected Fragment[] createFragments() {
        return new Fragment[]{new LnvestmentFragment1(), new LnvestmentFragment2(), new LnvestmentFragment3()};
    }
}
