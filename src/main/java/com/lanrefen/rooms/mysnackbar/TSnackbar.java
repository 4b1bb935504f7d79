/*
 * Builds a dark notification bar entirely in code and slides it in from the top or bottom edge of
 * a parent view group. make() creates the bar with its message. The chained calls then insert an
 * icon before the message, append an action after it or swap the background, and show() attaches
 * the bar last. show() offsets the bar by its own measured height, animates it back to zero and
 * schedules dismissRunnable unless the duration is indefinite. dismiss() cancels that schedule and
 * detaches the bar, and a tap on the action also ends in dismiss().
 */
package com.lanrefen.rooms.mysnackbar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可从顶部或底部弹出的提示条：图标、文字、一个操作按钮
 */
public class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    /**
     * show() treats every value other than LENGTH_INDEFINITE and LENGTH_SHORT as long, so 0 or any
     * unknown number hides the bar after 2750 ms.
     */
    public static final int LENGTH_LONG = 0;
    /**
     * 从顶部向下弹出
     */
    public static final int APPEAR_FROM_TOP_TO_DOWN = 0;
    /**
     * 从底部向上弹出
     */
    public static final int APPEAR_FROM_BOTTOM_TO_TOP = 1;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView messageView;
    private final int duration;
    private final int appearDirection;
    /**
     * A single shared instance, so dismiss() can cancel the exact callback that show() posted.
     */
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private TSnackbar(ViewGroup parent, CharSequence text, int duration, int appearDirection) {
        this.parent = parent;
        this.duration = duration;
        this.appearDirection = appearDirection;
        Context context = parent.getContext();
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(context, 12);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(Color.parseColor("#323232"));
        // 提示条吃掉点击，不传给下面的页面
        view.setClickable(true);
        messageView = new TextView(context);
        messageView.setText(text);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Zero width with weight 1 lets the message fill the space left by the icon and the
        // action, which keeps the action at the right end.
        view.addView(messageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * @param duration        LENGTH_INDEFINITE 一直显示到点击操作按钮；LENGTH_SHORT / LENGTH_LONG 定时消失
     * @param appearDirection APPEAR_FROM_TOP_TO_DOWN 或 APPEAR_FROM_BOTTOM_TO_TOP
     */
    public static TSnackbar make(ViewGroup parent, CharSequence text, int duration, int appearDirection) {
        return new TSnackbar(parent, text, duration, appearDirection);
    }

    public TSnackbar addIcon(int resId, int width, int height) {
        ImageView icon = new ImageView(parent.getContext());
        icon.setImageResource(resId);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Width and height are raw pixels, not dp.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.rightMargin = dp(parent.getContext(), 8);
        // Index 0 puts the icon before the message even when setAction ran first, and a second
        // icon goes in front of the first.
        view.addView(icon, 0, lp);
        return this;
    }

    public TSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        TextView action = new TextView(parent.getContext());
        action.setText(text);
        action.setTextColor(Color.WHITE);
        action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = dp(parent.getContext(), 8);
        action.setPadding(padding, 0, 0, 0);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the caller's listener, which may be null, so any tap on the action
                // closes the bar.
                dismiss();
            }
        });
        // Each call appends another action view.
        view.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public TSnackbar setPromptThemBackground(Prompt prompt) {
        view.setBackgroundColor(prompt.getBackgroundColor());
        return this;
    }

    public void show() {
        // When the bar is already attached, a second show() neither re-adds it nor posts another
        // timer.
        if (view.getParent() != null) {
            return;
        }
        boolean top = appearDirection == APPEAR_FROM_TOP_TO_DOWN;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, top ? Gravity.TOP : Gravity.BOTTOM);
        parent.addView(view, lp);
        // Measures before layout so the height is known now: a 48 px bar shown at the top starts
        // at translationY -48, just above the edge, and slides down over 250 ms.
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int h = view.getMeasuredHeight();
        view.setTranslationY(top ? -h : h);
        view.animate().translationY(0).setDuration(250).start();
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(dismissRunnable, duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    public void dismiss() {
        // Cancels first so a pending timer cannot fire after a manual dismiss; when the bar is
        // already detached, only the timer is cleared.
        view.removeCallbacks(dismissRunnable);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates, e.g. 12 dp at density 1.5
     * gives 18 px.
     */
    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
