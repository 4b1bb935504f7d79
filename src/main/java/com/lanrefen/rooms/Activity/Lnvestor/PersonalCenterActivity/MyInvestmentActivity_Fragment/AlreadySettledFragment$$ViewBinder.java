/*
 * Butter Knife binder that looks up the three required views of the settled-list layout by id,
 * casts each to its field type and stores it on the fragment. unbind nulls the same three fields
 * so the fragment keeps no view references once its view is gone.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity_Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlreadySettledFragment$$ViewBinder<T extends AlreadySettledFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source, and the quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.id_PassedListview, "field 'idPassedListview'");
    target.idPassedListview = finder.castView(view, R.id.id_PassedListview, "field 'idPassedListview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.already_layout_id, "field 'alreadyLayoutId'");
    target.alreadyLayoutId = finder.castView(view, R.id.already_layout_id, "field 'alreadyLayoutId'");
  }

  @Override
  public void unbind(T target) {
    target.idPassedListview = null;
    target.refreshLayout = null;
    target.alreadyLayoutId = null;
  }
}
