/*
 * Wires the fragment's view fields to the inflated layout so its code can use them without lookups
 * of its own. bind() fills sixteen fields from a root view, and unbind() sets the same sixteen
 * back to null. Each field is set by a lookup by resource id followed by a cast to the field's
 * declared type. Both are meant to be driven through ButterKnife.bind and ButterKnife.unbind, so
 * one bind call should be paired with one unbind call for the same view lifetime.
 */
package com.lanrefen.rooms.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class LandlordFragment3$$ViewBinder<T extends LandlordFragment3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails when an id is absent from
    // source, and the quoted field name is the text used in that failure. castView then converts
    // the view to the target field's type, so a layout element of a different type fails here
    // instead of at first use. Adding a field means adding both a lookup pair here and a matching
    // null line in unbind.
    View view;
    view = finder.findRequiredView(source, R.id.id_btn_set, "field 'idBtnSet'");
    target.idBtnSet = finder.castView(view, R.id.id_btn_set, "field 'idBtnSet'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_RelativeLayout, "field 'idRelativeLayout'");
    target.idRelativeLayout = finder.castView(view, R.id.id_RelativeLayout, "field 'idRelativeLayout'");
    view = finder.findRequiredView(source, R.id.wave_view, "field 'waveView'");
    target.waveView = finder.castView(view, R.id.wave_view, "field 'waveView'");
    view = finder.findRequiredView(source, R.id.id_btn_myhouse, "field 'idBtnMyhouse'");
    target.idBtnMyhouse = finder.castView(view, R.id.id_btn_myhouse, "field 'idBtnMyhouse'");
    view = finder.findRequiredView(source, R.id.id_btn_myaccount, "field 'idBtnMyaccount'");
    target.idBtnMyaccount = finder.castView(view, R.id.id_btn_myaccount, "field 'idBtnMyaccount'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_btn_myorder, "field 'idBtnMyorder'");
    target.idBtnMyorder = finder.castView(view, R.id.id_btn_myorder, "field 'idBtnMyorder'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.id_llkuang, "field 'idLlkuang'");
    target.idLlkuang = finder.castView(view, R.id.id_llkuang, "field 'idLlkuang'");
    view = finder.findRequiredView(source, R.id.id_btn_mybank, "field 'idBtnMybank'");
    target.idBtnMybank = finder.castView(view, R.id.id_btn_mybank, "field 'idBtnMybank'");
    view = finder.findRequiredView(source, R.id.id_btn_Customerservice, "field 'idBtnCustomerservice'");
    target.idBtnCustomerservice = finder.castView(view, R.id.id_btn_Customerservice, "field 'idBtnCustomerservice'");
    view = finder.findRequiredView(source, R.id.id_tvcount1, "field 'idTvcount1'");
    target.idTvcount1 = finder.castView(view, R.id.id_tvcount1, "field 'idTvcount1'");
    view = finder.findRequiredView(source, R.id.id_tvcount2, "field 'idTvcount2'");
    target.idTvcount2 = finder.castView(view, R.id.id_tvcount2, "field 'idTvcount2'");
    view = finder.findRequiredView(source, R.id.id_tvcount3, "field 'idTvcount3'");
    target.idTvcount3 = finder.castView(view, R.id.id_tvcount3, "field 'idTvcount3'");
    view = finder.findRequiredView(source, R.id.largeLabel_framelayout3_id, "field 'largeLabelFramelayout3Id'");
    target.largeLabelFramelayout3Id = finder.castView(view, R.id.largeLabel_framelayout3_id, "field 'largeLabelFramelayout3Id'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, in the same order, so the target keeps no references to
    // views after its view hierarchy is torn down. Any code that runs later and touches these
    // fields will see null.
    target.idBtnSet = null;
    target.idTitle = null;
    target.idRelativeLayout = null;
    target.waveView = null;
    target.idBtnMyhouse = null;
    target.idBtnMyaccount = null;
    target.idToolbar = null;
    target.idBtnMyorder = null;
    target.image = null;
    target.idLlkuang = null;
    target.idBtnMybank = null;
    target.idBtnCustomerservice = null;
    target.idTvcount1 = null;
    target.idTvcount2 = null;
    target.idTvcount3 = null;
    target.largeLabelFramelayout3Id = null;
  }
}
