/*
 * Shows service providers from SelectedServiceBeng as a Glide-loaded photo with a name and phone
 * number. Rows are ListView rows recycled through a ViewHolder stored in the view tag.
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
import com.lanrefen.rooms.Beng.SelectedServiceBeng;
import com.lanrefen.rooms.R;

import java.util.List;

/**
 * 选择服务商：头像、姓名和电话。getItem 给出这一项的服务商，调用方把它放进 Bundle。
 */
public class SelectedServiceAdapter extends BaseAdapter {
    private Context mContext;
    private List<SelectedServiceBeng> mList;

    public SelectedServiceAdapter(Context context, List<SelectedServiceBeng> list) {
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
            // Inflated with no parent; findViewById runs only here, and recycled rows reuse the
            // tagged holder.
            convertView = View.inflate(mContext, R.layout.item_selectedservice, null);
            holder = new ViewHolder();
            holder.ivImage = (ImageView) convertView.findViewById(R.id.id_ivImage);
            holder.tvName = (TextView) convertView.findViewById(R.id.id_tvName);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.id_tvPhone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SelectedServiceBeng sb = mList.get(position);
        // Glide replaces any pending load on this ImageView, so a recycled row shows only the
        // current provider's photo. On failure it shows the default image, and ALL caches both the
        // original and resized versions on disk.
        Glide.with(mContext).load(sb.getPic()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_image)
                .into(holder.ivImage);
        // The name and phone are set on every call, so a recycled row never keeps an earlier
        // provider's text.
        holder.tvName.setText(sb.getRealname());
        holder.tvPhone.setText(sb.getPhone());
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvPhone;
    }
}
