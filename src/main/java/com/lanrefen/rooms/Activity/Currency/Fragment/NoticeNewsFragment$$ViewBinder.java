/*
 * ButterKnife binder that looks up the notice ListView and the refresh layout in the inflated view
 * and stores them in the fragment's fields; findRequiredView fails with the quoted field name in
 * its message if either id is missing.
 */
package com.lanrefen.rooms.Activity.Currency.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class NoticeNewsFragment$$ViewBinder<T extends NoticeNewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_lvNoticeNews, "field 'idLvNoticeNews'");
    target.idLvNoticeNews = finder.castView(view, R.id.id_lvNoticeNews, "field 'idLvNoticeNews'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Clearing both fields after the view is destroyed stops the fragment from holding on to the old
   * view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.idLvNoticeNews = null;
    target.refreshLayout = null;
  }
}
