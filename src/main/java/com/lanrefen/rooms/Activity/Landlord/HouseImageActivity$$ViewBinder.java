/*
 * Connects HouseImageActivity's annotated fields to the views in its layout. bind finds each of
 * the six ids in the source as a required view, so a layout missing any of them fails at bind
 * time. It casts each view to its field's type and assigns it to the target. unbind nulls the same
 * six fields, so both methods have to list the same fields to stay in step.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.MyGridView;

public class HouseImageActivity$$ViewBinder<T extends HouseImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_setImage, "field 'idSetImage'");
    target.idSetImage = finder.castView(view, R.id.id_setImage, "field 'idSetImage'");
    view = finder.findRequiredView(source, R.id.id_number, "field 'idNumber'");
    target.idNumber = finder.castView(view, R.id.id_number, "field 'idNumber'");
    view = finder.findRequiredView(source, R.id.id_releaseGridView, "field 'idReleaseGridView'");
    target.idReleaseGridView = finder.castView(view, R.id.id_releaseGridView, "field 'idReleaseGridView'");
    view = finder.findRequiredView(source, R.id.houseimage_back, "field 'houseimageBack'");
    target.houseimageBack = finder.castView(view, R.id.houseimage_back, "field 'houseimageBack'");
  }

  /**
   * Once this runs, the six view fields are null and must not be used.
   */
  @Override public void unbind(T target) {
    target.idTitle = null;
    target.idToolbar = null;
    target.idSetImage = null;
    target.idNumber = null;
    target.idReleaseGridView = null;
    target.houseimageBack = null;
  }
}
