package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.CtiyBeng;
import com.lanrefen.rooms.R;

import java.util.List;

/**
 * 选择城市：左边的省份列表，选中的一项高亮。
 */
public class Ctiy1Adapter extends BaseAdapter {
    private Context mContext;
    private List<CtiyBeng> mList;
    // 右边一开始显示第一项的下级，所以默认选中第一项
    private int selectedPosition = 0;

    public Ctiy1Adapter(Context context, List<CtiyBeng> list) {
        mContext = context;
        mList = list;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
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
        if (position == selectedPosition) {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.style_divider_color));
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
    }
}
