/*
 * Shows a dialog of NumberPicker wheels for year, month and day, plus hour and minute in YMDHM
 * mode, and keeps one Calendar, selected, as the only record of the choice. Every wheel change
 * reads all wheels into selected, clamps it between start and end, and resets each wheel's range
 * to what the current year, month, day and hour allow. Confirming passes selected to the handler,
 * formatted with hour and minute even in YMD mode. setMode and setIsLoop take effect only when
 * called before show.
 */
package com.lanrefen.rooms.PickerTime;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择：年、月、日（YMDHM 模式再加时、分）滚轮，限定在起止时间之间，
 * 确定后把 "yyyy-MM-dd HH:mm" 交给 ResultHandler
 */
public class TimeSelector {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        YMD,
        YMDHM
    }

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private MODE mode = MODE.YMDHM;
    private boolean loop = true;
    private NumberPicker year, month, day, hour, minute;

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        start = parse(startDate);
        end = parse(endDate);
        // The choice starts at the end time and is a clone, so moving it never changes the bound.
        selected = (Calendar) end.clone();
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void setIsLoop(boolean loop) {
        this.loop = loop;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        year = add(wheels);
        month = add(wheels);
        day = add(wheels);
        if (mode == MODE.YMDHM) {
            hour = add(wheels);
            minute = add(wheels);
        }
        // refresh runs before the dialog appears so the wheels open with their ranges and values
        // already set.
        refresh();
        new AlertDialog.Builder(context)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
                    }
                })
                .show();
    }

    private NumberPicker add(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Every wheel is read before refresh, since a change in one wheel, such as the month, can
        // shrink the day range.
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                read();
                refresh();
            }
        });
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * 从滚轮读回所选时间（日超出当月天数时取当月最后一天）
     */
    private void read() {
        int y = year.getValue();
        int m = month.getValue() - 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, 1);
        // The day is capped at the month's length: day 31 with the month moved to a 30-day month
        // becomes 30, where the lenient Calendar would otherwise roll into the next month.
        int d = Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        // In YMD mode there are no hour or minute wheels, so the time of day carries over from
        // selected.
        int h = hour != null ? hour.getValue() : selected.get(Calendar.HOUR_OF_DAY);
        int min = minute != null ? minute.getValue() : selected.get(Calendar.MINUTE);
        // clear() also zeroes seconds and milliseconds, so only the wheel values remain.
        selected.clear();
        selected.set(y, m, d, h, min);
    }

    /**
     * 把所选时间限制在起止之间，并按所在年月重设各滚轮的范围
     */
    private void refresh() {
        // Clamping comes before the ranges are computed, so a value outside start and end is never
        // shown.
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        // The flags cascade: a month bound applies only when the year sits at that edge, a day
        // bound only when the year and month both do, and so on down to minutes. With the start
        // year but a later month, months begin at the start month while days run from 1.
        boolean firstYear = selected.get(Calendar.YEAR) == start.get(Calendar.YEAR);
        boolean lastYear = selected.get(Calendar.YEAR) == end.get(Calendar.YEAR);
        boolean firstMonth = firstYear && selected.get(Calendar.MONTH) == start.get(Calendar.MONTH);
        boolean lastMonth = lastYear && selected.get(Calendar.MONTH) == end.get(Calendar.MONTH);
        boolean firstDay = firstMonth && selected.get(Calendar.DAY_OF_MONTH) == start.get(Calendar.DAY_OF_MONTH);
        boolean lastDay = lastMonth && selected.get(Calendar.DAY_OF_MONTH) == end.get(Calendar.DAY_OF_MONTH);
        boolean firstHour = firstDay && selected.get(Calendar.HOUR_OF_DAY) == start.get(Calendar.HOUR_OF_DAY);
        boolean lastHour = lastDay && selected.get(Calendar.HOUR_OF_DAY) == end.get(Calendar.HOUR_OF_DAY);
        range(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR), selected.get(Calendar.YEAR));
        range(month, firstYear ? start.get(Calendar.MONTH) + 1 : 1, lastYear ? end.get(Calendar.MONTH) + 1 : 12,
                selected.get(Calendar.MONTH) + 1);
        range(day, firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
        if (hour != null) {
            range(hour, firstDay ? start.get(Calendar.HOUR_OF_DAY) : 0, lastDay ? end.get(Calendar.HOUR_OF_DAY) : 23,
                    selected.get(Calendar.HOUR_OF_DAY));
            range(minute, firstHour ? start.get(Calendar.MINUTE) : 0, lastHour ? end.get(Calendar.MINUTE) : 59,
                    selected.get(Calendar.MINUTE));
        }
    }

    private void range(NumberPicker picker, int min, int max, int value) {
        // 先放宽再收紧，避免新旧范围不相交时出错
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The value is set only after the final range, so it is placed inside the new bounds.
        picker.setValue(value);
        picker.setWrapSelectorWheel(loop);
    }

    private static Calendar parse(String time) {
        // On a parse failure the Calendar keeps the current moment, so a bad start or end string
        // becomes the present time without any error reaching the caller.
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c;
    }
}
