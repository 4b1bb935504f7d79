/*
 * Connects each view field of the posting activity to the view with the matching id in its layout,
 * and later clears those fields. bind runs one lookup and one cast per field. unbind sets the same
 * 21 fields back to null, so the activity stops holding references to its views.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;

/**
 * T is bound to the activity so bind and unbind can write its fields. Those fields carry no access
 * modifier, so this class must stay in the activity's package to reach them.
 */
public class ApplyForAJointRentActivity$$ViewBinder<T extends ApplyForAJointRentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched; the activity passes itself through
   * ButterKnife.bind(this). The one local view is reused for every lookup, and no field depends on
   * another, so the order of these pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair must use the same resource id for the lookup and the cast. The quoted string only
    // names the field in the error raised when the view is missing or has another type, so a
    // layout change shows up here at bind time.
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
    // castView's generic return type is inferred from the field, so this view must be an
    // AutoNewLineLayout; a view of another class at this id fails during bind and not when the
    // tags are added.
    view = finder.findRequiredView(source, R.id.sing_layout_id, "field 'singLayoutId'");
    target.singLayoutId = finder.castView(view, R.id.sing_layout_id, "field 'singLayoutId'");
    view = finder.findRequiredView(source, R.id.item_layout_id, "field 'itemLayoutId'");
    target.itemLayoutId = finder.castView(view, R.id.item_layout_id, "field 'itemLayoutId'");
    view = finder.findRequiredView(source, R.id.contacts_money_text_id, "field 'contactsMoneyTextId'");
    target.contactsMoneyTextId = finder.castView(view, R.id.contacts_money_text_id, "field 'contactsMoneyTextId'");
    view = finder.findRequiredView(source, R.id.money_text_id, "field 'moneyTextId'");
    target.moneyTextId = finder.castView(view, R.id.money_text_id, "field 'moneyTextId'");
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
    view = finder.findRequiredView(source, R.id.id_ivRightBack1, "field 'idIvRightBack1'");
    target.idIvRightBack1 = finder.castView(view, R.id.id_ivRightBack1, "field 'idIvRightBack1'");
    view = finder.findRequiredView(source, R.id.bank_type_layout_id, "field 'bankTypeLayoutId'");
    target.bankTypeLayoutId = finder.castView(view, R.id.bank_type_layout_id, "field 'bankTypeLayoutId'");
    view = finder.findRequiredView(source, R.id.assignment_date_investment_text_id, "field 'assignmentDateInvestmentTextId'");
    target.assignmentDateInvestmentTextId = finder.castView(view, R.id.assignment_date_investment_text_id, "field 'assignmentDateInvestmentTextId'");
    // recommendTwoLayoutId is declared apart from the other fields in the activity, but it is
    // required in the same way, so the layout must contain this scroll view as well.
    view = finder.findRequiredView(source, R.id.recommend_two_layout_id, "field 'recommendTwoLayoutId'");
    target.recommendTwoLayoutId = finder.castView(view, R.id.recommend_two_layout_id, "field 'recommendTwoLayoutId'");
  }

  /**
   * Nulls every field that bind set, in the same set. Any new field added to bind needs a matching
   * line here. After unbinding, the activity must not touch these fields again.
   */
  @Override public void unbind(T target) {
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
    target.contactsMoneyTextId = null;
    target.moneyTextId = null;
    target.conTextId = null;
    target.describeEditId = null;
    target.contactsNameTextId = null;
    target.phoneNumberTextId = null;
    target.textView = null;
    target.idIvRightBack1 = null;
    target.bankTypeLayoutId = null;
    target.assignmentDateInvestmentTextId = null;
    target.recommendTwoLayoutId = null;
  }
}
