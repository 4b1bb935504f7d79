/*
 * Binds the activity's thirteen annotated view fields to views found in the source by resource id,
 * and clears them again. ButterKnife calls bind once the layout exists and unbind when the target
 * is released. The field list in both methods has to match the activity's @Bind fields, or a field
 * stays null or keeps an old view.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.View.SmoothCheckBox;

/**
 * T is bounded to the activity so the binder can assign its package-private fields directly.
 */
public class WeChatLoginActivity$$ViewBinder<T extends WeChatLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first looks up the view by id and fails with the quoted field description if the
    // view is absent. It then casts the view to the declared type of the field that stores it, so
    // a layout that drops or retypes one of these ids fails here at bind time.
    view = finder.findRequiredView(source, R.id.register_back, "field 'registerBack'");
    target.registerBack = finder.castView(view, R.id.register_back, "field 'registerBack'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_text_identity, "field 'idTextIdentity'");
    target.idTextIdentity = finder.castView(view, R.id.id_text_identity, "field 'idTextIdentity'");
    view = finder.findRequiredView(source, R.id.role_btn, "field 'roleBtn'");
    target.roleBtn = finder.castView(view, R.id.role_btn, "field 'roleBtn'");
    view = finder.findRequiredView(source, R.id.register_number, "field 'registerNumber'");
    target.registerNumber = finder.castView(view, R.id.register_number, "field 'registerNumber'");
    view = finder.findRequiredView(source, R.id.register_input_code, "field 'registerInputCode'");
    target.registerInputCode = finder.castView(view, R.id.register_input_code, "field 'registerInputCode'");
    view = finder.findRequiredView(source, R.id.register_get_code, "field 'registerGetCode'");
    target.registerGetCode = finder.castView(view, R.id.register_get_code, "field 'registerGetCode'");
    view = finder.findRequiredView(source, R.id.register_password, "field 'registerPassword'");
    target.registerPassword = finder.castView(view, R.id.register_password, "field 'registerPassword'");
    view = finder.findRequiredView(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    target.cbDisplayPassword = finder.castView(view, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn'");
    target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    view = finder.findRequiredView(source, R.id.id_CheckBox, "field 'idCheckBox'");
    target.idCheckBox = finder.castView(view, R.id.id_CheckBox, "field 'idCheckBox'");
    view = finder.findRequiredView(source, R.id.id_tvAgreement, "field 'idTvAgreement'");
    target.idTvAgreement = finder.castView(view, R.id.id_tvAgreement, "field 'idTvAgreement'");
    view = finder.findRequiredView(source, R.id.id_llxieyi, "field 'idLlxieyi'");
    target.idLlxieyi = finder.castView(view, R.id.id_llxieyi, "field 'idLlxieyi'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound reference lets the views be released with the screen; any code that
    // reads these fields afterwards gets null.
    target.registerBack = null;
    target.idToolbar = null;
    target.idTextIdentity = null;
    target.roleBtn = null;
    target.registerNumber = null;
    target.registerInputCode = null;
    target.registerGetCode = null;
    target.registerPassword = null;
    target.cbDisplayPassword = null;
    target.registerBtn = null;
    target.idCheckBox = null;
    target.idTvAgreement = null;
    target.idLlxieyi = null;
  }
}
