/*
 * Connects MainActivity's nine view fields to their layout ids and routes clicks on the six
 * buttons to onViewClicked. Each button gets a DebouncingOnClickListener, which ignores further
 * clicks that arrive before the first one has been handled, so a quick double tap starts one
 * activity rather than two. The title row, the frame and the linear layout are only bound, with no
 * listener. unbind clears all nine fields.
 */
package com.lanrefen.rooms;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing id reports
    // both.
    view = finder.findRequiredView(source, R.id.id_btn1, "field 'idBtn1' and method 'onViewClicked'");
    target.idBtn1 = finder.castView(view, R.id.id_btn1, "field 'idBtn1'");
    // The listener captures target, so the button holds a reference to the activity for as long as
    // the listener stays set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_btn2, "field 'idBtn2' and method 'onViewClicked'");
    target.idBtn2 = finder.castView(view, R.id.id_btn2, "field 'idBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_btn3, "field 'idBtn3' and method 'onViewClicked'");
    target.idBtn3 = finder.castView(view, R.id.id_btn3, "field 'idBtn3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain layout views; no click handling is attached to them.
    view = finder.findRequiredView(source, R.id.id_titile, "field 'idTitile'");
    target.idTitile = finder.castView(view, R.id.id_titile, "field 'idTitile'");
    view = finder.findRequiredView(source, R.id.id_frame, "field 'idFrame'");
    target.idFrame = finder.castView(view, R.id.id_frame, "field 'idFrame'");
    view = finder.findRequiredView(source, R.id.id_ll, "field 'idLl'");
    target.idLl = finder.castView(view, R.id.id_ll, "field 'idLl'");
    view = finder.findRequiredView(source, R.id.id_btn5, "field 'idBtn5' and method 'onViewClicked'");
    target.idBtn5 = finder.castView(view, R.id.id_btn5, "field 'idBtn5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_btn6, "field 'idBtn6' and method 'onViewClicked'");
    target.idBtn6 = finder.castView(view, R.id.id_btn6, "field 'idBtn6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, after the others; the order has no effect because each step reassigns view.
    view = finder.findRequiredView(source, R.id.id_btn4, "field 'idBtn4' and method 'onViewClicked'");
    target.idBtn4 = finder.castView(view, R.id.id_btn4, "field 'idBtn4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners set in bind are not removed here; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.idBtn1 = null;
    target.idBtn2 = null;
    target.idBtn3 = null;
    target.idTitile = null;
    target.idFrame = null;
    target.idLl = null;
    target.idBtn5 = null;
    target.idBtn6 = null;
    target.idBtn4 = null;
  }
}
