/*
 * Butter Knife binder for FeedbackDetailActivity. bind resolves eleven view ids in source, casts
 * each view to its field's type and stores it on target: the back button, the image grid, the
 * title area, the toolbar and the text views for type, content, start time, state, end time and
 * reply. unbind sets the same eleven fields to null. Each lookup uses findRequiredView, which
 * throws if the layout lacks the id, so the layout must declare every id listed.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

// Generated code from Butter Knife. Do not modify!
public class FeedbackDetailActivity$$ViewBinder<T extends FeedbackDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    // castView casts the view to the field's type, so id_releaseGridView must be a MyGridView or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.id_releaseGridView, "field 'idReleaseGridView'");
    target.idReleaseGridView = finder.castView(view, R.id.id_releaseGridView, "field 'idReleaseGridView'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_tvTypeName, "field 'idTvTypeName'");
    target.idTvTypeName = finder.castView(view, R.id.id_tvTypeName, "field 'idTvTypeName'");
    view = finder.findRequiredView(source, R.id.id_tvContent, "field 'idTvContent'");
    target.idTvContent = finder.castView(view, R.id.id_tvContent, "field 'idTvContent'");
    view = finder.findRequiredView(source, R.id.id_tvTimeStart, "field 'idTvTimeStart'");
    target.idTvTimeStart = finder.castView(view, R.id.id_tvTimeStart, "field 'idTvTimeStart'");
    view = finder.findRequiredView(source, R.id.id_tvState, "field 'idTvState'");
    target.idTvState = finder.castView(view, R.id.id_tvState, "field 'idTvState'");
    view = finder.findRequiredView(source, R.id.id_tvTimeEnd, "field 'idTvTimeEnd'");
    target.idTvTimeEnd = finder.castView(view, R.id.id_tvTimeEnd, "field 'idTvTimeEnd'");
    view = finder.findRequiredView(source, R.id.id_tvState1, "field 'idTvState1'");
    target.idTvState1 = finder.castView(view, R.id.id_tvState1, "field 'idTvState1'");
    view = finder.findRequiredView(source, R.id.id_tvContent1, "field 'idTvContent1'");
    target.idTvContent1 = finder.castView(view, R.id.id_tvContent1, "field 'idTvContent1'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity keeps no references to
   * its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.idIvBack = null;
    target.idReleaseGridView = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idTvTypeName = null;
    target.idTvContent = null;
    target.idTvTimeStart = null;
    target.idTvState = null;
    target.idTvTimeEnd = null;
    target.idTvState1 = null;
    target.idTvContent1 = null;
  }
}
