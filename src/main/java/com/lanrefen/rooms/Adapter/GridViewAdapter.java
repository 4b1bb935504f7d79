/*
 * Backs a feedback grid of chosen images followed by one trailing add-image cell, so the count is
 * the list size plus one. Image cells show a remove button, and the trailing cell shows the camera
 * layout instead. Removing an image deletes it from the shared list, redraws the grid, rebuilds a
 * URL list from the remaining items and passes it to the ImageIterface if one is set. The last
 * remaining image cannot be removed.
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
import com.lanrefen.rooms.Beng.FeedbackBeng;
import com.lanrefen.rooms.Interface.ImageIterface;
import com.lanrefen.rooms.R;

import java.util.ArrayList;
import java.util.List;

/**
 *      意见反馈上传多张图片的GridView
 */

public class GridViewAdapter extends BaseAdapter {

    private List<FeedbackBeng> mList = new ArrayList<>();
    private Context mContext;
    private ImageIterface mImageIterface;
    /**
     * Rebuilt after each removal and handed to ImageIterface, so the receiver gets the current
     * URLs in grid order.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    public GridViewAdapter(Context context, List<FeedbackBeng> list) {
        super();
        mList = list;
        mContext = context;
    }

    public void setImageterface(ImageIterface imageterface) {
        this.mImageIterface = imageterface;
    }

    @Override
    public int getCount() {
        // The extra cell is the add-image slot. For example, 3 images give 4 cells, with positions
        // 0 to 2 holding images and position 3 the camera cell.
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
        View view;
        ViewHolder myVH;
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.item_feedbackgrid, null);
            myVH = new ViewHolder();
            myVH.ivImage = (ImageView) view.findViewById(R.id.id_ivImage);
            myVH.ivRemove = (ImageView) view.findViewById(R.id.id_ivRemove);//移除选中的图片
            myVH.linearLayout = (LinearLayout) view.findViewById(R.id.id_ll_camer);
            view.setTag(myVH);
        } else {
            view = convertView;
            myVH = (ViewHolder) view.getTag();
        }
        // Positions below the list size are image cells. The add cell makes its remove button
        // INVISIBLE, which keeps its space in the layout.
        if(position < mList.size()){
            Glide.with(mContext).load(mList.get(position).getImageUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate()
                    .into(myVH.ivImage);
            myVH.ivRemove.setVisibility(View.VISIBLE);
            myVH.linearLayout.setVisibility(View.GONE);
        }else{
            myVH.linearLayout.setVisibility(View.VISIBLE);
            myVH.ivRemove.setVisibility(View.INVISIBLE);
        }
        /**
         * 移除选中的图片
         */
        myVH.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one image must stay, so with a single image the click only shows a
                // toast.
                if(mList.size() == 1){
                    Toast.makeText(mContext,"至少要保留一张图片",Toast.LENGTH_SHORT).show();
                }else {
                    mList.remove(position);
                    // notifyDataSetChanged rebinds every cell, so the remaining cells get
                    // listeners with their shifted positions.
                    notifyDataSetChanged();

                    if(mImageList.size() != 0){
                        mImageList.clear();
                    }
                    // The URL list is rebuilt from the whole remaining list. For example, removing
                    // position 1 of three images leaves the URLs of the former items 0 and 2, in
                    // that order.
                    for (int i = 0; i < mList.size(); i++) {
                        mImageList.add(mList.get(i).getImageUrl());
                    }
                    // The callback is optional; without one, removal still updates the grid.
                    if(mImageIterface != null){
                        mImageIterface.getImageList(mImageList);
                    }
                }
            }
        });

        return view;
    }

    private static class ViewHolder {
        ImageView ivImage, ivRemove;
        LinearLayout linearLayout;
    }
}
