/*
 * Holds a footer row's view and adds no fields or binding of its own.
 */
package com.lanrefen.rooms.Adapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分组列表的组尾。现有的列表都没有组尾，只用作类型参数。
 */
public class CountFooterViewHolder extends RecyclerView.ViewHolder {

    public CountFooterViewHolder(View itemView) {
        super(itemView);
    }
}
