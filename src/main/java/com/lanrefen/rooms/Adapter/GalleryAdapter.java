/*
 * Shows HouseBeng items in a RecyclerView, one card each with an image, a title and a description.
 * onCreateViewHolder inflates the card and looks up its views once. onBindViewHolder loads the
 * image through Glide into a RoundedBitmapDrawable and sets both texts. A click listener is
 * attached only if an OnItemClickLitener was set before binding, and it reports the card and its
 * bound index.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lanrefen.rooms.Beng.HouseBeng;
import com.lanrefen.rooms.R;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<HouseBeng> mDatas;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Must be called before rows are bound, because onBindViewHolder attaches click listeners only
     * when this field is non-null. Rows bound earlier stay without a listener until they are bound
     * again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public GalleryAdapter(Context context, List<HouseBeng> datats) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated with the RecyclerView as parent but not attached, so its layout
        // params come from the parent while RecyclerView handles attaching it.
        View view = mInflater.inflate(R.layout.item_gallery, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mivTitleImage = (ImageView) view.findViewById(R.id.id_ivTitleImage);
        viewHolder.mtvTitle = (TextView) view.findViewById(R.id.id_tvTitle);
        viewHolder.mtvContent = (TextView) view.findViewById(R.id.id_tvContent);
        return viewHolder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // The image is loaded as a bitmap with every disk cache level. The custom target wraps the
        // bitmap in a RoundedBitmapDrawable before showing it.
        Glide.with(mContext)
                .load(mDatas.get(i).getFormservice_pic())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(viewHolder.mivTitleImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        // A corner radius of 0 leaves the corners square, so the drawable shows
                        // the bitmap with its original corners.
                        circularBitmapDrawable.setCornerRadius(0);
                        viewHolder.mivTitleImage.setImageDrawable(circularBitmapDrawable);
                    }
                });

        viewHolder.mtvTitle.setText(mDatas.get(i).getFormservice_name());
        viewHolder.mtvContent.setText(mDatas.get(i).getFormservice_text());

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reported position is the index i captured when this holder was bound,
                    // not a value read again at click time.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, i);
                }
            });
        }
    }

    /**
     * The constructor only passes the view to the base class. The fields are assigned in
     * onCreateViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mivTitleImage;
        TextView mtvTitle, mtvContent;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receives the clicked card view and the adapter index it was bound at.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
