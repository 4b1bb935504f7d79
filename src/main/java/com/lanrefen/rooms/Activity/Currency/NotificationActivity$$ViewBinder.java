/*
 * Binds the five view fields of a NotificationActivity to their layout views and later clears
 * them. bind looks up each view by resource id through the finder, which fails with the quoted
 * field name when a required view is absent, then casts it to the field's declared type.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class NotificationActivity$$ViewBinder<T extends NotificationActivity> implements ButterKnife.ViewBinder<T> { 
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) { 
    View view; 
    view = finder.findRequiredView(source, R.id.modifyhouse_back, "field 'modifyhouseBack'"); 
    target.modifyhouseBack = finder.castView(view, R.id.modifyhouse_back, "field 'modifyhouseBack'"); 
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'"); 
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'"); 
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'"); 
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'"); 
    view = finder.findRequiredView(source, R.id.id_ivRenSate, "field 'idIvRenSate'"); 
    target.idIvRenSate = finder.castView(view, R.id.id_ivRenSate, "field 'idIvRenSate'"); 
    view = finder.findRequiredView(source, R.id.id_tvRenState, "field 'idTvRenState'"); 
    target.idTvRenState = finder.castView(view, R.id.id_tvRenState, "field 'idTvRenState'"); 
  } 

  @Override 
  public void unbind(T target) { 
    target.modifyhouseBack = null; 
    target.idTitle = null; 
    target.idToolbar = null; 
    target.idIvRenSate = null; 
    target.idTvRenState = null; 
  } 
}
