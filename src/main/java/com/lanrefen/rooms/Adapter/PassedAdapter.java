/*
 * Lists MyHouseBeng entries in item_passed rows showing name, spec, fail text and a thumbnail with
 * rounded corners. For each entry, Glide loads the first URL in the image list as a bitmap, with
 * full disk caching. A custom BitmapImageViewTarget then wraps that bitmap in a
 * RoundedBitmapDrawable with corner radius 10 before showing it.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lanrefen.rooms.Beng.MyHouseBeng;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.R;

import java.util.List;

public class PassedAdapter extends BaseAdapter {
    private List<MyHouseBeng> mList;
    private Context mContext;
    public PassedAdapter(Context mContext, List<MyHouseBeng> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View v;
        ViewHolder holder;
        // A row is inflated and its four views are looked up only when there is no convertView;
        // otherwise the holder comes from the recycled view's tag.
        if (convertView == null) {
            v = View.inflate(mContext, R.layout.item_passed, null);
            holder = new ViewHolder();
            holder.ivImage = (ImageView) v.findViewById(R.id.id_ivImage);
            holder.tvFail = (TextView) v.findViewById(R.id.id_tvFail);
            holder.tvName = (TextView) v.findViewById(R.id.id_tvName);
            holder.tvSpec = (TextView) v.findViewById(R.id.id_tvSpec);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        // A final copy lets the anonymous target below refer to the holder.
        final ViewHolder finalHolder = holder;
        // getImageList() must hold at least one URL, because get(0) throws on an empty list.
        Glide.with(mContext)
                .load(mList.get(i).getImageList().get(0))
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(holder.ivImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The superclass shows the plain bitmap first, and the rounded drawable
                        // then replaces it.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        // RoundedBitmapDrawable takes this radius in pixels, so the rounding looks
                        // smaller on denser screens.
                        circularBitmapDrawable.setCornerRadius(10);
                        finalHolder.ivImage.setImageDrawable(circularBitmapDrawable);
                    }
                });
        // Text fields are set on every bind so that recycled rows do not keep an earlier entry's
        // values.
        holder.tvName.setText(mList.get(i).getName());
        holder.tvSpec.setText(mList.get(i).getSpec());
        holder.tvFail.setText(mList.get(i).getFail());
        return v;
    }

    /**
     * Static holder for the row's image and three text views.
     */
    private static class ViewHolder {
        private ImageView ivImage;
        private TextView tvName;
        private TextView tvSpec;
        private TextView tvFail;
    }
}
