// Stand-in for AutoLayout's AutoUtils (com.zhy.autolayout is not served): scales a view's pixel
// sizes (size, margins, padding, text) from the design width named by the manifest's meta-data
// "design_width" to the screen's width; with no design width given, sizes stay as they are.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {
    private static final int SCALED = 0x7f7f0001;
    private static int designWidth = -1;

    public static void autoSize(View view) {
        if (view == null || view.getTag(SCALED) != null) {
            return;
        }
        int design = designWidth(view.getContext());
        if (design <= 0) {
            return;
        }
        float scale = view.getResources().getDisplayMetrics().widthPixels / (float) design;
        view.setTag(SCALED, Boolean.TRUE);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = Math.round(lp.width * scale);
            }
            if (lp.height > 0) {
                // Heights are scaled by the screen-to-design width ratio in this stub, unlike
                // AutoLayout, which scales vertical sizes by the screen-to-design height ratio.
                lp.height = Math.round(lp.height * scale);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                m.setMargins(Math.round(m.leftMargin * scale), Math.round(m.topMargin * scale),
                        Math.round(m.rightMargin * scale), Math.round(m.bottomMargin * scale));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scale);
        }
    }

    private static int designWidth(Context context) {
        if (designWidth < 0) {
            designWidth = 0;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    designWidth = info.metaData.getInt("design_width", 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                designWidth = 0;
            }
        }
        return designWidth;
    }
}
