/*
 * Connects each view field of the fragment to its view in the inflated layout, and sends clicks on
 * seven of those views to the fragment's single click handler. bind looks up every required view
 * by id, casts it to the field's type and stores it. unbind clears the same eighteen fields, so
 * the fragment holds no views once its view is gone. The fragment has to call bind before it reads
 * any field and unbind when its view is destroyed.
 */
package com.lanrefen.rooms.Fragment.LnvestMentFragment1_Fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.View.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.youth.banner.Banner;

/**
 * T is bound to RecommendFragment so the binder can write straight into that fragment's
 * package-private view fields.
 */
public class RecommendFragment$$ViewBinder<T extends com.lanrefen.rooms.Fragment.LnvestMentFragment1_Fragment.RecommendFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view being searched. If an id is missing, findRequiredView fails and uses
   * the quoted description to name the field, so the layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is cast and assigned before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.banner_wanshan, "field 'bannerWanshan'");
    target.bannerWanshan = finder.castView(view, R.id.banner_wanshan, "field 'bannerWanshan'");
    view = finder.findRequiredView(source, R.id.id_recyclerview_check, "field 'idRecyclerviewCheck'");
    target.idRecyclerviewCheck = finder.castView(view, R.id.id_recyclerview_check, "field 'idRecyclerviewCheck'");
    view = finder.findRequiredView(source, R.id.new_message_content_text_id, "field 'newMessageContentTextId'");
    target.newMessageContentTextId = finder.castView(view, R.id.new_message_content_text_id, "field 'newMessageContentTextId'");
    view = finder.findRequiredView(source, R.id.recommend_name_edit_id, "field 'recommendNameEditId'");
    target.recommendNameEditId = finder.castView(view, R.id.recommend_name_edit_id, "field 'recommendNameEditId'");
    // Where a view also gets a click listener, the description names both the field and
    // onViewClicked, so a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.recommend_money_front_edit_id, "field 'recommendMoneyFrontEditId' and method 'onViewClicked'");
    target.recommendMoneyFrontEditId = finder.castView(view, R.id.recommend_money_front_edit_id, "field 'recommendMoneyFrontEditId'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's re-enable has run. This stops a fast double tap from opening a picker twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Each listener forwards the tapped view unchanged, and the fragment's handler tells the
          // seven sources apart by their ids.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_money_after_edit_id, "field 'recommendMoneyAfterEditId' and method 'onViewClicked'");
    target.recommendMoneyAfterEditId = finder.castView(view, R.id.recommend_money_after_edit_id, "field 'recommendMoneyAfterEditId'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_cycle_front_edit_id, "field 'recommendCycleFrontEditId' and method 'onViewClicked'");
    target.recommendCycleFrontEditId = finder.castView(view, R.id.recommend_cycle_front_edit_id, "field 'recommendCycleFrontEditId'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_cycle_after_edit_id, "field 'recommendCycleAfterEditId' and method 'onViewClicked'");
    target.recommendCycleAfterEditId = finder.castView(view, R.id.recommend_cycle_after_edit_id, "field 'recommendCycleAfterEditId'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_year_front_edit_id, "field 'recommendYearFrontEditId' and method 'onViewClicked'");
    target.recommendYearFrontEditId = finder.castView(view, R.id.recommend_year_front_edit_id, "field 'recommendYearFrontEditId'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_year_after_edit_id, "field 'recommendYearAfterEditId' and method 'onViewClicked'");
    target.recommendYearAfterEditId = finder.castView(view, R.id.recommend_year_after_edit_id, "field 'recommendYearAfterEditId'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_confirm_text_id, "field 'recommendConfirmTextId' and method 'onViewClicked'");
    target.recommendConfirmTextId = finder.castView(view, R.id.recommend_confirm_text_id, "field 'recommendConfirmTextId'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The views from here on are only assigned, with no listener attached.
    view = finder.findRequiredView(source, R.id.recommend_one_layout_id, "field 'recommendOneLayoutId'");
    target.recommendOneLayoutId = finder.castView(view, R.id.recommend_one_layout_id, "field 'recommendOneLayoutId'");
    view = finder.findRequiredView(source, R.id.recommend_like_edit_id, "field 'recommendLikeEditId'");
    target.recommendLikeEditId = finder.castView(view, R.id.recommend_like_edit_id, "field 'recommendLikeEditId'");
    view = finder.findRequiredView(source, R.id.recommend_like_layout_id, "field 'recommendLikeLayoutId'");
    target.recommendLikeLayoutId = finder.castView(view, R.id.recommend_like_layout_id, "field 'recommendLikeLayoutId'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.recommend_two_list_id, "field 'recommendTwoListId'");
    target.recommendTwoListId = finder.castView(view, R.id.recommend_two_list_id, "field 'recommendTwoListId'");
    view = finder.findRequiredView(source, R.id.recommend_two_layout_id, "field 'recommendTwoLayoutId'");
    target.recommendTwoLayoutId = finder.castView(view, R.id.recommend_two_layout_id, "field 'recommendTwoLayoutId'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Clears every field that bind set, so the fragment keeps no reference to the views. The click
   * listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.bannerWanshan = null;
    target.idRecyclerviewCheck = null;
    target.newMessageContentTextId = null;
    target.recommendNameEditId = null;
    target.recommendMoneyFrontEditId = null;
    target.recommendMoneyAfterEditId = null;
    target.recommendCycleFrontEditId = null;
    target.recommendCycleAfterEditId = null;
    target.recommendYearFrontEditId = null;
    target.recommendYearAfterEditId = null;
    target.recommendConfirmTextId = null;
    target.recommendOneLayoutId = null;
    target.recommendLikeEditId = null;
    target.recommendLikeLayoutId = null;
    target.banner = null;
    target.recommendTwoListId = null;
    target.recommendTwoLayoutId = null;
    target.refreshLayout = null;
  }
}
