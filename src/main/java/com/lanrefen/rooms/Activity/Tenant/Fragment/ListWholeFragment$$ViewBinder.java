/*
 * Binds ListWholeFragment's list view and refresh layout from the inflated layout by resource id,
 * and clears both fields again when unbinding.
 */
package com.lanrefen.rooms.Activity.Tenant.Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListWholeFragment$$ViewBinder<T extends ListWholeFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView requires the id to exist; the quoted field description is used for its
        // error message.
        view = finder.findRequiredView(source, R.id.id_lvListview, "field 'idLvListview'");
        target.idLvListview = finder.castView(view, R.id.id_lvListview, "field 'idLvListview'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding only nulls the two references, so the fragment must not touch these views
        // until it is bound again.
        target.idLvListview = null;
        target.refreshLayout = null;
    }
}
