/*
 * Adds no behavior: construction and every row come from Ctiy1Adapter, using the caller's district
 * list.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;

import com.lanrefen.rooms.Beng.CtiyBeng;

import java.util.List;

/**
 * 找房筛选“区域”：左边的区县列表，选中的一项高亮。
 * 与选择城市的列表相同。
 */
public class TenantCtiy1Adapter extends Ctiy1Adapter {

    public TenantCtiy1Adapter(Context context, List<CtiyBeng> list) {
        super(context, list);
    }
}
