/*
 * Lists months vertically; each bind sets the title from year and month and gives the month's
 * inner RecyclerView a fresh DayTimeAdapter over a generated day list. The list starts with blank
 * cells so that day 1 falls under its weekday column, with Sunday first.
 */
package com.lanrefen.rooms.DateTime.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanrefen.rooms.DateTime.entity.DayTimeEntity;
import com.lanrefen.rooms.DateTime.entity.MonthTimeEntity;
import com.lanrefen.rooms.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 按月排列的日历：每月一个标题和一张 7 列的日期表
 */
public class MonthTimeAdapter extends RecyclerView.Adapter<MonthTimeViewHolder> {
    private final ArrayList<MonthTimeEntity> datas;
    private final Context context;

    public MonthTimeAdapter(ArrayList<MonthTimeEntity> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public MonthTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthTimeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_month_time, parent, false), context);
    }

    @Override
    public void onBindViewHolder(MonthTimeViewHolder holder, int position) {
        MonthTimeEntity month = datas.get(position);
        holder.plan_time_txt_month.setText(month.getYear() + "年" + month.getMonth() + "月");
        // A new DayTimeAdapter is built on every bind, so the month's cells reflect the shared
        // selection as it stands at bind time.
        holder.plan_time_recycler_content.setAdapter(new DayTimeAdapter(days(month, position), context));
    }

    /**
     * 当月各天；前面用 day 为 0 的空格补齐到 1 号所在的星期（周日为第一列）
     */
    private ArrayList<DayTimeEntity> days(MonthTimeEntity month, int position) {
        ArrayList<DayTimeEntity> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(month.getYear(), month.getMonth() - 1, 1);
        // DAY_OF_WEEK counts from Sunday = 1, so a month whose 1st is a Wednesday (4) gets 3
        // blanks.
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            days.add(new DayTimeEntity(0, month.getMonth(), month.getYear(), position));
        }
        // getActualMaximum gives the real length of the month, including 29 for February in a leap
        // year.
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= count; d++) {
            days.add(new DayTimeEntity(d, month.getMonth(), month.getYear(), position));
        }
        return days;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
