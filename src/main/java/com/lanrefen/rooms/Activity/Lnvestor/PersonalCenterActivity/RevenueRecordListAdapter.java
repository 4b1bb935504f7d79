/*
 * Feeds the revenue record rows to a list view, one item layout per ZWJsonInfoBeng, each showing
 * three title and value pairs: money, days and time. The constructor keeps the caller's list
 * itself, so the new rows appear when the caller refills that list and calls notifyDataSetChanged.
 * getView inflates a row only when no recycled view is offered, and it caches the row's six
 * TextViews in a ViewHolder attached as the view's tag.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益记录列表适配器
 */
public class RevenueRecordListAdapter extends BaseAdapter {
    private List<ZWJsonInfoBeng> adaplist = new ArrayList<>();
    private Context context;
    private ViewHolder myVH;
    private LayoutInflater inflater;

    public RevenueRecordListAdapter(Context context, List<ZWJsonInfoBeng> mList) {
        this.context = context;
        // Replaces the empty default list with the caller's reference; no copy is made.
        adaplist = mList;
    }


    @Override
    public int getCount() {
        return adaplist.size();
    }

    @Override
    public Object getItem(int position) {
        return adaplist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id is not tied to a record across refills.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already carries its ViewHolder tag, so the lookups by id happen only
        // once per inflated row.
        if (convertView == null) {
            myVH = new ViewHolder();
            inflater = LayoutInflater.from(context);
            // Inflated without being attached to a parent; the list view attaches the returned
            // view itself.
            convertView = inflater.inflate(R.layout.item_revenue_record, null, false);
            myVH.mMoneytitle = (TextView) convertView.findViewById(R.id.item_record_money_title_text_id);
            myVH.mMoneycontent = (TextView) convertView.findViewById(R.id.item_record_money_content_text_id);
            myVH.mDaystitle = (TextView) convertView.findViewById(R.id.item_record_days_title_text_id);
            myVH.mDayscontent = (TextView) convertView.findViewById(R.id.item_record_days_content_text_id);
            myVH.mTimetitle = (TextView) convertView.findViewById(R.id.item_record_time_title_text_id);
            myVH.mTimecontent = (TextView) convertView.findViewById(R.id.item_record_time_content_text_id);
            convertView.setTag(myVH);
        } else {
            myVH = (ViewHolder) convertView.getTag();
        }
        // Every call rewrites all six texts, because a recycled row still shows the values of the
        // item it last displayed.
        myVH.mMoneytitle.setText(adaplist.get(position).getRecordMoneyTitle());
        myVH.mMoneycontent.setText(adaplist.get(position).getRecordMoneyContent());
        myVH.mDaystitle.setText(adaplist.get(position).getRecordDaysTitle());
        myVH.mDayscontent.setText(adaplist.get(position).getRecordDaysContent());
        myVH.mTimetitle.setText(adaplist.get(position).getRecordTimeTitle());
        myVH.mTimecontent.setText(adaplist.get(position).getRecordTimeContent());
        return convertView;
    }

    static class ViewHolder {
        TextView mMoneytitle;
        TextView mMoneycontent;
        TextView mDaystitle;
        TextView mDayscontent;
        TextView mTimetitle;
        TextView mTimecontent;
    }
}
