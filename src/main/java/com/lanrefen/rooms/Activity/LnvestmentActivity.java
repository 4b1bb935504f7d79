package com.lanrefen.rooms.Activity;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;

/**
 * 投资者首页
 */
public class LnvestmentActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lnvestment;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
