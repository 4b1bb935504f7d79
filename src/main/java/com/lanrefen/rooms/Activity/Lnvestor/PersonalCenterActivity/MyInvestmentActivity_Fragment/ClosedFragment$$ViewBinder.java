/*
 * Connects the fragment's layout views to its three view fields and clears them again. bind looks
 * up each required view by id in the given source, casts it to the field's type and stores it on
 * the target. unbind sets the same three fields back to null, so it belongs after bind once those
 * views are gone.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity_Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class ClosedFragment$$ViewBinder<T extends ClosedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_PassedListview, "field 'idPassedListview'");
    target.idPassedListview = finder.castView(view, R.id.id_PassedListview, "field 'idPassedListview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.close_layout_id, "field 'closeLayoutId'");
    target.closeLayoutId = finder.castView(view, R.id.close_layout_id, "field 'closeLayoutId'");
  }

  @Override
  public void unbind(T target) {
    target.idPassedListview = null;
    target.refreshLayout = null;
    target.closeLayoutId = null;
  }
}
