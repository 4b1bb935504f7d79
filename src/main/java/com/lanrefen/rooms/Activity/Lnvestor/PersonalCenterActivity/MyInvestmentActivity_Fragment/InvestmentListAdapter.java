/*
 * Adapter for the investment list. It reads directly from the list passed in by the fragment, so
 * the fragment's in-place refill plus notifyDataSetChanged is what changes the rows. Each new row
 * is inflated once and its child views are cached in a ViewHolder stored as the row's tag, so
 * recycled rows skip the lookups. Binding fills four texts and shows the discount badge only for
 * items of type 转让. Clicking a row opens InvestmentDateActivity with that item's id, order number
 * and type.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity_Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.InvestmentDateActivity;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe：投资中 Listview Adapter
 */

public class InvestmentListAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    /**
     * Replaced in the constructor by the caller's list without copying. A null list would fail at
     * the first getCount.
     */
    private List<ZWJsonInfoBeng> adaplist = new ArrayList<>();
    /**
     * Overwritten on every getView call; it only ever refers to the row currently being bound.
     */
    private ViewHolder myVH;

    public InvestmentListAdapter(Context context, List<ZWJsonInfoBeng> monthDataBeanList) {

        this.context = context;
        this.adaplist = monthDataBeanList;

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
        // The position itself serves as the id, so ids follow list order rather than the item.
        return position;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {

        // Inflation and view lookup happen only when there is no recycled row to reuse.
        if (convertView == null) {

            myVH = new ViewHolder();
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_investment, null, false);

            myVH.mYearContent = (TextView) convertView
                    .findViewById(R.id.item_recom_year_content_text_id);

            myVH.mTitle = (TextView) convertView
                    .findViewById(R.id.item_recom_title_text_id);

            myVH.mTermContent = (TextView) convertView
                    .findViewById(R.id.item_recom_term_content_text_id);

            myVH.mCapitalContent = (TextView) convertView
                    .findViewById(R.id.item_recom_capital_title_text_id);

            myVH.signLayout = (LinearLayout) convertView.findViewById(R.id.item_recom_sign_layout_id);
            myVH.mSignDiscount = (TextView) convertView
                    .findViewById(R.id.item_recom_sign_discount_text_id);

            myVH.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_recom_layout_id);

            convertView.setTag(myVH);
        } else {
            myVH = (ViewHolder) convertView.getTag();
        }

        myVH.mYearContent.setText(adaplist.get(position).getInvestmentYearContent());
        myVH.mTitle.setText(adaplist.get(position).getInvestmentTitle());
        // By the fragment's data, the term view receives the amount, e.g. "5000元", and the capital
        // view receives the expiry text, e.g. "30天后到期".
        myVH.mTermContent.setText(adaplist.get(position).getInvestmentExpectedInterest());
        myVH.mCapitalContent.setText(adaplist.get(position).getInvestmentExpiryTime());

        // The fragment sets every item's type to either 转让 or 优选, so this check covers both kinds
        // of item.
        if (adaplist.get(position).getInvestmentType().equals("转让")) {
            // 复用的行可能之前被隐藏
            myVH.signLayout.setVisibility(View.VISIBLE);
            myVH.mSignDiscount.setText(adaplist.get(position).getInvestmentSignDiscount());
        } else {
            myVH.signLayout.setVisibility(View.GONE);
        }


        // The listener is replaced on every bind, so a recycled row opens the item now at its
        // position, not the one it showed before.
        myVH.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The context is the fragment's activity, so the detail screen starts within the
                // same task.
                Intent intent = new Intent(context, InvestmentDateActivity.class);
                intent.putExtra("id", adaplist.get(position).getInvestmentID());
                intent.putExtra("order_num", adaplist.get(position).getInvestmentOrderNum());
                intent.putExtra("type",adaplist.get(position).getInvestmentType());
                context.startActivity(intent);
            }
        });



        return convertView;
    }


    /**
     * Static, so a holder keeps no reference to the adapter; it only caches one row's child views.
     */
    static class ViewHolder {

        TextView mYearContent;
        TextView mTitle;
        TextView mTermContent;
        TextView mCapitalContent;
        LinearLayout signLayout;
        TextView mSignDiscount;
        LinearLayout itemLayout;

    }

}
