package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.CtiyListBeng;
import com.lanrefen.rooms.R;

import java.util.List;

/**
 * 选择城市：右边的城市列表。用调用方的 list，调用方换了内容后 notifyDataSetChanged。
 */
public class Ctiy2Adapter extends BaseAdapter {
    private Context mContext;
    private List<CtiyListBeng> mList;

    public Ctiy2Adapter(Context context, List<CtiyListBeng> list) {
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
        holder.tvName.setText(mList.get(position).getName());
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
    }
}
