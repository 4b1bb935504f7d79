/*
 * Copies three views from the layout into the widget fields of a ByStagesActivity on bind, and
 * sets those same fields back to null on unbind.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class ByStagesActivity$$ViewBinder<T extends ByStagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field text if the id is absent, so all three ids must
    // exist in the view tree searched from source.
    view = finder.findRequiredView(source, R.id.id_toolbar1, "field 'idToolbar1'");
    target.idToolbar1 = finder.castView(view, R.id.id_toolbar1, "field 'idToolbar1'");
    view = finder.findRequiredView(source, R.id.id_lvPayment, "field 'idLvPayment'");
    target.idLvPayment = finder.castView(view, R.id.id_lvPayment, "field 'idLvPayment'");
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so the activity must not touch them again.
    target.idToolbar1 = null;
    target.idLvPayment = null;
    target.idIvBack = null;
  }
}
