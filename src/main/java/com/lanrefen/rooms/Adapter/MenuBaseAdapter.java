/*
 * Base RecyclerView adapter whose item view type is the item's layout resource id: getItemViewType
 * returns getLayoutID, and onCreateViewHolder inflates that id. Subclasses supply the layouts, the
 * binding through onBindView and whether rows are clickable. Clicks reach onItemClick, which does
 * nothing unless overridden.
 */
package com.lanrefen.rooms.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MenuBaseAdapter extends RecyclerView.Adapter<MenuBaseViewHolder> {


    @Override
    public MenuBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MenuBaseViewHolder viewHolder = new MenuBaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        return viewHolder;
    }

    /***
     * 是否可点击
     *
     * @return
     */
    public abstract boolean clickable();

    public abstract int getLayoutID(int position);

    public abstract void onBindView(MenuBaseViewHolder holder, int pos);

    @Override
    public void onBindViewHolder(final MenuBaseViewHolder holder, final int position) {
        if (clickable()) {
            holder.getConvertView().setClickable(true);
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v, position);
                }
            });
        }
        // The click handler keeps the position it was bound with, while onBindView is given the
        // holder's current layout position.
        onBindView(holder, holder.getLayoutPosition());
    }


    public void onItemClick(View v, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutID(position);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

}
