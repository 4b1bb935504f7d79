/*
 * Tenant home: BaseTabActivity hosts the tenant home and profile fragments with
 * LnvestmentFragment2 as the message tab between them, using the activity_home layout shared by
 * all three home screens.
 */
package com.lanrefen.rooms.Activity;

import android.support.v4.app.Fragment;

import com.lanrefen.rooms.Base.BaseTabActivity;
import com.lanrefen.rooms.Fragment.TenantFragment1;
import com.lanrefen.rooms.Fragment.TenantFragment3;
import com.lanrefen.rooms.Fragment.LnvestmentFragment2;
import com.lanrefen.rooms.R;

/**
 * 租客首页：首页、消息、我的
 */
public class TenantActivity extends BaseTabActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected Fragment[] createFragments() {
        return new Fragment[]{new TenantFragment1(), new LnvestmentFragment2(), new TenantFragment3()};
    }
}
