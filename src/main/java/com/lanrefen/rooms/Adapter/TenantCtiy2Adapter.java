/*
 * A thin subclass that adds nothing; rendering and data handling all come from Ctiy2Adapter.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;

import com.lanrefen.rooms.Beng.CtiyListBeng;

import java.util.List;

/**
 * 找房筛选“区域”：右边的街道列表。用调用方的 list，调用方换了内容后 notifyDataSetChanged。
 * 与选择城市的列表相同。
 */
public class TenantCtiy2Adapter extends Ctiy2Adapter {

    public TenantCtiy2Adapter(Context context, List<CtiyListBeng> list) {
        super(context, list);
    }
}
