/*
 * Connects each annotated view field of a ClosedDateActivity to its view in a source, and later
 * releases those fields, under ButterKnife's ViewBinder contract. bind looks up each id with
 * findRequiredView and then casts the view to the field's declared type. unbind sets the same
 * thirteen fields back to null. A field added to the activity needs a matching lookup-and-cast
 * pair in bind and a null assignment in unbind. Without them it either stays unset or keeps its
 * view after unbinding.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class ClosedDateActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.ClosedDateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind. source is whatever the finder searches for views. Any id missing from it
   * stops binding with an exception whose message names the field from the quoted description.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, and each value is consumed by the castView
    // call right after it.
    View view;
    // The quoted text names the target field so that a failed lookup or cast can report which
    // binding broke.
    view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId'");
    target.backImageId = finder.castView(view, R.id.back_image_id, "field 'backImageId'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.item_recom_year_content_text_id, "field 'itemRecomYearContentTextId'");
    target.itemRecomYearContentTextId = finder.castView(view, R.id.item_recom_year_content_text_id, "field 'itemRecomYearContentTextId'");
    view = finder.findRequiredView(source, R.id.item_recom_year_title_text_id, "field 'itemRecomYearTitleTextId'");
    target.itemRecomYearTitleTextId = finder.castView(view, R.id.item_recom_year_title_text_id, "field 'itemRecomYearTitleTextId'");
    view = finder.findRequiredView(source, R.id.item_recom_title_text_id, "field 'itemRecomTitleTextId'");
    target.itemRecomTitleTextId = finder.castView(view, R.id.item_recom_title_text_id, "field 'itemRecomTitleTextId'");
    view = finder.findRequiredView(source, R.id.item_recom_term_title_text_id, "field 'itemRecomTermTitleTextId'");
    target.itemRecomTermTitleTextId = finder.castView(view, R.id.item_recom_term_title_text_id, "field 'itemRecomTermTitleTextId'");
    view = finder.findRequiredView(source, R.id.item_recom_term_content_text_id, "field 'itemRecomTermContentTextId'");
    target.itemRecomTermContentTextId = finder.castView(view, R.id.item_recom_term_content_text_id, "field 'itemRecomTermContentTextId'");
    view = finder.findRequiredView(source, R.id.item_recom_capital_title_text_id, "field 'itemRecomCapitalTitleTextId'");
    target.itemRecomCapitalTitleTextId = finder.castView(view, R.id.item_recom_capital_title_text_id, "field 'itemRecomCapitalTitleTextId'");
    view = finder.findRequiredView(source, R.id.item_recom_sign_discount_text_id, "field 'itemRecomSignDiscountTextId'");
    target.itemRecomSignDiscountTextId = finder.castView(view, R.id.item_recom_sign_discount_text_id, "field 'itemRecomSignDiscountTextId'");
    // castView infers the type from the field, so this view must be a LinearLayout in the layout.
    // A different widget class fails here, with the field's description, rather than later in
    // initView.
    view = finder.findRequiredView(source, R.id.item_recom_sign_layout_id, "field 'itemRecomSignLayoutId'");
    target.itemRecomSignLayoutId = finder.castView(view, R.id.item_recom_sign_layout_id, "field 'itemRecomSignLayoutId'");
    view = finder.findRequiredView(source, R.id.other_time_text_id, "field 'otherTimeTextId'");
    target.otherTimeTextId = finder.castView(view, R.id.other_time_text_id, "field 'otherTimeTextId'");
    view = finder.findRequiredView(source, R.id.close_time_text_id, "field 'closeTimeTextId'");
    target.closeTimeTextId = finder.castView(view, R.id.close_time_text_id, "field 'closeTimeTextId'");
  }

  /**
   * Clears the references in the same order as bind so the activity no longer holds its views.
   * After this, any access to these fields on the target sees null.
   */
  @Override public void unbind(T target) {
    target.backImageId = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.itemRecomYearContentTextId = null;
    target.itemRecomYearTitleTextId = null;
    target.itemRecomTitleTextId = null;
    target.itemRecomTermTitleTextId = null;
    target.itemRecomTermContentTextId = null;
    target.itemRecomCapitalTitleTextId = null;
    target.itemRecomSignDiscountTextId = null;
    target.itemRecomSignLayoutId = null;
    target.otherTimeTextId = null;
    target.closeTimeTextId = null;
  }
}
