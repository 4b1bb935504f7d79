/*
 * Binds one month's day cells and runs the stay-range selection. The chosen check-in and check-out
 * days live in MonthTimeActivity's static startDay and stopDay, which every month's adapter
 * shares. Each bind compares its day with them as local midnights in milliseconds to color the
 * endpoints, the days between them, and past days. A tap updates those fields and posts an
 * UpdataCalendar event on the default EventBus.
 */
package com.lanrefen.rooms.DateTime.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanrefen.rooms.Application.Constant;
import com.lanrefen.rooms.DateTime.activity.MonthTimeActivity;
import com.lanrefen.rooms.DateTime.entity.DayTimeEntity;
import com.lanrefen.rooms.DateTime.entity.UpdataCalendar;
import com.lanrefen.rooms.R;

import java.util.ArrayList;
import java.util.Calendar;

import de.greenrobot.event.EventBus;

/**
 * 一个月的日期格。第一次点选为入住日，再点其后的日期为离开日（租住天数须在
 * Constant.minDay ~ Constant.maxDay 之间）；点入住日当天或之前的日期则重新选入住日。今天之前的日期不可选。
 */
public class DayTimeAdapter extends RecyclerView.Adapter<DayTimeViewHolder> {
    /**
     * One day in milliseconds, used to turn the gap between two midnights into a count of nights.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private final ArrayList<DayTimeEntity> days;
    private final Context context;

    public DayTimeAdapter(ArrayList<DayTimeEntity> days, Context context) {
        this.days = days;
        this.context = context;
    }

    @Override
    public DayTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayTimeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_day_time, parent, false));
    }

    @Override
    public void onBindViewHolder(DayTimeViewHolder holder, int position) {
        final DayTimeEntity day = days.get(position);
        // Day 0 marks a leading blank cell; it is cleared fully, including its listener, because
        // the holder may be recycled from a real day.
        if (day.getDay() == 0) {
            holder.select_txt_day.setText("");
            holder.select_ly_day.setBackgroundColor(Color.TRANSPARENT);
            holder.select_ly_day.setOnClickListener(null);
            return;
        }
        holder.select_txt_day.setText(String.valueOf(day.getDay()));
        long time = millis(day);
        long start = millis(MonthTimeActivity.startDay);
        long stop = millis(MonthTimeActivity.stopDay);
        if (time == start || time == stop) {
            holder.select_ly_day.setBackgroundColor(Color.parseColor("#5fc56f"));
            holder.select_txt_day.setTextColor(Color.WHITE);
        } else if (start > 0 && stop > 0 && time > start && time < stop) {
            holder.select_ly_day.setBackgroundColor(Color.parseColor("#dff3e2"));
            holder.select_txt_day.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.select_ly_day.setBackgroundColor(Color.TRANSPARENT);
            holder.select_txt_day.setTextColor(Color.parseColor(time < today() ? "#cccccc" : "#333333"));
        }
        // Past days get no listener, so only today and later days can be tapped.
        holder.select_ly_day.setOnClickListener(time < today() ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(day);
            }
        });
    }

    private void select(DayTimeEntity day) {
        long time = millis(day);
        long start = millis(MonthTimeActivity.startDay);
        // A tap sets check-out only when a check-in exists, no check-out is picked yet (day -1),
        // and the tapped day is later; any other tap, including one after a complete range, starts
        // over with a new check-in.
        boolean choosingStop = start > 0 && MonthTimeActivity.stopDay.getDay() == -1 && time > start;
        if (!choosingStop) {
            MonthTimeActivity.startDay = day;
            MonthTimeActivity.stopDay = new DayTimeEntity(-1, -1, -1, -1);
        } else {
            // Rounding absorbs daylight-saving shifts, where midnights lie 23 or 25 hours apart;
            // check-in on the 3rd and check-out on the 6th gives 3.
            long nights = Math.round((time - start) / (double) DAY_MILLIS);
            // A limit of 0 or less turns that check off; a rejected tap leaves the selection
            // unchanged and posts nothing.
            if (Constant.minDay > 0 && nights < Constant.minDay) {
                Toast.makeText(context, "最少租住" + Constant.minDay + "天", Toast.LENGTH_SHORT).show();
                return;
            }
            if (Constant.maxDay > 0 && nights > Constant.maxDay) {
                Toast.makeText(context, "最多租住" + Constant.maxDay + "天", Toast.LENGTH_SHORT).show();
                return;
            }
            MonthTimeActivity.stopDay = day;
        }
        EventBus.getDefault().post(new UpdataCalendar());
    }

    /**
     * 当天零点的毫秒数；未选择（年份不大于 0）时为 0
     */
    private static long millis(DayTimeEntity day) {
        if (day == null || day.getYear() <= 0) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day so the result is midnight, which makes the same
        // day always compare equal.
        calendar.clear();
        calendar.set(day.getYear(), day.getMonth() - 1, day.getDay());
        return calendar.getTimeInMillis();
    }

    private static long today() {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return calendar.getTimeInMillis();
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
