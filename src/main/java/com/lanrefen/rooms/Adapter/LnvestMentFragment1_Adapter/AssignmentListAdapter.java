/*
 * Binds a list of ZWJsonInfoBeng records to rows inflated from item_recommend, using the
 * view-holder pattern so each row looks up its child views once. The list view calls getCount and
 * getItem to size and address rows, then getView to inflate a new row or reuse an old one and fill
 * it from the record at that position. Each bind fills year, title, term, capital and discount
 * texts and hides the recommend tag.
 */
package com.lanrefen.rooms.Adapter.LnvestMentFragment1_Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView适配器
 * 如需重写请修改[注释1，注释2... 必看注释]
 */
public class AssignmentListAdapter extends BaseAdapter {
    //定义
    private List<ZWJsonInfoBeng> adaplist = new ArrayList<ZWJsonInfoBeng>();//注释1，定义实体类集合
    /**
     * Used only to obtain a LayoutInflater when a new row has to be inflated.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the holder of the row bound most recently. It is reassigned on every getView call, so
     * it carries nothing from one row to the next.
     */
    private ViewHolder myVH;
    //构造方法
    public AssignmentListAdapter(Context context, List<ZWJsonInfoBeng> mList) {
        this.context=context;
        // Keeps the caller's list by reference, replacing the empty list above. Changes to that
        // list appear when the list view asks for rows again. The list must not be null, since
        // getCount reads its size.
        this.adaplist=mList;
    }
    @Override
    public int getCount() {
        return adaplist.size();
    }

    @Override
    public Object getItem(int position) {
        return adaplist.get(position);
    }
//构造基本方法
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id names a slot, not a record, and shifts when items are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        if(contentView==null){
            //构建ViewHolder
            myVH=new ViewHolder();
            inflater = LayoutInflater.from(context);
            // Inflated without a parent, so the row is not attached here and the list view adds it
            // itself.
            contentView=inflater.inflate(R.layout.item_recommend,null,false);
//[注释２]这里设置contentView 模板xml文件
            //这里设置myVH里面的组件
            myVH.mYearContent = (TextView) contentView.findViewById(R.id.item_recom_year_content_text_id);
            myVH.mTitle = (TextView) contentView.findViewById(R.id.item_recom_title_text_id);
            myVH.mTermContent = (TextView) contentView.findViewById(R.id.item_recom_term_content_text_id);
            myVH.mCapitalTitle = (TextView) contentView.findViewById(R.id.item_recom_capital_title_text_id);
            myVH.mCapitalContent = (TextView) contentView.findViewById(R.id.item_recom_capital_content_text_id);
            myVH.signLayout = (LinearLayout) contentView.findViewById(R.id.item_recom_sign_layout_id);
            myVH.mSignRecom = (TextView) contentView.findViewById(R.id.item_recom_sign_recom_text_id);
            myVH.mSignDiscount = (TextView) contentView.findViewById(R.id.item_recom_sign_discount_text_id);
            //[注释２结束]
//设置标签
            contentView.setTag(myVH);
        }else{
            // A non-null contentView is a row that this adapter inflated earlier, so its tag holds
            // the ViewHolder stored above.
            myVH=(ViewHolder) contentView.getTag();
        }
        //调用myVh里面的组件
//[注释３]显示在item条目上的数据    ( 默认使用setText() 请自己修改 ，比如setBackground() setImages() 等)
        myVH.mYearContent.setText(adaplist.get(position).getRecommendYearContent());
        myVH.mTitle.setText(adaplist.get(position).getRecommendTitle());
        myVH.mTermContent.setText(adaplist.get(position).getRecommendTermContent());
        myVH.mCapitalContent.setText(adaplist.get(position).getRecommendCapitalContent());
        // Hidden on every bind, not only at inflation, so a reused row always looks the same.
        // mCapitalTitle and signLayout are looked up but left as the layout defines them.
        myVH.mSignRecom.setVisibility(View.GONE);
        myVH.mSignDiscount.setText(adaplist.get(position).getRecommendSignDiscount());
//[注释3结束]
        return contentView;
    }
    //定义ViewHolder
    static class ViewHolder{
        TextView mYearContent ;
        TextView mTitle ;
        TextView mTermContent ;
        TextView mCapitalTitle ;
        TextView mCapitalContent ;

        LinearLayout signLayout ;
        TextView mSignRecom ;
        TextView mSignDiscount ;
    }
}
