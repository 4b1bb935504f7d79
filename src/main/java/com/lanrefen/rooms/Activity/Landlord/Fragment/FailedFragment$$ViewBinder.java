package com.lanrefen.rooms.Activity.Landlord.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R.ViewIds;

public class FailedFragment$$ViewBinder<T extends FailedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, ViewIds.id_PassedListview, "field 'idPassedListview'");
    target.idPassedListview = finder.castView(view, ViewIds.id_PassedListview, "field 'idPassedListview'");
    view = finder.findRequiredView(source, ViewIds.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, ViewIds.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.idPassedListview = null;
    target.refreshLayout = null;
  }
}
