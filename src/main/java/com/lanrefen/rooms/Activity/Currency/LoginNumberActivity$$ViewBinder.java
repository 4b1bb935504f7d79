/*
 * Copies six views from the login-by-phone layout into the matching fields of a
 * LoginNumberActivity, and clears them again. bind() looks up each view by resource id through the
 * ButterKnife Finder and casts it to the field's declared type. findRequiredView fails if the id
 * is absent, and the string passed in names the field in that error. unbind() nulls the same six
 * fields so the views are no longer held after teardown.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class LoginNumberActivity$$ViewBinder<T extends LoginNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup-then-cast pair must keep the id and the field in step, or a view of the wrong
    // type reaches castView.
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.number_login, "field 'numberLogin'");
    target.numberLogin = finder.castView(view, R.id.number_login, "field 'numberLogin'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.input_code, "field 'inputCode'");
    target.inputCode = finder.castView(view, R.id.input_code, "field 'inputCode'");
    view = finder.findRequiredView(source, R.id.number_back, "field 'numberBack'");
    target.numberBack = finder.castView(view, R.id.number_back, "field 'numberBack'");
    view = finder.findRequiredView(source, R.id.number_login_btn, "field 'numberLoginBtn'");
    target.numberLoginBtn = finder.castView(view, R.id.number_login_btn, "field 'numberLoginBtn'");
  }

  @Override
  public void unbind(T target) {
    target.idToolbar = null;
    target.numberLogin = null;
    target.getCode = null;
    target.inputCode = null;
    target.numberBack = null;
    target.numberLoginBtn = null;
  }
}
