/*
 * Connects the community-selection screen to its layout. bind finds each of the four required
 * views by id, names the field in the error raised when one is missing, casts the view to the
 * field's type and stores it on the target. unbind sets the same four fields back to null.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class SelectionCommunityActivity$$ViewBinder<T extends SelectionCommunityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar1, "field 'idToolbar1'");
    target.idToolbar1 = finder.castView(view, R.id.id_toolbar1, "field 'idToolbar1'");
    view = finder.findRequiredView(source, R.id.id_lvListview, "field 'idLvListview'");
    target.idLvListview = finder.castView(view, R.id.id_lvListview, "field 'idLvListview'");
    view = finder.findRequiredView(source, R.id.id_etSeach, "field 'idEtSeach'");
    target.idEtSeach = finder.castView(view, R.id.id_etSeach, "field 'idEtSeach'");
    view = finder.findRequiredView(source, R.id.selection_back, "field 'selectionBack'");
    target.selectionBack = finder.castView(view, R.id.selection_back, "field 'selectionBack'");
  }

  /**
   * Releases the toolbar, list, search box and back icon so the activity stops holding them.
   */
  @Override
  public void unbind(T target) {
    target.idToolbar1 = null;
    target.idLvListview = null;
    target.idEtSeach = null;
    target.selectionBack = null;
  }
}
