/*
 * Keeps a static list of ValueInterface receivers without duplicates and sends a string to each of
 * them in turn.
 */
package com.lanrefen.rooms.Interface;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面之间的回调：每个 setCallBack 过、仍然打开着的页面都收到 doCallBackMethod 发出的信号；
 * 已关闭的页面（Activity 已销毁、Fragment 的视图已销毁）不再收到，并从名单中去掉。
 */
public class CallBackUtils {
    private static final List<ValueInterface> mCallBacks = new ArrayList<>();

    public static void setCallBack(ValueInterface callBack) {
        if (!mCallBacks.contains(callBack)) {
            mCallBacks.add(callBack);
        }
    }

    public static void doCallBackMethod(String sign) {
        // Loops over a copy so that removals here, or registrations made inside Send, do not
        // disturb the iteration.
        for (ValueInterface callBack : new ArrayList<>(mCallBacks)) {
            // Only Activity and support Fragment receivers are checked; a Fragment whose view does
            // not exist yet is also dropped, and any other receiver stays registered.
            if (callBack instanceof Activity ? ((Activity) callBack).isDestroyed()
                    : callBack instanceof Fragment && ((Fragment) callBack).getView() == null) {
                mCallBacks.remove(callBack);
            } else {
                callBack.Send(sign);
            }
        }
    }
}
