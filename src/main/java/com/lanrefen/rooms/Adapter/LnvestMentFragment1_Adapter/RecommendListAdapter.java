/*
 * Binds ZWJsonInfoBeng records to item_recommend rows and shows each record's recommend tag. The
 * discount tag is shown only when that tag text differs from one fixed string. The holder here
 * keeps six views and has no capital caption or sign layout. Rows are reused through the view tag,
 * so every bind resets both the texts and the discount visibility.
 */
package com.lanrefen.rooms.Adapter.LnvestMentFragment1_Adapter;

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

/**
 * ListView适配器
 */
public class RecommendListAdapter extends BaseAdapter {
    //定义
    private List<ZWJsonInfoBeng> adaplist = new ArrayList<ZWJsonInfoBeng>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Reassigned on every getView call to the holder of the row being bound.
     */
    private RecommendListAdapter.ViewHolder myVH;
    //构造方法
    public RecommendListAdapter(Context context, List<ZWJsonInfoBeng> mList) {
        this.context=context;
        // The caller's list itself is kept, not a copy; it must be non-null.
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
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        if(contentView==null){
            //构建ViewHolder
            myVH=new RecommendListAdapter.ViewHolder();
            inflater = LayoutInflater.from(context);
            // No parent is passed, so the row stays unattached until the list view adds it.
            contentView=inflater.inflate(R.layout.item_recommend,null,false);
//[注释２]这里设置contentView 模板xml文件
            //这里设置myVH里面的组件
            myVH.mYearContent = (TextView) contentView.findViewById(R.id.item_recom_year_content_text_id);
            myVH.mTitle = (TextView) contentView.findViewById(R.id.item_recom_title_text_id);
            myVH.mTermContent = (TextView) contentView.findViewById(R.id.item_recom_term_content_text_id);
            myVH.mCapitalContent = (TextView) contentView.findViewById(R.id.item_recom_capital_content_text_id);
            myVH.mSignRecom = (TextView) contentView.findViewById(R.id.item_recom_sign_recom_text_id);
            myVH.mSignDiscount = (TextView) contentView.findViewById(R.id.item_recom_sign_discount_text_id);
            //[注释２结束]
//设置标签
            contentView.setTag(myVH);
        }else{
            // The tag was set when this row was first inflated, so the cast matches.
            myVH=(RecommendListAdapter.ViewHolder) contentView.getTag();
        }
        //调用myVh里面的组件
//[注释３]显示在item条目上的数据    ( 默认使用setText() 请自己修改 ，比如setBackground() setImages() 等)

        if (adaplist.get(position).getRecommendSignRecom().equals("优选")){
            // Taken when the record's tag text equals the fixed string. getRecommendSignRecom must
            // not return null, because equals is called on it.
            myVH.mSignDiscount.setVisibility(View.GONE);
        }else{
            // The row must be made visible again here. For example, if row 0 carries the fixed tag
            // and its view is later reused for a row with another tag, the discount text would
            // otherwise stay GONE.
            myVH.mSignDiscount.setVisibility(View.VISIBLE);
        }
        myVH.mYearContent.setText(adaplist.get(position).getRecommendYearContent());
        myVH.mTitle.setText(adaplist.get(position).getRecommendTitle());
        myVH.mTermContent.setText(adaplist.get(position).getRecommendTermContent());
        myVH.mCapitalContent.setText(adaplist.get(position).getRecommendCapitalContent());
        // The tag text is shown in every row, including rows whose discount is hidden.
        myVH.mSignRecom.setText(adaplist.get(position).getRecommendSignRecom());
        myVH.mSignDiscount.setText(adaplist.get(position).getRecommendSignDiscount());
//[注释3结束]

        return contentView;
    }
    //定义ViewHolder
    static class ViewHolder{
        TextView mYearContent ;
        TextView mTitle ;
        TextView mTermContent ;
        TextView mCapitalContent ;
        TextView mSignRecom ;
        TextView mSignDiscount ;
    }
}
