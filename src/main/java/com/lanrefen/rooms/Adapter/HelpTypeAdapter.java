/*
 * Shows each HelpTypeBeng as one line of text through TextListAdapter, which supplies the row
 * layout and recycling; only the label is chosen here.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;

import com.lanrefen.rooms.Beng.HelpTypeBeng;

import java.util.List;

/**
 * 帮助中心：分类列表，或一个分类下的问题列表。
 */
public class HelpTypeAdapter extends TextListAdapter<HelpTypeBeng> {

    public HelpTypeAdapter(Context context, List<HelpTypeBeng> list) {
        super(context, list);
    }

    @Override
    protected String label(HelpTypeBeng item) {
        return item.getTypename();
    }
}
