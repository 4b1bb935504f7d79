/*
 * Hosts a three-column RecyclerView grid bound to a KeyboardAdapter over twelve key labels, so the
 * labels form four rows. The view starts GONE and show() makes it visible. Clicks reach the
 * listener given to setOnKeyBoardClickListener, which is handed straight to the adapter.
 */
package com.lanrefen.rooms.View;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lanrefen.rooms.Adapter.KeyboardAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数字键盘：1-9、确定、0、删除，三列四行
 */
public class KeyboardView extends FrameLayout {
    /**
     * The order sets the grid positions: 0 to 8 are 1 to 9, 9 is 确定, 10 is 0 and 11 is 删除.
     */
    private final List<String> datas = new ArrayList<>(Arrays.asList(
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "确定", "0", "删除"));
    private final KeyboardAdapter adapter;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new KeyboardAdapter(context, datas);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /**
     * 显示键盘
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * 各键的文字，按位置对应
     */
    public List<String> getDatas() {
        // Returns the list object itself, the same one passed to the adapter, so callers can map a
        // position to its label.
        return datas;
    }

    public void setOnKeyBoardClickListener(KeyboardAdapter.OnKeyboardClickListener listener) {
        adapter.setOnKeyboardClickListener(listener);
    }
}
