/*
 * Draws five stars of fixed dp size with fixed gaps and fills each star left to right in
 * proportion to starMark, a value kept between 0 and 5. When touch is enabled, the finger's x
 * position becomes a mark through setStarMark, which clamps the value, rounds it up in integer
 * mode and redraws. onDraw paints each star in a base colour and then draws a second copy clipped
 * to the star's filled fraction.
 */
package com.lanrefen.rooms.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分条：显示分数，可拖动打分
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Star size and gap are 20 dp and 6 dp converted once at construction, which is 40 px and 12
     * px at density 2.
     */
    private final int starSize;
    private final int spacing;
    private float starMark;
    private boolean integerMark;
    private boolean onTouch = true;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = (int) (20 * density);
        spacing = (int) (6 * density);
    }

    public void setStarMark(float mark) {
        if (mark < 0) {
            mark = 0;
        } else if (mark > STAR_COUNT) {
            mark = STAR_COUNT;
        }
        // Math.ceil rounds any fraction up, so 1.45 becomes 2 and 0.01 becomes 1.
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    /**
     * 只按整颗星计分
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
        // Re-applies the current mark so switching integer mode on rounds the mark at once;
        // switching it off keeps the already rounded value.
        setStarMark(starMark);
    }

    /**
     * false 时只显示，不响应拖动
     */
    public void setOnTouch(boolean onTouch) {
        this.onTouch = onTouch;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 with no padding the size is 5 × 40 + 4 × 12 = 248 px wide and 40 px tall;
        // resolveSize lets an exact or smaller parent spec override these.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * spacing + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!onTouch) {
            return super.onTouchEvent(event);
        }
        // ACTION_CANCEL and all other actions go to View's default handling.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // 落在第 i 颗星（含其后间距）上算 i + 星内比例
                int index = (int) (x / (starSize + spacing));
                // At density 2 a step is 52 px. x = 70 gives index 1 and inStar 0.45, so the mark
                // is 1.45. x = 95 gives inStar above 1, which is capped to 1, so a touch in the
                // gap after a star counts as the full star and the mark is 2. Past the last star
                // the sum exceeds 5 and setStarMark clamps it.
                float inStar = Math.min(1f, (x - index * (starSize + spacing)) / starSize);
                setStarMark(x <= 0 ? 0 : index + Math.max(0f, inStar));
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = getPaddingLeft() + i * (starSize + spacing);
            buildStar(left, top);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // With mark 2.45, stars 0 and 1 get fill 1, star 2 gets 0.45 (an 18 px clip on a 40 px
            // star), and the rest get 0.
            float fill = Math.max(0f, Math.min(1f, starMark - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        star.reset();
        float r = starSize / 2f;
        float cx = left + r;
        float cy = top + r;
        // Ten vertices alternate between the outer radius and 0.4 of it, 36 degrees apart,
        // starting at the top point. y is subtracted because screen y grows downward.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float px = cx + (float) (radius * Math.cos(angle));
            float py = cy - (float) (radius * Math.sin(angle));
            if (k == 0) {
                star.moveTo(px, py);
            } else {
                star.lineTo(px, py);
            }
        }
        star.close();
    }
}
