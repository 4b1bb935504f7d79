/*
 * Looks up each view that ModifyPasswordActivity binds, by resource id, and stores it in the
 * matching package-visible field of the activity; unbind later clears those fields.
 * findRequiredView fails when an id is missing from the inflated layout, and castView converts the
 * found view to the field's declared type. Only the back image also gets a click handler here,
 * which forwards to the activity's onViewClicked.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrefen.rooms.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field goes through the same two steps: find the view in source, then cast it into the
   * target's field. The description string names the field in any failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_et_login_password, "field 'idEtLoginPassword'");
    target.idEtLoginPassword = finder.castView(view, R.id.id_et_login_password, "field 'idEtLoginPassword'");
    view = finder.findRequiredView(source, R.id.id_rl1, "field 'idRl1'");
    target.idRl1 = finder.castView(view, R.id.id_rl1, "field 'idRl1'");
    view = finder.findRequiredView(source, R.id.id_et_login_newpassword, "field 'idEtLoginNewpassword'");
    target.idEtLoginNewpassword = finder.castView(view, R.id.id_et_login_newpassword, "field 'idEtLoginNewpassword'");
    view = finder.findRequiredView(source, R.id.id_rl2, "field 'idRl2'");
    target.idRl2 = finder.castView(view, R.id.id_rl2, "field 'idRl2'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    // The description also names onViewClicked because this view carries a click binding as well
    // as a field.
    view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId' and method 'onViewClicked'");
    target.backImageId = finder.castView(view, R.id.back_image_id, "field 'backImageId'");
    // The debouncing listener drops rapid repeat taps. setOnClickListener replaces any earlier
    // listener, so whichever runs later decides the back image's handler: this binding, or the
    // activity's own backImageId.setOnClickListener(this).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are nulled. The click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.idTitle = null;
    target.idToolbar = null;
    target.idEtLoginPassword = null;
    target.idRl1 = null;
    target.idEtLoginNewpassword = null;
    target.idRl2 = null;
    target.loginBtn = null;
    target.backImageId = null;
  }
}
