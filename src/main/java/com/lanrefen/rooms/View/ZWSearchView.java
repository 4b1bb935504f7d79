/*
 * Wraps a single-line EditText and forwards its text changes and search IME action to the hosting
 * Context when that Context implements SearchViewListener; with any other Context no callbacks are
 * made. The static etInput points at the input of the most recently constructed or attached
 * instance, and detach clears it only if it still points at this instance's input.
 */
package com.lanrefen.rooms.View;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入框：输入变化时回调 onRefreshAutoComplete，点键盘搜索键时回调 onSearch。
 * 回调给实现了 SearchViewListener 的所在页面。
 */
public class ZWSearchView extends LinearLayout {
    /**
     * This field is static, so every instance shares it, and any code can reach the current input
     * through it.
     */
    public static EditText etInput;
    /**
     * This instance's own input, kept to restore etInput on attach and to compare against on
     * detach.
     */
    private EditText input;

    public interface SearchViewListener {
        void onRefreshAutoComplete(String text);

        void onSearch(String text);
    }

    public ZWSearchView(Context context) {
        this(context, null);
    }

    public ZWSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Resolved once at construction; a Context that does not implement the interface gives
        // null, which disables both callbacks.
        final SearchViewListener listener = context instanceof SearchViewListener ? (SearchViewListener) context : null;
        etInput = input = new EditText(context);
        etInput.setSingleLine(true);
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(etInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    // Fires on every change, including text set from code.
                    listener.onRefreshAutoComplete(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes the action only when it is the search action and a listener exists;
                // otherwise it returns false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
                    listener.onSearch(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        etInput = input;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The check keeps an older view that detaches from clearing the reference a newer instance
        // set.
        if (etInput == input) {
            etInput = null;
        }
    }
}
