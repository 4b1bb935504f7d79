/*
 * Butter Knife binder for FeedbackActivity. bind looks up each of six view ids in source, casts
 * the view and stores it in the matching field of target, and unbind clears the same six fields.
 * findRequiredView throws rather than returning null when an id is absent, so the layout must
 * contain every id listed here.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

// Generated code from Butter Knife. Do not modify!
public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.id_Launch, "field 'idLaunch'");
    target.idLaunch = finder.castView(view, R.id.id_Launch, "field 'idLaunch'");
    view = finder.findRequiredView(source, R.id.id_feedbackListView, "field 'idFeedbackListView'");
    target.idFeedbackListView = finder.castView(view, R.id.id_feedbackListView, "field 'idFeedbackListView'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Setting the fields to null drops the activity's references to the views it bound, so they are
   * not held after unbinding.
   */
  @Override public void unbind(T target) {
    target.idIvBack = null;
    target.idLaunch = null;
    target.idFeedbackListView = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.refreshLayout = null;
  }
}
