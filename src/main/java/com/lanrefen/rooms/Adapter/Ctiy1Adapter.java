/*
 * Province list for the city picker, built on TextListAdapter. label shows each item's name, and
 * style paints the selected row white with primary-coloured text and other rows in the divider
 * colour with black text.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.CtiyBeng;
import com.lanrefen.rooms.R;

import java.util.List;

/**
 * 选择城市：左边的省份列表，选中的一项高亮。
 */
public class Ctiy1Adapter extends TextListAdapter<CtiyBeng> {
    // 右边一开始显示第一项的下级，所以默认选中第一项
    private int selectedPosition = 0;

    public Ctiy1Adapter(Context context, List<CtiyBeng> list) {
        super(context, list);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * This only stores the index; rows take their new colours when the list redraws them, for
     * example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void style(View row, TextView text, int position) {
        // Both branches set both colours, so a row that loses the selection is repainted as well.
        if (position == selectedPosition) {
            row.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            text.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            row.setBackgroundColor(mContext.getResources().getColor(R.color.style_divider_color));
            text.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    @Override
    protected String label(CtiyBeng item) {
        return item.getName();
    }
}
