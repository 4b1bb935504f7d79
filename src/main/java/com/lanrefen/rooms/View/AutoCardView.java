/*
 * CardView subclass that only passes both constructors through and adds no behaviour of its own.
 */
package com.lanrefen.rooms.View;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class AutoCardView extends CardView {

    public AutoCardView(Context context) {
        super(context);
    }

    public AutoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
