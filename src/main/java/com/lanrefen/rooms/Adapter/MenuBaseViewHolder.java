/*
 * Exposes a recycled row's root view through getConvertView, for callers that look up child views
 * themselves.
 */
package com.lanrefen.rooms.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * MenuBaseAdapter 的 ViewHolder：持有条目的根视图
 */
public class MenuBaseViewHolder extends RecyclerView.ViewHolder {

    public MenuBaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getConvertView() {
        return itemView;
    }
}
