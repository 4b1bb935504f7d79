/*
 * Connects the evaluation screen's layout views to the activity's fields and releases them again.
 * bind looks up each of ten views by resource id in the source with findRequiredView, then casts
 * it to the field's declared type with castView; the quoted string names the field in the failure
 * message when a view is missing or has the wrong type. unbind sets the same ten fields back to
 * null, so the activity stops holding the views. bind has to run before any of these fields is
 * read, which is why the activity calls ButterKnife.bind in onCreate.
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
import com.lanrefen.rooms.View.CircleImageView;
import com.lanrefen.rooms.View.StarBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Typed on T rather than on the activity itself, so the same binder also serves subclasses of
 * TenantLaunchEvaluateActivity and can assign their inherited package-visible fields directly.
 */
public class TenantLaunchEvaluateActivity$$ViewBinder<T extends TenantLaunchEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; each pair of lines finds a view and then
    // assigns it, so a new field needs both a find and a cast with the same id.
    View view;
    view = finder.findRequiredView(source, R.id.fack_evaluatedetail_detail, "field 'fackEvaluatedetailDetail'");
    target.fackEvaluatedetailDetail = finder.castView(view, R.id.fack_evaluatedetail_detail, "field 'fackEvaluatedetailDetail'");
    view = finder.findRequiredView(source, R.id.id_evaluatedetail_title, "field 'idEvaluatedetailTitle'");
    target.idEvaluatedetailTitle = finder.castView(view, R.id.id_evaluatedetail_title, "field 'idEvaluatedetailTitle'");
    view = finder.findRequiredView(source, R.id.id_evaluatedetail_toolbar, "field 'idEvaluatedetailToolbar'");
    target.idEvaluatedetailToolbar = finder.castView(view, R.id.id_evaluatedetail_toolbar, "field 'idEvaluatedetailToolbar'");
    view = finder.findRequiredView(source, R.id.evaluate_detail_image, "field 'evaluateDetailImage'");
    target.evaluateDetailImage = finder.castView(view, R.id.evaluate_detail_image, "field 'evaluateDetailImage'");
    view = finder.findRequiredView(source, R.id.id_evaluatedetail_llkuang, "field 'idEvaluatedetailLlkuang'");
    target.idEvaluatedetailLlkuang = finder.castView(view, R.id.id_evaluatedetail_llkuang, "field 'idEvaluatedetailLlkuang'");
    view = finder.findRequiredView(source, R.id.evaluate_detail_name, "field 'evaluateDetailName'");
    target.evaluateDetailName = finder.castView(view, R.id.evaluate_detail_name, "field 'evaluateDetailName'");
    view = finder.findRequiredView(source, R.id.starBard, "field 'starBard'");
    target.starBard = finder.castView(view, R.id.starBard, "field 'starBard'");
    view = finder.findRequiredView(source, R.id.evaluate_detail_zh, "field 'evaluateDetailZh'");
    target.evaluateDetailZh = finder.castView(view, R.id.evaluate_detail_zh, "field 'evaluateDetailZh'");
    view = finder.findRequiredView(source, R.id.id_flowlayout1, "field 'idFlowlayout1'");
    target.idFlowlayout1 = finder.castView(view, R.id.id_flowlayout1, "field 'idFlowlayout1'");
    view = finder.findRequiredView(source, R.id.recommend_confirm_text_id, "field 'recommendConfirmTextId'");
    target.recommendConfirmTextId = finder.castView(view, R.id.recommend_confirm_text_id, "field 'recommendConfirmTextId'");
  }

  /**
   * Must null exactly the fields that bind assigns; a field added to bind but left out here keeps
   * its view reachable from the activity after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.fackEvaluatedetailDetail = null;
    target.idEvaluatedetailTitle = null;
    target.idEvaluatedetailToolbar = null;
    target.evaluateDetailImage = null;
    target.idEvaluatedetailLlkuang = null;
    target.evaluateDetailName = null;
    target.starBard = null;
    target.evaluateDetailZh = null;
    target.idFlowlayout1 = null;
    target.recommendConfirmTextId = null;
  }
}
