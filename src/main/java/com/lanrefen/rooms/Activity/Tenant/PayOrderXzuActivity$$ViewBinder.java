/*
 * Connects the payment screen's layout views to the activity's fields and later releases them.
 * bind looks up each of the eighteen views by resource id in the given source and casts it into
 * the matching field of the target. unbind sets those same eighteen fields back to null. bind must
 * run before the activity touches any of these fields, and unbind undoes exactly what bind set.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.MyGridView;

/**
 * Typed on PayOrderXzuActivity or a subclass, so each cast below can assign straight into that
 * class's package-visible fields.
 */
public class PayOrderXzuActivity$$ViewBinder<T extends PayOrderXzuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each lookup is followed at once by its
    // cast, so no value carries over from one field to the next.
    View view;
    // findRequiredView fails with an exception when the id is absent from the source, and the
    // quoted text names the field in that error. castView converts the found view to the field's
    // declared type, such as ImageView here.
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_ivImage, "field 'idIvImage'");
    target.idIvImage = finder.castView(view, R.id.id_ivImage, "field 'idIvImage'");
    view = finder.findRequiredView(source, R.id.id_tvHousename, "field 'idTvHousename'");
    target.idTvHousename = finder.castView(view, R.id.id_tvHousename, "field 'idTvHousename'");
    view = finder.findRequiredView(source, R.id.id_tvFace, "field 'idTvFace'");
    target.idTvFace = finder.castView(view, R.id.id_tvFace, "field 'idTvFace'");
    view = finder.findRequiredView(source, R.id.id_tvMoney, "field 'idTvMoney'");
    target.idTvMoney = finder.castView(view, R.id.id_tvMoney, "field 'idTvMoney'");
    view = finder.findRequiredView(source, R.id.id_tvZuqi_time, "field 'idTvZuqiTime'");
    target.idTvZuqiTime = finder.castView(view, R.id.id_tvZuqi_time, "field 'idTvZuqiTime'");
    view = finder.findRequiredView(source, R.id.id_ivImage1, "field 'idIvImage1'");
    target.idIvImage1 = finder.castView(view, R.id.id_ivImage1, "field 'idIvImage1'");
    view = finder.findRequiredView(source, R.id.id_rl1, "field 'idRl1'");
    target.idRl1 = finder.castView(view, R.id.id_rl1, "field 'idRl1'");
    view = finder.findRequiredView(source, R.id.id_tvRe_money, "field 'idTvReMoney'");
    target.idTvReMoney = finder.castView(view, R.id.id_tvRe_money, "field 'idTvReMoney'");
    view = finder.findRequiredView(source, R.id.id_ivImage2, "field 'idIvImage2'");
    target.idIvImage2 = finder.castView(view, R.id.id_ivImage2, "field 'idIvImage2'");
    view = finder.findRequiredView(source, R.id.id_rl2, "field 'idRl2'");
    target.idRl2 = finder.castView(view, R.id.id_rl2, "field 'idRl2'");
    view = finder.findRequiredView(source, R.id.id_rl3, "field 'idRl3'");
    target.idRl3 = finder.castView(view, R.id.id_rl3, "field 'idRl3'");
    view = finder.findRequiredView(source, R.id.id_tvMoney_amount, "field 'idTvMoneyAmount'");
    target.idTvMoneyAmount = finder.castView(view, R.id.id_tvMoney_amount, "field 'idTvMoneyAmount'");
    view = finder.findRequiredView(source, R.id.id_llbtnPay, "field 'idLlbtnPay'");
    target.idLlbtnPay = finder.castView(view, R.id.id_llbtnPay, "field 'idLlbtnPay'");
    view = finder.findRequiredView(source, R.id.id_GridView, "field 'idGridView'");
    target.idGridView = finder.castView(view, R.id.id_GridView, "field 'idGridView'");
    // This last binding is the wrapping container that the activity later fills with generated
    // label views.
    view = finder.findRequiredView(source, R.id.id_llnewLingeLayout, "field 'idLlnewLingeLayout'");
    target.idLlnewLingeLayout = finder.castView(view, R.id.id_llnewLingeLayout, "field 'idLlnewLingeLayout'");
  }

  /**
   * Must clear the same fields bind filled; a field bound but not nulled here would keep its view
   * reachable from the activity after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.idIvBack = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idIvImage = null;
    target.idTvHousename = null;
    target.idTvFace = null;
    target.idTvMoney = null;
    target.idTvZuqiTime = null;
    target.idIvImage1 = null;
    target.idRl1 = null;
    target.idTvReMoney = null;
    target.idIvImage2 = null;
    target.idRl2 = null;
    target.idRl3 = null;
    target.idTvMoneyAmount = null;
    target.idLlbtnPay = null;
    target.idGridView = null;
    target.idLlnewLingeLayout = null;
  }
}
