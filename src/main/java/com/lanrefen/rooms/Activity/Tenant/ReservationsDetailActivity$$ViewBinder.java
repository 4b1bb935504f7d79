/*
 * Attaches each view field of a ReservationsDetailActivity to the view with the matching resource
 * id, and later clears those fields. bind looks up every id through the Butter Knife Finder on the
 * given source and casts the result to the type the field declares; unbind sets the same fields
 * back to null. Both methods list the same thirty-seven fields, so a field added to or removed
 * from one method has to change in the other too.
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

/**
 * T is bounded by ReservationsDetailActivity, so every assignment below compiles against that
 * class's package-visible fields, and the binder also accepts any subclass of it.
 */
public class ReservationsDetailActivity$$ViewBinder<T extends ReservationsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup and cast pair stands on its own, so the
    // order of the pairs below has no effect on the result.
    View view;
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
    view = finder.findRequiredView(source, R.id.id_tvYy_time, "field 'idTvYyTime'");
    target.idTvYyTime = finder.castView(view, R.id.id_tvYy_time, "field 'idTvYyTime'");
    // Each numbered RelativeLayout row is bound as well as the TextView inside it, because the
    // activity shows and hides whole rows by state. The row and its text each need their own
    // field.
    view = finder.findRequiredView(source, R.id.id_rl1, "field 'idRl1'");
    target.idRl1 = finder.castView(view, R.id.id_rl1, "field 'idRl1'");
    view = finder.findRequiredView(source, R.id.id_tvYy_zuqi, "field 'idTvYyZuqi'");
    target.idTvYyZuqi = finder.castView(view, R.id.id_tvYy_zuqi, "field 'idTvYyZuqi'");
    view = finder.findRequiredView(source, R.id.id_rl8, "field 'idRl8'");
    target.idRl8 = finder.castView(view, R.id.id_rl8, "field 'idRl8'");
    view = finder.findRequiredView(source, R.id.id_tvYy_name, "field 'idTvYyName'");
    target.idTvYyName = finder.castView(view, R.id.id_tvYy_name, "field 'idTvYyName'");
    view = finder.findRequiredView(source, R.id.id_rl2, "field 'idRl2'");
    target.idRl2 = finder.castView(view, R.id.id_rl2, "field 'idRl2'");
    view = finder.findRequiredView(source, R.id.id_tvYy_phone, "field 'idTvYyPhone'");
    target.idTvYyPhone = finder.castView(view, R.id.id_tvYy_phone, "field 'idTvYyPhone'");
    view = finder.findRequiredView(source, R.id.id_rl3, "field 'idRl3'");
    target.idRl3 = finder.castView(view, R.id.id_rl3, "field 'idRl3'");
    view = finder.findRequiredView(source, R.id.id_tvYy_faqitime, "field 'idTvYyFaqitime'");
    target.idTvYyFaqitime = finder.castView(view, R.id.id_tvYy_faqitime, "field 'idTvYyFaqitime'");
    view = finder.findRequiredView(source, R.id.id_rl4, "field 'idRl4'");
    target.idRl4 = finder.castView(view, R.id.id_rl4, "field 'idRl4'");
    view = finder.findRequiredView(source, R.id.id_tvYy_shangmengtime, "field 'idTvYyShangmengtime'");
    target.idTvYyShangmengtime = finder.castView(view, R.id.id_tvYy_shangmengtime, "field 'idTvYyShangmengtime'");
    view = finder.findRequiredView(source, R.id.id_rl5, "field 'idRl5'");
    target.idRl5 = finder.castView(view, R.id.id_rl5, "field 'idRl5'");
    view = finder.findRequiredView(source, R.id.id_tvYy_servicename, "field 'idTvYyServicename'");
    target.idTvYyServicename = finder.castView(view, R.id.id_tvYy_servicename, "field 'idTvYyServicename'");
    view = finder.findRequiredView(source, R.id.id_rl6, "field 'idRl6'");
    target.idRl6 = finder.castView(view, R.id.id_rl6, "field 'idRl6'");
    view = finder.findRequiredView(source, R.id.id_tvYy_servicephone, "field 'idTvYyServicephone'");
    target.idTvYyServicephone = finder.castView(view, R.id.id_tvYy_servicephone, "field 'idTvYyServicephone'");
    view = finder.findRequiredView(source, R.id.id_llbtn_CallPhone, "field 'idLlbtnCallPhone'");
    target.idLlbtnCallPhone = finder.castView(view, R.id.id_llbtn_CallPhone, "field 'idLlbtnCallPhone'");
    view = finder.findRequiredView(source, R.id.id_rl7, "field 'idRl7'");
    target.idRl7 = finder.castView(view, R.id.id_rl7, "field 'idRl7'");
    // The field is declared as TextView, so castView checks against TextView here and not
    // EditText.
    view = finder.findRequiredView(source, R.id.id_etContent, "field 'idEtContent'");
    target.idEtContent = finder.castView(view, R.id.id_etContent, "field 'idEtContent'");
    view = finder.findRequiredView(source, R.id.id_ll_benzhu, "field 'idLlBenzhu'");
    target.idLlBenzhu = finder.castView(view, R.id.id_ll_benzhu, "field 'idLlBenzhu'");
    view = finder.findRequiredView(source, R.id.id_llbtn_Yuyue, "field 'idLlbtnYuyue'");
    target.idLlbtnYuyue = finder.castView(view, R.id.id_llbtn_Yuyue, "field 'idLlbtnYuyue'");
    view = finder.findRequiredView(source, R.id.id_llbtn_PingJia, "field 'idLlbtnPingJia'");
    target.idLlbtnPingJia = finder.castView(view, R.id.id_llbtn_PingJia, "field 'idLlbtnPingJia'");
    view = finder.findRequiredView(source, R.id.id_tvText, "field 'idTvText'");
    target.idTvText = finder.castView(view, R.id.id_tvText, "field 'idTvText'");
    view = finder.findRequiredView(source, R.id.id_llbtn_XiaDan, "field 'idLlbtnXiaDan'");
    target.idLlbtnXiaDan = finder.castView(view, R.id.id_llbtn_XiaDan, "field 'idLlbtnXiaDan'");
    view = finder.findRequiredView(source, R.id.id_tvYy_renshu, "field 'idTvYyRenshu'");
    target.idTvYyRenshu = finder.castView(view, R.id.id_tvYy_renshu, "field 'idTvYyRenshu'");
    view = finder.findRequiredView(source, R.id.id_llbtn_XiaDan_pingjia, "field 'idLlbtnXiaDanPingjia'");
    target.idLlbtnXiaDanPingjia = finder.castView(view, R.id.id_llbtn_XiaDan_pingjia, "field 'idLlbtnXiaDanPingjia'");
    view = finder.findRequiredView(source, R.id.id_tvYy_quxiaotime, "field 'idTvYyQuxiaotime'");
    target.idTvYyQuxiaotime = finder.castView(view, R.id.id_tvYy_quxiaotime, "field 'idTvYyQuxiaotime'");
    view = finder.findRequiredView(source, R.id.id_rl9, "field 'idRl9'");
    target.idRl9 = finder.castView(view, R.id.id_rl9, "field 'idRl9'");
    view = finder.findRequiredView(source, R.id.pingjia_text_id, "field 'pingjiaTextId'");
    target.pingjiaTextId = finder.castView(view, R.id.pingjia_text_id, "field 'pingjiaTextId'");
    // The cast target is the custom AutoNewLineLayout. The view with this id in the layout must be
    // that class or a subclass of it, or the cast fails.
    view = finder.findRequiredView(source, R.id.id_llnewLingeLayout, "field 'idLlnewLingeLayout'");
    target.idLlnewLingeLayout = finder.castView(view, R.id.id_llnewLingeLayout, "field 'idLlnewLingeLayout'");
    // This is the last binding. A new field bound here also needs a matching null assignment at
    // the end of unbind.
    view = finder.findRequiredView(source, R.id.check_iv, "field 'checkIv'");
    target.checkIv = finder.castView(view, R.id.check_iv, "field 'checkIv'");
  }

  @Override
  public void unbind(T target) {
    target.idIvBack = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idIvImage = null;
    target.idTvHousename = null;
    target.idTvFace = null;
    target.idTvMoney = null;
    target.idTvYyTime = null;
    target.idRl1 = null;
    target.idTvYyZuqi = null;
    target.idRl8 = null;
    target.idTvYyName = null;
    target.idRl2 = null;
    target.idTvYyPhone = null;
    target.idRl3 = null;
    target.idTvYyFaqitime = null;
    target.idRl4 = null;
    target.idTvYyShangmengtime = null;
    target.idRl5 = null;
    target.idTvYyServicename = null;
    target.idRl6 = null;
    target.idTvYyServicephone = null;
    target.idLlbtnCallPhone = null;
    target.idRl7 = null;
    target.idEtContent = null;
    target.idLlBenzhu = null;
    target.idLlbtnYuyue = null;
    target.idLlbtnPingJia = null;
    target.idTvText = null;
    target.idLlbtnXiaDan = null;
    target.idTvYyRenshu = null;
    target.idLlbtnXiaDanPingjia = null;
    target.idTvYyQuxiaotime = null;
    target.idRl9 = null;
    target.pingjiaTextId = null;
    target.idLlnewLingeLayout = null;
    target.checkIv = null;
  }
}
