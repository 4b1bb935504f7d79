// Stand-in for ImmersionBar 2.x's KeyboardPatch (its 2.x package is not served): while the soft
// keyboard covers part of the window, pads the given content view's bottom by the covered height so
// that its inputs stay visible.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardPatch implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View decorView;
    private final View contentView;
    private final int paddingBottom;

    private KeyboardPatch(Activity activity, View contentView) {
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView != null ? contentView : activity.findViewById(android.R.id.content);
        this.paddingBottom = this.contentView != null ? this.contentView.getPaddingBottom() : 0;
    }

    public static KeyboardPatch patch(Activity activity, View contentView) {
        return new KeyboardPatch(activity, contentView);
    }

    public void enable() {
        if (contentView != null) {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void disable() {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int covered = decorView.getHeight() - visible.bottom;
        // 小于屏幕高度的五分之一时当作导航栏，不当作键盘
        int bottom = covered > decorView.getHeight() / 5 ? paddingBottom + covered : paddingBottom;
        if (contentView.getPaddingBottom() != bottom) {
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                    contentView.getPaddingRight(), bottom);
        }
    }
}
