/*
 * Draws a circle that is filled when checked and outlined when not. The view toggles on each click
 * of itself and notifies a listener whenever the checked state actually changes.
 */
package com.lanrefen.rooms.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形勾选框，点击切换
 */
public class SmoothCheckBox extends View implements View.OnClickListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener, so a later setOnClickListener call replaces the
        // toggling.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked, true);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Returns early when the state is unchanged, so the listener fires only on a real change; a
     * change made from code notifies it too.
     */
    public void setChecked(boolean checked, boolean animate) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting 2 px keeps the 3 px stroke, which extends 1.5 px on each side of the path,
        // inside the view. A 48 by 48 view gets radius 22.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 2;
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(checked ? 0xFF5FC56F : 0xFF999999);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
