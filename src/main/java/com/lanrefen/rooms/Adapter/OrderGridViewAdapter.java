/*
 * Shows PaymentBeng installment plans in item_ordergridview cells, each with the plan's stages
 * label and a line giving the total amount and the price per period. Highlighting depends on
 * selectItem: setSelectItem stores a position and redraws the grid, and getView marks both text
 * views as selected only in the cell at that position. changeSelected keeps a separate mSelect
 * position and redraws only when that position changes.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.PaymentBeng;
import com.lanrefen.rooms.Interface.ImageIterface;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单账单适配器
 */

public class OrderGridViewAdapter extends BaseAdapter {
    /**
     * -1 matches no cell position, so it stands for no choice.
     */
    int mSelect = -1;   //选中项
    private List<PaymentBeng> mList;
    private Context mContext;
    private ImageIterface mImageIterface;
    /**
     * Starts at -1, so no cell is highlighted until setSelectItem is called.
     */
    private int selectItem = -1;
    private ArrayList<String> mImageList = new ArrayList<>();
    public void setImageterface(ImageIterface mImageterface) {
        this.mImageIterface=mImageterface;
    }

    public OrderGridViewAdapter(Context context,List<PaymentBeng> list) {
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
    /**
     * If the position is the same as before, nothing happens, so tapping the same cell again does
     * not redraw the grid.
     */
    public void changeSelected(int positon) { //刷新方法
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
    }
    /**
     * Redraws every time it is called, even when the position has not changed.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();

    }
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View v;
        ViewHolder holder;
        if (convertView == null) {
            v = View.inflate(mContext, R.layout.item_ordergridview, null);
            holder = new ViewHolder();
            holder.tvTypePay = (TextView) v.findViewById(R.id.id_tvTypePay);
            holder.tvMoney = (TextView) v.findViewById(R.id.id_tvMoney);
            holder.llselector= (LinearLayout)v.findViewById(R.id.id_ll_selector);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        if(mSelect==position){
        }
        // Both branches set the selected state, so a recycled cell drops any highlight it had at
        // its earlier position.
        if (selectItem == position) {
            holder.tvTypePay.setSelected(true);
            holder.tvMoney.setSelected(true);
        } else {
            holder.tvTypePay.setSelected(false);
            holder.tvMoney.setSelected(false);
        }

        holder.tvTypePay.setText(mList.get(position).getStages_account());
        // For example, accounts "3000" and price "500" produce 总金额：3000(500元/期）.
        holder.tvMoney.setText("总金额："+mList.get(position).getAccounts()+"("+mList.get(position).getPrice()+"元/期）");
        return v;
    }
    private static class ViewHolder {
        TextView tvTypePay,tvMoney;
        LinearLayout llselector;
    }
}
