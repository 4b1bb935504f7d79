/*
 * Dialog subclass that only forwards the context to Dialog.
 */
package com.lanrefen.rooms.View;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }
}
