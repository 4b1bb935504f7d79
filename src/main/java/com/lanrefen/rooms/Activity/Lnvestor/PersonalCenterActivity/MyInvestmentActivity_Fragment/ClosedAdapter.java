/*
 * A BaseAdapter over a list of ZWJsonInfoBeng supplied by the caller. Each entry is drawn into an
 * item_closed row, and inflated rows are reused through a view holder. Count and items are read
 * straight from the caller's list, so the caller must call notifyDataSetChanged after changing it.
 * The discount block is shown only for entries whose type is "转让".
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

/**
 * 投资列表
 */
public class ClosedAdapter extends BaseAdapter {
    /**
     * The initial empty list is replaced by the constructor argument, so the adapter reads the
     * caller's list itself.
     */
    private List<ZWJsonInfoBeng> adaplist = new ArrayList<>();
    private Context context;
    /**
     * A single holder field is overwritten on every getView call, so it refers to the row being
     * bound only during that call.
     */
    private ViewHolder myVH;
    private LayoutInflater inflater;


    static class ViewHolder {
        TextView mYearContent, mTitle, mTermContent, mCapitalContent, mSignDiscount;
        LinearLayout signLayout;
    }

    public ClosedAdapter(Context context, List<ZWJsonInfoBeng> mList) {
        this.context = context;
        this.adaplist = mList;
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
        // The position doubles as the row id, so ids are not stable when the list is reordered or
        // refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            myVH = new ViewHolder();
            inflater = LayoutInflater.from(context);
            // Inflated with a null parent, the item layout is created without a parent view.
            convertView = inflater.inflate(R.layout.item_closed, null, false);
            myVH.mYearContent = (TextView) convertView.findViewById(R.id.item_recom_year_content_text_id);
            myVH.mTitle = (TextView) convertView.findViewById(R.id.item_recom_title_text_id);
            myVH.mTermContent = (TextView) convertView.findViewById(R.id.item_recom_term_content_text_id);
            myVH.mCapitalContent = (TextView) convertView.findViewById(R.id.item_recom_capital_title_text_id);
            myVH.signLayout = (LinearLayout) convertView.findViewById(R.id.item_recom_sign_layout_id);
            myVH.mSignDiscount = (TextView) convertView.findViewById(R.id.item_recom_sign_discount_text_id);
            // Storing the holder on the row lets a recycled convertView skip the findViewById
            // lookups.
            convertView.setTag(myVH);
        } else {
            myVH = (ViewHolder) convertView.getTag();
        }
        myVH.mYearContent.setText(adaplist.get(position).getInvestmentYearContent());
        myVH.mTitle.setText(adaplist.get(position).getInvestmentTitle());
        // The term text shows getInvestmentExpectedInterest, which AlreadySettledFragment fills
        // with the formatted pay_time.
        myVH.mTermContent.setText(adaplist.get(position).getInvestmentExpectedInterest());
        myVH.mCapitalContent.setText(adaplist.get(position).getInvestmentExpiryTime());
        if (adaplist.get(position).getInvestmentType().equals("转让")) {
            // recycled rows may have had the discount layout hidden
            myVH.signLayout.setVisibility(View.VISIBLE);
            myVH.mSignDiscount.setText(adaplist.get(position).getInvestmentSignDiscount());
        } else {
            // Hiding the block in this branch stops a reused row from keeping the discount of an
            // entry it showed before.
            myVH.signLayout.setVisibility(View.GONE);
        }
        return convertView;
    }
}
