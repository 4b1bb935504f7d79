/*
 * Lists OrderBeng appointments with their visit time, creation time, name and viewing time, plus
 * the first image shown with rounded corners. Tapping a row starts OrderDetailActivity with the
 * record's order number. getView reuses rows through the holder in the view tag and rebinds every
 * text, the click listener and the Glide target on each call.
 */
package com.lanrefen.rooms.Adapter.facilitator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lanrefen.rooms.Activity.Facilitator.OrderDetailActivity;
import com.lanrefen.rooms.Beng.OrderBeng;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.DateUtils;

import java.util.List;

public class AppointmentAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list, kept by reference. It must be non-null for getCount.
     */
    private List<OrderBeng> list;

    public AppointmentAdapter(Context context, List<OrderBeng> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            // Inflated with no root; the list view adds the row to itself.
            convertView=View.inflate(context, R.layout.item_order,null);
            holder = new ViewHolder();
            holder.ShangtextView = (TextView) convertView.findViewById(R.id.visit_times);
            holder.NametextView = (TextView) convertView.findViewById(R.id.msg_names);
            holder.YuyuetextView = (TextView) convertView.findViewById(R.id.yuyue_times);
            holder.CreattextView = (TextView) convertView.findViewById(R.id.creat_times);
            holder.imageView = (ImageView)convertView.findViewById(R.id.oper_pics);
            holder.linearLayout=(LinearLayout) convertView.findViewById(R.id.appointiment_lv);
            convertView.setTag(holder);
        }else {
            // The row was inflated by this adapter, so its tag is a ViewHolder.
            holder=(ViewHolder) convertView.getTag();
        }
        // The visit time is converted to a String and passed to DateUtils.timet, and the result is
        // shown with no label.
        holder.ShangtextView.setText(DateUtils.timet(String.valueOf(list.get(position).getYy_shangmentime())));
        // The creation time goes through the same DateUtils.timet conversion, shown after a fixed
        // label.
        holder.CreattextView.setText("发起时间："+ DateUtils.timet(String.valueOf(list.get(position).getYy_creattime())));
        holder.NametextView.setText(list.get(position).getF_rent_name());
        // Unlike the two times above, the viewing time is appended as-is without passing through
        // DateUtils.
        holder.YuyuetextView.setText("看房时间："+list.get(position).getYy_yuyuetime());
        // Set again on every bind and captures this call's final position, so a reused row opens
        // its current record.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value of getYy_number is passed to the detail screen as the orderId extra.
                String orderId=list.get(position).getYy_number();
                Intent intent=new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId",orderId);
                context.startActivity(intent);
            }
        });
        // A final reference that the anonymous Glide target can use.
        final ViewHolder finalHolder = holder;
        // Reads the first image unconditionally, so each record needs a non-empty image list. Both
        // the source and the transformed bitmaps are disk-cached.
        Glide.with(context)
                .load(list.get(position).getmListImage().get(0))
                .asBitmap()
                . diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(holder.imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The super call shows the plain bitmap before it is swapped for the
                        // rounded drawable below.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // A corner radius of 10 pixels, the same value the already-accepted list
                        // uses.
                        circularBitmapDrawable.setCornerRadius(10);
                        finalHolder.imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
        return convertView;
    }
    static class ViewHolder{
        TextView ShangtextView;
        TextView NametextView;
        TextView YuyuetextView;
        TextView CreattextView;
        LinearLayout linearLayout;
        ImageView imageView;
    }
}
