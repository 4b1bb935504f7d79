/*
 * Fills ForgetPasswordActivity's ButterKnife view fields: bind looks up ten views in the source by
 * resource id and assigns each to the matching package-private field on the target, and unbind
 * clears the same ten fields.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through findRequiredView, which throws an exception naming the quoted field if
   * the id is absent from the source. It then goes through castView, which converts it to the
   * field's declared type (ImageView, Toolbar, EditText, TextView, LinearLayout or CheckBox). The
   * quoted strings only feed those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forget_password_back, "field 'forgetPasswordBack'");
    target.forgetPasswordBack = finder.castView(view, R.id.forget_password_back, "field 'forgetPasswordBack'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.forget_input_number, "field 'forgetInputNumber'");
    target.forgetInputNumber = finder.castView(view, R.id.forget_input_number, "field 'forgetInputNumber'");
    view = finder.findRequiredView(source, R.id.forget_get_number, "field 'forgetGetNumber'");
    target.forgetGetNumber = finder.castView(view, R.id.forget_get_number, "field 'forgetGetNumber'");
    view = finder.findRequiredView(source, R.id.forget_input_code, "field 'forgetInputCode'");
    target.forgetInputCode = finder.castView(view, R.id.forget_input_code, "field 'forgetInputCode'");
    view = finder.findRequiredView(source, R.id.forget_input_newpassword, "field 'forgetInputNewpassword'");
    target.forgetInputNewpassword = finder.castView(view, R.id.forget_input_newpassword, "field 'forgetInputNewpassword'");
    view = finder.findRequiredView(source, R.id.forget_input_newspaaword, "field 'forgetInputNewspaaword'");
    target.forgetInputNewspaaword = finder.castView(view, R.id.forget_input_newspaaword, "field 'forgetInputNewspaaword'");
    view = finder.findRequiredView(source, R.id.forget_btn, "field 'forgetBtn'");
    target.forgetBtn = finder.castView(view, R.id.forget_btn, "field 'forgetBtn'");
    view = finder.findRequiredView(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    target.cbDisplayPassword = finder.castView(view, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    view = finder.findRequiredView(source, R.id.cbDisplayPassword2, "field 'cbDisplayPassword2'");
    target.cbDisplayPassword2 = finder.castView(view, R.id.cbDisplayPassword2, "field 'cbDisplayPassword2'");
  }

  /**
   * Nulls exactly the ten fields set in bind, dropping the activity's references to its views; any
   * later use of them throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.forgetPasswordBack = null;
    target.idToolbar = null;
    target.forgetInputNumber = null;
    target.forgetGetNumber = null;
    target.forgetInputCode = null;
    target.forgetInputNewpassword = null;
    target.forgetInputNewspaaword = null;
    target.forgetBtn = null;
    target.cbDisplayPassword = null;
    target.cbDisplayPassword2 = null;
  }
}
