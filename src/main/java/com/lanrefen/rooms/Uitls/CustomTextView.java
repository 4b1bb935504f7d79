/*
 * An AppCompatTextView subclass that adds no behaviour; its two constructors allow creation in
 * code and from XML layouts.
 */
package com.lanrefen.rooms.Uitls;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 作按钮用的文字控件
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
