/*
 * Holds one month block: a title text and an inner RecyclerView of days. The constructor sets the
 * inner list up once as a seven-column vertical grid. The adapter only has to supply the items,
 * and the grid wraps them into rows of seven.
 */
package com.lanrefen.rooms.DateTime.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrefen.rooms.R;

public class MonthTimeViewHolder extends RecyclerView.ViewHolder {

    public TextView plan_time_txt_month;
    public RecyclerView plan_time_recycler_content;
    public Context context;

    public MonthTimeViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
       plan_time_recycler_content = (RecyclerView) itemView.findViewById(R.id.plan_time_recycler_content);
        plan_time_txt_month = (TextView) itemView.findViewById(R.id.plan_time_txt_month);
        // Auto-measure lets the grid size itself to its rows inside the scrolling month list.
        // Disabling nested scrolling leaves all scrolling to the outer list, as the activity also
        // sets for that list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        plan_time_recycler_content.setLayoutManager(layoutManager);
        plan_time_recycler_content.setHasFixedSize(true);
        plan_time_recycler_content.setNestedScrollingEnabled(false);
    }
}
