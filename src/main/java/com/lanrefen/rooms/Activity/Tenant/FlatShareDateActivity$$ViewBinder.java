/*
 * Copies view lookups from an inflated layout into the fields of FlatShareDateActivity, then
 * clears them again. bind resolves each of the 24 resource ids in the given source, casts the view
 * to the declared type of its field, and assigns it. unbind sets the same 24 fields back to null.
 * ButterKnife.bind(this) in the activity's onCreate uses this binder, so the layout must already
 * contain every id listed here.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lanrefen.rooms.R;

/**
 * The type parameter lets one binder serve the activity or any subclass of it. Each bound field
 * must be reachable from this package, because it is assigned directly rather than through
 * reflection.
 */
public class FlatShareDateActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Tenant.FlatShareDateActivity> implements ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which throws when the id is absent from source;
   * the quoted field description is used in that error message. castView then casts the view to
   * the field's declared type and also throws, with the same description, on a mismatch. The one
   * local view variable is reused for every lookup.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // For example, id_ivBack must exist in the layout and must be an ImageView, because idIvBack
    // is declared as an ImageView.
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
    target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
    view = finder.findRequiredView(source, R.id.title_text_id, "field 'titleTextId'");
    target.titleTextId = finder.castView(view, R.id.title_text_id, "field 'titleTextId'");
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
    view = finder.findRequiredView(source, R.id.sing_layout_id, "field 'singLayoutId'");
    target.singLayoutId = finder.castView(view, R.id.sing_layout_id, "field 'singLayoutId'");
    view = finder.findRequiredView(source, R.id.item_layout_id, "field 'itemLayoutId'");
    target.itemLayoutId = finder.castView(view, R.id.item_layout_id, "field 'itemLayoutId'");
    view = finder.findRequiredView(source, R.id.con_text_id, "field 'conTextId'");
    target.conTextId = finder.castView(view, R.id.con_text_id, "field 'conTextId'");
    view = finder.findRequiredView(source, R.id.describe_edit_id, "field 'describeEditId'");
    target.describeEditId = finder.castView(view, R.id.describe_edit_id, "field 'describeEditId'");
    view = finder.findRequiredView(source, R.id.contacts_name_text_id, "field 'contactsNameTextId'");
    target.contactsNameTextId = finder.castView(view, R.id.contacts_name_text_id, "field 'contactsNameTextId'");
    view = finder.findRequiredView(source, R.id.phone_number_text_id, "field 'phoneNumberTextId'");
    target.phoneNumberTextId = finder.castView(view, R.id.phone_number_text_id, "field 'phoneNumberTextId'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.bank_type_layout_id, "field 'bankTypeLayoutId'");
    target.bankTypeLayoutId = finder.castView(view, R.id.bank_type_layout_id, "field 'bankTypeLayoutId'");
    view = finder.findRequiredView(source, R.id.launch_time_textView, "field 'launchTimeTextView'");
    target.launchTimeTextView = finder.castView(view, R.id.launch_time_textView, "field 'launchTimeTextView'");
    view = finder.findRequiredView(source, R.id.launch_time_layout_id, "field 'launchTimeLayoutId'");
    target.launchTimeLayoutId = finder.castView(view, R.id.launch_time_layout_id, "field 'launchTimeLayoutId'");
    view = finder.findRequiredView(source, R.id.state_text_id, "field 'stateTextId'");
    target.stateTextId = finder.castView(view, R.id.state_text_id, "field 'stateTextId'");
    view = finder.findRequiredView(source, R.id.state_textView, "field 'stateTextView'");
    target.stateTextView = finder.castView(view, R.id.state_textView, "field 'stateTextView'");
    view = finder.findRequiredView(source, R.id.state_layout_id, "field 'stateLayoutId'");
    target.stateLayoutId = finder.castView(view, R.id.state_layout_id, "field 'stateLayoutId'");
    view = finder.findRequiredView(source, R.id.cancel_text_id, "field 'cancelTextId'");
    target.cancelTextId = finder.castView(view, R.id.cancel_text_id, "field 'cancelTextId'");
    view = finder.findRequiredView(source, R.id.modify_text_id, "field 'modifyTextId'");
    target.modifyTextId = finder.castView(view, R.id.modify_text_id, "field 'modifyTextId'");
    // The view at this id must be a NestedScrollView, because that is the declared type of
    // recommendTwoLayoutId.
    view = finder.findRequiredView(source, R.id.recommend_two_layout_id, "field 'recommendTwoLayoutId'");
    target.recommendTwoLayoutId = finder.castView(view, R.id.recommend_two_layout_id, "field 'recommendTwoLayoutId'");
  }

  /**
   * Drops the activity's references to the 24 bound views so the activity no longer holds them
   * after unbinding. It changes nothing else: the views, their listeners and their contents stay
   * as they are.
   */
  @Override
  public void unbind(T target) {
    target.idIvBack = null;
    target.titleTextId = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idIvImage = null;
    target.idTvHousename = null;
    target.idTvFace = null;
    target.idTvMoney = null;
    target.singLayoutId = null;
    target.itemLayoutId = null;
    target.conTextId = null;
    target.describeEditId = null;
    target.contactsNameTextId = null;
    target.phoneNumberTextId = null;
    target.textView = null;
    target.bankTypeLayoutId = null;
    target.launchTimeTextView = null;
    target.launchTimeLayoutId = null;
    target.stateTextId = null;
    target.stateTextView = null;
    target.stateLayoutId = null;
    target.cancelTextId = null;
    target.modifyTextId = null;
    target.recommendTwoLayoutId = null;
  }
}
