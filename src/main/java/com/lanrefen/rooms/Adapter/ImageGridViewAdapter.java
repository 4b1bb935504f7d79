/*
 * Backs a photo grid over the caller's list of image paths or URLs, with one extra trailing cell
 * that shows a camera icon. Each photo cell has a remove button. Removing edits the shared list in
 * place, redraws the grid, then calls imagesChanged, which hands a copy of the remaining list to
 * the registered listener. Subclasses override imagesChanged to report more.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrefen.rooms.Interface.ImageIterface;
import com.lanrefen.rooms.R;

import java.util.ArrayList;

/**
 * 房源图片的 GridView：每张图可删除，最后多一格用来添加图片。
 * 删除后把剩下的图片地址交给 ImageIterface（页面用第一张做封面）。
 */
public class ImageGridViewAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Shared with the caller and changed in place by the remove button, so the caller sees
     * removals directly.
     */
    protected final ArrayList<String> mList;
    private ImageIterface mImageIterface;

    public ImageGridViewAdapter(Context context, ArrayList<String> list) {
        mContext = context;
        mList = list;
    }

    public void setImageterface(ImageIterface imageterface) {
        this.mImageIterface = imageterface;
    }

    @Override
    public int getCount() {
        // 多出的一格是添加按钮
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The trailing add cell has no data item, so it returns null; with 3 images, position 3
        // gives null.
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder myVH;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_feedbackgrid, null);
            myVH = new ViewHolder();
            myVH.ivImage = (ImageView) convertView.findViewById(R.id.id_ivImage);
            myVH.ivRemove = (ImageView) convertView.findViewById(R.id.id_ivRemove);
            myVH.linearLayout = (LinearLayout) convertView.findViewById(R.id.id_ll_camer);
            convertView.setTag(myVH);
        } else {
            myVH = (ViewHolder) convertView.getTag();
        }
        // A recycled view may have been either kind of cell, so both branches set every visibility
        // and image.
        if (position < mList.size()) {
            Glide.with(mContext).load(mList.get(position)).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate()
                    .error(R.drawable.default_image)
                    .into(myVH.ivImage);
            myVH.ivRemove.setVisibility(View.VISIBLE);
            myVH.linearLayout.setVisibility(View.GONE);
        } else {
            // Cancels any Glide load still pending for this ImageView, so a late photo cannot
            // replace the camera icon.
            Glide.clear(myVH.ivImage);
            myVH.ivImage.setImageResource(R.drawable.ic_camera);
            myVH.linearLayout.setVisibility(View.VISIBLE);
            myVH.ivRemove.setVisibility(View.INVISIBLE);
        }
        myVH.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid refuses to drop the last remaining photo; with one image left, only a
                // toast appears.
                if (mList.size() == 1) {
                    Toast.makeText(mContext, "至少要保留一张图片", Toast.LENGTH_SHORT).show();
                } else {
                    // Uses the position captured for this bind; removing index 1 of [a, b, c]
                    // leaves [a, c].
                    mList.remove(position);
                    notifyDataSetChanged();
                    imagesChanged();
                }
            }
        });
        return convertView;
    }

    /** 删除一张后把剩下的图片交给页面 */
    protected void imagesChanged() {
        if (mImageIterface != null) {
            mImageIterface.getImageList(new ArrayList<>(mList));
        }
    }

    private static class ViewHolder {
        ImageView ivImage, ivRemove;
        LinearLayout linearLayout;
    }
}
