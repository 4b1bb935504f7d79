package com.lanrefen.rooms.FloatingButton.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 悬浮菜单按钮：第一个子控件是按钮本身，其余子控件是菜单项。
 * 点击按钮展开/收起菜单项，点击菜单项回调其序号（从 0 起）并收起。
 */
public class BoomMenuButton_Two extends FrameLayout {
    private boolean opened;
    private OnMenuSelectedListener onMenuSelectedListener;
    private OnMenuStatusChangeListener onMenuStatusChangeListener;

    public BoomMenuButton_Two(Context context) {
        this(context, null);
    }

    public BoomMenuButton_Two(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpened(!opened);
            }
        });
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.onMenuSelectedListener = listener;
    }

    public void setOnMenuStatusChangeListener(OnMenuStatusChangeListener listener) {
        this.onMenuStatusChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 1; i < getChildCount(); i++) {
            final int index = i - 1;
            View item = getChildAt(i);
            item.setVisibility(GONE);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuSelectedListener != null) {
                        onMenuSelectedListener.onMenuSelected(index);
                    }
                    setOpened(false);
                }
            });
        }
    }

    private void setOpened(boolean open) {
        if (open == opened) {
            return;
        }
        opened = open;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
        if (onMenuStatusChangeListener != null) {
            if (open) {
                onMenuStatusChangeListener.onMenuOpened();
            } else {
                onMenuStatusChangeListener.onMenuClosed();
            }
        }
    }
}
