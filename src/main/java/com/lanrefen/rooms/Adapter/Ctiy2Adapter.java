/*
 * City list for the right side of the picker: TextListAdapter rows labelled with each city's name,
 * over the caller's list, which the caller refreshes with notifyDataSetChanged.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;

import com.lanrefen.rooms.Beng.CtiyListBeng;

import java.util.List;

/**
 * 选择城市：右边的城市列表。用调用方的 list，调用方换了内容后 notifyDataSetChanged。
 */
public class Ctiy2Adapter extends TextListAdapter<CtiyListBeng> {

    public Ctiy2Adapter(Context context, List<CtiyListBeng> list) {
        super(context, list);
    }

    @Override
    protected String label(CtiyListBeng item) {
        return item.getName();
    }
}
