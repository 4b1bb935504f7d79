/*
 * Lists the caller's string array in a ListView adapter, one item_text row per entry.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.R;

/**
 * 右上角弹出菜单：每项一行文字，点击由调用方处理。
 */
public class MessagePopupWindowListAdapter extends BaseAdapter {
    private Context mContext;
    private String[] mDatas;

    public MessagePopupWindowListAdapter(Context context, String[] datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.length;
    }

    @Override
    public Object getItem(int position) {
        return mDatas[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_text, null);
            tvName = (TextView) convertView.findViewById(R.id.id_tvName);
            // The tag holds the TextView itself rather than a holder object, because each row has
            // only that one child to update.
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        // Set on every call because a recycled row still shows the text of the entry it displayed
        // last.
        tvName.setText(mDatas[position]);
        return convertView;
    }
}
