/*
 * Fills the view fields of ModifyBankCardActivity from its inflated layout and clears them again.
 * bind looks up each of the fifteen views by resource id through the ButterKnife Finder, casts it
 * to the field's declared type and assigns it to the target. unbind sets the same fields back to
 * null. ButterKnife.bind(this) in the activity's onCreate reaches this class by its generated
 * name, so no field here is usable before that call.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * Generic in T so the same binder serves ModifyBankCardActivity and any subclass of it; it writes
 * the package-visible fields directly instead of going through setters.
 */
public class ModifyBankCardActivity$$ViewBinder<T extends ModifyBankCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId'");
        target.backImageId = finder.castView(view, R.id.back_image_id, "field 'backImageId'");
        view = finder.findRequiredView(source, R.id.title_text_id, "field 'titleTextId'");
        target.titleTextId = finder.castView(view, R.id.title_text_id, "field 'titleTextId'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.id_ivRightBack1, "field 'idIvRightBack1'");
        target.idIvRightBack1 = finder.castView(view, R.id.id_ivRightBack1, "field 'idIvRightBack1'");
        view = finder.findRequiredView(source, R.id.id_tvTitleBankcard, "field 'idTvTitleBankcard'");
        target.idTvTitleBankcard = finder.castView(view, R.id.id_tvTitleBankcard, "field 'idTvTitleBankcard'");
        view = finder.findRequiredView(source, R.id.card_num_edit_id, "field 'cardNumEditId'");
        target.cardNumEditId = finder.castView(view, R.id.card_num_edit_id, "field 'cardNumEditId'");
        view = finder.findRequiredView(source, R.id.id_tvTitlePhone, "field 'idTvTitlePhone'");
        target.idTvTitlePhone = finder.castView(view, R.id.id_tvTitlePhone, "field 'idTvTitlePhone'");
        view = finder.findRequiredView(source, R.id.id_etPhone, "field 'idEtPhone'");
        target.idEtPhone = finder.castView(view, R.id.id_etPhone, "field 'idEtPhone'");
        view = finder.findRequiredView(source, R.id.card_binding_text_id, "field 'cardBindingTextId'");
        target.cardBindingTextId = finder.castView(view, R.id.card_binding_text_id, "field 'cardBindingTextId'");
        view = finder.findRequiredView(source, R.id.card_binding_layout_id, "field 'cardBindingLayoutId'");
        target.cardBindingLayoutId = finder.castView(view, R.id.card_binding_layout_id, "field 'cardBindingLayoutId'");
        view = finder.findRequiredView(source, R.id.card_check_id, "field 'cardCheckId'");
        target.cardCheckId = finder.castView(view, R.id.card_check_id, "field 'cardCheckId'");
        view = finder.findRequiredView(source, R.id.card_agreement_text_id, "field 'cardAgreementTextId'");
        target.cardAgreementTextId = finder.castView(view, R.id.card_agreement_text_id, "field 'cardAgreementTextId'");
        view = finder.findRequiredView(source, R.id.bank_card_unbound_layout_id, "field 'bankCardUnboundLayoutId'");
        target.bankCardUnboundLayoutId = finder.castView(view, R.id.bank_card_unbound_layout_id, "field 'bankCardUnboundLayoutId'");
        view = finder.findRequiredView(source, R.id.bank_type_layout_id, "field 'bankTypeLayoutId'");
        target.bankTypeLayoutId = finder.castView(view, R.id.bank_type_layout_id, "field 'bankTypeLayoutId'");
    }

    @Override
    public void unbind(T target) {
        target.backImageId = null;
        target.titleTextId = null;
        target.idToolbar = null;
        target.textView = null;
        target.idIvRightBack1 = null;
        target.idTvTitleBankcard = null;
        target.cardNumEditId = null;
        target.idTvTitlePhone = null;
        target.idEtPhone = null;
        target.cardBindingTextId = null;
        target.cardBindingLayoutId = null;
        target.cardCheckId = null;
        target.cardAgreementTextId = null;
        target.bankCardUnboundLayoutId = null;
        target.bankTypeLayoutId = null;
    }
}
