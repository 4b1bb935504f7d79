/*
 * Reports taps on the right compound drawable through a listener and leaves every other touch to
 * TextView.
 */
package com.lanrefen.rooms.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧图标可点击的 TextView
 */
public class DrawableTextView extends AppCompatTextView {
    private DrawableRightClickListener drawableRightClickListener;

    public interface DrawableRightClickListener {
        void onDrawableRightClickListener(View view);
    }

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableRightClickListener(DrawableRightClickListener listener) {
        this.drawableRightClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable.
        Drawable right = getCompoundDrawables()[2];
        if (drawableRightClickListener != null && right != null) {
            // 图标区域：右内边距以内、宽度为图标宽度
            boolean onRight = event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width();
            // Every event in the area is consumed, including ACTION_DOWN, so the rest of the
            // gesture arrives. Each event is tested on its own position, so an UP inside the area
            // fires the listener even if the DOWN was outside.
            if (onRight) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    drawableRightClickListener.onDrawableRightClickListener(this);
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
