package com.lanrefen.rooms.Application;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.lanrefen.rooms.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.sdk.ab;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.jiguang.share.android.api.JShareInterface;

/**
 * 应用入口：微信、网络监听、分享
 */
public class App extends Application {
    public static IWXAPI mWxApi;
    /** 分享用的本地图片（应用图标），首次启动时写入 */
    public static String ImagePath;

    @Override
    public void onCreate() {
        super.onCreate();
        mWxApi = WXAPIFactory.createWXAPI(this, AppConst.WEIXIN_APPID, false);
        mWxApi.registerApp(AppConst.WEIXIN_APPID);
        NetStateReceiver.registerNetworkStateReceiver(this);
        ab.mContext = this;
        JShareInterface.init(this);
        ImagePath = writeShareImage();
    }

    private String writeShareImage() {
        File file = new File(getFilesDir(), "share_icon.png");
        if (!file.isFile()) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            try (FileOutputStream out = new FileOutputStream(file)) {
                icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return null;
            }
        }
        return file.getPath();
    }
}
