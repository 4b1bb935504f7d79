/*
 * Gives OkGo's StringCallback a constructor that accepts an Activity and stores nothing; it stays
 * abstract, so callers supply the handlers.
 */
package com.lanrefen.rooms.Callback;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;

/**
 * 界面请求的回调；加载框由各界面自己控制
 */
public abstract class StringDialogCallback extends StringCallback {
    public StringDialogCallback(Activity activity) {
    }
}
