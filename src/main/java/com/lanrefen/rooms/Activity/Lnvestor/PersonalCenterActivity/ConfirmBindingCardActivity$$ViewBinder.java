/*
 * Connects the seven annotated view fields of a ConfirmBindingCardActivity to their views and
 * releases them, under ButterKnife's ViewBinder contract. bind finds each id with
 * findRequiredView, which throws when the id is absent from the source, and casts the result to
 * the field's type. unbind nulls the same seven fields, so a field added to the activity needs a
 * line in both methods.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class ConfirmBindingCardActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.ConfirmBindingCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by a cast, so an id that exists with the wrong widget class also stops
   * binding and names the field in its message.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId'");
    target.backImageId = finder.castView(view, R.id.back_image_id, "field 'backImageId'");
    view = finder.findRequiredView(source, R.id.title_text_id, "field 'titleTextId'");
    target.titleTextId = finder.castView(view, R.id.title_text_id, "field 'titleTextId'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    // This view must be an EditText in the layout, since the activity reads its text to build the
    // confirmation request.
    view = finder.findRequiredView(source, R.id.card_phone_code_edit_id, "field 'cardPhoneCodeEditId'");
    target.cardPhoneCodeEditId = finder.castView(view, R.id.card_phone_code_edit_id, "field 'cardPhoneCodeEditId'");
    view = finder.findRequiredView(source, R.id.card_binding_text_id, "field 'cardBindingTextId'");
    target.cardBindingTextId = finder.castView(view, R.id.card_binding_text_id, "field 'cardBindingTextId'");
    view = finder.findRequiredView(source, R.id.card_binding_layout_id, "field 'cardBindingLayoutId'");
    target.cardBindingLayoutId = finder.castView(view, R.id.card_binding_layout_id, "field 'cardBindingLayoutId'");
    view = finder.findRequiredView(source, R.id.bank_card_unbound_layout_id, "field 'bankCardUnboundLayoutId'");
    target.bankCardUnboundLayoutId = finder.castView(view, R.id.bank_card_unbound_layout_id, "field 'bankCardUnboundLayoutId'");
  }

  /**
   * Releases the views. Afterwards these fields are null, so nothing in the activity may touch
   * them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.backImageId = null;
    target.titleTextId = null;
    target.idToolbar = null;
    target.cardPhoneCodeEditId = null;
    target.cardBindingTextId = null;
    target.cardBindingLayoutId = null;
    target.bankCardUnboundLayoutId = null;
  }
}
