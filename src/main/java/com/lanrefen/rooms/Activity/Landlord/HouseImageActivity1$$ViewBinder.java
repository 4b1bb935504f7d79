/*
 * Connects the annotated view fields of HouseImageActivity1 to views of its inflated layout for
 * ButterKnife. bind looks each of the six ids up in the source and casts the view to the field's
 * type. unbind sets the same six fields back to null.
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

public class HouseImageActivity1$$ViewBinder<T extends HouseImageActivity1> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails when the id is missing from the source, and castView fails when the
   * view's type doesn't fit the field. The quoted field name only goes into that error message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
   * Clears every field that bind set, so the activity no longer holds its views; the fields must
   * not be used after this call.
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
