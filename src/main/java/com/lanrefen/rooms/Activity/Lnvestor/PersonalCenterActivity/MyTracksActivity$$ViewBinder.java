/*
 * Connects MyTracksActivity's view fields to its layout through ButterKnife. bind looks up each of
 * the five views by resource id in the given source and casts it to the field's type, and unbind
 * clears the same five fields. The quoted field names only appear in the failure message when a
 * view is missing or has the wrong type.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class MyTracksActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyTracksActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent, so every
    // one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId'");
    target.backImageId = finder.castView(view, R.id.back_image_id, "field 'backImageId'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_MyorderListview, "field 'idMyorderListview'");
    target.idMyorderListview = finder.castView(view, R.id.id_MyorderListview, "field 'idMyorderListview'");
    view = finder.findRequiredView(source, R.id.track_empty_text_id, "field 'trackEmptyTextId'");
    target.trackEmptyTextId = finder.castView(view, R.id.track_empty_text_id, "field 'trackEmptyTextId'");
  }

  /**
   * Nulls each reference so the activity no longer holds its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.backImageId = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idMyorderListview = null;
    target.trackEmptyTextId = null;
  }
}
