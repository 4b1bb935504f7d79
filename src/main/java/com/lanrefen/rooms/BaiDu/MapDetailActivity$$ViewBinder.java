/*
 * Fills the four view fields of MapDetailActivity from the layout by resource id and clears them
 * again on unbind.
 */
package com.lanrefen.rooms.BaiDu;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.lanrefen.rooms.R;

public class MapDetailActivity$$ViewBinder<T extends MapDetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each id is looked up under source and cast to the field's type; the quoted name labels the
   * error for a missing or wrongly typed view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.id_llbtn_daohang, "field 'idLlbtnDaohang'");
    target.idLlbtnDaohang = finder.castView(view, R.id.id_llbtn_daohang, "field 'idLlbtnDaohang'");
  }

  /**
   * Nulls the same four fields, so the activity stops referencing the views.
   */
  @Override public void unbind(T target) {
    target.idIvBack = null;
    target.idToolbar = null;
    target.mMapView = null;
    target.idLlbtnDaohang = null;
  }
}
