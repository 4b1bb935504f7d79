/*
 * Connects TransferActivity's view fields to the views in its inflated layout. bind repeats the
 * same lookup-then-cast pair for each field: it finds the view by its R.id in the source and
 * stores it on the target. unbind clears those same fields again. The ids here must match the
 * activity's @Bind annotations one for one, so adding, removing or retyping a bound field in the
 * activity means changing both the bind list and the unbind list here.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * T is bounded by TransferActivity so both methods can write its package-private fields directly,
 * which only compiles while this class stays in the activity's package.
 */
public class TransferActivity$$ViewBinder<T extends TransferActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for each lookup; only the cast result is kept on the target.
    View view;
    // findRequiredView throws an exception carrying the quoted field description when the id is
    // absent, instead of returning null, so after a bind that completes no field is null.
    view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId'");
    // castView converts to the field's declared type, here ImageView; a view of another type at
    // that id fails at this point rather than later where the field is used.
    target.backImageId = finder.castView(view, R.id.back_image_id, "field 'backImageId'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    // onCreate passes this toolbar to ImmersionBar.setTitleBar right after binding, so this field
    // must be set before that call.
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.already_settled_title_text_id, "field 'alreadySettledTitleTextId'");
    target.alreadySettledTitleTextId = finder.castView(view, R.id.already_settled_title_text_id, "field 'alreadySettledTitleTextId'");
    view = finder.findRequiredView(source, R.id.already_settled_title_content_id, "field 'alreadySettledTitleContentId'");
    target.alreadySettledTitleContentId = finder.castView(view, R.id.already_settled_title_content_id, "field 'alreadySettledTitleContentId'");
    view = finder.findRequiredView(source, R.id.already_settled_transfer_text_id, "field 'alreadySettledTransferTextId'");
    target.alreadySettledTransferTextId = finder.castView(view, R.id.already_settled_transfer_text_id, "field 'alreadySettledTransferTextId'");
    view = finder.findRequiredView(source, R.id.already_settled_transfer_content_id, "field 'alreadySettledTransferContentId'");
    target.alreadySettledTransferContentId = finder.castView(view, R.id.already_settled_transfer_content_id, "field 'alreadySettledTransferContentId'");
    view = finder.findRequiredView(source, R.id.already_settled_discount_text_id, "field 'alreadySettledDiscountTextId'");
    target.alreadySettledDiscountTextId = finder.castView(view, R.id.already_settled_discount_text_id, "field 'alreadySettledDiscountTextId'");
    view = finder.findRequiredView(source, R.id.already_settled_discount_content_id, "field 'alreadySettledDiscountContentId'");
    target.alreadySettledDiscountContentId = finder.castView(view, R.id.already_settled_discount_content_id, "field 'alreadySettledDiscountContentId'");
    view = finder.findRequiredView(source, R.id.already_settled_condition_text_id, "field 'alreadySettledConditionTextId'");
    target.alreadySettledConditionTextId = finder.castView(view, R.id.already_settled_condition_text_id, "field 'alreadySettledConditionTextId'");
    view = finder.findRequiredView(source, R.id.already_settled_condition_content_id, "field 'alreadySettledConditionContentId'");
    target.alreadySettledConditionContentId = finder.castView(view, R.id.already_settled_condition_content_id, "field 'alreadySettledConditionContentId'");
    view = finder.findRequiredView(source, R.id.already_settled_record_text_id, "field 'alreadySettledRecordTextId'");
    target.alreadySettledRecordTextId = finder.castView(view, R.id.already_settled_record_text_id, "field 'alreadySettledRecordTextId'");
    view = finder.findRequiredView(source, R.id.already_settled_record_content_id, "field 'alreadySettledRecordContentId'");
    target.alreadySettledRecordContentId = finder.castView(view, R.id.already_settled_record_content_id, "field 'alreadySettledRecordContentId'");
    view = finder.findRequiredView(source, R.id.already_settled_revenue_record_layout_id, "field 'alreadySettledRevenueRecordLayoutId'");
    target.alreadySettledRevenueRecordLayoutId = finder.castView(view, R.id.already_settled_revenue_record_layout_id, "field 'alreadySettledRevenueRecordLayoutId'");
    view = finder.findRequiredView(source, R.id.already_settled_contract_text_id, "field 'alreadySettledContractTextId'");
    target.alreadySettledContractTextId = finder.castView(view, R.id.already_settled_contract_text_id, "field 'alreadySettledContractTextId'");
    view = finder.findRequiredView(source, R.id.already_settled_contract_content_id, "field 'alreadySettledContractContentId'");
    target.alreadySettledContractContentId = finder.castView(view, R.id.already_settled_contract_content_id, "field 'alreadySettledContractContentId'");
    view = finder.findRequiredView(source, R.id.preferred_date_project_layout_id, "field 'preferredDateProjectLayoutId'");
    target.preferredDateProjectLayoutId = finder.castView(view, R.id.preferred_date_project_layout_id, "field 'preferredDateProjectLayoutId'");
    view = finder.findRequiredView(source, R.id.card_binding_text_id, "field 'cardBindingTextId'");
    target.cardBindingTextId = finder.castView(view, R.id.card_binding_text_id, "field 'cardBindingTextId'");
    view = finder.findRequiredView(source, R.id.card_binding_layout_id, "field 'cardBindingLayoutId'");
    // This layout is the confirm-transfer click target; setListener attaches the activity's
    // handler to it only after bind has filled it.
    target.cardBindingLayoutId = finder.castView(view, R.id.card_binding_layout_id, "field 'cardBindingLayoutId'");
    view = finder.findRequiredView(source, R.id.assignment_agreement_text_id, "field 'assignmentAgreementTextId'");
    target.assignmentAgreementTextId = finder.castView(view, R.id.assignment_agreement_text_id, "field 'assignmentAgreementTextId'");
    view = finder.findRequiredView(source, R.id.already_settled_discount_layout_id, "field 'alreadySettledDiscountLayoutId'");
    // Click target that opens the rate picker; its child text view, bound above as
    // alreadySettledDiscountContentId, is later parsed for the % rate.
    target.alreadySettledDiscountLayoutId = finder.castView(view, R.id.already_settled_discount_layout_id, "field 'alreadySettledDiscountLayoutId'");
    view = finder.findRequiredView(source, R.id.principal_text_id, "field 'principalTextId'");
    target.principalTextId = finder.castView(view, R.id.principal_text_id, "field 'principalTextId'");
    view = finder.findRequiredView(source, R.id.money_of_investment_text_id, "field 'moneyOfInvestmentTextId'");
    target.moneyOfInvestmentTextId = finder.castView(view, R.id.money_of_investment_text_id, "field 'moneyOfInvestmentTextId'");
  }

  /**
   * Sets each of the 23 fields that bind assigned back to null, so the activity no longer holds
   * its views through them; a field left out here would keep its view referenced.
   */
  @Override
  public void unbind(T target) {
    target.backImageId = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.alreadySettledTitleTextId = null;
    target.alreadySettledTitleContentId = null;
    target.alreadySettledTransferTextId = null;
    target.alreadySettledTransferContentId = null;
    target.alreadySettledDiscountTextId = null;
    target.alreadySettledDiscountContentId = null;
    target.alreadySettledConditionTextId = null;
    target.alreadySettledConditionContentId = null;
    target.alreadySettledRecordTextId = null;
    target.alreadySettledRecordContentId = null;
    target.alreadySettledRevenueRecordLayoutId = null;
    target.alreadySettledContractTextId = null;
    target.alreadySettledContractContentId = null;
    target.preferredDateProjectLayoutId = null;
    target.cardBindingTextId = null;
    target.cardBindingLayoutId = null;
    target.assignmentAgreementTextId = null;
    target.alreadySettledDiscountLayoutId = null;
    target.principalTextId = null;
    target.moneyOfInvestmentTextId = null;
  }
}
