/*
 * Connects MyAccountsActivity's seven view fields to the views with matching ids inside source,
 * and clears them again. bind looks up each id and casts the result to the field's type. unbind
 * sets the same seven fields to null, so both methods must stay in step with the activity's @Bind
 * fields.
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

public class MyAccountsActivity$$ViewBinder<T extends MyAccountsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so if the layout lacks any of these ids, binding throws
   * with the quoted field name in the message instead of leaving the field null. castView then
   * converts the found View to the declared field type, for example ImageView for fackMyaccounts
   * or SmartRefreshLayout for refreshLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fack_myaccounts, "field 'fackMyaccounts'");
    target.fackMyaccounts = finder.castView(view, R.id.fack_myaccounts, "field 'fackMyaccounts'");
    view = finder.findRequiredView(source, R.id.id_myaccounts_title, "field 'idMyaccountsTitle'");
    target.idMyaccountsTitle = finder.castView(view, R.id.id_myaccounts_title, "field 'idMyaccountsTitle'");
    view = finder.findRequiredView(source, R.id.id_myaccounts_toolbar, "field 'idMyaccountsToolbar'");
    target.idMyaccountsToolbar = finder.castView(view, R.id.id_myaccounts_toolbar, "field 'idMyaccountsToolbar'");
    view = finder.findRequiredView(source, R.id.myaccounts_lv, "field 'myaccountsLv'");
    target.myaccountsLv = finder.castView(view, R.id.myaccounts_lv, "field 'myaccountsLv'");
    view = finder.findRequiredView(source, R.id.account_sum, "field 'accountSum'");
    target.accountSum = finder.castView(view, R.id.account_sum, "field 'accountSum'");
    view = finder.findRequiredView(source, R.id.account_balance, "field 'accountBalance'");
    target.accountBalance = finder.castView(view, R.id.account_balance, "field 'accountBalance'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order, so the activity no longer
   * refers to these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.fackMyaccounts = null;
    target.idMyaccountsTitle = null;
    target.idMyaccountsToolbar = null;
    target.myaccountsLv = null;
    target.accountSum = null;
    target.accountBalance = null;
    target.refreshLayout = null;
  }
}
