/*
 * Binds the views of an IntroduceActivity's layout to its fields and releases them again, as a
 * ButterKnife.ViewBinder. bind looks up each of 21 ids in source through the finder and casts each
 * view to the type of the field it fills. unbind sets those same 21 fields back to null. Both
 * methods walk the same field list, so a field added to one must be added to the other.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * T is bounded by IntroduceActivity so bind and unbind can read and write the activity's fields
 * directly. That works because the fields have no access modifier and this class is in the same
 * package.
 */
public class IntroduceActivity$$ViewBinder<T extends IntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. findRequiredView fails, rather than returning null, when an
    // id is missing from source, and the quoted text names the field in that failure message.
    View view;
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    // castView converts to the declared type of the target field, inferred from the assignment
    // (here ImageView). A view of another class makes binding fail, with the same field name in
    // the message.
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.id_tvTitle, "field 'idTvTitle'");
    target.idTvTitle = finder.castView(view, R.id.id_tvTitle, "field 'idTvTitle'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_Count, "field 'idCount'");
    target.idCount = finder.castView(view, R.id.id_Count, "field 'idCount'");
    view = finder.findRequiredView(source, R.id.id_Total, "field 'idTotal'");
    target.idTotal = finder.castView(view, R.id.id_Total, "field 'idTotal'");
    view = finder.findRequiredView(source, R.id.id_number, "field 'idNumber'");
    target.idNumber = finder.castView(view, R.id.id_number, "field 'idNumber'");
    view = finder.findRequiredView(source, R.id.id_ivImage, "field 'idIvImage'");
    target.idIvImage = finder.castView(view, R.id.id_ivImage, "field 'idIvImage'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.id_tvHousename, "field 'idTvHousename'");
    target.idTvHousename = finder.castView(view, R.id.id_tvHousename, "field 'idTvHousename'");
    view = finder.findRequiredView(source, R.id.id_tvJieDao, "field 'idTvJieDao'");
    target.idTvJieDao = finder.castView(view, R.id.id_tvJieDao, "field 'idTvJieDao'");
    // The nine idTvIC fields are bound in numeric order. The activity later fills them from the
    // server response in getData.
    view = finder.findRequiredView(source, R.id.id_tvIC1, "field 'idTvIC1'");
    target.idTvIC1 = finder.castView(view, R.id.id_tvIC1, "field 'idTvIC1'");
    view = finder.findRequiredView(source, R.id.id_tvIC2, "field 'idTvIC2'");
    target.idTvIC2 = finder.castView(view, R.id.id_tvIC2, "field 'idTvIC2'");
    view = finder.findRequiredView(source, R.id.id_tvIC3, "field 'idTvIC3'");
    target.idTvIC3 = finder.castView(view, R.id.id_tvIC3, "field 'idTvIC3'");
    view = finder.findRequiredView(source, R.id.id_tvIC4, "field 'idTvIC4'");
    target.idTvIC4 = finder.castView(view, R.id.id_tvIC4, "field 'idTvIC4'");
    view = finder.findRequiredView(source, R.id.id_tvIC5, "field 'idTvIC5'");
    target.idTvIC5 = finder.castView(view, R.id.id_tvIC5, "field 'idTvIC5'");
    view = finder.findRequiredView(source, R.id.id_tvIC6, "field 'idTvIC6'");
    target.idTvIC6 = finder.castView(view, R.id.id_tvIC6, "field 'idTvIC6'");
    view = finder.findRequiredView(source, R.id.id_tvIC7, "field 'idTvIC7'");
    target.idTvIC7 = finder.castView(view, R.id.id_tvIC7, "field 'idTvIC7'");
    view = finder.findRequiredView(source, R.id.id_tvIC8, "field 'idTvIC8'");
    target.idTvIC8 = finder.castView(view, R.id.id_tvIC8, "field 'idTvIC8'");
    view = finder.findRequiredView(source, R.id.id_tvIC9, "field 'idTvIC9'");
    target.idTvIC9 = finder.castView(view, R.id.id_tvIC9, "field 'idTvIC9'");
  }

  @Override
  public void unbind(T target) {
    target.idIvBack = null;
    target.idTvTitle = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idCount = null;
    target.idTotal = null;
    target.idNumber = null;
    target.idIvImage = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.idTvHousename = null;
    target.idTvJieDao = null;
    target.idTvIC1 = null;
    target.idTvIC2 = null;
    target.idTvIC3 = null;
    target.idTvIC4 = null;
    target.idTvIC5 = null;
    target.idTvIC6 = null;
    target.idTvIC7 = null;
    target.idTvIC8 = null;
    target.idTvIC9 = null;
  }
}
