/*
 * Connects the checkout-detail activity to the views of its inflated layout and later releases
 * them. bind() runs one lookup per annotated field: it finds each required view by its resource id
 * in the given source, casts it to the field's declared type and stores it on the target. unbind()
 * sets the same 21 fields back to null so the target no longer holds the view hierarchy. Every
 * view that bind() looks up must exist in the layout, and the target's fields must be reachable
 * from this package.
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
 * Binder for CheckOutInforMationActivity or a subclass of it; bind and unbind assign and clear
 * exactly the same 21 fields.
 */
public class CheckOutInforMationActivity$$ViewBinder<T extends CheckOutInforMationActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls first looks up a view that must be present, then casts it; the quoted
     * field string is the description the finder uses when the lookup or cast fails, so a missing
     * id or a wrong widget type in the layout stops binding at that field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
        target.idIvBack = (ImageView) finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
        view = (View) finder.findRequiredView(source, R.id.title_text_id, "field 'titleTextId'");
        target.titleTextId = (TextView) finder.castView(view, R.id.title_text_id, "field 'titleTextId'");
        view = (View) finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
        target.idTitle = (RelativeLayout) finder.castView(view, R.id.id_title, "field 'idTitle'");
        view = (View) finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = (Toolbar) finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = (View) finder.findRequiredView(source, R.id.time_content_id, "field 'timeContentId'");
        target.timeContentId = (TextView) finder.castView(view, R.id.time_content_id, "field 'timeContentId'");
        view = (View) finder.findRequiredView(source, R.id.money_content_id, "field 'moneyContentId'");
        target.moneyContentId = (TextView) finder.castView(view, R.id.money_content_id, "field 'moneyContentId'");
        view = (View) finder.findRequiredView(source, R.id.result_content_id, "field 'resultContentId'");
        target.resultContentId = (TextView) finder.castView(view, R.id.result_content_id, "field 'resultContentId'");
        view = (View) finder.findRequiredView(source, R.id.service_provider_content_id, "field 'serviceProviderContentId'");
        target.serviceProviderContentId = (TextView) finder.castView(view, R.id.service_provider_content_id, "field 'serviceProviderContentId'");
        view = (View) finder.findRequiredView(source, R.id.phone_content_id, "field 'phoneContentId'");
        target.phoneContentId = (TextView) finder.castView(view, R.id.phone_content_id, "field 'phoneContentId'");
        view = (View) finder.findRequiredView(source, R.id.failure_content_id, "field 'failureContentId'");
        target.failureContentId = (TextView) finder.castView(view, R.id.failure_content_id, "field 'failureContentId'");
        view = (View) finder.findRequiredView(source, R.id.Debit_content_id, "field 'DebitContentId'");
        target.DebitContentId = (TextView) finder.castView(view, R.id.Debit_content_id, "field 'DebitContentId'");
        view = (View) finder.findRequiredView(source, R.id.describe_content_id, "field 'describeContentId'");
        target.describeContentId = (TextView) finder.castView(view, R.id.describe_content_id, "field 'describeContentId'");
        // The grid is cast to the app's own MyGridView subclass, so the layout must declare that
        // class for this id and not a plain GridView.
        view = (View) finder.findRequiredView(source, R.id.already_settled_gridview_id, "field 'alreadySettledGridviewId'");
        target.alreadySettledGridviewId = (MyGridView) finder.castView(view, R.id.already_settled_gridview_id, "field 'alreadySettledGridviewId'");
        view = (View) finder.findRequiredView(source, R.id.hide_layout_id, "field 'hideLayoutId'");
        target.hideLayoutId = (LinearLayout) finder.castView(view, R.id.hide_layout_id, "field 'hideLayoutId'");
        view = (View) finder.findRequiredView(source, R.id.acceptance_time_content_id, "field 'acceptanceTimeContentId'");
        target.acceptanceTimeContentId = (TextView) finder.castView(view, R.id.acceptance_time_content_id, "field 'acceptanceTimeContentId'");
        view = (View) finder.findRequiredView(source, R.id.confirmation_time_content_id, "field 'confirmationTimeContentId'");
        target.confirmationTimeContentId = (TextView) finder.castView(view, R.id.confirmation_time_content_id, "field 'confirmationTimeContentId'");
        view = (View) finder.findRequiredView(source, R.id.assignment_date_investment_text_id, "field 'assignmentDateInvestmentTextId'");
        target.assignmentDateInvestmentTextId = (TextView) finder.castView(view, R.id.assignment_date_investment_text_id, "field 'assignmentDateInvestmentTextId'");
        // The scroll container is cast to the support-library NestedScrollView, so the layout has
        // to use that class and not the platform ScrollView.
        view = (View) finder.findRequiredView(source, R.id.recommend_two_layout_id, "field 'recommendTwoLayoutId'");
        target.recommendTwoLayoutId = (NestedScrollView) finder.castView(view, R.id.recommend_two_layout_id, "field 'recommendTwoLayoutId'");
        // The divider field is declared as a plain View, so the found view is stored without
        // castView and any widget type with this id is accepted.
        view = (View) finder.findRequiredView(source, R.id.line_id, "field 'lineId'");
        target.lineId = view;
        view = (View) finder.findRequiredView(source, R.id.acceptance_time_layout_id, "field 'acceptanceTimeLayoutId'");
        target.acceptanceTimeLayoutId = (LinearLayout) finder.castView(view, R.id.acceptance_time_layout_id, "field 'acceptanceTimeLayoutId'");
        view = (View) finder.findRequiredView(source, R.id.confirmation_time_layout_id, "field 'confirmationTimeLayoutId'");
        target.confirmationTimeLayoutId = (LinearLayout) finder.castView(view, R.id.confirmation_time_layout_id, "field 'confirmationTimeLayoutId'");
    }

    /**
     * Clears every reference that bind set, in the same order, so views from a destroyed layout
     * are not kept alive through the target.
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
    }
}
