/*
 * Returns the private SharedPreferences file named config through the Context given at
 * construction.
 */
package com.lanrefen.rooms.Welcome;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 启动配置：First 是否第一次启动，Login 是否需要登录
 */
public class SharedConfig {
    private final Context context;

    public SharedConfig(Context context) {
        this.context = context;
    }

    public SharedPreferences GetConfig() {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }
}
