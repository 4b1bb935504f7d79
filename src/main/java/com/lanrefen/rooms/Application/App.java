package com.lanrefen.rooms.Application;

import android.app.Application;

import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用入口：微信、网络监听
 */
public class App extends Application {
    public static IWXAPI mWxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        mWxApi = WXAPIFactory.createWXAPI(this, AppConst.WEIXIN_APPID, false);
        mWxApi.registerApp(AppConst.WEIXIN_APPID);
        NetStateReceiver.registerNetworkStateReceiver(this);
    }
}
