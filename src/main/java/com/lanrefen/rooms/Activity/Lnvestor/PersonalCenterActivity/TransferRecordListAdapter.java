/*
 * Turns a list of transfer records into rows of item_transfer_record, each showing four
 * label/value pairs: money, time, discount and state. A row is inflated only when no recycled view
 * is passed in, and its eight text views are cached in a ViewHolder kept as the view's tag. Every
 * text is reset from the record at the given position, labels included, because the labels come
 * with the data rather than the layout.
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

public class TransferRecordListAdapter extends BaseAdapter {


    /**
     * The constructor sets this to the caller's list; TransferRecordActivity refills that same
     * list in place and then calls notifyDataSetChanged.
     */
    private List<ZWJsonInfoBeng> adaplist = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Reassigned on each getView call to the holder of the row being bound; it holds nothing
     * across calls.
     */
    private ViewHolder myVH;

    public TransferRecordListAdapter(Context context, List<ZWJsonInfoBeng> mList) {
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            myVH = new ViewHolder();
            inflater = LayoutInflater.from(context);
            // Inflated with no parent and not attached; the list view attaches the returned row
            // itself.
            convertView = inflater.inflate(R.layout.item_transfer_record, null, false);
            myVH.mMoneytitle = (TextView) convertView.findViewById(R.id.item_record_money_title_text_id);
            myVH.mMoneycontent = (TextView) convertView.findViewById(R.id.item_record_money_content_text_id);
            myVH.mTimetitle = (TextView) convertView.findViewById(R.id.item_record_transfer_time_title_text_id);
            myVH.mTimecontent = (TextView) convertView.findViewById(R.id.item_record_transfer_time_content_text_id);
            myVH.mDiscounttitle = (TextView) convertView.findViewById(R.id.item_record_discount_title_text_id);
            myVH.mDiscountcontent = (TextView) convertView.findViewById(R.id.item_record_discount_content_text_id);
            myVH.mStatetitle = (TextView) convertView.findViewById(R.id.item_record_state_title_text_id);
            myVH.mStatecontent = (TextView) convertView.findViewById(R.id.item_record_state_content_text_id);

            convertView.setTag(myVH);
        } else {
            myVH = (ViewHolder) convertView.getTag();
        }
        // All eight texts are written on every call, so a recycled row never keeps values from the
        // record it showed before.
        myVH.mMoneytitle.setText(adaplist.get(position).getRecordMoneyTitle());
        myVH.mMoneycontent.setText(adaplist.get(position).getRecordMoneyContent());
        myVH.mTimetitle.setText(adaplist.get(position).getRecordTimeTitle());
        myVH.mTimecontent.setText(adaplist.get(position).getRecordTimeContent());
        // The discount pair is read through the RecordDays getters, which the activity fills with
        // the "折价率" label and the rate value.
        myVH.mDiscounttitle.setText(adaplist.get(position).getRecordDaysTitle());
        myVH.mDiscountcontent.setText(adaplist.get(position).getRecordDaysContent());
        myVH.mStatetitle.setText(adaplist.get(position).getRecordStateTitle());
        myVH.mStatecontent.setText(adaplist.get(position).getRecordStateContent());

        return convertView;
    }

    static class ViewHolder {
        TextView mMoneytitle;
        TextView mMoneycontent;
        TextView mTimetitle;
        TextView mTimecontent;
        TextView mDiscounttitle;
        TextView mDiscountcontent;
        TextView mStatetitle;
        TextView mStatecontent;
    }


}
