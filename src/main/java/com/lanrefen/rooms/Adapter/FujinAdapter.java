/*
 * Distance list for the nearby filter. Each row's label is the item name followed by the kilometre
 * unit, so a name of "3" shows as 3公里.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;

import com.lanrefen.rooms.Beng.FujinBeng;

import java.util.List;

/**
 * 找房筛选“附近”：距离列表，每项是几公里。
 */
public class FujinAdapter extends TextListAdapter<FujinBeng> {

    public FujinAdapter(Context context, List<FujinBeng> list) {
        super(context, list);
    }

    @Override
    protected String label(FujinBeng item) {
        return item.getName() + "公里";
    }
}
