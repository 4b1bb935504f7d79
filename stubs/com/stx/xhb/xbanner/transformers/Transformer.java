// Stand-in for XBanner 1.2.x's Transformer (com.stx.xhb.xbanner is not served): the page
// animations that XBanner.setPageTransformer takes.
package com.stx.xhb.xbanner.transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

public enum Transformer {
    Default, Alpha;

    ViewPager.PageTransformer create() {
        if (this == Alpha) {
            return new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // 滑出的页渐隐，滑入的页渐显
                    float offset = Math.min(1f, Math.abs(position));
                    page.setAlpha(1f - offset * 0.5f);
                }
            };
        }
        return null;
    }

    /** XBanner 取动画用 */
    public static ViewPager.PageTransformer of(Transformer transformer) {
        return transformer == null ? null : transformer.create();
    }
}
