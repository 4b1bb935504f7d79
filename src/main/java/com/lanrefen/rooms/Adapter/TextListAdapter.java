/*
 * Base for single-line lists: getView recycles an item_text row, writes label(item) into it, then
 * calls style with the row position so subclasses can restyle the row.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.R;

import java.util.List;

/**
 * 一行一段文字的列表（item_text）。用调用方的 list，调用方换了内容后 notifyDataSetChanged。
 */
public abstract class TextListAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    private final List<T> mList;

    protected TextListAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    /** 这一项显示的文字 */
    protected abstract String label(T item);

    /** 按位置设置这一行的样式，例如高亮选中项 */
    protected void style(View row, TextView text, int position) {
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_text, null);
            text = (TextView) convertView.findViewById(R.id.id_tvName);
            // The tag is the TextView itself, so a recycled row needs no lookup.
            convertView.setTag(text);
        } else {
            text = (TextView) convertView.getTag();
        }
        text.setText(label(mList.get(position)));
        // Runs after the text is set and on every row. An override must therefore set its style
        // for each position, not only the special one, or recycled rows keep the old style.
        style(convertView, text, position);
        return convertView;
    }
}
