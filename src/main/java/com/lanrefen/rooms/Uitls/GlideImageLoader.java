/*
 * Loads each banner image, given as any path or model object, into its ImageView with Glide,
 * showing the default image while loading and when loading fails.
 */
package com.lanrefen.rooms.Uitls;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanrefen.rooms.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载器：用 Glide 把每张图片载入轮播页
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imageView);
    }
}
