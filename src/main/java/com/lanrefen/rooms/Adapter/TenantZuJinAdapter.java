/*
 * A single-choice text list over FujinBeng names. changeSelected records one position, and style
 * colours that row with the primary colour and every other row black.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.FujinBeng;
import com.lanrefen.rooms.R;

import java.util.List;

/**
 * 找房筛选“租金”“排行”：单选列表，选中的一项高亮。
 */
public class TenantZuJinAdapter extends TextListAdapter<FujinBeng> {
    /**
     * -1 means no row is highlighted until changeSelected is first called.
     */
    private int mSelect = -1;   //选中项

    public TenantZuJinAdapter(Context context, List<FujinBeng> list) {
        super(context, list);
    }

    public void changeSelected(int position) {
        // Skips the redraw when the same row is chosen again.
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void style(View row, TextView text, int position) {
        text.setTextColor(mContext.getResources().getColor(
                position == mSelect ? R.color.colorPrimary : R.color.black));
    }

    @Override
    protected String label(FujinBeng item) {
        return item.getName();
    }
}
