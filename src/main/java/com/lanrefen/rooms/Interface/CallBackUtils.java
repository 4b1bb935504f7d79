package com.lanrefen.rooms.Interface;

/**
 * 只有一个位置的回调：最后一个 setCallBack 的页面收到 doCallBackMethod 发出的信号。
 */
public class CallBackUtils {
    private static ValueInterface mCallBack;

    public static void setCallBack(ValueInterface callBack) {
        mCallBack = callBack;
    }

    public static void doCallBackMethod(String sign) {
        if (mCallBack != null) {
            mCallBack.Send(sign);
        }
    }
}
