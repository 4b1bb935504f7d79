/*
 * Renders each entry of the static list MyCollectionActivity.bengList as a read-only row of six
 * text views, with the same field mapping as the delete-mode adapter but no checkbox. The list is
 * read in place on every call, so row count and contents follow the activity's list at the moment
 * the ListView asks.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.R;

public class MyCollectionListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holder for the row being bound, reassigned by each getView call.
     */
    private ViewHolder myVH;
    private LayoutInflater inflater;
    public MyCollectionListAdapter(Context context)
    {
        this.context=context;
    }

    @Override
    public int getCount() {
        return MyCollectionActivity.bengList.size();
    }

    @Override
    public Object getItem(int position) {
        return MyCollectionActivity.bengList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable across reordering.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are found once per inflated row and cached in its tag; recycled rows skip
        // inflation and lookups.
        if (convertView==null){
            myVH=new ViewHolder();
            inflater= LayoutInflater.from(context);
            convertView=inflater.inflate(R.layout.item_mycollection, null, false);
            myVH.mYearContent = (TextView) convertView.findViewById(R.id.item_recom_year_content_text_id);
            myVH.mTitle = (TextView) convertView.findViewById(R.id.item_recom_title_text_id);
            myVH.mTermContent = (TextView) convertView.findViewById(R.id.item_recom_term_content_text_id);
            myVH.mCapitalContent = (TextView) convertView.findViewById(R.id.item_recom_capital_content_text_id);
            myVH.mSignRecom= (TextView) convertView.findViewById(R.id.item_recom_sign_recom_text_id);
            myVH.mSignDiscount= (TextView) convertView.findViewById(R.id.item_recom_sign_discount_text_id);
            convertView.setTag(myVH);
        }else {
            myVH= (ViewHolder) convertView.getTag();
        }
        // Visibility is set in both branches because a recycled row may come in hidden or shown.
        // The getter's result must be non-null, or equals throws.
        if (MyCollectionActivity.bengList.get(position).getRecommendSignRecom().equals("优选"))
        {
            myVH.mSignDiscount.setVisibility(View.GONE);
        }else
        {
            myVH.mSignDiscount.setVisibility(View.VISIBLE);
            myVH.mSignDiscount.setText(MyCollectionActivity.bengList.get(position).getRecommendSignDiscount());
        }
        // Every text is rewritten on each bind, so no value from the row's previous entry remains.
        myVH.mYearContent.setText(MyCollectionActivity.bengList.get(position).getRecommendYearContent());
        myVH.mTitle.setText(MyCollectionActivity.bengList.get(position).getRecommendTitle());
        myVH.mTermContent.setText(MyCollectionActivity.bengList.get(position).getRecommendTermContent());
        myVH.mCapitalContent.setText(MyCollectionActivity.bengList.get(position).getRecommendCapitalContent());
        myVH.mSignRecom.setText(MyCollectionActivity.bengList.get(position).getRecommendSignRecom());
        return convertView;
    }

    static class ViewHolder{
        /**title_text_id*/
        TextView mTitle;
        /**term_content_id*/
        TextView mTermContent;
        /**year_content_id*/
        TextView mYearContent;
        /**capital_content_id*/
        TextView mCapitalContent;
        /**sign_recom_id*/
        TextView mSignRecom;
        /**sign_discount_id*/
        TextView mSignDiscount;
    }
}
