/*
 * Finds the list view and the refresh layout in the source by id, casts each one and stores it on
 * an OverFragment's fields. unbind sets both fields back to null.
 */
package com.lanrefen.rooms.Activity.Facilitator.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class OverFragment$$ViewBinder<T extends OverFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both views are required, so a layout that lacks either id stops binding with an error
        // that names the quoted field.
        view = finder.findRequiredView(source, R.id.id_over, "field 'idOver'");
        target.idOver = finder.castView(view, R.id.id_over, "field 'idOver'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.idOver = null;
        target.refreshLayout = null;
    }
}
