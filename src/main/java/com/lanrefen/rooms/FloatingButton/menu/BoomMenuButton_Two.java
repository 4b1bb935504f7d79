/*
 * Shows and hides its menu items by visibility: child 0 is the button, and every later child
 * starts hidden and is shown or hidden together when a click reaches the layout itself. Tapping an
 * item hides all the items again.
 */
package com.lanrefen.rooms.FloatingButton.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 悬浮菜单按钮：第一个子控件是按钮本身，其余子控件是菜单项。
 * 点击按钮展开/收起菜单项，点击菜单项后收起。
 */
public class BoomMenuButton_Two extends FrameLayout {
    private boolean opened;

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

    @Override
    protected void onFinishInflate() {
        // Children exist only after inflation finishes, so items are hidden and wired here;
        // children added later in code are not hidden at first and do not close the menu.
        super.onFinishInflate();
        for (int i = 1; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setVisibility(GONE);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOpened(false);
                }
            });
        }
    }

    private void setOpened(boolean open) {
        // A request for the current state returns early and touches no views.
        if (open == opened) {
            return;
        }
        opened = open;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
    }
}
