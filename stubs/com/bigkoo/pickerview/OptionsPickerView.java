// Stand-in for Android-PickerView 3.x's OptionsPickerView (com.bigkoo.pickerview is not served): a
// panel at the bottom of the screen (or a dialog) with one to three wheels of options, either
// linked (the second wheel lists the row of the first wheel's choice) or independent (setNPicker);
// returnData() reports the chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private int bgColor = Color.WHITE;
        private int dividerColor = 0xFFD5D5D5;
        private int textSize = 18;
        private boolean dialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setContentTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.dialog = isDialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final boolean asDialog;
    private final View content;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private FrameLayout overlay;
    private Dialog dialog;
    private View clickView;
    private List<T> items1;
    private List<?> items2;
    private List<?> items3;
    private boolean linked;

    private OptionsPickerView(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        // Any context that is not an Activity falls back to a dialog here, while the library's
        // bottom panel casts the context to an Activity to reach its decor view.
        this.asDialog = builder.dialog || !(context instanceof Activity);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(builder.bgColor);
        panel.setClickable(true);
        ViewGroup wheelBox = panel;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, panel, false);
            panel.addView(custom);
            // The custom layout's wheel box is looked up by the name optionspicker in the app's
            // own package; if none is found or it is not a ViewGroup, the wheels go straight into
            // the outer panel, where the library expects its own optionspicker id to be present.
            int boxId = context.getResources().getIdentifier("optionspicker", "id", context.getPackageName());
            View box = boxId != 0 ? custom.findViewById(boxId) : null;
            if (box instanceof ViewGroup) {
                wheelBox = (ViewGroup) box;
            }
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        panel.addView(divider, panel.indexOfChild(wheelBox) >= 0 ? panel.indexOfChild(wheelBox) : panel.getChildCount(),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            // Each wheel is a platform NumberPicker rather than the library's own wheel view, so
            // the look and scrolling follow NumberPicker.
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSize,
                    context.getResources().getDisplayMetrics()));
            wheel.setVisibility(View.GONE);
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linked) {
                    fill(wheels[1], rowOf(items2, newVal));
                    fill(wheels[2], rowOf(rowOf(items3, newVal), 0));
                }
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linked) {
                    fill(wheels[2], rowOf(rowOf(items3, wheels[0].getValue()), newVal));
                }
            }
        });
        wheelBox.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        this.content = panel;
    }

    /** 一级，或二级联动（第二级为第一级每一项的子列表） */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        this.items3 = null;
        this.linked = true;
        refresh();
    }

    /** 三级互不联动 */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;
        this.linked = false;
        refresh();
    }

    /**
     * The panel or dialog appears at once with no slide-in animation, and dismiss removes it at
     * once, unlike the library, which animates both.
     */
    public void show() {
        refresh();
        if (isShowing()) {
            return;
        }
        if (asDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            detach();
            dialog.setContentView(content);
            dialog.show();
            return;
        }
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        detach();
        overlay.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        decor.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void show(View v) {
        this.clickView = v;
        show();
    }

    public boolean isShowing() {
        return (dialog != null && dialog.isShowing()) || (overlay != null && overlay.getParent() != null);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    /** 把各轮当前选中的位置交给 OnOptionsSelectListener */
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(current(0), current(1), current(2), clickView);
        }
    }

    private int current(int i) {
        return wheels[i].getVisibility() == View.VISIBLE ? wheels[i].getValue() : 0;
    }

    private void refresh() {
        int first = current(0);
        int second = current(1);
        int third = current(2);
        select(wheels[0], items1, first);
        if (linked) {
            select(wheels[1], rowOf(items2, wheels[0].getValue()), second);
            select(wheels[2], rowOf(rowOf(items3, wheels[0].getValue()), wheels[1].getValue()), third);
        } else {
            select(wheels[1], items2, second);
            select(wheels[2], items3, third);
        }
    }

    private void select(NumberPicker wheel, List<?> items, int value) {
        fill(wheel, items);
        if (wheel.getVisibility() == View.VISIBLE) {
            wheel.setValue(Math.min(value, wheel.getMaxValue()));
        }
    }

    private static List<?> rowOf(List<?> rows, int index) {
        if (rows == null || index < 0 || index >= rows.size() || !(rows.get(index) instanceof List)) {
            return null;
        }
        return (List<?>) rows.get(index);
    }

    private void fill(NumberPicker wheel, List<?> items) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setVisibility(View.VISIBLE);
    }

    private void detach() {
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
    }
}
