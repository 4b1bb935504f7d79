/*
 * Adds nothing to GridViewDetailAdapter; it passes the caller's photo list straight through.
 */
package com.lanrefen.rooms.Adapter.facilitator;

import android.content.Context;

import com.lanrefen.rooms.Adapter.GridViewDetailAdapter;

import java.util.List;

/**
 * 验收详情里的验收照片，只看不改；点击由调用方处理。
 */
public class DefeatGridViewAdapter extends GridViewDetailAdapter {
    public DefeatGridViewAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
