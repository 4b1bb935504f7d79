/*
 * A LinearLayoutManager with auto-measure turned on at construction, so a wrap-content
 * RecyclerView can size itself to fit its items.
 */
package com.lanrefen.rooms.Uitls;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 放在可滚动布局里的 RecyclerView：按全部条目撑开大小
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
