/*
 * Shows feedback entries in a list, one row each with content, date, type name and a handled
 * state. The handled state comes from su_tip: "1" shows a handled label in the text_time color,
 * and "2" shows an unhandled label in the row's original text colors. Recycled rows reuse a tagged
 * holder.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.FeedbackBeng;
import com.lanrefen.rooms.R;

import java.util.ArrayList;
import java.util.List;

/**
 *      意见反馈
 */

public class FeedbackAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list, so getCount and getView
     * read the caller's current contents.
     */
    private List<FeedbackBeng> mList = new ArrayList<>();
    private Context mContext;

    public FeedbackAdapter(Context context, List<FeedbackBeng> list) {
        super();
        mList = list;
        mContext = context;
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
        View view;
        ViewHolder myVH;
        if(convertView == null){
            view = View.inflate(mContext, R.layout.item_feedback, null);
            myVH = new ViewHolder();
            myVH.tvcontent = (TextView) view.findViewById(R.id.id_tvContent);
            myVH.tvtypename = (TextView) view.findViewById(R.id.id_tvTypeName);
            myVH.tvstate = (TextView) view.findViewById(R.id.id_tvState);
            // The state label's original colors are saved when the row is created, so a recycled
            // row recolored for state "1" can be set back for state "2".
            myVH.stateColors = myVH.tvstate.getTextColors();
            myVH.tvtime = (TextView) view.findViewById(R.id.id_tvTime);
            view.setTag(myVH);
        }else {
            view = convertView;
            myVH = (ViewHolder) view.getTag();
        }

        myVH.tvcontent.setText(mList.get(position).getSu_con());//留言内容
        myVH.tvtime.setText(mList.get(position).getSu_date());//留言时间
        myVH.tvtypename.setText(mList.get(position).getType_name());
        // For su_tip values other than "1" or "2", neither the text nor the color is set, so a
        // recycled row keeps the state shown by its previous entry.
        if(mList.get(position).getSu_tip().equals("1")){//已处理
            myVH.tvstate.setText("已处理");
            myVH.tvstate.setTextColor(mContext.getResources().getColor(R.color.text_time));
        }else if(mList.get(position).getSu_tip().equals("2")){//未处理
            myVH.tvstate.setText("未处理");
            myVH.tvstate.setTextColor(myVH.stateColors);
        }
        return view;
    }

    /**
     * The fields are filled once when the row is inflated and reused each time the row is bound
     * again.
     */
    private static class ViewHolder {
        TextView tvcontent;
        TextView tvtypename;
        TextView tvstate,tvtime;
        ColorStateList stateColors;
    }
}
