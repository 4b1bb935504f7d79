/*
 * Animates two filled sine waves along the bottom of the view. While the view is attached, a
 * Runnable posted every 16 ms advances a shared phase, invalidates, and reports the front wave's
 * height at the horizontal centre to a listener. onDraw draws the back wave a quarter period ahead
 * of the front one, each as a polygon from the bottom edge up to the curve.
 */
package com.lanrefen.rooms.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 波浪动画：两条正弦波自右向左流动，每一帧把中间位置的浪高回调出去
 */
public class WaveView3 extends View {
    private static final long FRAME = 16;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Amplitude is 8 dp and the base level is 16 dp, so the wave top stays between 8 dp and 24 dp
     * above the bottom; at density 2 that is 16 to 48 px.
     */
    private final float amplitude;
    private final float level;
    private float offset;
    private OnWaveAnimationListener listener;

    public interface OnWaveAnimationListener {
        void OnWaveAnimation(float y);
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // The phase grows by 0.08 radians per frame; as it grows, each crest sits at a smaller
            // x, so the waves move right to left.
            offset += 0.08f;
            invalidate();
            if (listener != null) {
                // The reported value is a height above the bottom edge, not a y coordinate.
                listener.OnWaveAnimation(waveHeight(getWidth() / 2f, offset));
            }
            postDelayed(this, FRAME);
        }
    };

    public WaveView3(Context context) {
        this(context, null);
    }

    public WaveView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        amplitude = 8 * density;
        level = 16 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setOnWaveAnimationListener(OnWaveAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * x 处距底边的浪高
     */
    private float waveHeight(float x, float phase) {
        // Before layout the width is 0, and max(1, …) keeps the division defined.
        int width = Math.max(1, getWidth());
        return level + amplitude * (float) Math.sin(2 * Math.PI * x / width + phase);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the callback first stops repeated attaches from running two frame chains at
        // once.
        removeCallbacks(frame);
        post(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the runnable would keep reposting itself after the view leaves the window.
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The back wave is drawn first so the front wave paints over it.
        drawWave(canvas, offset + (float) Math.PI / 2, 0x66FFFFFF);
        drawWave(canvas, offset, 0xAAFFFFFF);
    }

    private void drawWave(Canvas canvas, float phase, int color) {
        int width = getWidth();
        int height = getHeight();
        path.reset();
        path.moveTo(0, height);
        // Samples every 4 px; the final lineTo reaches the right edge even when the width is not a
        // multiple of 4.
        for (int x = 0; x <= width; x += 4) {
            path.lineTo(x, height - waveHeight(x, phase));
        }
        path.lineTo(width, height);
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
