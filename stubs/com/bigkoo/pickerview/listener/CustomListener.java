// Stand-in for Android-PickerView 3.x's CustomListener (com.bigkoo.pickerview is not served): hands
// the picker's own layout to the app once it is inflated, so the app can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
