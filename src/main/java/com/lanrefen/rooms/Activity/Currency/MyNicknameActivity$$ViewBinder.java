/*
 * Copies six views from the layout into the matching fields of a MyNicknameActivity: the back
 * icon, title text, title bar, toolbar, nickname field and submit button. unbind sets those fields
 * back to null so the activity stops holding the views.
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

public class MyNicknameActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Currency.MyNicknameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws an exception naming the field if its id is missing from
    // the inflated layout. castView then casts the view to the field's declared type, and the
    // quoted text is only used in that error message.
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.id_tvTitle, "field 'idTvTitle'");
    target.idTvTitle = finder.castView(view, R.id.id_tvTitle, "field 'idTvTitle'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_etMyNickname, "field 'idEtMyNickname'");
    target.idEtMyNickname = finder.castView(view, R.id.id_etMyNickname, "field 'idEtMyNickname'");
    view = finder.findRequiredView(source, R.id.id_btn_llbtn1, "field 'idBtnLlbtn1'");
    target.idBtnLlbtn1 = finder.castView(view, R.id.id_btn_llbtn1, "field 'idBtnLlbtn1'");
  }

  @Override
  public void unbind(T target) {
    target.idIvBack = null;
    target.idTvTitle = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idEtMyNickname = null;
    target.idBtnLlbtn1 = null;
  }
}
