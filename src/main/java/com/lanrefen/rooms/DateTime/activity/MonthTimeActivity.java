/*
 * Check-in and check-out date picker screen. It lists nine months through MonthTimeAdapter. It
 * registers with EventBus and, on each UpdataCalendar event, reads the static startDay and
 * stopDay, refreshes the list and rebuilds the labels and date strings. Tapping the confirm text
 * returns result code 25 with both dates and the night count, but only after both ends have been
 * computed. The EventBus registration made in initView is released in onDestroy.
 */
package com.lanrefen.rooms.DateTime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.DateTime.adapter.MonthTimeAdapter;
import com.lanrefen.rooms.DateTime.entity.DayTimeEntity;
import com.lanrefen.rooms.DateTime.entity.MonthTimeEntity;
import com.lanrefen.rooms.DateTime.entity.UpdataCalendar;
import com.lanrefen.rooms.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class MonthTimeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.id_tvWancheng)
    TextView idTvWancheng;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    /**
     * Static, so any code in the app can read or replace them. initData1 resets them to all zeros
     * and all -1s, and a stopDay day of -1 means no end date is chosen yet.
     */
    public static DayTimeEntity startDay, stopDay;
    private ArrayList<MonthTimeEntity> datas;
    @Bind(R.id.plan_time_txt_start)
    TextView planTimeTxtStart;
    @Bind(R.id.plan_time_txt_stop)
    TextView planTimeTxtStop;
    @Bind(R.id.plan_time_calender)
    RecyclerView planTimeCalender;
    private MonthTimeAdapter adapter;
    /**
     * stime and etime hold year-MM-dd text, stimeStart and etimeEnd hold the 年月日 form, and
     * starttime and endtime hold UTC day numbers that stay 0 until first computed.
     */
    private String stime,etime,stimeStart,etimeEnd;
    private long starttime,endtime;
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_monthtime;
    }

    @Override
    protected void initView() {
        super.initView();
        idTvWancheng.setOnClickListener(this);
        // These three fields are also bound by ButterKnife, and here they are looked up again
        // directly by id.
        planTimeTxtStart = (TextView) findViewById(R.id.plan_time_txt_start);
        planTimeTxtStop = (TextView) findViewById(R.id.plan_time_txt_stop);
        planTimeCalender = (RecyclerView) findViewById(R.id.plan_time_calender);

        planTimeCalender.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        planTimeCalender.setLayoutManager(layoutManager);
        planTimeCalender.setHasFixedSize(true);
        planTimeCalender.setNestedScrollingEnabled(false);

        initData1();

        EventBus.getDefault().register(this);
        idIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData1() {
        startDay = new DayTimeEntity(0, 0, 0, 0);
        stopDay = new DayTimeEntity(-1, -1, -1, -1);
        datas = new ArrayList<>();
        // month is the 0-based Calendar.MONTH plus i, so i=1 equals the current month in 1-based
        // terms. In June this gives 6 to 14. The year is never advanced, so values above 12 reach
        // MonthTimeEntity unchanged.
        for (int i = 1; i < 10; i++) {
            Calendar calendar = Calendar.getInstance();

            int year = calendar.get(Calendar.YEAR); // 今年
            int month = calendar.get(Calendar.MONTH) + i; // 当前月份往后第i个月
            datas.add(new MonthTimeEntity(year, month));
        }
        adapter = new MonthTimeAdapter(datas, this);
        planTimeCalender.setAdapter(adapter);
    }

    /**
     * EventBus delivers this on the main thread. The event's contents are not read, because all
     * input comes from the static startDay and stopDay.
     */
    public void onEventMainThread(UpdataCalendar type){
        adapter.notifyDataSetChanged();
        String smonth;
        // Pads the month and day to two digits, so month 3 and day 7 become "03" and "07" in both
        // the dash and 年月日 forms.
        if (startDay.getMonth()<10){
            smonth="0"+startDay.getMonth();
        }else {
            smonth=startDay.getMonth()+"";
        }
        String sday;
        if (startDay.getDay()<10){
            sday="0"+startDay.getDay();
        }else {
            sday=startDay.getDay()+"";
        }
        stime=startDay.getYear()+"-"+smonth+"-"+sday;
        // starttime is the day number of the date counted from 1970-01-01.
        starttime=toDayNumber(startDay.getYear(),startDay.getMonth(),startDay.getDay());
        stimeStart=startDay.getYear()+"年"+smonth+"月"+sday+"日";
        planTimeTxtStart.setText("入住日"+startDay.getYear() + "年" + smonth + "月" + sday + "日");
        // A day of -1 is the unset marker from initData1. In that case endtime, etime and etimeEnd
        // keep whatever values they had before.
        if (stopDay.getDay()==-1){
            planTimeTxtStop.setText("离开时间");
        }else {
            String esmonth;
            if (stopDay.getMonth()<10){
                esmonth="0"+stopDay.getMonth();
            }else {
                esmonth=stopDay.getMonth()+"";
            }
            String esday;
            if (stopDay.getDay()<10){
                esday="0"+stopDay.getDay();
            }else {
                esday=stopDay.getDay()+"";
            }
            endtime=toDayNumber(stopDay.getYear(),stopDay.getMonth(),stopDay.getDay());
            etimeEnd=stopDay.getYear()+"年"+esmonth+"月"+esday+"日";
            planTimeTxtStop.setText("离开时间" + stopDay.getYear() + "年" + esmonth + "月" + esday
                    + "日");
            etime=stopDay.getYear()+"-"+esmonth+"-"+esday;
        }
    }

    /**
     * Clearing a UTC calendar sets the time of day to zero and avoids daylight-saving shifts, so
     * the difference between two results is a whole number of days. The month is turned 0-based,
     * and the millis are divided by 86,400,000. For example, the second day of 1970 gives 1.
     */
    private long toDayNumber(int year, int month, int day) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis() / (24L * 60 * 60 * 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a finished activity stops receiving
        // calendar events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views before the toolbar is handed to ImmersionBar, which needs
        // idToolbar to be non-null.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons with a black navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tvWancheng:
                // Both values are 0 until onEventMainThread has computed them, so taps do nothing
                // until a start and an end have been processed. For example, starttime 19000 and
                // endtime 19003 send num "3".
                if (endtime>0&&starttime>0){
                    Intent intent = new Intent();
                    intent.putExtra("start",stimeStart);
                    intent.putExtra("stop",etimeEnd);
                    // num is endtime minus starttime as text, i.e. the number of nights.
                    intent.putExtra("num",String.valueOf(endtime - starttime).toString());
                    intent.putExtra("stime",stime);
                    intent.putExtra("etime",etime);
                    // Result code 25 is what the calling screen must check to read these extras.
                    this.setResult(25, intent);
                    finish();
                }
                break;
            default:
                break;
        }

    }
}
