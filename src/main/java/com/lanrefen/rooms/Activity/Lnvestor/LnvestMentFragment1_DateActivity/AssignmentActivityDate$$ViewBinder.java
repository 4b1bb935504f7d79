/*
 * Connects the transfer-detail screen's layout views to the fields of an AssignmentActivityDate
 * and routes four of them to its click handler. bind looks up each id in source, casts the view
 * into the matching field and, for the clickable ones, adds a listener that forwards to
 * onViewClicked. unbind later sets every field back to null. bind must run before the activity
 * touches any of these fields, and unbind after it is done with them.
 */
package com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.haozhang.lib.SlantedTextView;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;

public class AssignmentActivityDate$$ViewBinder<T extends AssignmentActivityDate> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs field by field, reusing one local view variable. Any id missing from source stops the
   * whole bind, and the quoted field and method names describe the failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onViewClicked because this view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.assignment_date_back_image_id, "field 'assignmentDateBackImageId' and method 'onViewClicked'");
    target.assignmentDateBackImageId = finder.castView(view, R.id.assignment_date_back_image_id, "field 'assignmentDateBackImageId'");
    // A debouncing listener drops a click that arrives too soon after the previous one, so a fast
    // double tap on the back or collect image triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.assignment_date_collection_image_id, "field 'assignmentDateCollectionImageId' and method 'onViewClicked'");
    target.assignmentDateCollectionImageId = finder.castView(view, R.id.assignment_date_collection_image_id, "field 'assignmentDateCollectionImageId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From the toolbar through the fxjb text, views are only stored and get no listener; the
    // project layout and the investment text further down are clickable again.
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.xiangmu_text_id, "field 'xiangmuTextId'");
    target.xiangmuTextId = finder.castView(view, R.id.xiangmu_text_id, "field 'xiangmuTextId'");
    view = finder.findRequiredView(source, R.id.slv_right, "field 'slvRight'");
    target.slvRight = finder.castView(view, R.id.slv_right, "field 'slvRight'");
    view = finder.findRequiredView(source, R.id.tzje_text_id, "field 'tzjeTextId'");
    target.tzjeTextId = finder.castView(view, R.id.tzje_text_id, "field 'tzjeTextId'");
    view = finder.findRequiredView(source, R.id.nianhua_text_id, "field 'nianhuaTextId'");
    target.nianhuaTextId = finder.castView(view, R.id.nianhua_text_id, "field 'nianhuaTextId'");
    view = finder.findRequiredView(source, R.id.shijian_text_id, "field 'shijianTextId'");
    target.shijianTextId = finder.castView(view, R.id.shijian_text_id, "field 'shijianTextId'");
    view = finder.findRequiredView(source, R.id.sing_layout_id, "field 'singLayoutId'");
    target.singLayoutId = finder.castView(view, R.id.sing_layout_id, "field 'singLayoutId'");
    view = finder.findRequiredView(source, R.id.star_time_text_id, "field 'starTimeTextId'");
    target.starTimeTextId = finder.castView(view, R.id.star_time_text_id, "field 'starTimeTextId'");
    view = finder.findRequiredView(source, R.id.hkfs_text_id, "field 'hkfsTextId'");
    target.hkfsTextId = finder.castView(view, R.id.hkfs_text_id, "field 'hkfsTextId'");
    view = finder.findRequiredView(source, R.id.dztime_text_id, "field 'dztimeTextId'");
    target.dztimeTextId = finder.castView(view, R.id.dztime_text_id, "field 'dztimeTextId'");
    view = finder.findRequiredView(source, R.id.over_time_text_id, "field 'overTimeTextId'");
    target.overTimeTextId = finder.castView(view, R.id.over_time_text_id, "field 'overTimeTextId'");
    view = finder.findRequiredView(source, R.id.fxjb_text_id, "field 'fxjbTextId'");
    target.fxjbTextId = finder.castView(view, R.id.fxjb_text_id, "field 'fxjbTextId'");
    // The project row and the investment button are the third and fourth views routed to
    // onViewClicked, matching the four ids in the activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.assignment_date_project_layout_id, "field 'assignmentDateProjectLayoutId' and method 'onViewClicked'");
    target.assignmentDateProjectLayoutId = finder.castView(view, R.id.assignment_date_project_layout_id, "field 'assignmentDateProjectLayoutId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.assignment_date_investment_text_id, "field 'assignmentDateInvestmentTextId' and method 'onViewClicked'");
    target.assignmentDateInvestmentTextId = finder.castView(view, R.id.assignment_date_investment_text_id, "field 'assignmentDateInvestmentTextId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zjl_text_id, "field 'zjlTextId'");
    target.zjlTextId = finder.castView(view, R.id.zjl_text_id, "field 'zjlTextId'");
  }

  /**
   * Nulls each field bound above but leaves the click listeners on the views themselves.
   */
  @Override public void unbind(T target) {
    target.assignmentDateBackImageId = null;
    target.assignmentDateCollectionImageId = null;
    target.idToolbar = null;
    target.xiangmuTextId = null;
    target.slvRight = null;
    target.tzjeTextId = null;
    target.nianhuaTextId = null;
    target.shijianTextId = null;
    target.singLayoutId = null;
    target.starTimeTextId = null;
    target.hkfsTextId = null;
    target.dztimeTextId = null;
    target.overTimeTextId = null;
    target.fxjbTextId = null;
    target.assignmentDateProjectLayoutId = null;
    target.assignmentDateInvestmentTextId = null;
    target.zjlTextId = null;
  }
}
