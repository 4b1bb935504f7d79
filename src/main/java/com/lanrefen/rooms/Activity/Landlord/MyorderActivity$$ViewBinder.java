/*
 * Looks up the six views of the order list screen by resource id in the given source, casts each
 * to its field's type and stores it on the target activity. unbind then nulls the same six fields.
 * The quoted field names are only used in the library's error message when a required view is
 * missing or has the wrong type.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class MyorderActivity$$ViewBinder<T extends MyorderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails here, at bind time, instead of leaving a null field behind.
        view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
        target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.id_MyorderListview, "field 'idMyorderListview'");
        target.idMyorderListview = finder.castView(view, R.id.id_MyorderListview, "field 'idMyorderListview'");
        view = finder.findRequiredView(source, R.id.id_tvBtn_order, "field 'idTvBtnOrder'");
        target.idTvBtnOrder = finder.castView(view, R.id.id_tvBtn_order, "field 'idTvBtnOrder'");
        view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
        target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, so the activity holds no views after unbinding.
        target.idTitle = null;
        target.idToolbar = null;
        target.idMyorderListview = null;
        target.idTvBtnOrder = null;
        target.idIvBack = null;
        target.refreshLayout = null;
    }
}
