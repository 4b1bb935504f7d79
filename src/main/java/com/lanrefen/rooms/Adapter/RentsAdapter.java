/*
 * Lists RentsBeng installments in item_rents rows showing period number, date, money and a status
 * label. Each newly inflated row is scaled once by AutoUtils.autoSize. The state code picks the
 * label: "1" gives 已支付, "2" gives 未支付, "3" gives 已关闭.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.RentsBeng;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 账单/分期付款
 */
public class RentsAdapter extends BaseAdapter {
    private List<RentsBeng> mList;
    private Context mContext;
    /**
     * Keeps the caller's list, so later changes to it show up after the adapter redraws.
     */
    public RentsAdapter(Context mContext, List<RentsBeng> mList) {
        this.mList = mList;
        this.mContext = mContext;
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View v;
        ViewHolder holder;
        // Inflation, view lookup and scaling happen only for a new row; recycled rows keep the
        // holder and sizes set up at that time.
        if (convertView == null) {
            v = View.inflate(mContext, R.layout.item_rents, null);
            holder = new ViewHolder();
            holder.fenqiNumber = (TextView) v.findViewById(R.id.id_tvFenqiNumber);
            holder.time = (TextView) v.findViewById(R.id.id_tvTime);
            holder.money = (TextView) v.findViewById(R.id.id_tvMoney);
            holder.state = (TextView) v.findViewById(R.id.id_tvState);
            v.setTag(holder);
            // Runs after the tag is set and only on first inflation, so each row view is scaled
            // exactly once.
            AutoUtils.autoSize(v);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        holder.fenqiNumber.setText(mList.get(i).getStagingNumber());
        holder.time.setText(mList.get(i).getTvDate());
        // getState() must not be null, since equals is called on it. Any code other than "1", "2"
        // or "3" leaves the label as it was, so a recycled row keeps its previous text.
        if(mList.get(i).getState().equals("1")){
            holder.state.setText("已支付");
        }else if(mList.get(i).getState().equals("2")){
            holder.state.setText("未支付");
        }else if(mList.get(i).getState().equals("3")){
            holder.state.setText("已关闭");
        }
        // Money is set on every bind whatever the state code is.
        holder.money.setText(mList.get(i).getMoney());

        return v;
    }
    private static class ViewHolder {
        private TextView fenqiNumber;
        private TextView time;
        private TextView money;
        private TextView state;
    }
}
