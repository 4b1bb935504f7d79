/*
 * Read-only grid of image URLs for feedback details. Each cell inflates item_image once, keeps its
 * ImageView in the view tag for reuse, and has Glide load the URL for its position.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrefen.rooms.R;

import java.util.List;

/**
 * 反馈详情里的图片，只看不改；点击由调用方处理。
 */
public class GridViewDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public GridViewDetailAdapter(Context context, List<String> list) {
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
        // The position doubles as the id, since the list holds plain URL strings.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView ivImage;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_image, null);
            ivImage = (ImageView) convertView.findViewById(R.id.id_ivImage);
            // The tag holds the ImageView directly, so recycled cells skip findViewById.
            convertView.setTag(ivImage);
        } else {
            ivImage = (ImageView) convertView.getTag();
        }
        // Loading on every call, whether or not the cell is recycled, replaces the image left from
        // the cell's previous position. The placeholder shows meanwhile, dontAnimate drops the
        // fade, and a failed load shows default_image.
        Glide.with(mContext).load(mList.get(position)).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(ivImage);
        return convertView;
    }
}
