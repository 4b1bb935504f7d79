/*
 * Binds a list of image URLs to RecyclerView cards, each image as tall as half the screen width
 * and drawn with rounded corners. onCreateViewHolder sizes the image once per holder, using the
 * width read in the constructor. onBindViewHolder loads the picture through Glide and attaches the
 * click listener, which takes effect only if it is set before rows are bound.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;

import java.util.List;

public class ZW_GalleryAdapter extends RecyclerView.Adapter<ZW_GalleryAdapter.ViewHolder>{
    private LayoutInflater mInflater;
    private Context mContext;
    private List<String> mDatas;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Read once in the constructor, so later changes in width are not picked up.
     */
    protected int screenWidth;
    private OnItemClickLitener mOnItemClickLitener;

    //define interface
    public static interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ZW_GalleryAdapter(Context context, List<java.lang.String> datats) {
        mContext=context;
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
        screenWidth= ScreenSizeUtils.getInstance(mContext).getScreenWidth();
    }
    @Override
    public int getItemCount() {
        // mDatas must be non-null and is kept as given, so changes to it show only after a notify
        // call.
        return mDatas.size();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view=mInflater.inflate(R.layout.item_zw_gallery,viewGroup,false);
        final ViewHolder viewHolder=new ViewHolder(view);
        viewHolder.mivTitleImage=(ImageView) view.findViewById(R.id.id_ivTitleImage);
        // The cast requires the image's parent in item_zw_gallery to be a LinearLayout. Height
        // becomes half the screen width, so a 1080 px wide screen gives 540 px, while width stays
        // as the layout sets it.
        layoutParams = (LinearLayout.LayoutParams) viewHolder.mivTitleImage.getLayoutParams();
        layoutParams.height= screenWidth/2;
        viewHolder.mivTitleImage.setLayoutParams(layoutParams);
        return  viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mivTitleImage;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // super.setResource first sets the plain bitmap, then it is replaced with a
        // RoundedBitmapDrawable of the same bitmap whose corner radius is 10 px.
        Glide.with(mContext).load(mDatas.get(i)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(viewHolder.mivTitleImage) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(10);
                viewHolder.mivTitleImage.setImageDrawable(circularBitmapDrawable);
            }
        });
        // A holder bound while no listener is set keeps whatever listener an earlier bind gave it.
        // i is the position at bind time and is passed to the listener with the row's root view.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, i);
                }
            });
        }
    }
}
