/*
 * ButterKnife binder that looks up the system-notice ListView and the refresh layout in the
 * inflated view and assigns them to the fragment. A missing id makes findRequiredView fail, naming
 * the field in the error.
 */
package com.lanrefen.rooms.Activity.Currency.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class NoticeSystemFragment$$ViewBinder<T extends NoticeSystemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_lvNoticeSystem, "field 'idLvNoticeSystem'");
    target.idLvNoticeSystem = finder.castView(view, R.id.id_lvNoticeSystem, "field 'idLvNoticeSystem'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView; nulling the fields drops the fragment's
   * references to the destroyed views.
   */
  @Override
  public void unbind(T target) {
    target.idLvNoticeSystem = null;
    target.refreshLayout = null;
  }
}
