/*
 * Holds one day cell of the calendar grid. It caches the cell's layout and text views, found by id
 * once, so the adapter can fill them without repeated lookups.
 */
package com.lanrefen.rooms.DateTime.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrefen.rooms.R;

public class DayTimeViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout select_ly_day;
    public TextView select_txt_day;

    public DayTimeViewHolder(View view) {
        super(view);
        select_ly_day = (LinearLayout) view.findViewById(R.id.select_ly_day);
        select_txt_day = (TextView) view.findViewById(R.id.select_txt_day);
    }
}
