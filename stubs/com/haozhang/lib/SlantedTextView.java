// Stand-in for android-slanted-textview's SlantedTextView (com.haozhang.lib is not served): a
// corner ribbon, a slanted band across the view's top-right corner.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SlantedTextView extends View {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(0xFFE53935);
    }

    /**
     * Draws a fixed red band without text, unlike the library's view, which draws text in
     * configured colours.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float side = Math.min(w, h);
        float thick = side / 3f;
        band.reset();
        band.moveTo(w - side, 0);
        band.lineTo(w - side + thick, 0);
        band.lineTo(w, side - thick);
        band.lineTo(w, side);
        band.close();
        canvas.drawPath(band, bandPaint);
    }
}
