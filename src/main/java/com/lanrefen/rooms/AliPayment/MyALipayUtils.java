/*
 * Runs an Alipay payment on a worker thread, then returns to the main thread to open
 * PayCallbackActivity. It passes the extras paystate and paytext to describe the outcome;
 * instances are built through ALiPayBuilder.
 */
package com.lanrefen.rooms.AliPayment;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：把服务端签好的订单串交给支付宝，支付结果用结果页显示
 */
public class MyALipayUtils {

    private MyALipayUtils(ALiPayBuilder builder) {
    }

    /** orderInfo 原样交给支付宝；支付在子线程进行，结果回到主线程 */
    public void toALiPay(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                // thread; the true argument asks the SDK to show its loading indicator.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showResult(activity, result.get("resultStatus"));
                    }
                });
            }
        }).start();
    }

    // 9000 支付成功，6001 用户取消，其余为支付失败
    private void showResult(Activity activity, String resultStatus) {
        Intent intent = new Intent(activity, PayCallbackActivity.class);
        // A missing resultStatus is null and lands in the failure branch; paystate is "2" only for
        // 9000.
        if ("9000".equals(resultStatus)) {
            intent.putExtra("paystate", "2");
            intent.putExtra("paytext", "支付成功");
        } else if ("6001".equals(resultStatus)) {
            intent.putExtra("paystate", "1");
            intent.putExtra("paytext", "取消支付");
        } else {
            intent.putExtra("paystate", "1");
            intent.putExtra("paytext", "支付失败");
        }
        activity.startActivity(intent);
    }

    public static class ALiPayBuilder {
        public MyALipayUtils build() {
            return new MyALipayUtils(this);
        }
    }
}
