package com.lanrefen.rooms.Activity.Facilitator;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;

/**
 * 服务商个人中心
 */
public class FacilitatorPerCenActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_facilitator_per_cen;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
