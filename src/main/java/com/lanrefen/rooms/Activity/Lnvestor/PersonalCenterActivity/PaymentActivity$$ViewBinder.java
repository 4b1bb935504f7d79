/*
 * Wires PaymentActivity's annotated view fields to the views in its layout and clears them again.
 * bind looks up each of the nineteen fields' views by resource id in source through the Finder,
 * casts each view to the field's declared type and stores it on the target. unbind sets the same
 * nineteen fields back to null. The fields are package-private on the activity, so the binder must
 * live in the same package to assign them.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * The bound T extends PaymentActivity lets bind and unbind reach the activity's fields directly
 * without casts. ButterKnife locates this class by the target's class name plus the $$ViewBinder
 * suffix when ButterKnife.bind(activity) runs.
 */
public class PaymentActivity$$ViewBinder<T extends PaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. In each pair of calls the view must exist and then be
    // cast, and the quoted field description is what the error names if either step fails. A
    // layout missing one of these ids, or holding a different view type under it, stops binding at
    // that field.
    View view;
    // Order only decides which missing id is reported first, because fields assigned before a
    // failure keep their values.
    view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId'");
    // castView's result type is inferred from the assigned field, here ImageView for backImageId.
    target.backImageId = finder.castView(view, R.id.back_image_id, "field 'backImageId'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.payment_prompt_text_id, "field 'paymentPromptTextId'");
    target.paymentPromptTextId = finder.castView(view, R.id.payment_prompt_text_id, "field 'paymentPromptTextId'");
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
    view = finder.findRequiredView(source, R.id.item_recom_capital_content_text_id, "field 'itemRecomCapitalContentTextId'");
    target.itemRecomCapitalContentTextId = finder.castView(view, R.id.item_recom_capital_content_text_id, "field 'itemRecomCapitalContentTextId'");
    view = finder.findRequiredView(source, R.id.payment_time_title_id, "field 'paymentTimeTitleId'");
    target.paymentTimeTitleId = finder.castView(view, R.id.payment_time_title_id, "field 'paymentTimeTitleId'");
    view = finder.findRequiredView(source, R.id.payment_time_content_id, "field 'paymentTimeContentId'");
    target.paymentTimeContentId = finder.castView(view, R.id.payment_time_content_id, "field 'paymentTimeContentId'");
    view = finder.findRequiredView(source, R.id.payment_time_layout_id, "field 'paymentTimeLayoutId'");
    target.paymentTimeLayoutId = finder.castView(view, R.id.payment_time_layout_id, "field 'paymentTimeLayoutId'");
    // paymentMinTextId and paymentSTextId later receive the minute and second numbers written by
    // the activity's countdown runnable.
    view = finder.findRequiredView(source, R.id.payment_min_text_id, "field 'paymentMinTextId'");
    target.paymentMinTextId = finder.castView(view, R.id.payment_min_text_id, "field 'paymentMinTextId'");
    view = finder.findRequiredView(source, R.id.payment_s_text_id, "field 'paymentSTextId'");
    target.paymentSTextId = finder.castView(view, R.id.payment_s_text_id, "field 'paymentSTextId'");
    view = finder.findRequiredView(source, R.id.payment_countdown_layout_id, "field 'paymentCountdownLayoutId'");
    target.paymentCountdownLayoutId = finder.castView(view, R.id.payment_countdown_layout_id, "field 'paymentCountdownLayoutId'");
    view = finder.findRequiredView(source, R.id.card_binding_text_id, "field 'cardBindingTextId'");
    target.cardBindingTextId = finder.castView(view, R.id.card_binding_text_id, "field 'cardBindingTextId'");
    // paymentPaymentLayoutId is the pay area. Its click listener is attached in the activity's
    // setListener, because this binder sets no listeners.
    view = finder.findRequiredView(source, R.id.payment_payment_layout_id, "field 'paymentPaymentLayoutId'");
    target.paymentPaymentLayoutId = finder.castView(view, R.id.payment_payment_layout_id, "field 'paymentPaymentLayoutId'");
  }

  /**
   * Drops every view reference so the destroyed view tree is not kept alive through the activity.
   * After this call all nineteen fields read as null, so code that touches them has to run before
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.backImageId = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.paymentPromptTextId = null;
    target.itemRecomYearContentTextId = null;
    target.itemRecomYearTitleTextId = null;
    target.itemRecomTitleTextId = null;
    target.itemRecomTermTitleTextId = null;
    target.itemRecomTermContentTextId = null;
    target.itemRecomCapitalTitleTextId = null;
    target.itemRecomCapitalContentTextId = null;
    target.paymentTimeTitleId = null;
    target.paymentTimeContentId = null;
    target.paymentTimeLayoutId = null;
    target.paymentMinTextId = null;
    target.paymentSTextId = null;
    target.paymentCountdownLayoutId = null;
    target.cardBindingTextId = null;
    target.paymentPaymentLayoutId = null;
  }
}
