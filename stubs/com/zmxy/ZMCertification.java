// Stand-in for the Zhima (Sesame credit) certification SDK (a vendor jar, not served; a sign-in service):
// the certification service can't be had here, so every certification ends, on the main thread,
// not passed, with error code NOT_AVAILABLE.
package com.zmxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ZMCertification {
    public static final int NOT_AVAILABLE = -1;
    private static final ZMCertification INSTANCE = new ZMCertification();
    private ZMCertificationListener listener;

    public static ZMCertification getInstance() {
        return INSTANCE;
    }

    public void setZMCertificationListener(ZMCertificationListener listener) {
        this.listener = listener;
    }

    public void startCertification(Activity activity, String bizNo, String merchantId, Map<String, String> ext) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinish(false, false, NOT_AVAILABLE);
                }
            }
        });
    }

    public String getVersion() {
        return "stand-in";
    }
}
