/*
 * Shows rental notices from a list of NewsBeng in a ListView. Each row has a title, a time text
 * and a picture loaded with rounded corners, and row views are reused through a holder stored in
 * each row's tag.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lanrefen.rooms.Beng.NewsBeng;
import com.lanrefen.rooms.R;

import java.util.List;

//租房公告
public class NewsAdapter extends BaseAdapter {
    private Context context;
    private List<NewsBeng> list;

    public NewsAdapter(Context context, List<NewsBeng> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0, so callers must read rows
        // from their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the item root's layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_noticenews, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.id_tvTitle);
            holder.tvTime = (TextView) convertView.findViewById(R.id.id_tvTime);
            holder.ivImage = (ImageView) convertView.findViewById(R.id.id_ivImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ViewHolder holder1=holder;
        Glide.with(context)
                .load(list.get(position).getNImageURL())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(holder.ivImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(10);
                        holder1.ivImage.setImageDrawable(circularBitmapDrawable);
                    }

                });
        holder.tvTitle.setText(list.get(position).getNtitle());
        holder.tvTime.setText(list.get(position).getNtime());
        return convertView;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    private class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        ImageView ivImage;
    }
}
