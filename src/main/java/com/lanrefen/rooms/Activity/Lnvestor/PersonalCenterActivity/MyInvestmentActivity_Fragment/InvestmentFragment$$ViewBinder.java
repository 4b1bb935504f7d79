/*
 * Binds the five view fields of InvestmentFragment to views looked up by id in the fragment's
 * layout, and clears them again. The fragment calls bind through ButterKnife.bind in onCreateView.
 * Each findRequiredView call carries the field's name, so a missing view is reported under that
 * name. castView then converts the found view to the field's declared type.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity_Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvestmentFragment$$ViewBinder<T extends InvestmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_PassedListview, "field 'idPassedListview'");
    target.idPassedListview = finder.castView(view, R.id.id_PassedListview, "field 'idPassedListview'");
    view = finder.findRequiredView(source, R.id.collection_of_principal, "field 'collectionOfPrincipal'");
    target.collectionOfPrincipal = finder.castView(view, R.id.collection_of_principal, "field 'collectionOfPrincipal'");
    view = finder.findRequiredView(source, R.id.expected_interest, "field 'expectedInterest'");
    target.expectedInterest = finder.castView(view, R.id.expected_interest, "field 'expectedInterest'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.investment_layout_id, "field 'investmentLayoutId'");
    target.investmentLayoutId = finder.castView(view, R.id.investment_layout_id, "field 'investmentLayoutId'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView. It nulls exactly the
   * fields bind set, so no view is kept past the view's lifetime.
   */
  @Override public void unbind(T target) {
    target.idPassedListview = null;
    target.collectionOfPrincipal = null;
    target.expectedInterest = null;
    target.refreshLayout = null;
    target.investmentLayoutId = null;
  }
}
