/*
 * Feeds a RecyclerView with nearby listings from a list of NearbyBeng. onCreateViewHolder inflates
 * a row and looks up its image and two text views once. onBindViewHolder loads the picture with
 * rounded corners and writes a title and price whose wording depends on the listing's type code. A
 * caller registers an OnItemClickLitener through the setter to receive the row view and its
 * position when a row is tapped.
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
import com.lanrefen.rooms.Beng.NearbyBeng;
import com.lanrefen.rooms.R;

import java.util.List;

public class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<NearbyBeng> mDatas;

    //接口回调设置监听
    public interface OnItemClickLitener {
        /**
         * Receives the tapped row's itemView and the position the row had when it was bound.
         */
        void onItemClick(View view, int pos);
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Must be set before rows are bound, because a row bound while the listener is null gets no
     * click handler.
     */
    public void setOnItemClickLitener(OnItemClickLitener OnItemClickLitener) {
        this.mOnItemClickLitener = OnItemClickLitener;
    }

    public NearbyAdapter(Context context, List<NearbyBeng> datats) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = datats;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching it, so the row takes the RecyclerView's
        // layout params.
        View view = mInflater.inflate(R.layout.item_nearby, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mivTitleImage = (ImageView) view.findViewById(R.id.id_ivTitleImage);
        viewHolder.mtvTitle = (TextView) view.findViewById(R.id.id_tvTitle);
        viewHolder.mtvMoney = (TextView) view.findViewById(R.id.id_tvTvMoney);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        Glide.with(mContext)
                .load(mDatas.get(i).getPic())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(viewHolder.mivTitleImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(10);
                        viewHolder.mivTitleImage.setImageDrawable(circularBitmapDrawable);
                    }

                });

        // 1整租，2短租，3合租，4转租
        if (mDatas.get(i).getType().equals("1")) {
            viewHolder.mtvTitle.setText("(整租)" + mDatas.get(i).getF_houses_community_name() + "-" + mDatas.get(i).getF_houses_msg_family_s());
            viewHolder.mtvMoney.setText(mDatas.get(i).getF_rent_amount() + "/月");
        } else if (mDatas.get(i).getType().equals("2")) {
            viewHolder.mtvTitle.setText("(短租)" + mDatas.get(i).getF_houses_community_name() + "-" + mDatas.get(i).getF_houses_msg_family_s());
            viewHolder.mtvMoney.setText(mDatas.get(i).getF_rent_amount() + "/天");
        } else if (mDatas.get(i).getType().equals("3")) {
            viewHolder.mtvTitle.setText("(合租)" + mDatas.get(i).getF_houses_community_name() + "-" + mDatas.get(i).getF_houses_msg_family_s());
            viewHolder.mtvMoney.setText(mDatas.get(i).getF_rent_amount() + "/月");
        } else if (mDatas.get(i).getType().equals("4")) {
            viewHolder.mtvTitle.setText("(转租)" + mDatas.get(i).getF_houses_community_name() + "-" + mDatas.get(i).getF_houses_msg_family_s());
            viewHolder.mtvMoney.setText(mDatas.get(i).getF_rent_amount() + "/月");
        }

        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, i);
                }
            });
        }

    }

    /**
     * Its view fields are filled in by onCreateViewHolder, not by this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mivTitleImage;
        TextView mtvTitle;
        TextView mtvMoney;

        public ViewHolder(View arg0) {
            super(arg0);
        }

    }
}
