/*
 * Lists OrderBillBeng installments, one item_orderbill row each, showing money, period number,
 * repayment time and a payment-status label. The pay status string picks the label and its color:
 * "1" gives 已支付 in text_time, "2" gives 未支付 in style_red.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.OrderBillBeng;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单账单适配器
 */
public class OrderBillAdapter extends BaseAdapter {
    /**
     * This empty list is always replaced by the constructor's argument.
     */
    private List<OrderBillBeng> mList = new ArrayList<>();
    private Context mContext;

    public OrderBillAdapter(Context context,List<OrderBillBeng> list) {
        mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View v;
        ViewHolder holder;
        // A row is inflated and its views are looked up only when there is no convertView;
        // otherwise the holder comes from the recycled view's tag.
        if (convertView == null) {
            v = View.inflate(mContext, R.layout.item_orderbill, null);
            holder = new ViewHolder();
            holder.tvqishu = (TextView) v.findViewById(R.id.id_tvQishu);
            holder.tvmoney = (TextView) v.findViewById(R.id.id_tvMoney);
            holder.tvstate = (TextView) v.findViewById(R.id.id_tvState);
            holder.tvtime = (TextView) v.findViewById(R.id.id_tvTime);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }

        // getMoney, getNumber and getRepaytime results are shown unchanged.
        holder.tvmoney.setText(mList.get(position).getMoney());
        holder.tvqishu.setText(mList.get(position).getNumber());
        holder.tvtime.setText(mList.get(position).getRepaytime());
        // getPay_status() must not be null, since equals is called on it. A status other than "1"
        // or "2" sets nothing, so the view keeps whatever text and color it already had.
        if(mList.get(position).getPay_status().equals("1")){
            holder.tvstate.setText("已支付");
            holder.tvstate.setTextColor(mContext.getResources().getColor(R.color.text_time));
        }else if(mList.get(position).getPay_status().equals("2")){
            holder.tvstate.setText("未支付");
            holder.tvstate.setTextColor(mContext.getResources().getColor(R.color.style_red));
        }

        return v;
    }

    private static class ViewHolder {
        TextView tvqishu,tvmoney,tvstate,tvtime;
    }
}
