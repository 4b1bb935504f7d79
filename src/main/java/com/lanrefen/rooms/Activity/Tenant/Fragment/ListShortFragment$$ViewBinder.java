/*
 * Connects the fragment's list view and refresh layout fields to the views found in the given
 * source, and nulls them again in unbind; ButterKnife calls bind after the layout exists and
 * unbind when the view is torn down.
 */
package com.lanrefen.rooms.Activity.Tenant.Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListShortFragment$$ViewBinder<T extends ListShortFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with this field description if the id is absent, so both views must
    // exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.id_AppointmentListview, "field 'idAppointmentListview'");
    target.idAppointmentListview = (ListView) finder.castView(view, R.id.id_AppointmentListview, "field 'idAppointmentListview'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.idAppointmentListview = null;
    target.refreshLayout = null;
  }
}
