/*
 * Lists MyAccountBeng entries, each showing a transaction type, a signed amount and a formatted
 * creation time. Rows are reused through the holder stored in their tag, and all three texts are
 * rewritten on every bind.
 */
package com.lanrefen.rooms.Adapter.facilitator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.MyAccountBeng;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.DateUtils;

import java.util.List;

public class MyAccountAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list, held by reference; it must not be null.
     */
    private List<MyAccountBeng> list;

    public MyAccountAdapter(Context context,  List<MyAccountBeng> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            // Inflated without a root; the list view attaches the row.
            convertView=View.inflate(context, R.layout.item_myaccounts,null);
            holder = new ViewHolder();
            holder.aTTextView = (TextView) convertView.findViewById(R.id.account_trantype);
            holder.aCTextView = (TextView) convertView.findViewById(R.id.account_createtime);
            holder.aPTextView = (TextView) convertView.findViewById(R.id.account_paymoney);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder) convertView.getTag();
        }
        holder.aTTextView.setText(list.get(position).getTrantype());
        // A balance type of 1 prefixes "+" and any other value prefixes "-". A payment of 50 shows
        // "+50" for type 1 and "-50" for type 2.
        if (list.get(position).getBanlance_type()==1){
            holder.aPTextView.setText("+"+list.get(position).getPaymoney());
        }else {
            holder.aPTextView.setText("-"+list.get(position).getPaymoney());
        }
        // The creation time is converted to a String and passed to DateUtils.timet, and the
        // returned text is displayed.
        holder.aCTextView.setText(DateUtils.timet(String.valueOf(list.get(position).getCreatetime())));
        return convertView;
    }
    static class ViewHolder{
        TextView aTTextView;
        TextView aPTextView;
        TextView aCTextView;

    }
}
