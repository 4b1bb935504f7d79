/*
 * Sets a new rounded-rectangle background whose stroke uses the fill colour, so no separate border
 * shows and only the shape and corner radius appear.
 */
package com.lanrefen.rooms.Uitls;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 纯色圆角背景
 */
public class DrawableUtil {
    public static void setTextSolidTheme(View view, int strokeWidth, int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(strokeWidth, color);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }
}
