/*
 * Wires the nine view fields of MyInvestmentActivity to their layout ids through ButterKnife and
 * releases them again.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.View.CustomViewPager;

/**
 * T is bounded to MyInvestmentActivity so bind can assign the target's package-visible fields
 * directly.
 */
public class MyInvestmentActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.<RelativeLayout>castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.ll_passed, "field 'llPassed'");
    target.llPassed = finder.<LinearLayout>castView(view, R.id.ll_passed, "field 'llPassed'");
    view = finder.findRequiredView(source, R.id.ll_audited, "field 'llAudited'");
    target.llAudited = finder.<LinearLayout>castView(view, R.id.ll_audited, "field 'llAudited'");
    view = finder.findRequiredView(source, R.id.ll_failed, "field 'llFailed'");
    target.llFailed = finder.<LinearLayout>castView(view, R.id.ll_failed, "field 'llFailed'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.<LinearLayout>castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.<CustomViewPager>castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.<Toolbar>castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId'");
    target.backImageId = finder.<ImageView>castView(view, R.id.back_image_id, "field 'backImageId'");
    view = finder.findRequiredView(source, R.id.title_menu_image_id, "field 'titleMenuImageId'");
    target.titleMenuImageId = finder.<ImageView>castView(view, R.id.title_menu_image_id, "field 'titleMenuImageId'");
  }

  @Override
  public void unbind(T target) {
    target.idTitle = null;
    target.llPassed = null;
    target.llAudited = null;
    target.llFailed = null;
    target.ll = null;
    target.viewPager = null;
    target.idToolbar = null;
    target.backImageId = null;
    target.titleMenuImageId = null;
  }
}
