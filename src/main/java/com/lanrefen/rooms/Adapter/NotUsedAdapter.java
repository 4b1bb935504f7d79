/*
 * Binds a list of RedBeng entries to item_notused rows and styles each row by the type passed to
 * the constructor. Type 1 uses colored text and shows the use button with its drawable background.
 * Types 2 and 3 both turn all text white, hide the button and swap the row background. Any other
 * type keeps the layout's own styling. Tapping the rules text opens OperationActivity. Tapping the
 * use button passes the row's red id, money and position to the StateIterface1 given through
 * setmStateIterface, so that must be set before the button can be tapped.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrefen.rooms.Activity.Currency.OperationActivity;
import com.lanrefen.rooms.Beng.RedBeng;
import com.lanrefen.rooms.Interface.StateIterface1;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.R;

import java.util.List;

public class NotUsedAdapter extends BaseAdapter {
    private Context context;
    private List<RedBeng> list;
    /**
     * Chooses the styling branch in getView; it is fixed at construction, so every row, recycled
     * or not, takes the same branch.
     */
    private int type;
    /**
     * Receives use-button taps; it stays null until setmStateIterface is called.
     */
    private StateIterface1 mStateIterface;
    public NotUsedAdapter(Context context, List<RedBeng> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    public void setmStateIterface(StateIterface1 mStateIterface) {
        this.mStateIterface = mStateIterface;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing on size().
        return list == null ? 0 :list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Child views are looked up only when a row is first inflated; a recycled row reuses the
        // ViewHolder kept in its tag.
        if(view ==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_notused,null);
            holder = new ViewHolder();
            holder.layout = (LinearLayout) view.findViewById(R.id.item_layout_id);
            holder.red_money1 = (TextView) view.findViewById(R.id.id_tvRedMoney1);
            holder.red_money2 = (TextView) view.findViewById(R.id.id_tvRedMoney2);
            holder.red_guize = (TextView) view.findViewById(R.id.id_tvRed_guize);
            holder.red_shiyong = (LinearLayout) view.findViewById(R.id.id_llbtn_Red_shiyong);
            holder.red_shiyongtext = (TextView)view.findViewById(R.id.id_llbtn_Red_shiyong_text);
            holder.red_title = (TextView)view.findViewById(R.id.id_tvRedTitle);
            holder.red_money  = (TextView)view.findViewById(R.id.id_tvRedMoney);
            holder.red_time = (TextView)view.findViewById(R.id.id_tvRedTime);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // Money, time and title are set on every bind because a recycled row still shows the
        // previous item's values.
        holder.red_money.setText(list.get(position).getRed_money());
        holder.red_time.setText(list.get(position).getRed_overtime());
        holder.red_title.setText(list.get(position).getRed_title());
        // Type 1 colors the money, title and time text and makes the use button visible with its
        // own background drawable.
        if (type == 1){
            holder.red_money1.setTextColor(Color.parseColor("#fe6347"));
            holder.red_money.setTextColor(Color.parseColor("#fe6347"));
            holder.red_money2.setTextColor(Color.parseColor("#fe6347"));
            holder.red_title.setTextColor(Color.parseColor("#384043"));
            holder.red_time.setTextColor(Color.parseColor("#666567"));
            holder.red_shiyong.setVisibility(View.VISIBLE);
            holder.red_shiyong.setBackground(context.getResources().getDrawable(R.drawable.wj_btn_red_shiyong));
        }
        // Type 2 hides the use button with INVISIBLE, which keeps its space in the layout, and
        // replaces the whole row background.
        if (type == 2){
            holder.red_money1.setTextColor(Color.WHITE);
            holder.red_money.setTextColor(Color.WHITE);
            holder.red_money2.setTextColor(Color.WHITE);
            holder.red_title.setTextColor(Color.WHITE);
            holder.red_time.setTextColor(Color.WHITE);
            holder.red_shiyong.setVisibility(View.INVISIBLE);
            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.icon_red1));
        }
        // Type 3 applies exactly the same styling as type 2.
        if(type ==3){
            holder.red_money1.setTextColor(Color.WHITE);
            holder.red_money.setTextColor(Color.WHITE);
            holder.red_money2.setTextColor(Color.WHITE);
            holder.red_title.setTextColor(Color.WHITE);
            holder.red_time.setTextColor(Color.WHITE);
            holder.red_shiyong.setVisibility(View.INVISIBLE);
            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.icon_red1));
        }

        // Attached again on every bind; it always sends the "type" extra "10" to
        // OperationActivity, whatever the row.
        holder.red_guize.setOnClickListener(new View.OnClickListener() {//红包规则
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OperationActivity.class);
                intent.putExtra("type","10");
                context.startActivity(intent);
            }
        });
        // A fresh listener captures this call's position, so a recycled row reports the item it
        // now shows, not the one it was first inflated for.
        holder.red_shiyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStateIterface.getState(list.get(position).getRed_id(), list.get(position).getRed_money(), position);
            }
        });
        return view;
    }
    /**
     * Holds a row's child views so that findViewById runs only once for each inflated row.
     */
    private  class ViewHolder{
        TextView red_money,red_money1,red_money2;
        TextView red_title;
        TextView red_time;
        TextView red_guize;
        TextView red_shiyongtext;
        LinearLayout red_shiyong;
        LinearLayout layout;
    }
}
