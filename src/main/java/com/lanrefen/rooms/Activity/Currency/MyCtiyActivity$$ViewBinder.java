/*
 * Copies the views with the ids pop_listview_left, pop_listview_right, id_toolbar and myctiy_back
 * from a layout into the matching fields of a MyCtiyActivity. ButterKnife.bind on the activity
 * drives bind, and unbind drops the references again.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class MyCtiyActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Currency.MyCtiyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so the layout
    // must hold all four views; castView then casts each view to its field's type.
    view = finder.findRequiredView(source, R.id.pop_listview_left, "field 'popListviewLeft'");
    target.popListviewLeft = finder.castView(view, R.id.pop_listview_left, "field 'popListviewLeft'");
    view = finder.findRequiredView(source, R.id.pop_listview_right, "field 'popListviewRight'");
    target.popListviewRight = finder.castView(view, R.id.pop_listview_right, "field 'popListviewRight'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.myctiy_back, "field 'myctiyBack'");
    target.myctiyBack = finder.castView(view, R.id.myctiy_back, "field 'myctiyBack'");
  }

  @Override
  public void unbind(T target) {
    target.popListviewLeft = null;
    target.popListviewRight = null;
    target.idToolbar = null;
    target.myctiyBack = null;
  }
}
