/*
 * Binds the five views of a LoginActivity. It looks up each view by resource id in source, casts
 * it to the field's type and stores it on target, and unbind clears the same five fields. The
 * quoted description passed with each lookup names the field in the error raised when that view
 * cannot be found.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class LoginActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Currency.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is absent from source, so binding stops at the
   * first missing view and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_logo, "field 'idLogo'");
    target.idLogo = finder.castView(view, R.id.id_logo, "field 'idLogo'");
    view = finder.findRequiredView(source, R.id.id_login, "field 'idLogin'");
    target.idLogin = finder.castView(view, R.id.id_login, "field 'idLogin'");
    view = finder.findRequiredView(source, R.id.id_register, "field 'idRegister'");
    target.idRegister = finder.castView(view, R.id.id_register, "field 'idRegister'");
    view = finder.findRequiredView(source, R.id.id_text, "field 'idText'");
    target.idText = finder.castView(view, R.id.id_text, "field 'idText'");
    view = finder.findRequiredView(source, R.id.id_ivWeiXin, "field 'idIvWeiXin'");
    target.idIvWeiXin = finder.castView(view, R.id.id_ivWeiXin, "field 'idIvWeiXin'");
  }

  /**
   * Nulling the fields drops the activity's references to its views; a later bind fills them
   * again.
   */
  @Override public void unbind(T target) {
    target.idLogo = null;
    target.idLogin = null;
    target.idRegister = null;
    target.idText = null;
    target.idIvWeiXin = null;
  }
}
