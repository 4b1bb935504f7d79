package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.FujinBeng;
import com.lanrefen.rooms.R;

import java.util.List;

/**
 * 找房筛选“附近”：距离列表，每项是几公里。
 */
public class FujinAdapter extends BaseAdapter {
    private Context mContext;
    private List<FujinBeng> mList;

    public FujinAdapter(Context context, List<FujinBeng> list) {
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
            convertView = View.inflate(mContext, R.layout.item_text, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.id_tvName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mList.get(position).getName() + "公里");
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
    }
}
