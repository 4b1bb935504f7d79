/*
 * Binds the short-rent check-out information screen's view fields to its layout for ButterKnife.
 * bind looks up each view by resource id in the source, casts it to the field's declared type and
 * stores it on the target activity. unbind later sets the same fields back to null. Both methods
 * must stay in step with the @Bind fields of DzCheckOutInforMationActivity: a field added there
 * needs a lookup here and a reset in unbind.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.MyGridView;

/**
 * Generic over T so the same binder serves the activity or any subclass of it, since every field
 * it writes is declared on DzCheckOutInforMationActivity.
 */
public class DzCheckOutInforMationActivity$$ViewBinder<T extends DzCheckOutInforMationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder decides how to search it. The last
   * argument of each call is only the text ButterKnife puts into its error message when a lookup
   * or cast fails, so it names the field being bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each value put in it is consumed by the
    // very next line before it is overwritten.
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, so every view listed
    // here must exist in that layout, or binding stops at the first missing one.
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    // castView casts to the type the target field is declared with, here ImageView, so a field's
    // type may change in the activity as long as the layout's view still matches it.
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.title_text_id, "field 'titleTextId'");
    target.titleTextId = finder.castView(view, R.id.title_text_id, "field 'titleTextId'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.time_content_id, "field 'timeContentId'");
    target.timeContentId = finder.castView(view, R.id.time_content_id, "field 'timeContentId'");
    view = finder.findRequiredView(source, R.id.money_content_id, "field 'moneyContentId'");
    target.moneyContentId = finder.castView(view, R.id.money_content_id, "field 'moneyContentId'");
    view = finder.findRequiredView(source, R.id.result_content_id, "field 'resultContentId'");
    target.resultContentId = finder.castView(view, R.id.result_content_id, "field 'resultContentId'");
    view = finder.findRequiredView(source, R.id.service_provider_content_id, "field 'serviceProviderContentId'");
    target.serviceProviderContentId = finder.castView(view, R.id.service_provider_content_id, "field 'serviceProviderContentId'");
    view = finder.findRequiredView(source, R.id.phone_content_id, "field 'phoneContentId'");
    target.phoneContentId = finder.castView(view, R.id.phone_content_id, "field 'phoneContentId'");
    view = finder.findRequiredView(source, R.id.failure_content_id, "field 'failureContentId'");
    target.failureContentId = finder.castView(view, R.id.failure_content_id, "field 'failureContentId'");
    view = finder.findRequiredView(source, R.id.Debit_content_id, "field 'DebitContentId'");
    target.DebitContentId = finder.castView(view, R.id.Debit_content_id, "field 'DebitContentId'");
    view = finder.findRequiredView(source, R.id.describe_content_id, "field 'describeContentId'");
    target.describeContentId = finder.castView(view, R.id.describe_content_id, "field 'describeContentId'");
    // The grid field is the project's MyGridView, so the layout must declare that class for this
    // cast to succeed.
    view = finder.findRequiredView(source, R.id.already_settled_gridview_id, "field 'alreadySettledGridviewId'");
    target.alreadySettledGridviewId = finder.castView(view, R.id.already_settled_gridview_id, "field 'alreadySettledGridviewId'");
    view = finder.findRequiredView(source, R.id.hide_layout_id, "field 'hideLayoutId'");
    target.hideLayoutId = finder.castView(view, R.id.hide_layout_id, "field 'hideLayoutId'");
    view = finder.findRequiredView(source, R.id.acceptance_time_content_id, "field 'acceptanceTimeContentId'");
    target.acceptanceTimeContentId = finder.castView(view, R.id.acceptance_time_content_id, "field 'acceptanceTimeContentId'");
    view = finder.findRequiredView(source, R.id.confirmation_time_content_id, "field 'confirmationTimeContentId'");
    target.confirmationTimeContentId = finder.castView(view, R.id.confirmation_time_content_id, "field 'confirmationTimeContentId'");
    view = finder.findRequiredView(source, R.id.assignment_date_investment_text_id, "field 'assignmentDateInvestmentTextId'");
    target.assignmentDateInvestmentTextId = finder.castView(view, R.id.assignment_date_investment_text_id, "field 'assignmentDateInvestmentTextId'");
    view = finder.findRequiredView(source, R.id.recommend_two_layout_id, "field 'recommendTwoLayoutId'");
    target.recommendTwoLayoutId = finder.castView(view, R.id.recommend_two_layout_id, "field 'recommendTwoLayoutId'");
    view = finder.findRequiredView(source, R.id.line_id, "field 'lineId'");
    // lineId is declared as a plain View, so no cast is needed and the looked-up view is stored
    // directly.
    target.lineId = view;
    view = finder.findRequiredView(source, R.id.acceptance_time_layout_id, "field 'acceptanceTimeLayoutId'");
    target.acceptanceTimeLayoutId = finder.castView(view, R.id.acceptance_time_layout_id, "field 'acceptanceTimeLayoutId'");
    view = finder.findRequiredView(source, R.id.confirmation_time_layout_id, "field 'confirmationTimeLayoutId'");
    target.confirmationTimeLayoutId = finder.castView(view, R.id.confirmation_time_layout_id, "field 'confirmationTimeLayoutId'");
    view = finder.findRequiredView(source, R.id.id_ll_serviceName, "field 'idLlServiceName'");
    target.idLlServiceName = finder.castView(view, R.id.id_ll_serviceName, "field 'idLlServiceName'");
    view = finder.findRequiredView(source, R.id.id_ll_serviceCell, "field 'idLlServiceCell'");
    target.idLlServiceCell = finder.castView(view, R.id.id_ll_serviceCell, "field 'idLlServiceCell'");
  }

  /**
   * Called when binding is released. It drops each view reference written by bind so the activity
   * no longer holds onto the view hierarchy, and any later read of these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.idIvBack = null;
    target.titleTextId = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.timeContentId = null;
    target.moneyContentId = null;
    target.resultContentId = null;
    target.serviceProviderContentId = null;
    target.phoneContentId = null;
    target.failureContentId = null;
    target.DebitContentId = null;
    target.describeContentId = null;
    target.alreadySettledGridviewId = null;
    target.hideLayoutId = null;
    target.acceptanceTimeContentId = null;
    target.confirmationTimeContentId = null;
    target.assignmentDateInvestmentTextId = null;
    target.recommendTwoLayoutId = null;
    target.lineId = null;
    target.acceptanceTimeLayoutId = null;
    target.confirmationTimeLayoutId = null;
    target.idLlServiceName = null;
    target.idLlServiceCell = null;
  }
}
