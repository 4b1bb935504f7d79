/*
 * Connects the six view fields of BindingPhoneActivity to the views with matching ids in source,
 * and clears them again on unbind. findRequiredView fails with an error naming the quoted field
 * when an id is absent from the layout. castView converts the found View to the field's declared
 * type. No click listeners are set here; the activity wires those itself in initView.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * Writes straight into the target's fields, which is why those fields cannot be private.
 */
public class BindingPhoneActivity$$ViewBinder<T extends BindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.register_input_code, "field 'registerInputCode'");
    target.registerInputCode = finder.castView(view, R.id.register_input_code, "field 'registerInputCode'");
    view = finder.findRequiredView(source, R.id.register_get_code, "field 'registerGetCode'");
    target.registerGetCode = finder.castView(view, R.id.register_get_code, "field 'registerGetCode'");
    view = finder.findRequiredView(source, R.id.register_number, "field 'registerNumber'");
    target.registerNumber = finder.castView(view, R.id.register_number, "field 'registerNumber'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn'");
    target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
  }

  /**
   * Only the references are dropped; the views and any listeners set on them are left as they are.
   */
  @Override public void unbind(T target) {
    target.idToolbar = null;
    target.registerInputCode = null;
    target.registerGetCode = null;
    target.registerNumber = null;
    target.registerBtn = null;
    target.idIvBack = null;
  }
}
