/*
 * Wires the six @Bind view fields of SeachActivity to views in a layout and releases them again.
 * bind looks up each id in source through the finder, casts the view to the field's declared type
 * and stores it on the target; unbind clears the same six fields.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Seach.search.mSearchLayout;

public class SeachActivity$$ViewBinder<T extends SeachActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null. The quoted field name is
    // the label used when reporting that failure, and castView uses the same id and label if the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.select_back, "field 'selectBack'");
    target.selectBack = finder.castView(view, R.id.select_back, "field 'selectBack'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_rvList, "field 'idRvList'");
    target.idRvList = finder.castView(view, R.id.id_rvList, "field 'idRvList'");
    view = finder.findRequiredView(source, R.id.id_llid, "field 'idLlid'");
    target.idLlid = finder.castView(view, R.id.id_llid, "field 'idLlid'");
    view = finder.findRequiredView(source, R.id.msearchlayout, "field 'msearchlayout'");
    target.msearchlayout = finder.castView(view, R.id.msearchlayout, "field 'msearchlayout'");
  }

  /**
   * Sets every field filled by bind back to null, so the target no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.selectBack = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idRvList = null;
    target.idLlid = null;
    target.msearchlayout = null;
  }
}
