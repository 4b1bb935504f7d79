/*
 * Finds the date TextView once when the header is created. render only replaces its text, so each
 * bind must pass that group's label.
 */
package com.lanrefen.rooms.Adapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrefen.rooms.R;

/**
 * 分组列表的组头：显示这一组的日期。
 */
public class CountHeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView mDate;

    public CountHeaderViewHolder(View itemView) {
        super(itemView);
        mDate = (TextView) itemView.findViewById(R.id.id_tvDate);
    }

    public void render(String text) {
        mDate.setText(text);
    }
}
