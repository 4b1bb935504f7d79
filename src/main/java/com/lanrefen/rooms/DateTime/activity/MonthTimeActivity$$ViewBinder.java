/*
 * Binds MonthTimeActivity's seven annotated view fields from a source view or activity by resource
 * id, and clears them again on unbind.
 */
package com.lanrefen.rooms.DateTime.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class MonthTimeActivity$$ViewBinder<T extends MonthTimeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView and then cast to the field's declared type. The
   * quoted text names the field in the error ButterKnife raises when the id is missing or the view
   * has the wrong type, so a layout that lacks any of these ids fails here rather than leaving a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_tvWancheng, "field 'idTvWancheng'");
    target.idTvWancheng = finder.castView(view, R.id.id_tvWancheng, "field 'idTvWancheng'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.plan_time_txt_start, "field 'planTimeTxtStart'");
    target.planTimeTxtStart = finder.castView(view, R.id.plan_time_txt_start, "field 'planTimeTxtStart'");
    view = finder.findRequiredView(source, R.id.plan_time_txt_stop, "field 'planTimeTxtStop'");
    target.planTimeTxtStop = finder.castView(view, R.id.plan_time_txt_stop, "field 'planTimeTxtStop'");
    view = finder.findRequiredView(source, R.id.plan_time_calender, "field 'planTimeCalender'");
    target.planTimeCalender = finder.castView(view, R.id.plan_time_calender, "field 'planTimeCalender'");
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
  }

  /**
   * Nulls the same seven fields so the activity keeps no view references after unbinding. The
   * static startDay and stopDay are not touched.
   */
  @Override public void unbind(T target) {
    target.idTvWancheng = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.planTimeTxtStart = null;
    target.planTimeTxtStop = null;
    target.planTimeCalender = null;
    target.idIvBack = null;
  }
}
