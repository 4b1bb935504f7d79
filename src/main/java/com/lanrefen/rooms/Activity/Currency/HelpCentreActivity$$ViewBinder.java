/*
 * Looks up the four views that the help list screen needs in the given source and assigns them,
 * cast to their declared types, onto the target activity's fields. unbind clears the same four
 * fields.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpCentreActivity$$ViewBinder<T extends HelpCentreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not found in the source, and castView fails when
        // the view is not of the field's type. The quoted field name is used in those failure
        // messages.
        view = (View) finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = (Toolbar) finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = (View) finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
        target.idIvBack = (ImageView) finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
        view = (View) finder.findRequiredView(source, R.id.id_lvhelplist, "field 'idLvhelplist'");
        target.idLvhelplist = (ListView) finder.castView(view, R.id.id_lvhelplist, "field 'idLvhelplist'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Setting each field to null drops the activity's references to the views it bound.
        target.idToolbar = null;
        target.idIvBack = null;
        target.idLvhelplist = null;
        target.refreshLayout = null;
    }
}
