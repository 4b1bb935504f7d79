/*
 * Connects the register screen's thirteen annotated view fields to the views in its layout, and
 * disconnects them again. ButterKnife.bind on the activity reaches bind, which asks the finder for
 * each view by id inside source and casts it to the type of the matching field. unbind later
 * clears the same thirteen fields. The list of ids here has to match the activity's @Bind fields
 * one for one.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is assigned straight into its
        // field.
        View view;
        view = finder.findRequiredView(source, R.id.id_text_identity, "field 'idTextIdentity'");
        target.idTextIdentity = finder.castView(view, R.id.id_text_identity, "field 'idTextIdentity'");
        view = finder.findRequiredView(source, R.id.role_btn, "field 'roleBtn'");
        target.roleBtn = finder.castView(view, R.id.role_btn, "field 'roleBtn'");
        view = finder.findRequiredView(source, R.id.register_back, "field 'registerBack'");
        target.registerBack = finder.castView(view, R.id.register_back, "field 'registerBack'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn'");
        target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
        view = finder.findRequiredView(source, R.id.register_get_code, "field 'registerGetCode'");
        target.registerGetCode = finder.castView(view, R.id.register_get_code, "field 'registerGetCode'");
        view = finder.findRequiredView(source, R.id.register_number, "field 'registerNumber'");
        target.registerNumber = finder.castView(view, R.id.register_number, "field 'registerNumber'");
        view = finder.findRequiredView(source, R.id.register_input_code, "field 'registerInputCode'");
        target.registerInputCode = finder.castView(view, R.id.register_input_code, "field 'registerInputCode'");
        view = finder.findRequiredView(source, R.id.register_password, "field 'registerPassword'");
        target.registerPassword = finder.castView(view, R.id.register_password, "field 'registerPassword'");
        view = finder.findRequiredView(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
        target.cbDisplayPassword = finder.castView(view, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
        view = finder.findRequiredView(source, R.id.id_CheckBox, "field 'idCheckBox'");
        target.idCheckBox = finder.castView(view, R.id.id_CheckBox, "field 'idCheckBox'");
        view = finder.findRequiredView(source, R.id.id_tvAgreement, "field 'idTvAgreement'");
        target.idTvAgreement = finder.castView(view, R.id.id_tvAgreement, "field 'idTvAgreement'");
        view = finder.findRequiredView(source, R.id.id_llxieyi, "field 'idLlxieyi'");
        target.idLlxieyi = finder.castView(view, R.id.id_llxieyi, "field 'idLlxieyi'");
    }

    @Override
    public void unbind(T target) {
        target.idTextIdentity = null;
        target.roleBtn = null;
        target.registerBack = null;
        target.idToolbar = null;
        target.registerBtn = null;
        target.registerGetCode = null;
        target.registerNumber = null;
        target.registerInputCode = null;
        target.registerPassword = null;
        target.cbDisplayPassword = null;
        target.idCheckBox = null;
        target.idTvAgreement = null;
        target.idLlxieyi = null;
    }
}
