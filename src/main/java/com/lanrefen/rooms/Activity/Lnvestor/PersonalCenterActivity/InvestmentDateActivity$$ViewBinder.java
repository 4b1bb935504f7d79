/*
 * Connects each view-typed field of InvestmentDateActivity to the view with the matching layout
 * id, and later clears those fields again. bind looks up every id through the Finder with
 * findRequiredView, then narrows the found View to the field's declared type with castView before
 * assigning it. unbind sets the same nineteen fields back to null, so the activity no longer holds
 * the views. bind must run before the activity touches any of these fields, and nothing may read
 * them after unbind.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.View.MyGridView;

/**
 * The bound T extends InvestmentDateActivity, so subclasses of the activity reuse this binder; it
 * writes the fields directly, which only works while they are not private.
 */
public class InvestmentDateActivity$$ViewBinder<T extends InvestmentDateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence of find-then-cast pairs; no lookup depends on another, so
   * their order only mirrors the field declarations.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for every lookup; each cast reads it right after the lookup that set
    // it.
    View view;
    // findRequiredView fails when the id is absent from the searched layout, and the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId'");
    // castView's result type is inferred from the field being assigned, so a layout element of a
    // different view class makes the bind fail here rather than later.
    target.backImageId = finder.castView(view, R.id.back_image_id, "field 'backImageId'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.already_settled_title_text_id, "field 'alreadySettledTitleTextId'");
    target.alreadySettledTitleTextId = finder.castView(view, R.id.already_settled_title_text_id, "field 'alreadySettledTitleTextId'");
    view = finder.findRequiredView(source, R.id.already_settled_title_content_id, "field 'alreadySettledTitleContentId'");
    target.alreadySettledTitleContentId = finder.castView(view, R.id.already_settled_title_content_id, "field 'alreadySettledTitleContentId'");
    view = finder.findRequiredView(source, R.id.already_settled_profit_text_id, "field 'alreadySettledProfitTextId'");
    target.alreadySettledProfitTextId = finder.castView(view, R.id.already_settled_profit_text_id, "field 'alreadySettledProfitTextId'");
    view = finder.findRequiredView(source, R.id.already_settled_profit_content_id, "field 'alreadySettledProfitContentId'");
    target.alreadySettledProfitContentId = finder.castView(view, R.id.already_settled_profit_content_id, "field 'alreadySettledProfitContentId'");
    // This field is the custom MyGridView type, so the layout element with this id must be that
    // class or a subclass of it.
    view = finder.findRequiredView(source, R.id.already_settled_gridview_id, "field 'alreadySettledGridviewId'");
    target.alreadySettledGridviewId = finder.castView(view, R.id.already_settled_gridview_id, "field 'alreadySettledGridviewId'");
    view = finder.findRequiredView(source, R.id.already_settled_condition_text_id, "field 'alreadySettledConditionTextId'");
    target.alreadySettledConditionTextId = finder.castView(view, R.id.already_settled_condition_text_id, "field 'alreadySettledConditionTextId'");
    view = finder.findRequiredView(source, R.id.already_settled_condition_content_id, "field 'alreadySettledConditionContentId'");
    target.alreadySettledConditionContentId = finder.castView(view, R.id.already_settled_condition_content_id, "field 'alreadySettledConditionContentId'");
    view = finder.findRequiredView(source, R.id.already_settled_record_text_id, "field 'alreadySettledRecordTextId'");
    target.alreadySettledRecordTextId = finder.castView(view, R.id.already_settled_record_text_id, "field 'alreadySettledRecordTextId'");
    view = finder.findRequiredView(source, R.id.already_settled_record_image_id, "field 'alreadySettledRecordImageId'");
    target.alreadySettledRecordImageId = finder.castView(view, R.id.already_settled_record_image_id, "field 'alreadySettledRecordImageId'");
    // Grouping layouts such as this one receive click listeners in the activity, so they must
    // resolve here before setListener attaches the listeners.
    view = finder.findRequiredView(source, R.id.already_settled_revenue_record_layout_id, "field 'alreadySettledRevenueRecordLayoutId'");
    target.alreadySettledRevenueRecordLayoutId = finder.castView(view, R.id.already_settled_revenue_record_layout_id, "field 'alreadySettledRevenueRecordLayoutId'");
    view = finder.findRequiredView(source, R.id.already_settled_contract_text_id, "field 'alreadySettledContractTextId'");
    target.alreadySettledContractTextId = finder.castView(view, R.id.already_settled_contract_text_id, "field 'alreadySettledContractTextId'");
    view = finder.findRequiredView(source, R.id.already_settled_contract_image_id, "field 'alreadySettledContractImageId'");
    target.alreadySettledContractImageId = finder.castView(view, R.id.already_settled_contract_image_id, "field 'alreadySettledContractImageId'");
    view = finder.findRequiredView(source, R.id.preferred_date_project_layout_id, "field 'preferredDateProjectLayoutId'");
    target.preferredDateProjectLayoutId = finder.castView(view, R.id.preferred_date_project_layout_id, "field 'preferredDateProjectLayoutId'");
    view = finder.findRequiredView(source, R.id.already_settled_zulinwu_text_id, "field 'alreadySettledZulinwuTextId'");
    target.alreadySettledZulinwuTextId = finder.castView(view, R.id.already_settled_zulinwu_text_id, "field 'alreadySettledZulinwuTextId'");
    view = finder.findRequiredView(source, R.id.already_settled_zulinwu_image_id, "field 'alreadySettledZulinwuImageId'");
    target.alreadySettledZulinwuImageId = finder.castView(view, R.id.already_settled_zulinwu_image_id, "field 'alreadySettledZulinwuImageId'");
    // Last binding; a new @Bind field in the activity needs its own find-and-cast pair added here
    // and a matching null assignment added in unbind.
    view = finder.findRequiredView(source, R.id.preferred_date_zulinwu_layout_id, "field 'preferredDateZulinwuLayoutId'");
    target.preferredDateZulinwuLayoutId = finder.castView(view, R.id.preferred_date_zulinwu_layout_id, "field 'preferredDateZulinwuLayoutId'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the two methods must list the same set of
   * fields.
   */
  @Override
  public void unbind(T target) {
    // After this point any click or network callback that still reaches the activity will see null
    // views.
    target.backImageId = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.alreadySettledTitleTextId = null;
    target.alreadySettledTitleContentId = null;
    target.alreadySettledProfitTextId = null;
    target.alreadySettledProfitContentId = null;
    target.alreadySettledGridviewId = null;
    target.alreadySettledConditionTextId = null;
    target.alreadySettledConditionContentId = null;
    target.alreadySettledRecordTextId = null;
    target.alreadySettledRecordImageId = null;
    target.alreadySettledRevenueRecordLayoutId = null;
    target.alreadySettledContractTextId = null;
    target.alreadySettledContractImageId = null;
    target.preferredDateProjectLayoutId = null;
    target.alreadySettledZulinwuTextId = null;
    target.alreadySettledZulinwuImageId = null;
    // Every one of the nineteen fields bound above is now cleared.
    target.preferredDateZulinwuLayoutId = null;
  }
}
