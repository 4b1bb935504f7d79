/*
 * Builds a search screen in code: a bar with a back label, a single-line input and a search label,
 * then a clearable history tag list and a hot-word tag list, both laid out by AutoNewLineLayout.
 * initData supplies the history, the hot words and the callback; until it runs the listener is
 * null and every callback is skipped. A search from the button, the keyboard's search key or any
 * tag goes through search. That method moves the word to the front of the in-memory history,
 * rebuilds the history tags and passes both the word and the whole list to the listener.
 */
package com.lanrefen.rooms.Seach.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrefen.rooms.Uitls.AutoNewLineLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索栏：输入框、搜索按钮、历史搜索（可清空）、热门搜索，点标签即搜索该词
 */
public class mSearchLayout extends LinearLayout {
    private final EditText etSearch;
    private final AutoNewLineLayout historyLayout;
    private final AutoNewLineLayout hotLayout;
    /**
     * In-memory history, newest first and without duplicates; this same list object is what
     * SaveOldData receives.
     */
    private final ArrayList<String> history = new ArrayList<>();
    private setSearchCallBackListener listener;

    /**
     * Callbacks to the host: Search gets the trimmed non-empty word, SaveOldData the updated
     * history after each search, ClearOldData the clear tap, Back the back label tap, and
     * edittextlistenerDel fires when the input becomes empty.
     */
    public interface setSearchCallBackListener {
        void Search(String searchText);

        void SaveOldData(ArrayList<String> AlloldDataList);

        void ClearOldData();

        void Back();

        void edittextlistenerDel();
    }

    public mSearchLayout(Context context) {
        this(context, null);
    }

    public mSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = dp(10);
        setPadding(pad, pad, pad, pad);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = text("返回", Color.parseColor("#333333"));
        back.setPadding(0, 0, pad, 0);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.Back();
                }
            }
        });
        bar.addView(back);
        etSearch = new EditText(context);
        etSearch.setSingleLine(true);
        etSearch.setHint("请输入搜索内容");
        etSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Zero width with weight 1 lets the input take whatever width the back and search labels
        // leave.
        bar.addView(etSearch, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView searchBtn = text("搜索", Color.parseColor("#5fc56f"));
        searchBtn.setPadding(pad, 0, 0, 0);
        searchBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input made only of spaces reaches search as an empty word and
                // is ignored.
                search(etSearch.getText().toString().trim());
            }
        });
        bar.addView(searchBtn);
        addView(bar);

        LinearLayout historyTitle = new LinearLayout(context);
        historyTitle.setPadding(0, pad, 0, pad / 2);
        historyTitle.addView(text("历史搜索", Color.parseColor("#999999")), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView clear = text("清空", Color.parseColor("#999999"));
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties both the in-memory list and its tags before the listener clears its own
                // stored copy.
                history.clear();
                historyLayout.removeAllViews();
                if (listener != null) {
                    listener.ClearOldData();
                }
            }
        });
        historyTitle.addView(clear);
        addView(historyTitle);
        // Assigned after the clear handler that reads it; that handler runs only on a tap, by
        // which time the constructor has finished.
        historyLayout = new AutoNewLineLayout(context);
        addView(historyLayout);

        TextView hotTitle = text("热门搜索", Color.parseColor("#999999"));
        hotTitle.setPadding(0, pad, 0, pad / 2);
        addView(hotTitle);
        hotLayout = new AutoNewLineLayout(context);
        addView(hotLayout);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key requested by IME_ACTION_SEARCH triggers a search; returning
                // true consumes it, and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入删空时通知清掉搜索结果
                if (s.length() == 0 && listener != null) {
                    listener.edittextlistenerDel();
                }
            }
        });
    }

    /**
     * @param historyData 历史搜索词（最新的在前）
     * @param hotData     热门搜索词
     */
    public void initData(List<String> historyData, List<String> hotData, setSearchCallBackListener listener) {
        // Replaces the listener and the history; repeated words in historyData keep only their
        // first occurrence, e.g. [a, b, a] becomes [a, b], while hot words are shown exactly as
        // given.
        this.listener = listener;
        history.clear();
        if (historyData != null) {
            for (String word : historyData) {
                if (!history.contains(word)) {
                    history.add(word);
                }
            }
        }
        fill(historyLayout, history);
        fill(hotLayout, hotData);
    }

    private void search(String word) {
        // Empty words change nothing. A repeated search moves the word to the front instead of
        // adding a copy: history [b, a] becomes [a, b] after searching a.
        if (word.length() == 0) {
            return;
        }
        history.remove(word);
        history.add(0, word);
        fill(historyLayout, history);
        // Search is called before SaveOldData, and neither is called until initData has set a
        // listener.
        if (listener != null) {
            listener.Search(word);
            listener.SaveOldData(history);
        }
    }

    /**
     * Rebuilds a tag list from scratch, and null words leave it empty. A tag click writes its word
     * into the input, puts the cursor at its end and searches it, so the tapped word also moves to
     * the front of the history.
     */
    private void fill(AutoNewLineLayout layout, List<String> words) {
        layout.removeAllViews();
        if (words == null) {
            return;
        }
        for (final String word : words) {
            TextView tag = text(word, Color.parseColor("#333333"));
            tag.setBackgroundColor(Color.parseColor("#F2F2F2"));
            tag.setPadding(dp(10), dp(4), dp(10), dp(4));
            // MarginLayoutParams are needed because AutoNewLineLayout accepts only that type; the
            // right and bottom margins give an 8dp gap between tags and between rows.
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, dp(8), dp(8));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    etSearch.setText(word);
                    etSearch.setSelection(word.length());
                    search(word);
                }
            });
            layout.addView(tag, lp);
        }
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    /**
     * Converts dp to pixels with the device density and truncates the result: at density 2.75,
     * 10dp becomes 27 pixels.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
