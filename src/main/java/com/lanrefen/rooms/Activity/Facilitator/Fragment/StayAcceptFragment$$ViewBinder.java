/*
 * Binds StayAcceptFragment's ListView and SmartRefreshLayout fields to the views with the matching
 * ids in the given source, and unbind sets both fields back to null.
 */
package com.lanrefen.rooms.Activity.Facilitator.Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StayAcceptFragment$$ViewBinder<T extends StayAcceptFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout must contain both views before the fragment can use them.
    view = finder.findRequiredView(source, R.id.id_stayaccept, "field 'idStayaccept'");
    target.idStayaccept = finder.castView(view, R.id.id_stayaccept, "field 'idStayaccept'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.idStayaccept = null;
    target.refreshLayout = null;
  }
}
