/*
 * Adapter that shows each title/value pair of a list as one grid cell, with a title text, a value
 * text and a divider view. getView inflates the cell layout only when no recycled view is given
 * and keeps its three children in a ViewHolder stored as the view's tag. Later calls then only
 * rebind the texts and the divider visibility.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.R;

import java.util.ArrayList;
import java.util.List;

public class AlreadySettledDateGridAdapter extends BaseAdapter {
    private Context context;
    private List<ZWJsonInfoBeng> adaplist= new ArrayList<>();
    private LayoutInflater inflater;// 动态布局映射
    /**
     * Holder of the cell currently being bound; reassigned on every getView call.
     */
    private ViewHolder myVH;
    /**
     * Keeps the caller's list reference, so changes the caller makes to that list appear after
     * notifyDataSetChanged.
     */
    public AlreadySettledDateGridAdapter(Context context,List<ZWJsonInfoBeng> list){
        adaplist = list;
        this.context=context;
    }
    @Override
    public int getCount() {
        return adaplist.size();
    }

    @Override
    public Object getItem(int arg0) {
        return adaplist.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the item id.
        return arg0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            myVH = new ViewHolder();
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_already_settled_date_grid, null, false);
            myVH.mTitle = (TextView) convertView.findViewById(R.id.item_grid_title_text_id);
            myVH.mTime = (TextView) convertView.findViewById(R.id.item_grid_title_content_id);
            myVH.line = convertView.findViewById(R.id.item_grid_line_id);
            convertView.setTag(myVH);
        } else {
            myVH = (ViewHolder) convertView.getTag();
        }
        myVH.mTitle.setText(adaplist.get(position).getGridTitle());
        myVH.mTime.setText(adaplist.get(position).getGridTime());
        // The divider is hidden at positions 2, 5 and 8, that is, every third cell counted from
        // zero. Any other position shows it again, which matters because recycled views keep their
        // previous visibility.
        if (position == 2 || position == 5 || position == 8){
            myVH.line.setVisibility(View.GONE);
        } else {
            myVH.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    // ViewHolder静态类
    static class ViewHolder {
        TextView mTitle;
        TextView mTime;
        View line;
    }
}
