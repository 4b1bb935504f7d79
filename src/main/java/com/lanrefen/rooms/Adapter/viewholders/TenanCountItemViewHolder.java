/*
 * Shows one rental listing in a RecyclerView row and opens ZTenantDetailActivity when it is
 * tapped. The constructor looks up the views and sets the click listener once. render stores the
 * context and bean that the listener reads, so render must run before any tap. The listing's type
 * string sets both the title prefix in render and which id the click sends as houseid.
 */
package com.lanrefen.rooms.Adapter.viewholders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lanrefen.rooms.Activity.Tenant.ZTenantDetailActivity;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.R;

/**
 * 类描述：租户信息的viewHolder
 */

public class TenanCountItemViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private ImageView mImage;
    private TextView mTitle, mMoney, mTenanPM, mOrientation;
    private View line;
    private ZWJsonInfoBeng zwJsonInfoBeng;

    private LinearLayout linearLayout;

    public TenanCountItemViewHolder(View itemView) {
        super(itemView);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.tenan_transfer_item_layout_id);
        mImage = (ImageView) itemView.findViewById(R.id.id_ivImage);
        mTitle = (TextView) itemView.findViewById(R.id.id_tvName);
        mMoney = (TextView) itemView.findViewById(R.id.id_tvMoney);
        mTenanPM = (TextView) itemView.findViewById(R.id.id_tvMianji);
        mOrientation = (TextView) itemView.findViewById(R.id.id_tvFace);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ZTenantDetailActivity.class);
                // Types "3" and "4" are identified by getU_id and all other types by
                // getRecommendId; the type is passed along as well.
                intent.putExtra("type", zwJsonInfoBeng.getType());
                if (zwJsonInfoBeng.getType().equals("3") || zwJsonInfoBeng.getType().equals("4")) {
                    intent.putExtra("houseid", zwJsonInfoBeng.getU_id());
                } else {
                    intent.putExtra("houseid", zwJsonInfoBeng.getRecommendId());
                }

                context.startActivity(intent);
            }
        });
    }

    public void render(Context context, String positionString, ZWJsonInfoBeng zwJsonInfoBeng) {
        this.context = context;
        this.zwJsonInfoBeng = zwJsonInfoBeng;
        //下载图片
        Glide.with(context).load(zwJsonInfoBeng.getRecommendYearContent())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(new BitmapImageViewTarget(mImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(10);
                        // view is the target's ImageView, mImage, so the drawable with corners
                        // rounded by 10 pixels replaces the bitmap that super.setResource has just
                        // set.
                        view.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // Only types "1" to "4" set the title, each with its own prefix; for any other type the
        // title is not set, so a reused holder keeps the text of its earlier row.
        if (zwJsonInfoBeng.getType().equals("1")) {
            mTitle.setText("(整租)" + zwJsonInfoBeng.getRecommendTitle());

        } else if (zwJsonInfoBeng.getType().equals("2")) {
            mTitle.setText("(短租)" + zwJsonInfoBeng.getRecommendTitle());
        } else if (zwJsonInfoBeng.getType().equals("3")) {
            mTitle.setText("(合租)" + zwJsonInfoBeng.getRecommendTitle());
        } else if (zwJsonInfoBeng.getType().equals("4")) {
            mTitle.setText("(转租)" + zwJsonInfoBeng.getRecommendTitle());
        }


        // The remaining three views are filled from the bean's term, capital and sign fields, in
        // that order, with no formatting.
        mMoney.setText(zwJsonInfoBeng.getRecommendTermContent());
        mTenanPM.setText(zwJsonInfoBeng.getRecommendCapitalContent());
        mOrientation.setText(zwJsonInfoBeng.getRecommendSignRecom());

    }


}
