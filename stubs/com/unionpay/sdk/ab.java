// Stand-in for the UnionPay payment control (a vendor jar, not served; payments are billing):
// one of its inner classes, of which the app reads only the static context (set by App.onCreate).
package com.unionpay.sdk;

import android.content.Context;

public class ab {
    public static Context mContext;
}
