/*
 * Copies each view that the fragment's layout must contain into the matching field of an
 * LnvestmentFragment3, and clears those fields again. bind looks up each id through the Finder,
 * casts the found view to the field's declared type and assigns it; unbind sets the same 22 fields
 * back to null. The fragment calls ButterKnife.bind on its inflated root in onCreateView and
 * ButterKnife.unbind in onDestroyView, so the fields hold views only between those two calls.
 */
package com.lanrefen.rooms.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * Generic over LnvestmentFragment3 and its subclasses, and writes the fragment's package-private
 * fields directly, which works because both classes sit in the same package.
 */
public class LnvestmentFragment3$$ViewBinder<T extends LnvestmentFragment3> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the root the Finder searches, here the fragment's inflated view. Every lookup is
     * required, so an id absent from the layout stops binding with an error, and the fields after
     * it stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, and each result is cast before the next
        // lookup overwrites it.
        View view;
        // The quoted field description only appears in the error raised when the id is missing or
        // the cast fails.
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        // castView takes its target type from the assignment, so a layout element whose class
        // differs from the field's type fails here rather than later in the fragment.
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.id_btn_set, "field 'idBtnSet'");
        target.idBtnSet = finder.castView(view, R.id.id_btn_set, "field 'idBtnSet'");
        view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
        target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.id_llkuang, "field 'idLlkuang'");
        target.idLlkuang = finder.castView(view, R.id.id_llkuang, "field 'idLlkuang'");
        view = finder.findRequiredView(source, R.id.id_RelativeLayout, "field 'idRelativeLayout'");
        target.idRelativeLayout = finder.castView(view, R.id.id_RelativeLayout, "field 'idRelativeLayout'");
        view = finder.findRequiredView(source, R.id.wave_view, "field 'waveView'");
        target.waveView = finder.castView(view, R.id.wave_view, "field 'waveView'");
        view = finder.findRequiredView(source, R.id.id_btn_myhouse, "field 'idBtnMyhouse'");
        target.idBtnMyhouse = finder.castView(view, R.id.id_btn_myhouse, "field 'idBtnMyhouse'");
        view = finder.findRequiredView(source, R.id.id_btn_myaccount, "field 'idBtnMyaccount'");
        target.idBtnMyaccount = finder.castView(view, R.id.id_btn_myaccount, "field 'idBtnMyaccount'");
        view = finder.findRequiredView(source, R.id.id_btn_myorder, "field 'idBtnMyorder'");
        target.idBtnMyorder = finder.castView(view, R.id.id_btn_myorder, "field 'idBtnMyorder'");
        view = finder.findRequiredView(source, R.id.bank_card_layout_id, "field 'bankCardLayoutId'");
        target.bankCardLayoutId = finder.castView(view, R.id.bank_card_layout_id, "field 'bankCardLayoutId'");
        view = finder.findRequiredView(source, R.id.id_btn_mybank, "field 'idBtnMybank'");
        target.idBtnMybank = finder.castView(view, R.id.id_btn_mybank, "field 'idBtnMybank'");
        view = finder.findRequiredView(source, R.id.pending_payment_layout_id, "field 'pendingPaymentLayoutId'");
        target.pendingPaymentLayoutId = finder.castView(view, R.id.pending_payment_layout_id, "field 'pendingPaymentLayoutId'");
        view = finder.findRequiredView(source, R.id.investment_layout_id, "field 'investmentLayoutId'");
        target.investmentLayoutId = finder.castView(view, R.id.investment_layout_id, "field 'investmentLayoutId'");
        view = finder.findRequiredView(source, R.id.already_settled_layout_id, "field 'alreadySettledLayoutId'");
        target.alreadySettledLayoutId = finder.castView(view, R.id.already_settled_layout_id, "field 'alreadySettledLayoutId'");
        view = finder.findRequiredView(source, R.id.id_btn_customer, "field 'idBtnCustomer'");
        target.idBtnCustomer = finder.castView(view, R.id.id_btn_customer, "field 'idBtnCustomer'");
        view = finder.findRequiredView(source, R.id.user_name_text_id, "field 'userNameTextId'");
        target.userNameTextId = finder.castView(view, R.id.user_name_text_id, "field 'userNameTextId'");
        view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
        target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
        view = finder.findRequiredView(source, R.id.dfk_num_text_id, "field 'dfkNumTextId'");
        target.dfkNumTextId = finder.castView(view, R.id.dfk_num_text_id, "field 'dfkNumTextId'");
        view = finder.findRequiredView(source, R.id.tzz_num_text_id, "field 'tzzNumTextId'");
        target.tzzNumTextId = finder.castView(view, R.id.tzz_num_text_id, "field 'tzzNumTextId'");
        view = finder.findRequiredView(source, R.id.yjs_num_text_id, "field 'yjsNumTextId'");
        target.yjsNumTextId = finder.castView(view, R.id.yjs_num_text_id, "field 'yjsNumTextId'");
        // The header container bound last is the one whose height initView rewrites.
        view = finder.findRequiredView(source, R.id.largeLabel_framelayout3_id, "field 'largeLabelFramelayout3Id'");
        target.largeLabelFramelayout3Id = finder.castView(view, R.id.largeLabel_framelayout3_id, "field 'largeLabelFramelayout3Id'");
    }

    /**
     * The list mirrors bind field for field, so adding a binding above means adding its reset
     * here, or the fragment keeps a reference to a view from a destroyed layout.
     */
    @Override
    public void unbind(T target) {
        target.idToolbar = null;
        target.idBtnSet = null;
        target.idTitle = null;
        target.image = null;
        target.idLlkuang = null;
        target.idRelativeLayout = null;
        target.waveView = null;
        target.idBtnMyhouse = null;
        target.idBtnMyaccount = null;
        target.idBtnMyorder = null;
        target.bankCardLayoutId = null;
        target.idBtnMybank = null;
        target.pendingPaymentLayoutId = null;
        target.investmentLayoutId = null;
        target.alreadySettledLayoutId = null;
        target.idBtnCustomer = null;
        target.userNameTextId = null;
        target.imageView2 = null;
        target.dfkNumTextId = null;
        target.tzzNumTextId = null;
        target.yjsNumTextId = null;
        target.largeLabelFramelayout3Id = null;
    }
}
