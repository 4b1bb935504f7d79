/*
 * Generated ButterKnife binder that copies views from the bank card layout into the activity's
 * fields and clears them again. bind looks up each id through the Finder, which fails with the
 * quoted field description if a view is absent, then casts the view to the type of the matching
 * field. unbind sets the same thirteen fields back to null so the activity no longer holds its
 * views.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * The type bound lets each assignment below write straight to the activity's fields, so those
 * fields must stay visible to this package and cannot be private.
 */
public class LnvestBankCardActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.LnvestBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is cast and stored before the next
    // lookup overwrites it.
    View view;
    // The third argument is only the text used in the error raised when the id is missing from the
    // layout, so it should keep naming the field it fills.
    view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId'");
    target.backImageId = finder.castView(view, R.id.back_image_id, "field 'backImageId'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.bank_bindings_card_num_id, "field 'bankBindingsCardNumId'");
    target.bankBindingsCardNumId = finder.castView(view, R.id.bank_bindings_card_num_id, "field 'bankBindingsCardNumId'");
    view = finder.findRequiredView(source, R.id.bank_bindings_card_num2_id, "field 'bankBindingsCardNum2Id'");
    target.bankBindingsCardNum2Id = finder.castView(view, R.id.bank_bindings_card_num2_id, "field 'bankBindingsCardNum2Id'");
    view = finder.findRequiredView(source, R.id.bank_bindings_card_num3_id, "field 'bankBindingsCardNum3Id'");
    target.bankBindingsCardNum3Id = finder.castView(view, R.id.bank_bindings_card_num3_id, "field 'bankBindingsCardNum3Id'");
    view = finder.findRequiredView(source, R.id.bank_bindings_card_num4_id, "field 'bankBindingsCardNum4Id'");
    target.bankBindingsCardNum4Id = finder.castView(view, R.id.bank_bindings_card_num4_id, "field 'bankBindingsCardNum4Id'");
    view = finder.findRequiredView(source, R.id.cv_add, "field 'cvAdd'");
    target.cvAdd = finder.castView(view, R.id.cv_add, "field 'cvAdd'");
    view = finder.findRequiredView(source, R.id.modify_backcard_layout_id, "field 'modifyBackcardLayoutId'");
    target.modifyBackcardLayoutId = finder.castView(view, R.id.modify_backcard_layout_id, "field 'modifyBackcardLayoutId'");
    view = finder.findRequiredView(source, R.id.bank_card_bindings_layout_id, "field 'bankCardBindingsLayoutId'");
    target.bankCardBindingsLayoutId = finder.castView(view, R.id.bank_card_bindings_layout_id, "field 'bankCardBindingsLayoutId'");
    view = finder.findRequiredView(source, R.id.modify_backcard_text_id, "field 'modifyBackcardTextId'");
    target.modifyBackcardTextId = finder.castView(view, R.id.modify_backcard_text_id, "field 'modifyBackcardTextId'");
    view = finder.findRequiredView(source, R.id.logo_image_id, "field 'logoImageId'");
    target.logoImageId = finder.castView(view, R.id.logo_image_id, "field 'logoImageId'");
    view = finder.findRequiredView(source, R.id.back_name_id, "field 'backNameId'");
    target.backNameId = finder.castView(view, R.id.back_name_id, "field 'backNameId'");
    view = finder.findRequiredView(source, R.id.type_text_id, "field 'typeTextId'");
    target.typeTextId = finder.castView(view, R.id.type_text_id, "field 'typeTextId'");
  }

  /**
   * Must clear exactly the fields bind sets; a field added to bind but not here would keep its
   * view reachable after unbind.
   */
  @Override
  public void unbind(T target) {
    target.backImageId = null;
    target.idToolbar = null;
    target.bankBindingsCardNumId = null;
    target.bankBindingsCardNum2Id = null;
    target.bankBindingsCardNum3Id = null;
    target.bankBindingsCardNum4Id = null;
    target.cvAdd = null;
    target.modifyBackcardLayoutId = null;
    target.bankCardBindingsLayoutId = null;
    target.modifyBackcardTextId = null;
    target.logoImageId = null;
    target.backNameId = null;
    target.typeTextId = null;
  }
}
