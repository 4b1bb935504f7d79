/*
 * Feeds the account records to a list view: each row shows a record's type, signed amount and
 * time, read by position from the list passed to the constructor. That list is held by reference,
 * so the owner changes it and then calls notifyDataSetChanged. getView recycles rows by storing
 * their text views in a ViewHolder kept as the row's tag.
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

import java.util.List;

/**
 * 我的账户
 */
public class LnvestMyAccountListAdapter extends BaseAdapter {
    private Context context;
    private List<ZWJsonInfoBeng> adapterLits;
    private LayoutInflater inflater;

    /**
     * Holds the holder of the row bound last; it is reassigned on every getView call.
     */
    private ViewHolder myVH;

    public LnvestMyAccountListAdapter(Context context, List<ZWJsonInfoBeng> adapterLits) {
        this.context = context;
        // The list reference is stored, not copied, so getCount and getView always see the owner's
        // current contents.
        this.adapterLits = adapterLits;
    }

    @Override
    public int getCount() {
        return adapterLits.size();
    }

    @Override
    public Object getItem(int position) {
        return adapterLits.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the records
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated once and its views are cached in its tag. A recycled row reuses
        // the cached views, so only the three texts are set on each call.
        if (convertView == null) {
            myVH = new ViewHolder();
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_lnvest_myaccount_list, null, false);
            myVH.mType = (TextView) convertView.findViewById(R.id.item_account_type_text_id);
            myVH.mMoney = (TextView) convertView.findViewById(R.id.item_account_money_text_id);
            myVH.mTime = (TextView) convertView.findViewById(R.id.item_account_time_text_id);
            myVH.line = convertView.findViewById(R.id.item_account_line_id);
            convertView.setTag(myVH);
        } else {
            myVH = (ViewHolder) convertView.getTag();
        }

        myVH.mType.setText(adapterLits.get(position).getAccountType());
        myVH.mMoney.setText(adapterLits.get(position).getAccountMoney());
        myVH.mTime.setText(adapterLits.get(position).getAccountTime());

        return convertView;
    }

    static class ViewHolder {
        TextView mType;
        TextView mMoney;
        TextView mTime;
        View line;
    }
}
