/*
 * Looks up the alipay, wechat and union buttons by id in the source, casts each one to its field's
 * type and stores it on the target activity; unbind clears the same three fields.
 */
package com.lanrefen.rooms.AliPayment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class AliPayActivity$$ViewBinder<T extends AliPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name
    // labels that error.
    view = finder.findRequiredView(source, R.id.alipay, "field 'alipay'");
    target.alipay = finder.castView(view, R.id.alipay, "field 'alipay'");
    view = finder.findRequiredView(source, R.id.wechat, "field 'wechat'");
    target.wechat = finder.castView(view, R.id.wechat, "field 'wechat'");
    view = finder.findRequiredView(source, R.id.union, "field 'union'");
    target.union = finder.castView(view, R.id.union, "field 'union'");
  }

  @Override public void unbind(T target) {
    target.alipay = null;
    target.wechat = null;
    target.union = null;
  }
}
