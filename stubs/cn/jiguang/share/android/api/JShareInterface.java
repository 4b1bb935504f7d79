// Stand-in for JShare (cn.jiguang.share is not served): checks the share
// and hands it to the platform's client app; the clients (QQ, WeChat) are host programs that are
// not here, so a valid share ends in onError "client not installed" unless the client's package is
// installed, when it is handed on to it as an ACTION_SEND intent and reported complete. The
// listener hears back on the main thread.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;

public class JShareInterface {
    /** 参数不全 */
    public static final int ERROR_PARAMS = 40001;
    /** 未安装客户端 */
    public static final int ERROR_NO_CLIENT = 40009;

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void share(String platformName, ShareParams params, final PlatActionListener listener) {
        final Platform platform = new Platform(platformName, clientOf(platformName));
        final int error = check(platform, params);
        final Intent send = error == 0 ? sendIntent(platform, params) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (send != null) {
                    app().startActivity(send);
                }
                if (listener == null) {
                    return;
                }
                if (error == ERROR_PARAMS) {
                    listener.onError(platform, Platform.ACTION_SHARE, error, new IllegalArgumentException("分享参数不全"));
                } else if (error == ERROR_NO_CLIENT) {
                    listener.onError(platform, Platform.ACTION_SHARE, error, new IllegalStateException("未安装客户端"));
                } else {
                    listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    private static String clientOf(String platformName) {
        if ("QQ".equals(platformName) || "QZone".equals(platformName)) {
            return "com.tencent.mobileqq";
        }
        // Every platform name other than QQ and QZone maps to the WeChat package in this stub, so
        // a share to another platform, which JShare supports (such as Sina Weibo), is checked
        // against and sent to WeChat.
        return "com.tencent.mm";
    }

    private static int check(Platform platform, ShareParams params) {
        if (params == null || (params.shareType == 3 && (params.url == null || params.url.isEmpty()))
                || (params.shareType == 2 && (params.imagePath == null || !new File(params.imagePath).isFile()))
                || (params.shareType == 1 && (params.text == null || params.text.isEmpty()))) {
            return ERROR_PARAMS;
        }
        try {
            app().getPackageManager().getPackageInfo(platform.clientPackage, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return ERROR_NO_CLIENT;
        }
    }

    private static Intent sendIntent(Platform platform, ShareParams params) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(platform.clientPackage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_SUBJECT, params.title);
        String text = params.text != null ? params.text : "";
        intent.putExtra(Intent.EXTRA_TEXT, params.url != null ? text + " " + params.url : text);
        if (params.shareType == 2) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(params.imagePath)));
        } else {
            intent.setType("text/plain");
        }
        return intent;
    }

    private static Context app() {
        if (context == null) {
            throw new IllegalStateException("JShareInterface.init was not called");
        }
        return context;
    }
}
