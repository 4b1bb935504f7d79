/*
 * Binds eleven views of a LoginDetailActivity. Each view is found by id in source as a required
 * view, explicitly cast to its field type and stored on target. unbind nulls the same eleven
 * fields.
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

public class LoginDetailActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Currency.LoginDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is not in source, so binding stops at that view and the
   * fields after it stay unset. The description string names the field in the resulting error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_number, "field 'loginNumber'");
    // castView checks the found view against the field type, so a layout that puts a different
    // widget under login_number fails here with the field named, rather than later at first use.
    target.loginNumber = (EditText) finder.castView(view, R.id.login_number, "field 'loginNumber'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
    target.loginPassword = (EditText) finder.castView(view, R.id.login_password, "field 'loginPassword'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = (LinearLayout) finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.login_number_state, "field 'loginNumberState'");
    target.loginNumberState = (TextView) finder.castView(view, R.id.login_number_state, "field 'loginNumberState'");
    view = finder.findRequiredView(source, R.id.login_forget_password, "field 'loginForgetPassword'");
    target.loginForgetPassword = (TextView) finder.castView(view, R.id.login_forget_password, "field 'loginForgetPassword'");
    view = finder.findRequiredView(source, R.id.id_texts, "field 'idTexts'");
    target.idTexts = (TextView) finder.castView(view, R.id.id_texts, "field 'idTexts'");
    view = finder.findRequiredView(source, R.id.id_ivWeiXins, "field 'idIvWeiXins'");
    target.idIvWeiXins = (ImageView) finder.castView(view, R.id.id_ivWeiXins, "field 'idIvWeiXins'");
    view = finder.findRequiredView(source, R.id.login_back, "field 'loginBack'");
    target.loginBack = (ImageView) finder.castView(view, R.id.login_back, "field 'loginBack'");
    view = finder.findRequiredView(source, R.id.id_toolbar1, "field 'idToolbar1'");
    // onCreate reads idToolbar1 right after binding to place it under the status bar, so this
    // field must be set by the time bind returns.
    target.idToolbar1 = (Toolbar) finder.castView(view, R.id.id_toolbar1, "field 'idToolbar1'");
    view = finder.findRequiredView(source, R.id.id_tvRegister, "field 'idTvRegister'");
    target.idTvRegister = (TextView) finder.castView(view, R.id.id_tvRegister, "field 'idTvRegister'");
    view = finder.findRequiredView(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    // This checkbox gets its listener in initListener, which switches the password field between
    // masked and plain text.
    target.cbDisplayPassword = (CheckBox) finder.castView(view, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
  }

  /**
   * unbind has to clear exactly the fields bind sets; a field added to bind but not here keeps its
   * view reference after unbinding.
   */
  @Override public void unbind(T target) {
    target.loginNumber = null;
    target.loginPassword = null;
    target.loginBtn = null;
    target.loginNumberState = null;
    target.loginForgetPassword = null;
    target.idTexts = null;
    target.idIvWeiXins = null;
    target.loginBack = null;
    target.idToolbar1 = null;
    target.idTvRegister = null;
    target.cbDisplayPassword = null;
  }
}
