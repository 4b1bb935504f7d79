/*
 * Binds the views of MyevaluateActivity for ButterKnife. bind looks up each id in the source,
 * casts the found view to the field's type and assigns it to the target's package-visible field.
 * unbind sets the same seven fields back to null. Each field must be listed in both methods so
 * that binding and clearing stay paired.
 */
package com.lanrefen.rooms.Activity.Facilitator;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyevaluateActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Facilitator.MyevaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent from the inflated layout, so every view bound
    // here must exist in the activity's layout; the quoted field name is used only in that failure
    // message.
    view = finder.findRequiredView(source, R.id.fack_myevaluate, "field 'fackMyevaluate'");
    target.fackMyevaluate = finder.castView(view, R.id.fack_myevaluate, "field 'fackMyevaluate'");
    view = finder.findRequiredView(source, R.id.id_myaccounts_title, "field 'idMyaccountsTitle'");
    target.idMyaccountsTitle = finder.castView(view, R.id.id_myaccounts_title, "field 'idMyaccountsTitle'");
    view = finder.findRequiredView(source, R.id.id_myevaluate_toolbar, "field 'idMyevaluateToolbar'");
    target.idMyevaluateToolbar = finder.castView(view, R.id.id_myevaluate_toolbar, "field 'idMyevaluateToolbar'");
    view = finder.findRequiredView(source, R.id.myevaluate_lv, "field 'myevaluateLv'");
    target.myevaluateLv = finder.castView(view, R.id.myevaluate_lv, "field 'myevaluateLv'");
    view = finder.findRequiredView(source, R.id.myevaluate_total, "field 'myevaluateTotal'");
    target.myevaluateTotal = finder.castView(view, R.id.myevaluate_total, "field 'myevaluateTotal'");
    view = finder.findRequiredView(source, R.id.myevaluate_upgrade, "field 'myevaluateUpgrade'");
    target.myevaluateUpgrade = finder.castView(view, R.id.myevaluate_upgrade, "field 'myevaluateUpgrade'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released while the target object lives on; any use
    // of these fields after unbind sees null.
    target.fackMyevaluate = null;
    target.idMyaccountsTitle = null;
    target.idMyevaluateToolbar = null;
    target.myevaluateLv = null;
    target.myevaluateTotal = null;
    target.myevaluateUpgrade = null;
    target.refreshLayout = null;
  }
}
