/*
 * Lays out a RelativeLayout with the width's measure spec reused for its height.
 */
package com.lanrefen.rooms.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 正方形布局：高度等于宽度
 */
public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height gets the width's spec, so an exact width of 300 px also measures the height
        // as exactly 300 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
