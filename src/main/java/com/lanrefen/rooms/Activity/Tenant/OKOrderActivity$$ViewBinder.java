/*
 * Copies each view the order screen needs out of a layout source into the activity's fields, and
 * clears those fields again. bind looks up every id with the ButterKnife finder, which fails if
 * the view is absent. It then casts the view to the field's declared type and stores it on the
 * target. unbind sets the same fields back to null. The two methods must stay in step: a field
 * added to only one of them either stays unset or keeps holding a view after unbinding.
 */
package com.lanrefen.rooms.Activity.Tenant;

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
import com.lanrefen.rooms.View.SmoothCheckBox;

/**
 * ButterKnife finds this class by adding $$ViewBinder to the activity's class name, so it applies
 * to OKOrderActivity and, through the bound T, to any subclass.
 */
public class OKOrderActivity$$ViewBinder<T extends OKOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines follows one pattern. findRequiredView resolves the id against source and
   * throws if no such view exists. castView converts the view to the field's type and throws if
   * the layout element is another class. The quoted field text only feeds the library's error
   * message. The single local view is reused for every id, so the order of the pairs only decides
   * which missing view is reported first and which fields were already set before that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // This view is cast to AutoNewLineLayout, so the layout element with this id must be that
    // class or a subclass, or binding fails when the screen opens.
    view = finder.findRequiredView(source, R.id.id_llnewLingeLayout, "field 'idLlnewLingeLayout'");
    target.idLlnewLingeLayout = finder.castView(view, R.id.id_llnewLingeLayout, "field 'idLlnewLingeLayout'");
    view = finder.findRequiredView(source, R.id.id_tvName1, "field 'idTvName1'");
    target.idTvName1 = finder.castView(view, R.id.id_tvName1, "field 'idTvName1'");
    view = finder.findRequiredView(source, R.id.id_ivRightBack1, "field 'idIvRightBack1'");
    target.idIvRightBack1 = finder.castView(view, R.id.id_ivRightBack1, "field 'idIvRightBack1'");
    view = finder.findRequiredView(source, R.id.id_rl1, "field 'idRl1'");
    target.idRl1 = finder.castView(view, R.id.id_rl1, "field 'idRl1'");
    view = finder.findRequiredView(source, R.id.id_tvName4, "field 'idTvName4'");
    target.idTvName4 = finder.castView(view, R.id.id_tvName4, "field 'idTvName4'");
    view = finder.findRequiredView(source, R.id.id_ivRightBack4, "field 'idIvRightBack4'");
    target.idIvRightBack4 = finder.castView(view, R.id.id_ivRightBack4, "field 'idIvRightBack4'");
    view = finder.findRequiredView(source, R.id.id_rl4, "field 'idRl4'");
    target.idRl4 = finder.castView(view, R.id.id_rl4, "field 'idRl4'");
    view = finder.findRequiredView(source, R.id.id_etContacts, "field 'idEtContacts'");
    target.idEtContacts = finder.castView(view, R.id.id_etContacts, "field 'idEtContacts'");
    view = finder.findRequiredView(source, R.id.id_rl2, "field 'idRl2'");
    target.idRl2 = finder.castView(view, R.id.id_rl2, "field 'idRl2'");
    view = finder.findRequiredView(source, R.id.id_etContactsPhone, "field 'idEtContactsPhone'");
    target.idEtContactsPhone = finder.castView(view, R.id.id_etContactsPhone, "field 'idEtContactsPhone'");
    view = finder.findRequiredView(source, R.id.id_rl3, "field 'idRl3'");
    target.idRl3 = finder.castView(view, R.id.id_rl3, "field 'idRl3'");
    view = finder.findRequiredView(source, R.id.id_tvName5, "field 'idTvName5'");
    target.idTvName5 = finder.castView(view, R.id.id_tvName5, "field 'idTvName5'");
    view = finder.findRequiredView(source, R.id.id_ivRightBack5, "field 'idIvRightBack5'");
    target.idIvRightBack5 = finder.castView(view, R.id.id_ivRightBack5, "field 'idIvRightBack5'");
    view = finder.findRequiredView(source, R.id.id_rl5, "field 'idRl5'");
    target.idRl5 = finder.castView(view, R.id.id_rl5, "field 'idRl5'");
    // This view is cast to SmoothCheckBox, so the layout must use that custom view here and not a
    // platform CheckBox.
    view = finder.findRequiredView(source, R.id.id_CheckBox, "field 'idCheckBox'");
    target.idCheckBox = finder.castView(view, R.id.id_CheckBox, "field 'idCheckBox'");
    view = finder.findRequiredView(source, R.id.id_tvAgreement, "field 'idTvAgreement'");
    target.idTvAgreement = finder.castView(view, R.id.id_tvAgreement, "field 'idTvAgreement'");
    view = finder.findRequiredView(source, R.id.id_llxieyi, "field 'idLlxieyi'");
    target.idLlxieyi = finder.castView(view, R.id.id_llxieyi, "field 'idLlxieyi'");
    // The layout id uses an underscore before amount while the field is camel-cased; the two are
    // linked only by this line and the annotation on the field.
    view = finder.findRequiredView(source, R.id.id_tvMoney_amount, "field 'idTvMoneyAmount'");
    target.idTvMoneyAmount = finder.castView(view, R.id.id_tvMoney_amount, "field 'idTvMoneyAmount'");
    view = finder.findRequiredView(source, R.id.id_llbtnPay, "field 'idLlbtnPay'");
    target.idLlbtnPay = finder.castView(view, R.id.id_llbtnPay, "field 'idLlbtnPay'");
  }

  /**
   * Dropping every reference lets the views and their context be collected once unbinding is done;
   * any read of these fields on the target afterwards sees null.
   */
  @Override public void unbind(T target) {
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
    target.idTvName4 = null;
    target.idIvRightBack4 = null;
    target.idRl4 = null;
    target.idEtContacts = null;
    target.idRl2 = null;
    target.idEtContactsPhone = null;
    target.idRl3 = null;
    target.idTvName5 = null;
    target.idIvRightBack5 = null;
    target.idRl5 = null;
    target.idCheckBox = null;
    target.idTvAgreement = null;
    target.idLlxieyi = null;
    target.idTvMoneyAmount = null;
    target.idLlbtnPay = null;
  }
}
