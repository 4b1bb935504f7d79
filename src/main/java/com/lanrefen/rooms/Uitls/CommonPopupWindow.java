/*
 * Builds focusable popup windows from a layout resource. The Builder collects the layout, size,
 * animation style, outside-touch flag and a ViewInterface. create inflates the layout, builds the
 * window and hands the inflated root to the ViewInterface, so the caller can find and wire child
 * views before showing the window. The constructor is private, so Builder.create is the only way
 * to get an instance.
 */
package com.lanrefen.rooms.Uitls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 通用弹窗：由 Builder 指定布局、宽高、动画，创建时把布局交给 ViewInterface 绑定控件
 */
public class CommonPopupWindow extends PopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(View contentView, int width, int height) {
        // The final true makes the window focusable, so it takes key input and focus while shown.
        super(contentView, width, height, true);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 means no style was chosen, which leaves the window's default animation.
         */
        private int animationStyle = -1;
        private boolean outsideTouchable = true;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            // setView has to be called first, since a layoutResId still at 0 names no layout; with
            // no parent given, the root's own layout params are dropped, so only width and height
            // set the size.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow window = new CommonPopupWindow(view, width, height);
            if (animationStyle != -1) {
                window.setAnimationStyle(animationStyle);
            }
            // 有背景时点击外部才能关闭
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // The background drawable set above is fully transparent, so only the inflated layout
            // is visible.
            window.setOutsideTouchable(outsideTouchable);
            if (listener != null) {
                // Runs after the window exists but before it is returned, so the bindings are in
                // place before any show call.
                listener.getChildView(view, layoutResId);
            }
            return window;
        }
    }
}
