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
 * 找房筛选“租金”“排行”：单选列表，选中的一项高亮。
 */
public class TenantZuJinAdapter extends BaseAdapter {
    private Context mContext;
    private List<FujinBeng> mList;
    private int mSelect = -1;   //选中项

    public TenantZuJinAdapter(Context context, List<FujinBeng> list) {
        mContext = context;
        mList = list;
    }

    public void changeSelected(int position) {
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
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
        holder.tvName.setTextColor(mContext.getResources().getColor(
                position == mSelect ? R.color.colorPrimary : R.color.black));
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
    }
}
