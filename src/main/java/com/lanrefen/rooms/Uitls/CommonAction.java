/*
 * Keeps one shared list of registered activities, and OutSign finishes each one and then empties
 * the list. The loop runs over a copy, so changes to the list during the loop do not break it.
 */
package com.lanrefen.rooms.Uitls;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的界面登记，退出登录时全部关闭
 */
public class CommonAction {
    private static final CommonAction instance = new CommonAction();
    private final List<Activity> activities = new ArrayList<>();

    public static CommonAction getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void OutSign() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
