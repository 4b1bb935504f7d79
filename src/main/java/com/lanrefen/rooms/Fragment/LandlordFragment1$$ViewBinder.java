/*
 * Binds the views of a LandlordFragment1 layout to the fragment's fields and later releases them.
 * bind finds each of eight view ids in the given source and puts the cast view into the matching
 * field. unbind sets the same eight fields back to null, so it belongs after bind, once the
 * fragment's view is torn down.
 */
package com.lanrefen.rooms.Fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class LandlordFragment1$$ViewBinder<T extends LandlordFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_btn_Release, "field 'idBtnRelease'");
    target.idBtnRelease = finder.castView(view, R.id.id_btn_Release, "field 'idBtnRelease'");
    view = finder.findRequiredView(source, R.id.id_recyclerview_horizontal, "field 'idRecyclerviewHorizontal'");
    target.idRecyclerviewHorizontal = finder.castView(view, R.id.id_recyclerview_horizontal, "field 'idRecyclerviewHorizontal'");
    view = finder.findRequiredView(source, R.id.id_llbg, "field 'idLlbg'");
    target.idLlbg = finder.castView(view, R.id.id_llbg, "field 'idLlbg'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.id_tvBtn, "field 'idTvBtn'");
    target.idTvBtn = finder.castView(view, R.id.id_tvBtn, "field 'idTvBtn'");
  }

  @Override
  public void unbind(T target) {
    target.idTitle = null;
    target.idToolbar = null;
    target.idBtnRelease = null;
    target.idRecyclerviewHorizontal = null;
    target.idLlbg = null;
    target.refreshLayout = null;
    target.banner = null;
    target.idTvBtn = null;
  }
}
