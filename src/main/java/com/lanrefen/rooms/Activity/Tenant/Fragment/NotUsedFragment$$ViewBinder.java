/*
 * Binds the fragment's list view and refresh layout by resource id when the fragment view is
 * created, with both lookups required. It clears both fields on unbind so the destroyed view
 * hierarchy is no longer referenced.
 */
package com.lanrefen.rooms.Activity.Tenant.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class NotUsedFragment$$ViewBinder<T extends NotUsedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_lvListview, "field 'idLvListview'");
    target.idLvListview = finder.castView(view, R.id.id_lvListview, "field 'idLvListview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Called through ButterKnife.unbind in the fragment's onDestroyView, after which both fields
   * stay null until the next bind.
   */
  @Override public void unbind(T target) {
    target.idLvListview = null;
    target.refreshLayout = null;
  }
}
