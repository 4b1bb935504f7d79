/*
 * An empty PopupWindow subclass that only passes the context on to PopupWindow.
 */
package com.lanrefen.rooms.Share;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * 分享面板（订单详情页声明了它，分享实际由 CommonPopupWindow 和 JShare 完成）
 */
public class ShareBoard extends PopupWindow {

    public ShareBoard(Context context) {
        super(context);
    }
}
