/*
 * Adds setters for the horizontal and vertical spacing fields inherited from AutoNewLineLayout;
 * each setter stores the value and then requests a new layout pass.
 */
package com.lanrefen.rooms.Uitls;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 自动换行的布局，可设置标签之间的横向、纵向间距（像素）
 */
public class WarpLinearLayout extends AutoNewLineLayout {

    public WarpLinearLayout(Context context) {
        super(context);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontal_Space(float space) {
        // The float is truncated, so 12.7 becomes 12 pixels.
        horizontalSpace = (int) space;
        requestLayout();
    }

    public void setVertical_Space(float space) {
        verticalSpace = (int) space;
        requestLayout();
    }
}
