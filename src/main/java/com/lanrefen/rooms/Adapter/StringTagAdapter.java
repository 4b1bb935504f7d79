/*
 * Creates a styled BaseTagView for each string tag and supplies the equality test that the flexbox
 * TagAdapter base class calls to match views with items.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.lanrefen.rooms.R;

import java.util.List;

import zhouyou.flexbox.adapter.TagAdapter;
import zhouyou.flexbox.widget.BaseTagView;

/**
 * 房源标签：可多选的文字标签
 */
public class StringTagAdapter extends TagAdapter<BaseTagView<String>, String> {

    public StringTagAdapter(Context context, List<String> data, List<String> selectItems) {
        super(context, data, selectItems);
    }

    @Override
    protected BaseTagView<String> addTag(String item) {
        BaseTagView<String> tagView = new BaseTagView<>(mContext);
        // Sizes are given in dp and scaled by screen density. At density 3.0 the padding is 36 px
        // across and 18 px down, and the margin below is 15 px.
        float density = mContext.getResources().getDisplayMetrics().density;
        int h = (int) (12 * density);
        int v = (int) (6 * density);
        tagView.setPadding(h, v, h, v);
        // A plain setTextSize call uses sp, so this is 14 sp.
        tagView.setTextSize(14);
        tagView.setBackgroundResource(R.drawable.tag_bg);
        tagView.setTextColor(ContextCompat.getColorStateList(mContext, R.color.tag_text));
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int m = (int) (5 * density);
        params.setMargins(m, m, m, m);
        tagView.setLayoutParams(params);
        tagView.setItem(item);
        return tagView;
    }

    @Override
    protected boolean checkIsItemSame(BaseTagView<String> view, String item) {
        // A null item never matches, and a view holding null never equals a non-null item.
        return item != null && item.equals(view.getItem());
    }
}
