/*
 * Builds number-key cells in code as plain TextViews, one per string in the caller's list, and
 * sends taps to a single listener. The key's current adapter position decides the callback: the
 * last position goes to onDeleteClick, and every other one goes to onKeyClick.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 数字键盘的按键列表；最后一个键是删除键，其余按键回调 onKeyClick
 */
public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.KeyHolder> {
    private final Context context;
    private final List<String> datas;
    private OnKeyboardClickListener listener;

    public interface OnKeyboardClickListener {
        void onKeyClick(View view, RecyclerView.ViewHolder holder, int position);

        void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public KeyboardAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnKeyboardClickListener(OnKeyboardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public KeyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView key = new TextView(context);
        // Converts 50 dp to pixels for the current screen; at density 2.0 a key is 100 px tall.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        key.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        key.setTextColor(Color.parseColor("#333333"));
        key.setBackgroundColor(Color.parseColor("#F5F5F5"));
        return new KeyHolder(key);
    }

    @Override
    public void onBindViewHolder(final KeyHolder holder, int position) {
        holder.key.setText(datas.get(position));
        holder.key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than the bound one, so keys still map
                // correctly after the list shifts. NO_POSITION means the holder is no longer tied
                // to data, and the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (listener == null || pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The delete key is recognised only by being last; with 12 keys, position 11
                // deletes and positions 0 to 10 type.
                if (pos == datas.size() - 1) {
                    listener.onDeleteClick(v, holder, pos);
                } else {
                    listener.onKeyClick(v, holder, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class KeyHolder extends RecyclerView.ViewHolder {
        final TextView key;

        KeyHolder(View itemView) {
            super(itemView);
            // The item view is the TextView created in onCreateViewHolder, so this cast holds.
            key = (TextView) itemView;
        }
    }
}
