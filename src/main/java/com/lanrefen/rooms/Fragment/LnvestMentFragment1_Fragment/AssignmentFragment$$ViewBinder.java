/*
 * Connects AssignmentFragment's view fields to the views in its inflated layout, and sends clicks
 * on its four sort-header layouts to the fragment's onViewClicked. bind looks up each id in source
 * through the ButterKnife Finder, casts the view to the field's type and assigns it to target.
 * unbind later clears the same nineteen fields. The fragment calls bind through ButterKnife.bind
 * after its layout is inflated, and unbind through ButterKnife.unbind in onDestroyView, so the
 * fields are non-null only between those two calls.
 */
package com.lanrefen.rooms.Fragment.LnvestMentFragment1_Fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.View.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * The class is typed on T, so the same binder serves AssignmentFragment and any subclass of it.
 * ButterKnife finds this class by the $$ViewBinder suffix added to the target's class name.
 */
public class AssignmentFragment$$ViewBinder<T extends AssignmentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, which throws if the id is not in source. The
   * quoted string names the field in that error, so a layout that lacks any of these ids fails
   * here instead of leaving a null field for later code to hit.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. It holds the current match only until that match is cast
    // and stored on target.
    View view;
    view = finder.findRequiredView(source, R.id.assignment_default_text_id, "field 'assignmentDefaultTextId'");
    target.assignmentDefaultTextId = finder.castView(view, R.id.assignment_default_text_id, "field 'assignmentDefaultTextId'");
    view = finder.findRequiredView(source, R.id.assignment_discount_text_id, "field 'assignmentDiscountTextId'");
    target.assignmentDiscountTextId = finder.castView(view, R.id.assignment_discount_text_id, "field 'assignmentDiscountTextId'");
    view = finder.findRequiredView(source, R.id.assignment_year_text_id, "field 'assignmentYearTextId'");
    target.assignmentYearTextId = finder.castView(view, R.id.assignment_year_text_id, "field 'assignmentYearTextId'");
    view = finder.findRequiredView(source, R.id.assignment_term_text_id, "field 'assignmentTermTextId'");
    target.assignmentTermTextId = finder.castView(view, R.id.assignment_term_text_id, "field 'assignmentTermTextId'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.assignment_discount_upimage_id, "field 'assignmentDiscountUpimageId'");
    target.assignmentDiscountUpimageId = finder.castView(view, R.id.assignment_discount_upimage_id, "field 'assignmentDiscountUpimageId'");
    view = finder.findRequiredView(source, R.id.assignment_discount_downimage_id, "field 'assignmentDiscountDownimageId'");
    target.assignmentDiscountDownimageId = finder.castView(view, R.id.assignment_discount_downimage_id, "field 'assignmentDiscountDownimageId'");
    view = finder.findRequiredView(source, R.id.assignment_year_upimage_id, "field 'assignmentYearUpimageId'");
    target.assignmentYearUpimageId = finder.castView(view, R.id.assignment_year_upimage_id, "field 'assignmentYearUpimageId'");
    view = finder.findRequiredView(source, R.id.assignment_year_downimage_id, "field 'assignmentYearDownimageId'");
    target.assignmentYearDownimageId = finder.castView(view, R.id.assignment_year_downimage_id, "field 'assignmentYearDownimageId'");
    view = finder.findRequiredView(source, R.id.assignment_term_upimage_id, "field 'assignmentTermUpimageId'");
    target.assignmentTermUpimageId = finder.castView(view, R.id.assignment_term_upimage_id, "field 'assignmentTermUpimageId'");
    view = finder.findRequiredView(source, R.id.assignment_term_downimage_id, "field 'assignmentTermDownimageId'");
    target.assignmentTermDownimageId = finder.castView(view, R.id.assignment_term_downimage_id, "field 'assignmentTermDownimageId'");
    // The four sort-header layouts are also click targets. Their description names both the field
    // and the method, so a missing view's error message mentions both uses.
    view = finder.findRequiredView(source, R.id.assignment_default_layout_id, "field 'assignmentDefaultLayoutId' and method 'onViewClicked'");
    target.assignmentDefaultLayoutId = finder.castView(view, R.id.assignment_default_layout_id, "field 'assignmentDefaultLayoutId'");
    // DebouncingOnClickListener suppresses rapid repeated clicks. doClick passes the clicked view
    // to onViewClicked, which switches on its id to choose the default order or one of the three
    // sorts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring as the default layout: the field is stored and clicks are forwarded to
    // onViewClicked, where this id selects the discount sort.
    view = finder.findRequiredView(source, R.id.assignment_discount_layout_id, "field 'assignmentDiscountLayoutId' and method 'onViewClicked'");
    target.assignmentDiscountLayoutId = finder.castView(view, R.id.assignment_discount_layout_id, "field 'assignmentDiscountLayoutId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.assignment_year_layout_id, "field 'assignmentYearLayoutId' and method 'onViewClicked'");
    target.assignmentYearLayoutId = finder.castView(view, R.id.assignment_year_layout_id, "field 'assignmentYearLayoutId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.assignment_term_layout_id, "field 'assignmentTermLayoutId' and method 'onViewClicked'");
    target.assignmentTermLayoutId = finder.castView(view, R.id.assignment_term_layout_id, "field 'assignmentTermLayoutId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views are plain field bindings with no listeners; the fragment attaches
    // its own refresh and item-click listeners to them later.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.assignment_list_id, "field 'assignmentListId'");
    target.assignmentListId = finder.castView(view, R.id.assignment_list_id, "field 'assignmentListId'");
    view = finder.findRequiredView(source, R.id.assignment_shaixuan_id, "field 'assignmentShaixuanId'");
    target.assignmentShaixuanId = finder.castView(view, R.id.assignment_shaixuan_id, "field 'assignmentShaixuanId'");
    view = finder.findRequiredView(source, R.id.lnvestment_scrollview_id, "field 'lnvestmentScrollviewId'");
    target.lnvestmentScrollviewId = finder.castView(view, R.id.lnvestment_scrollview_id, "field 'lnvestmentScrollviewId'");
  }

  /**
   * Nulls every bound field so the fragment holds no views once its view hierarchy is gone. The
   * click listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.assignmentDefaultTextId = null;
    target.assignmentDiscountTextId = null;
    target.assignmentYearTextId = null;
    target.assignmentTermTextId = null;
    target.banner = null;
    target.assignmentDiscountUpimageId = null;
    target.assignmentDiscountDownimageId = null;
    target.assignmentYearUpimageId = null;
    target.assignmentYearDownimageId = null;
    target.assignmentTermUpimageId = null;
    target.assignmentTermDownimageId = null;
    target.assignmentDefaultLayoutId = null;
    target.assignmentDiscountLayoutId = null;
    target.assignmentYearLayoutId = null;
    target.assignmentTermLayoutId = null;
    target.refreshLayout = null;
    target.assignmentListId = null;
    target.assignmentShaixuanId = null;
    target.lnvestmentScrollviewId = null;
  }
}
