/*
 * Attaches the help-category screen's toolbar, list, back icon and refresh layout to a
 * HelpActivity. bind finds each id in source and casts it to its field type, and unbind sets those
 * four fields back to null.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id must be present in the layout that is bound. The quoted text only names the
        // field in the failure message.
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.id_lvhelptype, "field 'idLvhelptype'");
        target.idLvhelptype = finder.castView(view, R.id.id_lvhelptype, "field 'idLvhelptype'");
        view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
        target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the activity's hold on these views once it is unbound.
        target.idToolbar = null;
        target.idLvhelptype = null;
        target.idIvBack = null;
        target.refreshLayout = null;
    }
}
