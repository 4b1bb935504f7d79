/*
 * Connects a FailedFragment's view fields to its layout. bind finds the views with ids
 * id_PassedListview and refreshLayout in source, casts them into the target's two fields and fails
 * with a message naming the field if one is missing; unbind sets both fields back to null.
 */
package com.lanrefen.rooms.Activity.Landlord.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class FailedFragment$$ViewBinder<T extends FailedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_PassedListview, "field 'idPassedListview'");
    target.idPassedListview = finder.castView(view, R.id.id_PassedListview, "field 'idPassedListview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.idPassedListview = null;
    target.refreshLayout = null;
  }
}
