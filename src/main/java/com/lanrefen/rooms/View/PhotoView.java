/*
 * ImageView subclass that only passes both constructors through and adds no zoom or touch handling
 * of its own.
 */
package com.lanrefen.rooms.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 大图查看用的 ImageView，缩放由 PhotoViewAttacher 附加
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
