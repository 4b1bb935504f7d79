/*
 * Connects a TenantFragment3 to the widgets of its inflated layout by looking up each field's
 * resource id in a source view and storing the cast result on the target, then clears those same
 * fields again. ButterKnife.bind calls bind with the fragment's root view, and ButterKnife.unbind
 * calls unbind when that view is torn down, so bind must run before any code reads the fields. The
 * quoted string passed with each lookup names the field and appears in the failure message if that
 * id cannot be resolved.
 */
package com.lanrefen.rooms.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * Generic over T, so the binder also serves subclasses of TenantFragment3; it writes the
 * fragment's package-visible fields directly, which is why it sits in the same package.
 */
public class TenantFragment3$$ViewBinder<T extends com.lanrefen.rooms.Fragment.TenantFragment3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable reused for every lookup; each view is held here only until it is cast
    // into its field.
    View view;
    view = finder.findRequiredView(source, R.id.id_btn_set, "field 'idBtnSet'");
    // castView casts to the declared field type, so if the layout puts a different widget type
    // behind this id, binding fails at this point with the field name in the message.
    target.idBtnSet = finder.castView(view, R.id.id_btn_set, "field 'idBtnSet'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.id_llkuang, "field 'idLlkuang'");
    target.idLlkuang = finder.castView(view, R.id.id_llkuang, "field 'idLlkuang'");
    view = finder.findRequiredView(source, R.id.id_RelativeLayout, "field 'idRelativeLayout'");
    target.idRelativeLayout = finder.castView(view, R.id.id_RelativeLayout, "field 'idRelativeLayout'");
    view = finder.findRequiredView(source, R.id.wave_view, "field 'waveView'");
    target.waveView = finder.castView(view, R.id.wave_view, "field 'waveView'");
    view = finder.findRequiredView(source, R.id.id_btn_yuyuedan, "field 'idBtnYuyuedan'");
    target.idBtnYuyuedan = finder.castView(view, R.id.id_btn_yuyuedan, "field 'idBtnYuyuedan'");
    view = finder.findRequiredView(source, R.id.id_btn_myhezu, "field 'idBtnMyhezu'");
    target.idBtnMyhezu = finder.castView(view, R.id.id_btn_myhezu, "field 'idBtnMyhezu'");
    view = finder.findRequiredView(source, R.id.id_btn_mybank, "field 'idBtnMybank'");
    target.idBtnMybank = finder.castView(view, R.id.id_btn_mybank, "field 'idBtnMybank'");
    view = finder.findRequiredView(source, R.id.id_btn_zufangdingdan, "field 'idBtnZufangdingdan'");
    target.idBtnZufangdingdan = finder.castView(view, R.id.id_btn_zufangdingdan, "field 'idBtnZufangdingdan'");
    view = finder.findRequiredView(source, R.id.id_llbtn_myzhanghu, "field 'idLlbtnMyzhanghu'");
    target.idLlbtnMyzhanghu = finder.castView(view, R.id.id_llbtn_myzhanghu, "field 'idLlbtnMyzhanghu'");
    view = finder.findRequiredView(source, R.id.id_btn_Customerservice, "field 'idBtnCustomerservice'");
    target.idBtnCustomerservice = finder.castView(view, R.id.id_btn_Customerservice, "field 'idBtnCustomerservice'");
    view = finder.findRequiredView(source, R.id.id_tvcount1, "field 'idTvcount1'");
    target.idTvcount1 = finder.castView(view, R.id.id_tvcount1, "field 'idTvcount1'");
    view = finder.findRequiredView(source, R.id.id_tvcount2, "field 'idTvcount2'");
    target.idTvcount2 = finder.castView(view, R.id.id_tvcount2, "field 'idTvcount2'");
    view = finder.findRequiredView(source, R.id.id_tvcount3, "field 'idTvcount3'");
    target.idTvcount3 = finder.castView(view, R.id.id_tvcount3, "field 'idTvcount3'");
    view = finder.findRequiredView(source, R.id.id_llbtn_type1, "field 'idLlbtnType1'");
    target.idLlbtnType1 = finder.castView(view, R.id.id_llbtn_type1, "field 'idLlbtnType1'");
    view = finder.findRequiredView(source, R.id.id_llbtn_type2, "field 'idLlbtnType2'");
    target.idLlbtnType2 = finder.castView(view, R.id.id_llbtn_type2, "field 'idLlbtnType2'");
    view = finder.findRequiredView(source, R.id.id_llbtn_type3, "field 'idLlbtnType3'");
    target.idLlbtnType3 = finder.castView(view, R.id.id_llbtn_type3, "field 'idLlbtnType3'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.id_btn_myzhuanzu, "field 'idBtnMyzhuanzu'");
    target.idBtnMyzhuanzu = finder.castView(view, R.id.id_btn_myzhuanzu, "field 'idBtnMyzhuanzu'");
    // Last lookup; the fragment's initView resizes this frame, so it has to be bound before
    // initView runs.
    view = finder.findRequiredView(source, R.id.largeLabel_framelayout3_id, "field 'largeLabelFramelayout3Id'");
    target.largeLabelFramelayout3Id = finder.castView(view, R.id.largeLabel_framelayout3_id, "field 'largeLabelFramelayout3Id'");
  }

  @Override
  public void unbind(T target) {
    target.idBtnSet = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.image = null;
    target.idLlkuang = null;
    target.idRelativeLayout = null;
    target.waveView = null;
    target.idBtnYuyuedan = null;
    target.idBtnMyhezu = null;
    target.idBtnMybank = null;
    target.idBtnZufangdingdan = null;
    target.idLlbtnMyzhanghu = null;
    target.idBtnCustomerservice = null;
    target.idTvcount1 = null;
    target.idTvcount2 = null;
    target.idTvcount3 = null;
    target.idLlbtnType1 = null;
    target.idLlbtnType2 = null;
    target.idLlbtnType3 = null;
    target.imageView3 = null;
    target.idBtnMyzhuanzu = null;
    target.largeLabelFramelayout3Id = null;
  }
}
