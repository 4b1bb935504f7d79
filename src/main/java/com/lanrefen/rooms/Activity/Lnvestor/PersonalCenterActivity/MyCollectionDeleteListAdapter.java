/*
 * Binds each entry of the static list MyCollectionActivity.bengList to a row of six text views and
 * a checkbox. The list is read in place on every call, so the row count and contents follow
 * whatever the activity holds when the ListView asks. A tap on a row's checkbox writes the new
 * checked state into that entry's recommend-choice flag and then sends "select" through
 * valueInterface. The listener learns only that the selection changed, so it must read the flags
 * from the list itself.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.Interface.ZW_ValueInterface;
import com.lanrefen.rooms.R;

public class MyCollectionDeleteListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holder of the row being bound; it is overwritten on every getView call, so it only refers to
     * the current row during that call.
     */
    private ViewHolder myVH;
    private LayoutInflater inflater;
    /**
     * Receives "select" after each checkbox tap. The constructor leaves it unset, so it has to be
     * assigned before the first tap or the click handler throws a NullPointerException.
     */
    protected ZW_ValueInterface valueInterface;
    /**
     * Static, so one map is shared by every instance of this adapter. Keys are row positions, and
     * a missing key reads as false.
     */
    public static SparseArray<Boolean> mSelectState = new SparseArray<Boolean>();



    /**
     * Bound to one entry. getView attaches a fresh instance on each bind, so a recycled checkbox
     * always writes to the entry it now shows.
     */
    class CheckBoxOnClick implements View.OnClickListener {

        ZWJsonInfoBeng shopcartEntity;
        public CheckBoxOnClick(ZWJsonInfoBeng shopcartEntity) {
            this.shopcartEntity=shopcartEntity;
        }
        @Override
        public void onClick(View v) {
            CheckBox cb = (CheckBox) v;
            // A CheckBox toggles itself before its click listener runs, so isChecked here is the
            // new state. Both branches send the same message.
            if (cb.isChecked()) {
                shopcartEntity.setRecommendChoice(true);
                valueInterface.SendValue("select");
            }
            else
            {
                shopcartEntity.setRecommendChoice(false);
                valueInterface.SendValue("select");
            }
        }

    }

    public MyCollectionDeleteListAdapter(Context context)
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
        // The id is the position, so an entry's id changes when the list is reordered.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates and looks up views only for a fresh row and stores them as the view's tag; a
        // recycled row reuses the cached holder. Inflating with a null parent means the root's
        // layout_ attributes from the XML are not applied.
        if (convertView==null){
            myVH=new ViewHolder();
            inflater= LayoutInflater.from(context);
            convertView=inflater.inflate(R.layout.item_mycollection_delete, null, false);
            myVH.mYearContent = (TextView) convertView.findViewById(R.id.item_recom_year_content_text_id);
            myVH.mTitle = (TextView) convertView.findViewById(R.id.item_recom_title_text_id);
            myVH.mTermContent = (TextView) convertView.findViewById(R.id.item_recom_term_content_text_id);
            myVH.mCapitalContent = (TextView) convertView.findViewById(R.id.item_recom_capital_content_text_id);
            myVH.mSignRecom= (TextView) convertView.findViewById(R.id.item_recom_sign_recom_text_id);
            myVH.mSignDiscount= (TextView) convertView.findViewById(R.id.item_recom_sign_discount_text_id);
            myVH.mChoice= (CheckBox) convertView.findViewById(R.id.agree_provision_chk);
            convertView.setTag(myVH);
        }else {
            myVH= (ViewHolder) convertView.getTag();
        }
        // Both branches set visibility because a recycled row may arrive in either state. When the
        // sign text equals the literal label, the discount view is hidden; otherwise it shows the
        // discount text. The getter must not return null, or equals throws.
        if (MyCollectionActivity.bengList.get(position).getRecommendSignRecom().equals("优选"))
        {
            myVH.mSignDiscount.setVisibility(View.GONE);
        }else
            {
                myVH.mSignDiscount.setVisibility(View.VISIBLE);
                myVH.mSignDiscount.setText(MyCollectionActivity.bengList.get(position).getRecommendSignDiscount());
            }
        myVH.mYearContent.setText(MyCollectionActivity.bengList.get(position).getRecommendYearContent());
        myVH.mTitle.setText(MyCollectionActivity.bengList.get(position).getRecommendTitle());
        myVH.mTermContent.setText(MyCollectionActivity.bengList.get(position).getRecommendTermContent());
        myVH.mCapitalContent.setText(MyCollectionActivity.bengList.get(position).getRecommendCapitalContent());
        myVH.mSignRecom.setText(MyCollectionActivity.bengList.get(position).getRecommendSignRecom());

        // The position's value in mSelectState is applied first. For any non-null entry, the
        // entry's own choice flag then replaces it, so the flag is what the checkbox shows.
        boolean res = mSelectState.get(position, false);
        myVH.mChoice.setChecked(res);
        if (MyCollectionActivity.bengList.get(position)!=null){
            if (MyCollectionActivity.bengList.get(position).isRecommendChoice())
            {
                myVH.mChoice.setChecked(true);
            }
            else
            {
                myVH.mChoice.setChecked(false);
            }
        }
        myVH.mChoice.setOnClickListener(new CheckBoxOnClick(MyCollectionActivity.bengList.get(position)));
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
        CheckBox mChoice;

    }
}
