/*
 * Binds the back icon, toolbar, status image and status text of the result screen onto the
 * activity's fields, casting each view to its field's type; unbind nulls all four so the activity
 * holds no views afterwards.
 */
package com.lanrefen.rooms.AliPayment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class PayCallbackActivity$$ViewBinder<T extends PayCallbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    // castView takes its type from the target field, so a view under id_toolbar that is not a
    // Toolbar fails here with the quoted label.
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_ivPaySate, "field 'idIvPaySate'");
    target.idIvPaySate = finder.castView(view, R.id.id_ivPaySate, "field 'idIvPaySate'");
    view = finder.findRequiredView(source, R.id.id_tvPayState, "field 'idTvPayState'");
    target.idTvPayState = finder.castView(view, R.id.id_tvPayState, "field 'idTvPayState'");
  }

  @Override public void unbind(T target) {
    target.idIvBack = null;
    target.idToolbar = null;
    target.idIvPaySate = null;
    target.idTvPayState = null;
  }
}
