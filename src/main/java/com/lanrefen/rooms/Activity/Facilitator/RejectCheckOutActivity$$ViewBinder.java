/*
 * Connects the activity's view fields to the views in its inflated layout, and later clears them.
 * bind looks up each of the thirteen ids in the source, casts the found view to the field's
 * declared type and stores it on the target. unbind sets the same thirteen fields back to null. T
 * is bounded by RejectCheckOutActivity so the binder can write those fields directly, which needs
 * them to be non-private.
 */
package com.lanrefen.rooms.Activity.Facilitator;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.MyGridView;

/**
 * Generic over T so that subclasses of the activity can reuse the same bindings.
 */
public class RejectCheckOutActivity$$ViewBinder<T extends RejectCheckOutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids stops binding with an
   * error that quotes the field description string passed alongside the id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_reject_ivBack, "field 'idRejectIvBack'");
    // castView converts the found View to the field's type, here ImageView; if the layout uses
    // another view class the cast fails, and the same description names the field.
    target.idRejectIvBack = finder.castView(view, R.id.id_reject_ivBack, "field 'idRejectIvBack'");
    view = finder.findRequiredView(source, R.id.id_reject_title, "field 'idRejectTitle'");
    target.idRejectTitle = finder.castView(view, R.id.id_reject_title, "field 'idRejectTitle'");
    view = finder.findRequiredView(source, R.id.id_reject_toolbar, "field 'idRejectToolbar'");
    target.idRejectToolbar = finder.castView(view, R.id.id_reject_toolbar, "field 'idRejectToolbar'");
    view = finder.findRequiredView(source, R.id.reject_iv, "field 'rejectIv'");
    target.rejectIv = finder.castView(view, R.id.reject_iv, "field 'rejectIv'");
    view = finder.findRequiredView(source, R.id.id_reject_rl1, "field 'idRejectRl1'");
    target.idRejectRl1 = finder.castView(view, R.id.id_reject_rl1, "field 'idRejectRl1'");
    view = finder.findRequiredView(source, R.id.id_reject_rl2, "field 'idRejectRl2'");
    target.idRejectRl2 = finder.castView(view, R.id.id_reject_rl2, "field 'idRejectRl2'");
    view = finder.findRequiredView(source, R.id.id_reject_rl3, "field 'idRejectRl3'");
    target.idRejectRl3 = finder.castView(view, R.id.id_reject_rl3, "field 'idRejectRl3'");
    // The field is the custom MyGridView type, so the layout must declare that class for this id
    // and not a plain GridView.
    view = finder.findRequiredView(source, R.id.id_reject_releaseGridView, "field 'idRejectReleaseGridView'");
    target.idRejectReleaseGridView = finder.castView(view, R.id.id_reject_releaseGridView, "field 'idRejectReleaseGridView'");
    view = finder.findRequiredView(source, R.id.btn_reject_ok, "field 'btnRejectOk'");
    target.btnRejectOk = finder.castView(view, R.id.btn_reject_ok, "field 'btnRejectOk'");
    view = finder.findRequiredView(source, R.id.reject_met, "field 'rejectMet'");
    target.rejectMet = finder.castView(view, R.id.reject_met, "field 'rejectMet'");
    view = finder.findRequiredView(source, R.id.reject_net, "field 'rejectNet'");
    target.rejectNet = finder.castView(view, R.id.reject_net, "field 'rejectNet'");
    view = finder.findRequiredView(source, R.id.reject_btn, "field 'rejectBtn'");
    target.rejectBtn = finder.castView(view, R.id.reject_btn, "field 'rejectBtn'");
    view = finder.findRequiredView(source, R.id.reject_tv, "field 'rejectTv'");
    target.rejectTv = finder.castView(view, R.id.reject_tv, "field 'rejectTv'");
  }

  /**
   * Clears every field bound above, so the target keeps no references to the layout's views once
   * unbound; any later use of these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.idRejectIvBack = null;
    target.idRejectTitle = null;
    target.idRejectToolbar = null;
    target.rejectIv = null;
    target.idRejectRl1 = null;
    target.idRejectRl2 = null;
    target.idRejectRl3 = null;
    target.idRejectReleaseGridView = null;
    target.btnRejectOk = null;
    target.rejectMet = null;
    target.rejectNet = null;
    target.rejectBtn = null;
    target.rejectTv = null;
  }
}
