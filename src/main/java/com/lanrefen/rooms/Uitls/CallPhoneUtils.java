/*
 * Starts a call to the given number straight away rather than opening the dialer, and adds
 * NEW_TASK so a context that is not an activity can start it.
 */
package com.lanrefen.rooms.Uitls;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话（调用前已取得 CALL_PHONE 权限）
 */
public class CallPhoneUtils {

    public static void diallPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
