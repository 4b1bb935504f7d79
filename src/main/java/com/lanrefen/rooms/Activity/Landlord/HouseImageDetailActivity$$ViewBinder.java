/*
 * Connects the annotated view fields of HouseImageDetailActivity to views of its inflated layout
 * for ButterKnife. bind looks up eight ids in the source and casts each view to its field's type.
 * unbind resets those eight fields to null.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.View.HackyViewPager;

public class HouseImageDetailActivity$$ViewBinder<T extends HouseImageDetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup fails at once if the id is absent or the view type doesn't fit the field. The
   * quoted field name is used only in that error. All eight views must therefore exist in the
   * layout the activity binds.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
    target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.id_HackyViewPager, "field 'idHackyViewPager'");
    target.idHackyViewPager = finder.castView(view, R.id.id_HackyViewPager, "field 'idHackyViewPager'");
    view = finder.findRequiredView(source, R.id.id_Count, "field 'idCount'");
    target.idCount = finder.castView(view, R.id.id_Count, "field 'idCount'");
    view = finder.findRequiredView(source, R.id.id_Total, "field 'idTotal'");
    target.idTotal = finder.castView(view, R.id.id_Total, "field 'idTotal'");
    view = finder.findRequiredView(source, R.id.id_number, "field 'idNumber'");
    target.idNumber = finder.castView(view, R.id.id_number, "field 'idNumber'");
    view = finder.findRequiredView(source, R.id.id_setZT, "field 'idSetZT'");
    target.idSetZT = finder.castView(view, R.id.id_setZT, "field 'idSetZT'");
    view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId'");
    target.backImageId = finder.castView(view, R.id.back_image_id, "field 'backImageId'");
  }

  /**
   * Drops every reference set in bind so the views can be released with the activity; the fields
   * are null after this and must not be used.
   */
  @Override public void unbind(T target) {
    target.idTitle = null;
    target.idToolbar = null;
    target.idHackyViewPager = null;
    target.idCount = null;
    target.idTotal = null;
    target.idNumber = null;
    target.idSetZT = null;
    target.backImageId = null;
  }
}
