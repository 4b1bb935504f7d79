/*
 * Lists SelectionCommunityBeng entries as a community name above an address line, recycling rows
 * through a tagged ViewHolder; getItem returns the bean itself.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.SelectionCommunityBeng;
import com.lanrefen.rooms.R;

import java.util.List;

/**
 * 选择小区：小区名和它的地址（城市、区县、街道）。getItem 给出这一项的小区，调用方把它放进 Bundle。
 */
public class SeachAdapter extends BaseAdapter {
    private Context mContext;
    private List<SelectionCommunityBeng> mList;

    public SeachAdapter(Context context, List<SelectionCommunityBeng> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Views are looked up once at inflation and taken from the tag on recycled rows.
            convertView = View.inflate(mContext, R.layout.item_seach, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.id_tvName);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.id_tvAddress);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both views are overwritten on every call, so nothing from a recycled row's old entry
        // remains.
        SelectionCommunityBeng sb = mList.get(position);
        holder.tvName.setText(sb.getF_houses_community_name());
        // Joins the parts with no separator, so city A, area B and street C give "ABC". Under Java
        // string concatenation, a null part appears as the text null.
        holder.tvAddress.setText(sb.getCity() + sb.getArea() + sb.getF_houses_street_name());
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
        TextView tvAddress;
    }
}
