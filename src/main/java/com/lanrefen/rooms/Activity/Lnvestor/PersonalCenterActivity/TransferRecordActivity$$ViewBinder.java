/*
 * Binds the four annotated view fields of TransferRecordActivity to views looked up by id, and
 * clears them again. bind looks each view up as required, with the quoted field name used to
 * describe a missing id, then casts it to the field's type. unbind sets every one of those fields
 * back to null.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class TransferRecordActivity$$ViewBinder<T extends TransferRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId'");
    target.backImageId = finder.castView(view, R.id.back_image_id, "field 'backImageId'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.record_list_id, "field 'recordListId'");
    target.recordListId = finder.castView(view, R.id.record_list_id, "field 'recordListId'");
  }

  @Override
  public void unbind(T target) {
    target.backImageId = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.recordListId = null;
  }
}
