/*
 * Connects the profile screen's layout views to the matching fields of a MyInformationActivity
 * instance and later clears them. bind finds the view for each layout id in turn, then casts it to
 * the type of the field that receives it. unbind sets the same 26 fields back to null, so the two
 * methods must be kept in step whenever a field is added to or removed from the activity.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * T is bounded by MyInformationActivity so the binder can write its fields directly. For that to
 * compile, the fields must not be private and this class must stay in the activity's package.
 */
public class MyInformationActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Currency.MyInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused as scratch space: each lookup result is held here only until the
    // next line casts and stores it.
    View view;
    // findRequiredView fails with an exception instead of returning null when the id is missing
    // from the inflated layout. The quoted field text is what that error message names, so a
    // layout id rename shows up at bind time.
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    // castView converts the found View to the declared type of idIvBack. A mismatch between layout
    // widget and field type also fails here, with the same field text in the message.
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.id_tvTitle, "field 'idTvTitle'");
    target.idTvTitle = finder.castView(view, R.id.id_tvTitle, "field 'idTvTitle'");
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    // This id has no id_ prefix, unlike the others. The string must match the layout's id exactly
    // or the required lookup above fails.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.id_rl1, "field 'idRl1'");
    target.idRl1 = finder.castView(view, R.id.id_rl1, "field 'idRl1'");
    view = finder.findRequiredView(source, R.id.id_tvName, "field 'idTvName'");
    target.idTvName = finder.castView(view, R.id.id_tvName, "field 'idTvName'");
    view = finder.findRequiredView(source, R.id.id_ivRightBack1, "field 'idIvRightBack1'");
    target.idIvRightBack1 = finder.castView(view, R.id.id_ivRightBack1, "field 'idIvRightBack1'");
    view = finder.findRequiredView(source, R.id.id_rl2, "field 'idRl2'");
    target.idRl2 = finder.castView(view, R.id.id_rl2, "field 'idRl2'");
    view = finder.findRequiredView(source, R.id.id_tvPhone, "field 'idTvPhone'");
    target.idTvPhone = finder.castView(view, R.id.id_tvPhone, "field 'idTvPhone'");
    view = finder.findRequiredView(source, R.id.id_rl3, "field 'idRl3'");
    target.idRl3 = finder.castView(view, R.id.id_rl3, "field 'idRl3'");
    view = finder.findRequiredView(source, R.id.id_tvSex, "field 'idTvSex'");
    target.idTvSex = finder.castView(view, R.id.id_tvSex, "field 'idTvSex'");
    view = finder.findRequiredView(source, R.id.id_ivRightBack3, "field 'idIvRightBack3'");
    target.idIvRightBack3 = finder.castView(view, R.id.id_ivRightBack3, "field 'idIvRightBack3'");
    view = finder.findRequiredView(source, R.id.id_rl4, "field 'idRl4'");
    target.idRl4 = finder.castView(view, R.id.id_rl4, "field 'idRl4'");
    view = finder.findRequiredView(source, R.id.id_tvBirthday, "field 'idTvBirthday'");
    target.idTvBirthday = finder.castView(view, R.id.id_tvBirthday, "field 'idTvBirthday'");
    view = finder.findRequiredView(source, R.id.id_ivRightBack4, "field 'idIvRightBack4'");
    target.idIvRightBack4 = finder.castView(view, R.id.id_ivRightBack4, "field 'idIvRightBack4'");
    view = finder.findRequiredView(source, R.id.id_rl5, "field 'idRl5'");
    target.idRl5 = finder.castView(view, R.id.id_rl5, "field 'idRl5'");
    // The id spelling id_Myctiy is kept as written in the layout. Correcting the spelling here
    // alone would break the lookup.
    view = finder.findRequiredView(source, R.id.id_Myctiy, "field 'idMyctiy'");
    target.idMyctiy = finder.castView(view, R.id.id_Myctiy, "field 'idMyctiy'");
    view = finder.findRequiredView(source, R.id.id_ivRightBack5, "field 'idIvRightBack5'");
    target.idIvRightBack5 = finder.castView(view, R.id.id_ivRightBack5, "field 'idIvRightBack5'");
    view = finder.findRequiredView(source, R.id.id_rl6, "field 'idRl6'");
    target.idRl6 = finder.castView(view, R.id.id_rl6, "field 'idRl6'");
    view = finder.findRequiredView(source, R.id.id_tvBindWEIXIN, "field 'idTvBindWEIXIN'");
    target.idTvBindWEIXIN = finder.castView(view, R.id.id_tvBindWEIXIN, "field 'idTvBindWEIXIN'");
    view = finder.findRequiredView(source, R.id.id_ivRightBack6, "field 'idIvRightBack6'");
    target.idIvRightBack6 = finder.castView(view, R.id.id_ivRightBack6, "field 'idIvRightBack6'");
    view = finder.findRequiredView(source, R.id.id_rl7, "field 'idRl7'");
    target.idRl7 = finder.castView(view, R.id.id_rl7, "field 'idRl7'");
    view = finder.findRequiredView(source, R.id.id_tvALIBABA, "field 'idTvALIBABA'");
    target.idTvALIBABA = finder.castView(view, R.id.id_tvALIBABA, "field 'idTvALIBABA'");
    view = finder.findRequiredView(source, R.id.id_ivRightBack7, "field 'idIvRightBack7'");
    target.idIvRightBack7 = finder.castView(view, R.id.id_ivRightBack7, "field 'idIvRightBack7'");
    view = finder.findRequiredView(source, R.id.id_rl8, "field 'idRl8'");
    target.idRl8 = finder.castView(view, R.id.id_rl8, "field 'idRl8'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the activity drop its view references after unbinding. Any
    // field missed here would keep its view reachable from the target.
    target.idIvBack = null;
    target.idTvTitle = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.image = null;
    target.idRl1 = null;
    target.idTvName = null;
    target.idIvRightBack1 = null;
    target.idRl2 = null;
    target.idTvPhone = null;
    target.idRl3 = null;
    target.idTvSex = null;
    target.idIvRightBack3 = null;
    target.idRl4 = null;
    target.idTvBirthday = null;
    target.idIvRightBack4 = null;
    target.idRl5 = null;
    target.idMyctiy = null;
    target.idIvRightBack5 = null;
    target.idRl6 = null;
    target.idTvBindWEIXIN = null;
    target.idIvRightBack6 = null;
    target.idRl7 = null;
    target.idTvALIBABA = null;
    target.idIvRightBack7 = null;
    target.idRl8 = null;
  }
}
