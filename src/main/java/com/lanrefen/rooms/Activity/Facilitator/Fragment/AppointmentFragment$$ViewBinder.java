/*
 * Looks up the appointment list view and the refresh layout in the inflated layout, assigns them
 * to the fragment's fields, and clears both on unbind. findRequiredView fails when either id is
 * missing.
 */
package com.lanrefen.rooms.Activity.Facilitator.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class AppointmentFragment$$ViewBinder<T extends AppointmentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_AppointmentListview, "field 'idAppointmentListview'");
        // castView casts to the declared field type, so the view with this id must be a ListView.
        target.idAppointmentListview = finder.castView(view, R.id.id_AppointmentListview, "field 'idAppointmentListview'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to views that belonged to the
        // destroyed view.
        target.idAppointmentListview = null;
        target.refreshLayout = null;
    }
}
