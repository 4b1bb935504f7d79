/*
 * Attaches the views of a MakeActivity to its fields and later releases them. bind looks up each
 * view in source by its resource id, casts it to the type of the matching field and stores it in
 * target. unbind sets the same twenty fields back to null. bind must run before the activity
 * touches any of these fields, and the two lists must change together when a view is added or
 * removed.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lanrefen.rooms.R;

/**
 * The type bound lets this binder fill any subclass of MakeActivity, because it only writes fields
 * declared on MakeActivity.
 */
public class MakeActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Tenant.MakeActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each pair of lines finds a view, then casts and
    // assigns it before the next lookup overwrites the local.
    View view;
    // findRequiredView fails, quoting the field description, when source has no view with this id,
    // so a layout lacking any of these ids stops binding instead of leaving a null field. castView
    // fails the same way if the view found is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.id_tvName4, "field 'idTvName4'");
    target.idTvName4 = finder.castView(view, R.id.id_tvName4, "field 'idTvName4'");
    view = finder.findRequiredView(source, R.id.id_ivRightBack4, "field 'idIvRightBack4'");
    target.idIvRightBack4 = finder.castView(view, R.id.id_ivRightBack4, "field 'idIvRightBack4'");
    view = finder.findRequiredView(source, R.id.id_rl4, "field 'idRl4'");
    target.idRl4 = finder.castView(view, R.id.id_rl4, "field 'idRl4'");
    view = finder.findRequiredView(source, R.id.id_etContactsPhone, "field 'idEtContactsPhone'");
    target.idEtContactsPhone = finder.castView(view, R.id.id_etContactsPhone, "field 'idEtContactsPhone'");
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_ivImage, "field 'idIvImage'");
    target.idIvImage = finder.castView(view, R.id.id_ivImage, "field 'idIvImage'");
    view = finder.findRequiredView(source, R.id.id_tvHousename, "field 'idTvHousename'");
    target.idTvHousename = finder.castView(view, R.id.id_tvHousename, "field 'idTvHousename'");
    view = finder.findRequiredView(source, R.id.id_tvFace, "field 'idTvFace'");
    target.idTvFace = finder.castView(view, R.id.id_tvFace, "field 'idTvFace'");
    view = finder.findRequiredView(source, R.id.id_tvMoney, "field 'idTvMoney'");
    target.idTvMoney = finder.castView(view, R.id.id_tvMoney, "field 'idTvMoney'");
    view = finder.findRequiredView(source, R.id.id_llnewLingeLayout, "field 'idLlnewLingeLayout'");
    target.idLlnewLingeLayout = finder.castView(view, R.id.id_llnewLingeLayout, "field 'idLlnewLingeLayout'");
    view = finder.findRequiredView(source, R.id.id_tvName1, "field 'idTvName1'");
    target.idTvName1 = finder.castView(view, R.id.id_tvName1, "field 'idTvName1'");
    view = finder.findRequiredView(source, R.id.id_ivRightBack1, "field 'idIvRightBack1'");
    target.idIvRightBack1 = finder.castView(view, R.id.id_ivRightBack1, "field 'idIvRightBack1'");
    view = finder.findRequiredView(source, R.id.id_rl1, "field 'idRl1'");
    target.idRl1 = finder.castView(view, R.id.id_rl1, "field 'idRl1'");
    view = finder.findRequiredView(source, R.id.id_etContacts, "field 'idEtContacts'");
    target.idEtContacts = finder.castView(view, R.id.id_etContacts, "field 'idEtContacts'");
    view = finder.findRequiredView(source, R.id.id_rl2, "field 'idRl2'");
    target.idRl2 = finder.castView(view, R.id.id_rl2, "field 'idRl2'");
    view = finder.findRequiredView(source, R.id.id_rl3, "field 'idRl3'");
    target.idRl3 = finder.castView(view, R.id.id_rl3, "field 'idRl3'");
    view = finder.findRequiredView(source, R.id.id_etContent, "field 'idEtContent'");
    target.idEtContent = finder.castView(view, R.id.id_etContent, "field 'idEtContent'");
    view = finder.findRequiredView(source, R.id.id_llbtn_Yuyue, "field 'idLlbtnYuyue'");
    target.idLlbtnYuyue = finder.castView(view, R.id.id_llbtn_Yuyue, "field 'idLlbtnYuyue'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views, and any later access
    // throws NullPointerException until bind runs again.
    target.idTvName4 = null;
    target.idIvRightBack4 = null;
    target.idRl4 = null;
    target.idEtContactsPhone = null;
    target.idIvBack = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idIvImage = null;
    target.idTvHousename = null;
    target.idTvFace = null;
    target.idTvMoney = null;
    target.idLlnewLingeLayout = null;
    target.idTvName1 = null;
    target.idIvRightBack1 = null;
    target.idRl1 = null;
    target.idEtContacts = null;
    target.idRl2 = null;
    target.idRl3 = null;
    target.idEtContent = null;
    target.idLlbtnYuyue = null;
  }
}
