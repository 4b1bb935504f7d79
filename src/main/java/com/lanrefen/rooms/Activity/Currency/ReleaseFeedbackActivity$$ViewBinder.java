/*
 * Connects ReleaseFeedbackActivity's view fields to its layout. bind looks up ten views by
 * resource id in the source and stores each one in the matching field of the target, and unbind
 * clears those same fields. bind must run before the activity touches any of these fields.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.MyGridView;

/**
 * T is bounded to the activity type, so the binder can assign the activity's package-visible
 * fields directly.
 */
public class ReleaseFeedbackActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Currency.ReleaseFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field gets a findRequiredView then castView pair. The quoted text names the field in the
   * error ButterKnife raises when the id is missing from the source or the view has the wrong
   * type, so every one of these ids must exist in the inflated layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.lanrefen.rooms.R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, com.lanrefen.rooms.R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, com.lanrefen.rooms.R.id.id_rl1, "field 'idRl1'");
    target.idRl1 = finder.castView(view, com.lanrefen.rooms.R.id.id_rl1, "field 'idRl1'");
    view = finder.findRequiredView(source, com.lanrefen.rooms.R.id.id_rl2, "field 'idRl2'");
    target.idRl2 = finder.castView(view, com.lanrefen.rooms.R.id.id_rl2, "field 'idRl2'");
    view = finder.findRequiredView(source, com.lanrefen.rooms.R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, com.lanrefen.rooms.R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, com.lanrefen.rooms.R.id.id_releaseGridView, "field 'idReleaseGridView'");
    target.idReleaseGridView = finder.castView(view, com.lanrefen.rooms.R.id.id_releaseGridView, "field 'idReleaseGridView'");
    view = finder.findRequiredView(source, com.lanrefen.rooms.R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, com.lanrefen.rooms.R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, com.lanrefen.rooms.R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, com.lanrefen.rooms.R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, com.lanrefen.rooms.R.id.id_tvFeedbackType, "field 'idTvFeedbackType'");
    target.idTvFeedbackType = finder.castView(view, com.lanrefen.rooms.R.id.id_tvFeedbackType, "field 'idTvFeedbackType'");
    view = finder.findRequiredView(source, com.lanrefen.rooms.R.id.id_ivImage, "field 'idIvImage'");
    target.idIvImage = finder.castView(view, com.lanrefen.rooms.R.id.id_ivImage, "field 'idIvImage'");
    view = finder.findRequiredView(source, com.lanrefen.rooms.R.id.id_etContent, "field 'idEtContent'");
    target.idEtContent = finder.castView(view, com.lanrefen.rooms.R.id.id_etContent, "field 'idEtContent'");
  }

  /**
   * Nulls exactly the ten fields that bind set. A field added to bind needs a matching line here,
   * or the target keeps holding its view.
   */
  @Override
  public void unbind(T target) {
    target.idIvBack = null;
    target.idRl1 = null;
    target.idRl2 = null;
    target.btnOk = null;
    target.idReleaseGridView = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idTvFeedbackType = null;
    target.idIvImage = null;
    target.idEtContent = null;
  }
}
