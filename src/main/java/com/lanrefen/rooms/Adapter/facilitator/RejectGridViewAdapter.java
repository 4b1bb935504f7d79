/*
 * Shows a grid of FeedbackBeng image URLs followed by one extra camera cell. Each image cell shows
 * a remove button, which the camera cell hides. A tap on remove drops that entry from the shared
 * list and refreshes the grid. It then rebuilds mImageList from the remaining URLs and hands it to
 * the ImageIterface set through setImageterface, if there is one. The last remaining image cannot
 * be removed; a toast is shown instead.
 */
package com.lanrefen.rooms.Adapter.facilitator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrefen.rooms.Beng.FeedbackBeng;
import com.lanrefen.rooms.Interface.ImageIterface;
import com.lanrefen.rooms.R;

import java.util.ArrayList;
import java.util.List;

public class RejectGridViewAdapter extends BaseAdapter {
    /**
     * The initial empty list is replaced by the constructor argument, so removals here change the
     * caller's list too.
     */
    private List<FeedbackBeng> mList = new ArrayList<FeedbackBeng>();

    private Context mContext;
    private ImageIterface mImageIterface;
    /**
     * The same ArrayList instance is cleared and refilled on each removal, so a listener that
     * keeps it sees its contents change later.
     */
    private ArrayList<String> mImageList = new ArrayList<>();

    private static class ViewHolder {
        private ImageView ivImage;
        private ImageView ivRemove;
    }

    public RejectGridViewAdapter(Context mContext, List<FeedbackBeng> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    /**
     * Optional; while it is null, removals still update the grid but are not reported.
     */
    public void setImageterface(ImageIterface imageterface) {
        mImageIterface = imageterface;
    }

    @Override
    public int getCount() {
        // One cell more than the data for the trailing camera cell: with 3 images the grid has 4
        // cells, positions 0 to 2 showing images and position 3 the camera.
        return mList.size() + 1;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RejectGridViewAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_feedbackgrid, null);
            holder = new RejectGridViewAdapter.ViewHolder();
            holder.ivImage = (ImageView) convertView.findViewById(R.id.id_ivImage);
            holder.ivRemove = (ImageView) convertView.findViewById(R.id.id_ivRemove);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position < mList.size()) {
            Glide.with(mContext)
                    .load(mList.get(position).getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(holder.ivImage);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.ic_camera)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(holder.ivImage);
        }
        // Image cells load the URL with source caching and no fade; the camera cell loads the
        // ic_camera drawable. INVISIBLE keeps the remove button's space in the camera cell's
        // layout.
        if (position < mList.size()) {
            Glide.with(mContext)
                    .load(mList.get(position).getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(holder.ivImage);
            holder.ivRemove.setVisibility(View.VISIBLE);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.ic_camera)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(holder.ivImage);
            holder.ivRemove.setVisibility(View.INVISIBLE);
        }

        // The listener captures the position from this bind. Because notifyDataSetChanged rebinds
        // all cells after a removal, the captured positions are refreshed.
        holder.ivRemove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With one image left the removal is refused and the toast "至少要保留一张图片" is shown,
                // so the grid never drops below one image.
                if(mList.size() == 1){
                    Toast.makeText(mContext,"至少要保留一张图片",Toast.LENGTH_SHORT).show();
                }else{
                    // The entry is removed before notifying, so the grid's count shrinks by one: 3
                    // images and 4 cells become 2 images and 3 cells.
                    mList.remove(position);
                    notifyDataSetChanged();
                    // Clearing before the rebuild keeps mImageList holding exactly the remaining
                    // URLs, in list order, with no leftovers from an earlier removal.
                    if (mImageList.size() != 0) {
                        mImageList.clear();
                    }

                    for(int i = 0; i < mList.size(); i++){
                        mImageList.add(mList.get(i).getImageUrl());
                    }
                    if (mImageIterface != null) {
                        mImageIterface.getImageList(mImageList);
                    }
                }
            }
        });
        return convertView;
    }
}
