/*
 * Builds one tag view for a wrapping tag row: a single-line centred TextView whose text size is in
 * sp and whose padding and margins are converted from dp to pixels through calculateDpToPx. It is
 * returned with MarginLayoutParams so the parent layout applies the spacing.
 */
package com.lanrefen.rooms.Uitls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 生成标签（房源配置、特色等）的小控件
 */
public class LinearLayout_Add {

    /**
     * @param text       标签文字
     * @param background 标签背景
     * @param margin     外边距（dp）
     * @param paddingH   左右内边距（dp）
     * @param paddingV   上下内边距（dp）
     * @param textSize   文字大小（sp）
     * @param textColor  文字颜色
     */
    public static View addView(Context context, String text, Drawable background, int margin, int paddingH, int paddingV,
                               float textSize, int textColor) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textColor);
        if (background != null) {
            // 同一个 Drawable 会被多个标签共用，各自复制一份
            Drawable.ConstantState state = background.getConstantState();
            // newDrawable() gives a separate instance, and mutate() gives it state of its own, so
            // a change to one tag's background leaves the others alone. With no constant state,
            // the original object is used and stays shared.
            textView.setBackground(state != null ? state.newDrawable().mutate() : background);
        }
        int h = calculateDpToPx(paddingH, context);
        int v = calculateDpToPx(paddingV, context);
        textView.setPadding(h, v, h, v);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int m = calculateDpToPx(margin, context);
        // Margins go only on the right and bottom, so tags are spaced within a row and between
        // rows without a gap before the first tag or above the first row.
        params.setMargins(0, 0, m, m);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Converts dp to pixels with the display density and truncates the result: 5 dp at density
     * 2.75 is 13.75 and becomes 13.
     */
    public static int calculateDpToPx(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
