/*
 * Finds the list view and the refresh layout in the source by id, casts each one and stores it on
 * a ShutFragment's fields. unbind nulls both fields again.
 */
package com.lanrefen.rooms.Activity.Facilitator.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class ShutFragment$$ViewBinder<T extends ShutFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both views are required, so a layout missing either id stops binding with an error
        // naming the quoted field.
        view = finder.findRequiredView(source, R.id.id_shut_lv, "field 'idShutLv'");
        target.idShutLv = finder.castView(view, R.id.id_shut_lv, "field 'idShutLv'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.idShutLv = null;
        target.refreshLayout = null;
    }
}
