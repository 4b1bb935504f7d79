/*
 * Binds the six views of SelectedServiceActivity, namely the title bar, toolbar, search icon,
 * result list, search field and back button, from a view source onto its fields, and releases them
 * in unbind. Each id must exist in the layout with a view type the field can hold.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * Each required lookup throws when its id is missing, and each cast throws on a type mismatch; the
 * quoted field name is used in that error.
 */
public class SelectedServiceActivity$$ViewBinder<T extends SelectedServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_ivSeach, "field 'idIvSeach'");
    target.idIvSeach = finder.castView(view, R.id.id_ivSeach, "field 'idIvSeach'");
    view = finder.findRequiredView(source, R.id.id_lvListview, "field 'idLvListview'");
    target.idLvListview = finder.castView(view, R.id.id_lvListview, "field 'idLvListview'");
    view = finder.findRequiredView(source, R.id.id_etSeach, "field 'idEtSeach'");
    target.idEtSeach = finder.castView(view, R.id.id_etSeach, "field 'idEtSeach'");
    view = finder.findRequiredView(source, R.id.select_back, "field 'selectBack'");
    target.selectBack = finder.castView(view, R.id.select_back, "field 'selectBack'");
  }

  /**
   * Drops every view reference so the activity does not keep its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.idTitle = null;
    target.idToolbar = null;
    target.idIvSeach = null;
    target.idLvListview = null;
    target.idEtSeach = null;
    target.selectBack = null;
  }
}
