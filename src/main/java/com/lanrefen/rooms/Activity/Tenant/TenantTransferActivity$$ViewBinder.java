/*
 * Generated-style ButterKnife binder that looks up five views of a TenantTransferActivity by
 * resource id, casts each to its field's type and assigns it, then nulls those fields again when
 * unbound.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class TenantTransferActivity$$ViewBinder<T extends TenantTransferActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId'");
    target.backImageId = finder.castView(view, R.id.back_image_id, "field 'backImageId'");
    view = finder.findRequiredView(source, R.id.track_empty_text_id, "field 'trackEmptyTextId'");
    target.trackEmptyTextId = finder.castView(view, R.id.track_empty_text_id, "field 'trackEmptyTextId'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_MyorderListview, "field 'idMyorderListview'");
    target.idMyorderListview = finder.castView(view, R.id.id_MyorderListview, "field 'idMyorderListview'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be collected once the activity no longer needs them.
    target.backImageId = null;
    target.trackEmptyTextId = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idMyorderListview = null;
  }
}
