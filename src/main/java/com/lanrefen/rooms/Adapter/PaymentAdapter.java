/*
 * Shows installment options from PaymentBeng, each as a Glide-loaded icon with the installment
 * text and price. Rows are recycled through a tagged ViewHolder.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrefen.rooms.Beng.PaymentBeng;
import com.lanrefen.rooms.R;

import java.util.List;

/**
 * 分期方式列表：图标、分期说明和价格。
 */
public class PaymentAdapter extends BaseAdapter {
    private Context mContext;
    private List<PaymentBeng> mList;

    public PaymentAdapter(Context context, List<PaymentBeng> list) {
        mContext = context;
        mList = list;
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
        ViewHolder holder;
        if (convertView == null) {
            // Views are looked up only when a row is first inflated; later calls reuse them from
            // the tag.
            convertView = View.inflate(mContext, R.layout.item_payment, null);
            holder = new ViewHolder();
            holder.ivImage = (ImageView) convertView.findViewById(R.id.id_ivImage);
            holder.tvStages = (TextView) convertView.findViewById(R.id.id_tvStages);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.id_tvPrice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PaymentBeng pb = mList.get(position);
        // Glide cancels any earlier request on the same ImageView, so a recycled row does not
        // later show the previous option's icon. Failed loads fall back to the default image, and
        // ALL caches both the original and resized copies.
        Glide.with(mContext).load(pb.getImageURL()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_image)
                .into(holder.ivImage);
        // The installment text and price are shown exactly as PaymentBeng gives them, with no
        // formatting.
        holder.tvStages.setText(pb.getStages_account());
        holder.tvPrice.setText(pb.getPrice());
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivImage;
        TextView tvStages;
        TextView tvPrice;
    }
}
