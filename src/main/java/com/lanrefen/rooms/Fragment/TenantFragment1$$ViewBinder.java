/*
 * Copies each view that TenantFragment1 declares with @Bind out of an inflated view hierarchy into
 * the fragment's fields, and clears them again. bind looks up every id with findRequiredView,
 * which fails with an error naming the quoted field when the layout lacks that id, and then casts
 * the view to the field's declared type. unbind sets the same eighteen fields back to null. The
 * fragment calls ButterKnife.bind after its view is created and ButterKnife.unbind in
 * onDestroyView, so the fields hold views only between those two calls.
 */
package com.lanrefen.rooms.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.View.AutoCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class TenantFragment1$$ViewBinder<T extends TenantFragment1> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind. The single local view is reused for every
   * lookup, and the quoted string only labels the field in the error raised when a lookup or cast
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.id_tvTitle1, "field 'idTvTitle1'");
    target.idTvTitle1 = finder.castView(view, R.id.id_tvTitle1, "field 'idTvTitle1'");
    view = finder.findRequiredView(source, R.id.id_rvTitle1, "field 'idRvTitle1'");
    target.idRvTitle1 = finder.castView(view, R.id.id_rvTitle1, "field 'idRvTitle1'");
    view = finder.findRequiredView(source, R.id.id_tvTitle2, "field 'idTvTitle2'");
    target.idTvTitle2 = finder.castView(view, R.id.id_tvTitle2, "field 'idTvTitle2'");
    view = finder.findRequiredView(source, R.id.id_rvTitle2, "field 'idRvTitle2'");
    target.idRvTitle2 = finder.castView(view, R.id.id_rvTitle2, "field 'idRvTitle2'");
    view = finder.findRequiredView(source, R.id.id_tvTitle3, "field 'idTvTitle3'");
    target.idTvTitle3 = finder.castView(view, R.id.id_tvTitle3, "field 'idTvTitle3'");
    view = finder.findRequiredView(source, R.id.id_rvTitle3, "field 'idRvTitle3'");
    target.idRvTitle3 = finder.castView(view, R.id.id_rvTitle3, "field 'idRvTitle3'");
    view = finder.findRequiredView(source, R.id.id_llbtnMore1, "field 'idLlbtnMore1'");
    target.idLlbtnMore1 = finder.castView(view, R.id.id_llbtnMore1, "field 'idLlbtnMore1'");
    view = finder.findRequiredView(source, R.id.id_llbtnMore2, "field 'idLlbtnMore2'");
    target.idLlbtnMore2 = finder.castView(view, R.id.id_llbtnMore2, "field 'idLlbtnMore2'");
    view = finder.findRequiredView(source, R.id.id_llbtnMore3, "field 'idLlbtnMore3'");
    target.idLlbtnMore3 = finder.castView(view, R.id.id_llbtnMore3, "field 'idLlbtnMore3'");
    view = finder.findRequiredView(source, R.id.id_tvTitle4, "field 'idTvTitle4'");
    target.idTvTitle4 = finder.castView(view, R.id.id_tvTitle4, "field 'idTvTitle4'");
    view = finder.findRequiredView(source, R.id.id_llbtnMore4, "field 'idLlbtnMore4'");
    target.idLlbtnMore4 = finder.castView(view, R.id.id_llbtnMore4, "field 'idLlbtnMore4'");
    view = finder.findRequiredView(source, R.id.id_rvTitle4, "field 'idRvTitle4'");
    target.idRvTitle4 = finder.castView(view, R.id.id_rvTitle4, "field 'idRvTitle4'");
    // Library widgets, such as this Banner and the SmartRefreshLayout below, go through the same
    // required lookup and cast as the platform TextViews and RecyclerViews.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.id_llbtn_CtiyList, "field 'idLlbtnCtiyList'");
    target.idLlbtnCtiyList = finder.castView(view, R.id.id_llbtn_CtiyList, "field 'idLlbtnCtiyList'");
    view = finder.findRequiredView(source, R.id.id_tvCtiy, "field 'idTvCtiy'");
    target.idTvCtiy = finder.castView(view, R.id.id_tvCtiy, "field 'idTvCtiy'");
    view = finder.findRequiredView(source, R.id.id_tvTextSeach, "field 'idTvTextSeach'");
    target.idTvTextSeach = finder.castView(view, R.id.id_tvTextSeach, "field 'idTvTextSeach'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Nulling every field drops the fragment's references to its old views after onDestroyView while
   * the fragment object itself can live on. Any code that reads these fields after unbind gets
   * null.
   */
  @Override public void unbind(T target) {
    target.btnOk = null;
    target.idTvTitle1 = null;
    target.idRvTitle1 = null;
    target.idTvTitle2 = null;
    target.idRvTitle2 = null;
    target.idTvTitle3 = null;
    target.idRvTitle3 = null;
    target.idLlbtnMore1 = null;
    target.idLlbtnMore2 = null;
    target.idLlbtnMore3 = null;
    target.idTvTitle4 = null;
    target.idLlbtnMore4 = null;
    target.idRvTitle4 = null;
    target.banner = null;
    target.idLlbtnCtiyList = null;
    target.idTvCtiy = null;
    target.idTvTextSeach = null;
    target.refreshLayout = null;
  }
}
