package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.HelpTypeBeng;
import com.lanrefen.rooms.R;

import java.util.List;

/**
 * 帮助中心：分类列表，或一个分类下的问题列表。
 */
public class HelpTypeAdapter extends BaseAdapter {
    private Context mContext;
    private List<HelpTypeBeng> mList;

    public HelpTypeAdapter(Context context, List<HelpTypeBeng> list) {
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
        holder.tvName.setText(mList.get(position).getTypename());
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
    }
}
