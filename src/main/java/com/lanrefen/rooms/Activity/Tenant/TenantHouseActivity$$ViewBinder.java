/*
 * Binds the nineteen views of a TenantHouseActivity-typed target to its fields, and releases them
 * again, for ButterKnife's runtime binding. bind looks up each view by resource id in source and
 * casts it to the type of the matching field. unbind sets the same fields back to null, so a
 * target can be bound once and let go of its views when they are no longer needed.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * The bound type parameter T lets one binder serve TenantHouseActivity or any subclass, writing
 * straight into its package-visible fields.
 */
public class TenantHouseActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Tenant.TenantHouseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws when the id is absent from source, so
   * a layout lacking any of these ids fails here instead of leaving a null field. The quoted text
   * names the field in that error, and castView converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_rvList, "field 'idRvList'");
    target.idRvList = finder.castView(view, R.id.id_rvList, "field 'idRvList'");
    view = finder.findRequiredView(source, R.id.id_llbtntab1, "field 'idLlbtntab1'");
    target.idLlbtntab1 = finder.castView(view, R.id.id_llbtntab1, "field 'idLlbtntab1'");
    view = finder.findRequiredView(source, R.id.id_llbtntab2, "field 'idLlbtntab2'");
    target.idLlbtntab2 = finder.castView(view, R.id.id_llbtntab2, "field 'idLlbtntab2'");
    view = finder.findRequiredView(source, R.id.id_llbtntab3, "field 'idLlbtntab3'");
    target.idLlbtntab3 = finder.castView(view, R.id.id_llbtntab3, "field 'idLlbtntab3'");
    view = finder.findRequiredView(source, R.id.id_llbtntab4, "field 'idLlbtntab4'");
    target.idLlbtntab4 = finder.castView(view, R.id.id_llbtntab4, "field 'idLlbtntab4'");
    // line is declared as a plain View, so the found view is assigned as is, without a castView
    // step.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.id_tvTab1, "field 'idTvTab1'");
    target.idTvTab1 = finder.castView(view, R.id.id_tvTab1, "field 'idTvTab1'");
    view = finder.findRequiredView(source, R.id.id_tvTab2, "field 'idTvTab2'");
    target.idTvTab2 = finder.castView(view, R.id.id_tvTab2, "field 'idTvTab2'");
    view = finder.findRequiredView(source, R.id.id_tvTab3, "field 'idTvTab3'");
    target.idTvTab3 = finder.castView(view, R.id.id_tvTab3, "field 'idTvTab3'");
    view = finder.findRequiredView(source, R.id.id_tvTab4, "field 'idTvTab4'");
    target.idTvTab4 = finder.castView(view, R.id.id_tvTab4, "field 'idTvTab4'");
    view = finder.findRequiredView(source, R.id.id_ivImtab1, "field 'idIvImtab1'");
    target.idIvImtab1 = finder.castView(view, R.id.id_ivImtab1, "field 'idIvImtab1'");
    view = finder.findRequiredView(source, R.id.id_ivImtab2, "field 'idIvImtab2'");
    target.idIvImtab2 = finder.castView(view, R.id.id_ivImtab2, "field 'idIvImtab2'");
    view = finder.findRequiredView(source, R.id.id_ivImtab3, "field 'idIvImtab3'");
    target.idIvImtab3 = finder.castView(view, R.id.id_ivImtab3, "field 'idIvImtab3'");
    view = finder.findRequiredView(source, R.id.id_ivImtab4, "field 'idIvImtab4'");
    target.idIvImtab4 = finder.castView(view, R.id.id_ivImtab4, "field 'idIvImtab4'");
    view = finder.findRequiredView(source, R.id.serch_layout_id, "field 'serchLayoutId'");
    target.serchLayoutId = finder.castView(view, R.id.serch_layout_id, "field 'serchLayoutId'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the target stops holding references to
   * the views; the fields must not be used again until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.idIvBack = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idRvList = null;
    target.idLlbtntab1 = null;
    target.idLlbtntab2 = null;
    target.idLlbtntab3 = null;
    target.idLlbtntab4 = null;
    target.line = null;
    target.idTvTab1 = null;
    target.idTvTab2 = null;
    target.idTvTab3 = null;
    target.idTvTab4 = null;
    target.idIvImtab1 = null;
    target.idIvImtab2 = null;
    target.idIvImtab3 = null;
    target.idIvImtab4 = null;
    target.serchLayoutId = null;
    target.refreshLayout = null;
  }
}
