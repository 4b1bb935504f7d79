/*
 * Copies the two views the fragment needs out of its inflated layout into its fields, and nulls
 * them again on unbind. findRequiredView fails when an id is absent from the layout.
 */
package com.lanrefen.rooms.Activity.Facilitator.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class AlreadyAcceptFragment$$ViewBinder<T extends AlreadyAcceptFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_alreadyaccept, "field 'idAlreadyaccept'");
        // castView casts to the declared type of idAlreadyaccept, so the layout view must be a
        // ListView.
        target.idAlreadyaccept = finder.castView(view, R.id.id_alreadyaccept, "field 'idAlreadyaccept'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.idAlreadyaccept = null;
        target.refreshLayout = null;
    }
}
