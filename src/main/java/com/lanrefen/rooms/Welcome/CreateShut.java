/*
 * Requests a pinned home-screen shortcut that opens SpalshActivity, doing all the work in the
 * constructor. It records success in the config preferences so that later runs skip the request.
 */
package com.lanrefen.rooms.Welcome;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.lanrefen.rooms.Activity.Currency.SpalshActivity;
import com.lanrefen.rooms.R;

/**
 * 创建桌面快捷方式（只创建一次）
 */
public class CreateShut {
    public CreateShut(Activity activity) {
        SharedPreferences config = new SharedConfig(activity).GetConfig();
        // Skips the request when the flag is already set or the launcher cannot pin shortcuts.
        if (config.getBoolean("Shortcut", false) || !ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            return;
        }
        // Shortcut intents must carry an action, hence ACTION_MAIN.
        Intent launch = new Intent(activity, SpalshActivity.class).setAction(Intent.ACTION_MAIN);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, "launch")
                .setShortLabel(activity.getString(R.string.app_name))
                .setIcon(IconCompat.createWithResource(activity, R.mipmap.ic_launcher))
                .setIntent(launch)
                .build();
        if (ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null)) {
            // The flag is set once the request has been handed to the launcher, even though the
            // user may still decline the pin.
            config.edit().putBoolean("Shortcut", true).commit();
        }
    }
}
