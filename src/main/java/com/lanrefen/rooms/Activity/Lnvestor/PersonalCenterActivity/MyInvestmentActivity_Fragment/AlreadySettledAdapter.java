/*
 * Turns a list of investment records into rows of item_already_settled for a list view. getView
 * inflates a row only when no recycled view is passed in. It stores the row's text views in a
 * ViewHolder kept as the view's tag, then fills the year, title, term and capital texts from the
 * record at that position. Rows whose investment type equals "转让" also show the sign layout with
 * the record's discount, and all other rows hide it.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity_Fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.R;

import java.util.ArrayList;
import java.util.List;

public class AlreadySettledAdapter extends BaseAdapter {


    /**
     * The constructor replaces this with the caller's list, so the adapter reads that list
     * directly; rows the caller adds show up after notifyDataSetChanged.
     */
    private List<ZWJsonInfoBeng> adaplist = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Points at the holder of the row currently being bound and is reassigned on every getView
     * call, so it carries nothing from one row to the next.
     */
    private ViewHolder myVH;

    public AlreadySettledAdapter(Context context, List<ZWJsonInfoBeng> mList) {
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
        // Ids are plain positions, so an id does not stay with its record if the list order
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            myVH = new ViewHolder();
            inflater = LayoutInflater.from(context);
            // Inflated with no parent and not attached, because the list view attaches the
            // returned row itself.
            convertView = inflater.inflate(R.layout.item_already_settled, null, false);
            myVH.mYearContent = (TextView) convertView.findViewById(R.id.item_recom_year_content_text_id);
            myVH.mTitle = (TextView) convertView.findViewById(R.id.item_recom_title_text_id);
            myVH.mTermContent = (TextView) convertView.findViewById(R.id.item_recom_term_content_text_id);
            myVH.mCapitalContent = (TextView) convertView.findViewById(R.id.item_recom_capital_title_text_id);
            myVH.signLayout = (LinearLayout) convertView.findViewById(R.id.item_recom_sign_layout_id);
            myVH.mSignDiscount = (TextView) convertView.findViewById(R.id.item_recom_sign_discount_text_id);
            convertView.setTag(myVH);
        } else {
            myVH = (ViewHolder) convertView.getTag();
        }
        //年化收益率
        myVH.mYearContent.setText(adaplist.get(position).getInvestmentYearContent());
        //名称
        myVH.mTitle.setText(adaplist.get(position).getInvestmentTitle());
        //投资期限
        myVH.mTermContent.setText(adaplist.get(position).getInvestmentExpectedInterest());
        //已购金额
        myVH.mCapitalContent.setText(adaplist.get(position).getInvestmentExpiryTime());
        //签约转让
        if (adaplist.get(position).getInvestmentType().equals("转让")) {
            myVH.signLayout.setVisibility(View.VISIBLE);
            myVH.mSignDiscount.setText(adaplist.get(position).getInvestmentSignDiscount());
        } else {
            // Needed because rows are recycled: a view last used for a "转让" record would otherwise
            // keep its sign layout visible.
            myVH.signLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mYearContent;
        TextView mTitle;
        TextView mTermContent;
        TextView mCapitalContent;
        LinearLayout signLayout;
        TextView mSignDiscount;
    }


}
