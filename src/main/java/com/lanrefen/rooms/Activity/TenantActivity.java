package com.lanrefen.rooms.Activity;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;

/**
 * 租客首页
 */
public class TenantActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tenant;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
