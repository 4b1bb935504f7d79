/*
 * Tints a drawable with one colour through DrawableCompat and returns the wrapped drawable, which
 * callers use in place of the one they passed in.
 */
package com.lanrefen.rooms.Uitls;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * 给图标着色
 */
public class SkxDrawableHelper {

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // mutate() comes first so the tint does not spread to other drawables loaded from the same
        // resource.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
