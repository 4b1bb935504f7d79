/*
 * Binds rental listings to RecyclerView cards. onCreateViewHolder inflates a card and caches its
 * child views in ViewHolder. onBindViewHolder fills those views from the TenanHomePagebeng at that
 * position: it loads the picture with rounded corners, picks the rental label and price unit from
 * the type code, and shows up to two tags from the sign list. Clicks reach OnItemClickLitener only
 * if it was set before the card was bound.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lanrefen.rooms.Beng.TenanHomePagebeng;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TenantHomePageAdapter extends RecyclerView.Adapter<TenantHomePageAdapter.ViewHolder> {

    /**
     * The list is held by reference and must not be null, because getItemCount calls size() on it
     * directly.
     */
    private List<TenanHomePagebeng> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private int screenWidth;
    /**
     * Holds the most recently created holder; onBindViewHolder uses its parameter of the same name
     * instead.
     */
    private ViewHolder viewHolder;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public TenantHomePageAdapter(Context context, List<TenanHomePagebeng> datats) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with false applies the parent's layout params without attaching the
        // view; RecyclerView attaches it later.
        View view = mInflater.inflate(R.layout.item_tenanthomepage, viewGroup, false);
        viewHolder = new ViewHolder(view);
        viewHolder.textState = (TextView) view.findViewById(R.id.id_textState);
        viewHolder.llLinearLayout = (LinearLayout) view.findViewById(R.id.id_ll);
        viewHolder.mivTitleImage = (ImageView) view.findViewById(R.id.id_ivImage);
        viewHolder.mivTitleImage_two = (ImageView) view.findViewById(R.id.id_ivImage_two);
        viewHolder.itemLayout = (LinearLayout) view.findViewById(R.id.item_layout_id);
        viewHolder.frameLayout = (FrameLayout) view.findViewById(R.id.item_frame_layout_id);
        viewHolder.mtvTitle = (TextView) view.findViewById(R.id.id_tvTitle);
        viewHolder.mtvMoney = (TextView) view.findViewById(R.id.id_tvZujin);
        viewHolder.xiaoquname = (TextView) view.findViewById(R.id.id_tvHuxing);
        viewHolder.mianji = (TextView) view.findViewById(R.id.id_tvMianji);
        viewHolder.sign1 = (TextView) view.findViewById(R.id.sign_title1_id);
        viewHolder.sign2 = (TextView) view.findViewById(R.id.sign_title2_id);
        viewHolder.sign1Layout = (LinearLayout) view.findViewById(R.id.sign_layout1_id);
        viewHolder.sign2Layout = (LinearLayout) view.findViewById(R.id.sign_layout2_id);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        LogUtils.e("租户首页图片地址="+mDatas.get(position).getPic());

        // asBitmap makes the target receive a Bitmap, which setResource needs to build the rounded
        // drawable; if loading fails, the default image is shown.
        Glide.with(mContext).load(mDatas.get(position).getPic()).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.default_image).into(new BitmapImageViewTarget(viewHolder.mivTitleImage) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(mContext.getResources(),resource);
                // The radius is in pixels, so the corners look smaller on denser screens.
                circularBitmapDrawable.setCornerRadius(10);
                viewHolder.mivTitleImage.setImageDrawable(circularBitmapDrawable);
            }
        });
        // getType() must not be null. Codes 1, 3 and 4 price per month and code 2 per day; for
        // example, type 2 with amount 200 shows "200/天".
        if (mDatas.get(position).getType().equals("1")){
            viewHolder.mtvMoney.setText(mDatas.get(position).getF_rent_amount()+"/月");
            viewHolder.textState.setText("整租");
            viewHolder.mtvTitle.setText(mDatas.get(position).getF_houses_community_name());
        }else if (mDatas.get(position).getType().equals("2")){
            viewHolder.textState.setText("短租");
            viewHolder.mtvTitle.setText(mDatas.get(position).getF_houses_community_name());
            viewHolder.mtvMoney.setText(mDatas.get(position).getF_rent_amount()+"/天");
        }else if (mDatas.get(position).getType().equals("3")){
            viewHolder.textState.setText("合租");
            viewHolder.mtvTitle.setText(mDatas.get(position).getF_houses_community_name());
            viewHolder.mtvMoney.setText(mDatas.get(position).getF_rent_amount()+"/月");

        }else if (mDatas.get(position).getType().equals("4")){
            viewHolder.textState.setText("转租");
            viewHolder.mtvTitle.setText(mDatas.get(position).getF_houses_community_name());
            viewHolder.mtvMoney.setText(mDatas.get(position).getF_rent_amount()+"/月");

        }
        viewHolder.mianji.setText("建面"+mDatas.get(position).getMianji()+"m²");
        // Builds area•name•rooms; for example, family_s 2 and family_t 1 end the text with "2室1厅".
        viewHolder.xiaoquname.setText(mDatas.get(position).getArea()+"•"+mDatas.get(position).getName()+"•"+
        mDatas.get(position).getF_houses_msg_family_s()+"室"+mDatas.get(position).getF_houses_msg_family_t()+"厅");

        // The sign list must not be null. INVISIBLE keeps each tag's space, so cards keep the same
        // height, and only the first two signs are shown.
        if(mDatas.get(position).getSignList().size()==0){
            viewHolder.sign1Layout.setVisibility(View.INVISIBLE);
            viewHolder.sign2Layout.setVisibility(View.INVISIBLE);
        }else if (mDatas.get(position).getSignList().size()==1){
            viewHolder.sign1Layout.setVisibility(View.VISIBLE);
            viewHolder.sign1.setText(mDatas.get(position).getSignList().get(0));
            viewHolder.sign2Layout.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.sign1Layout.setVisibility(View.VISIBLE);
            viewHolder.sign2Layout.setVisibility(View.VISIBLE);
            viewHolder.sign1.setText(mDatas.get(position).getSignList().get(0));
            viewHolder.sign2.setText(mDatas.get(position).getSignList().get(1));
        }
        // The listener is checked at bind time, so cards bound before setOnItemClickLitener get no
        // click handler until they are bound again.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the card was bound.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mtvTitle, mtvMoney, textState, xiaoquname, mianji,sign1,sign2;
        ImageView mivTitleImage, mivTitleImage_two;
        LinearLayout llLinearLayout, itemLayout,sign1Layout,sign2Layout;
        FrameLayout frameLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the card's views by AutoUtils' screen adaptation once, when the holder is
            // created.
            AutoUtils.autoSize(itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
