/*
 * Shows each string in a list as the text of one cell inflated from item_gv_evaluate. The view
 * holder stored in the tag lets reused cells skip the view lookup.
 */
package com.lanrefen.rooms.Adapter.facilitator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.R;

import java.util.List;

public class EvaluateAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the strings displayed; each position indexes this list directly.
     */
    private List<String> mimage;

    public EvaluateAdapter(Context context, List<String> mimage) {
        this.context = context;
        this.mimage = mimage;
    }
    @Override
    public int getCount() {
        return mimage.size();
    }
    @Override
    public Object getItem(int position) {
        return mimage.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            // Inflated with a null root; the hosting view attaches it.
            convertView=View.inflate(context, R.layout.item_gv_evaluate,null);
            holder = new ViewHolder();
            holder.eNTextView = (TextView) convertView.findViewById(R.id.evaluate_gv);
            convertView.setTag(holder);
        }else {
            // The tag holds the holder stored when the cell was first inflated.
            holder=(ViewHolder) convertView.getTag();
        }
        // The string is shown as text, unchanged.
        holder.eNTextView.setText(mimage.get(position));
        return convertView;
    }
    static class ViewHolder{
        TextView eNTextView;
    }
}
