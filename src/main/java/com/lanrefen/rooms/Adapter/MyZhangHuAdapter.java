/*
 * Renders account history rows from MyZhangHuBeng: the transaction type, a signed amount, and the
 * creation time passed through DateUtils.timet. Rows are recycled through a ViewHolder kept in the
 * view tag.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.MyZhangHuBeng;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.DateUtils;

import java.util.List;

/**
 * 房东账户明细：类型、带正负号的金额和时间。banlance_type 为 "1" 是收入。
 */
public class MyZhangHuAdapter extends BaseAdapter {
    private Context context;
    private List<MyZhangHuBeng> list;

    public MyZhangHuAdapter(Context context, List<MyZhangHuBeng> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the ListView supplies default layout params when it adds
            // the row.
            convertView = View.inflate(context, R.layout.item_myaccounts, null);
            holder = new ViewHolder();
            holder.tvTrantype = (TextView) convertView.findViewById(R.id.account_trantype);
            holder.tvCreatetime = (TextView) convertView.findViewById(R.id.account_createtime);
            holder.tvPaymoney = (TextView) convertView.findViewById(R.id.account_paymoney);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three fields are set on every call, so a recycled row keeps nothing from its
        // previous entry.
        MyZhangHuBeng mb = list.get(position);
        holder.tvTrantype.setText(mb.getTrantype());
        // The literal comes first in equals, so a null banlance_type falls to the minus branch. A
        // paymoney of "50" becomes "+50" for type "1" and "-50" for any other value.
        if ("1".equals(mb.getBanlance_type())) {
            holder.tvPaymoney.setText("+" + mb.getPaymoney());
        } else {
            holder.tvPaymoney.setText("-" + mb.getPaymoney());
        }
        holder.tvCreatetime.setText(DateUtils.timet(mb.getCreatetime()));
        return convertView;
    }

    private static class ViewHolder {
        TextView tvTrantype;
        TextView tvPaymoney;
        TextView tvCreatetime;
    }
}
