/*
 * Looks up each view that MyAuthenticationActivity binds, by resource id, and assigns it to the
 * matching package-visible field; unbind nulls the same fields. findRequiredView fails on a
 * missing id and castView converts the found view to the field's type. No click handlers are
 * attached here; the activity registers its own in initView.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class MyAuthenticationActivity$$ViewBinder<T extends MyAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field is found and cast in the same way. The description string names the field for
   * failure messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.id_tvTitle, "field 'idTvTitle'");
    target.idTvTitle = finder.castView(view, R.id.id_tvTitle, "field 'idTvTitle'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_etName, "field 'idEtName'");
    target.idEtName = finder.castView(view, R.id.id_etName, "field 'idEtName'");
    view = finder.findRequiredView(source, R.id.id_rl1, "field 'idRl1'");
    target.idRl1 = finder.castView(view, R.id.id_rl1, "field 'idRl1'");
    view = finder.findRequiredView(source, R.id.id_etIDNumber, "field 'idEtIDNumber'");
    target.idEtIDNumber = finder.castView(view, R.id.id_etIDNumber, "field 'idEtIDNumber'");
    view = finder.findRequiredView(source, R.id.id_rl2, "field 'idRl2'");
    target.idRl2 = finder.castView(view, R.id.id_rl2, "field 'idRl2'");
    // loginBtn is bound like the rest. Its clickability is managed only by the activity's
    // Focusable.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
  }

  /**
   * All nine fields assigned in bind are cleared, so views are not held after unbind.
   */
  @Override public void unbind(T target) {
    target.idIvBack = null;
    target.idTvTitle = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idEtName = null;
    target.idRl1 = null;
    target.idEtIDNumber = null;
    target.idRl2 = null;
    target.loginBtn = null;
  }
}
