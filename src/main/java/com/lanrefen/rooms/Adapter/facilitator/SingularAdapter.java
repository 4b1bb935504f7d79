/*
 * Shows completed orders from a list of OrderBeng entries in item_order rows. Each row shows the
 * visit time, the creation time, a name, the viewing time, the fixed state label "已成单", and the
 * entry's first image with rounded corners. Rows are recycled through a ViewHolder kept in the
 * view tag. Every bind rewrites the texts, the click listener and the image request. Tapping a row
 * opens OrderDetailActivity with both the order number and the same state label as extras.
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

public class SingularAdapter extends BaseAdapter {
    /**
     * Held by reference; the caller's list is read directly on every getCount and getView call.
     */
    private List<OrderBeng> list;
    private Context context;

    public SingularAdapter(Context context, List<OrderBeng> list) {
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
        final ViewHolder holder;
        // Inflates only when no row is offered for reuse, then stores the found views in the tag
        // so later binds skip the lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order, null);
            holder = new ViewHolder();
            holder.ShangtextView = (TextView) convertView.findViewById(R.id.visit_times);
            holder.NametextView = (TextView) convertView.findViewById(R.id.msg_names);
            holder.YuyuetextView = (TextView) convertView.findViewById(R.id.yuyue_times);
            holder.CreattextView = (TextView) convertView.findViewById(R.id.creat_times);
            holder.imageView = (ImageView) convertView.findViewById(R.id.oper_pics);
            holder.orderState = (TextView) convertView.findViewById(R.id.order_state);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.appointiment_lv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The visit and creation timestamps both pass through String.valueOf and DateUtils.timet;
        // the viewing time is appended unformatted.
        holder.ShangtextView.setText(DateUtils.timet(String.valueOf(list.get(position).getYy_shangmentime())));
        holder.CreattextView.setText("发起时间：" + DateUtils.timet(String.valueOf(list.get(position).getYy_creattime())));
        holder.NametextView.setText(list.get(position).getF_rent_name());
        // Constant label, since every entry in this adapter is shown as a completed order.
        holder.orderState.setText("已成单");
        holder.YuyuetextView.setText("看房时间：" + list.get(position).getYy_yuyuetime());

        // A fresh listener per bind keeps a recycled row tied to its current position, captured as
        // final.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order number is taken from the list at click time, not bind time.
                String orderId = list.get(position).getYy_number();
                // This label goes out as the "orderState" extra along with "orderId", so the
                // detail screen receives the state as well as the order.
                String orderState = "已成单";
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderState", orderState);
                context.startActivity(intent);
            }
        });
        final ViewHolder holderRef = holder;
        // The first image URL is loaded, so getmListImage must not be empty; otherwise get(0)
        // throws IndexOutOfBoundsException.
        Glide.with(context).load(list.get(position).getmListImage().get(0)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(holder.imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // The plain bitmap is shown first, then swapped for a drawable with 10-pixel
                // rounded corners.
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(10);
                holderRef.imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
        return convertView;
    }


    /**
     * Caches the item_order child views reused on each bind.
     */
    static class ViewHolder {
        ImageView imageView;
        TextView ShangtextView, NametextView, YuyuetextView, CreattextView, orderState;
        LinearLayout linearLayout;
    }
}
