/*
 * Fills and clears the view fields of MyJointRentActivity for ButterKnife. bind looks up each view
 * by resource id in the given source and stores it, cast to the field's type, in the target.
 * unbind sets the same six fields back to null. The quoted field names appear only in the message
 * of the exception raised when a view is missing or of the wrong type.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyJointRentActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Tenant.MyJointRentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from source, and castView checks the type, so
    // a layout that drops or retypes one of these ids fails here at bind time.
    View view;
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.<ImageView>castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.title_text_id, "field 'titleTextId'");
    target.titleTextId = finder.<TextView>castView(view, R.id.title_text_id, "field 'titleTextId'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.<RelativeLayout>castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.<Toolbar>castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.jointrent_list_id, "field 'jointrentListId'");
    target.jointrentListId = finder.<ListView>castView(view, R.id.jointrent_list_id, "field 'jointrentListId'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.<SmartRefreshLayout>castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to its views; the fields stay unusable
    // until bind runs again.
    target.idIvBack = null;
    target.titleTextId = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.jointrentListId = null;
    target.refreshLayout = null;
  }
}
