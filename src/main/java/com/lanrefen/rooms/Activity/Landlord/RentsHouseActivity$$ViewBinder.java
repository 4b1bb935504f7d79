/*
 * Wires the five views of RentsHouseActivity to their fields from a view source and clears them
 * again. bind runs each lookup and cast in turn, so the layout must contain every listed id with a
 * matching view type; unbind undoes this.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * findRequiredView throws when an id is absent, and castView throws when the view's type does not
 * fit the field; the quoted field name labels the failure.
 */
public class RentsHouseActivity$$ViewBinder<T extends RentsHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myhouse_back, "field 'myhouseBack'");
    target.myhouseBack = finder.castView(view, R.id.myhouse_back, "field 'myhouseBack'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_lvRentsListView, "field 'idLvRentsListView'");
    target.idLvRentsListView = finder.castView(view, R.id.id_lvRentsListView, "field 'idLvRentsListView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Nulls every bound field so the activity no longer holds references to its views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.myhouseBack = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idLvRentsListView = null;
    target.refreshLayout = null;
  }
}
