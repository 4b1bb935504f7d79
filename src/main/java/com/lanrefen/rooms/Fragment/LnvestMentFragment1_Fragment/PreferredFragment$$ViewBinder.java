/*
 * Connects PreferredFragment's annotated view fields to the views of its inflated layout, and
 * releases them again. bind looks up each id through the ButterKnife Finder, casts the view to its
 * field's type and assigns it. For the three sort-tab layouts it also installs a click listener
 * that forwards to the fragment's onViewClicked. unbind is meant to follow bind on the same target
 * and sets every field that bind filled back to null.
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

public class PreferredFragment$$ViewBinder<T extends PreferredFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws, naming the quoted field, when
    // the id is absent from source, so a layout missing any of these ids stops binding at that
    // point and leaves the later fields unset.
    View view;
    view = finder.findRequiredView(source, R.id.prefeffed_default_text_id, "field 'prefeffedDefaultTextId'");
    target.prefeffedDefaultTextId = finder.castView(view, R.id.prefeffed_default_text_id, "field 'prefeffedDefaultTextId'");
    view = finder.findRequiredView(source, R.id.prefeffed_year_text_id, "field 'prefeffedYearTextId'");
    target.prefeffedYearTextId = finder.castView(view, R.id.prefeffed_year_text_id, "field 'prefeffedYearTextId'");
    view = finder.findRequiredView(source, R.id.prefeffed_term_text_id, "field 'prefeffedTermTextId'");
    target.prefeffedTermTextId = finder.castView(view, R.id.prefeffed_term_text_id, "field 'prefeffedTermTextId'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.prefeffed_year_upimage_id, "field 'prefeffedYearUpimageId'");
    target.prefeffedYearUpimageId = finder.castView(view, R.id.prefeffed_year_upimage_id, "field 'prefeffedYearUpimageId'");
    view = finder.findRequiredView(source, R.id.prefeffed_term_upimage_id, "field 'prefeffedTermUpimageId'");
    target.prefeffedTermUpimageId = finder.castView(view, R.id.prefeffed_term_upimage_id, "field 'prefeffedTermUpimageId'");
    view = finder.findRequiredView(source, R.id.prefeffed_term_downimage_id, "field 'prefeffedTermDownimageId'");
    target.prefeffedTermDownimageId = finder.castView(view, R.id.prefeffed_term_downimage_id, "field 'prefeffedTermDownimageId'");
    view = finder.findRequiredView(source, R.id.prefeffed_year_downimage_id, "field 'prefeffedYearDownimageId'");
    target.prefeffedYearDownimageId = finder.castView(view, R.id.prefeffed_year_downimage_id, "field 'prefeffedYearDownimageId'");
    // The description names both the field and the click method because this one view serves both.
    // The same lookup, cast and listener pattern repeats for the year and term layouts below.
    view = finder.findRequiredView(source, R.id.prefeffed_default_layout_id, "field 'prefeffedDefaultLayoutId' and method 'onViewClicked'");
    target.prefeffedDefaultLayoutId = finder.castView(view, R.id.prefeffed_default_layout_id, "field 'prefeffedDefaultLayoutId'");
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself, so a
    // quick double tap on a sort tab does not toggle the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tabs call the same method with the clicked view, and that method picks its
        // branch from the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prefeffed_year_layout_id, "field 'prefeffedYearLayoutId' and method 'onViewClicked'");
    target.prefeffedYearLayoutId = finder.castView(view, R.id.prefeffed_year_layout_id, "field 'prefeffedYearLayoutId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prefeffed_term_layout_id, "field 'prefeffedTermLayoutId' and method 'onViewClicked'");
    target.prefeffedTermLayoutId = finder.castView(view, R.id.prefeffed_term_layout_id, "field 'prefeffedTermLayoutId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.prefeffed_list_id, "field 'prefeffedListId'");
    target.prefeffedListId = finder.castView(view, R.id.prefeffed_list_id, "field 'prefeffedListId'");
    view = finder.findRequiredView(source, R.id.prefeffed_shaixuan_id, "field 'prefeffedShaixuanId'");
    target.prefeffedShaixuanId = finder.castView(view, R.id.prefeffed_shaixuan_id, "field 'prefeffedShaixuanId'");
    view = finder.findRequiredView(source, R.id.lnvestment_scrollview_id, "field 'lnvestmentScrollviewId'");
    target.lnvestmentScrollviewId = finder.castView(view, R.id.lnvestment_scrollview_id, "field 'lnvestmentScrollviewId'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views and still reach
   * the fragment through the captured target.
   */
  @Override
  public void unbind(T target) {
    target.prefeffedDefaultTextId = null;
    target.prefeffedYearTextId = null;
    target.prefeffedTermTextId = null;
    target.banner = null;
    target.prefeffedYearUpimageId = null;
    target.prefeffedTermUpimageId = null;
    target.prefeffedTermDownimageId = null;
    target.prefeffedYearDownimageId = null;
    target.prefeffedDefaultLayoutId = null;
    target.prefeffedYearLayoutId = null;
    target.prefeffedTermLayoutId = null;
    target.refreshLayout = null;
    target.prefeffedListId = null;
    target.prefeffedShaixuanId = null;
    target.lnvestmentScrollviewId = null;
  }
}
