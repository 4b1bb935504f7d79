/*
 * Connects each view of the withdraw screen to its field in WithdrawActivity, and later releases
 * those views. bind looks up twelve views by resource id in source, casts each to its field's type
 * and stores it on target. unbind sets those same twelve fields back to null.
 * ButterKnife.bind(this) in WithdrawActivity.onCreate runs bind, so the fields are only usable
 * after that call.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each pair of calls fetches one view and then casts it. findRequiredView fails if the id is
     * absent from the inflated layout, and castView fails if the view's class does not match the
     * field. The quoted description names the field in either error, so a missing or renamed
     * layout id shows up here on screen start.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
        target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.id_tvShouHao, "field 'idTvShouHao'");
        target.idTvShouHao = finder.castView(view, R.id.id_tvShouHao, "field 'idTvShouHao'");
        view = finder.findRequiredView(source, R.id.id_tvWeiHao, "field 'idTvWeiHao'");
        target.idTvWeiHao = finder.castView(view, R.id.id_tvWeiHao, "field 'idTvWeiHao'");
        view = finder.findRequiredView(source, R.id.cv_add, "field 'cvAdd'");
        target.cvAdd = finder.castView(view, R.id.cv_add, "field 'cvAdd'");
        view = finder.findRequiredView(source, R.id.id_etInMoney, "field 'idEtInMoney'");
        target.idEtInMoney = finder.castView(view, R.id.id_etInMoney, "field 'idEtInMoney'");
        view = finder.findRequiredView(source, R.id.id_text, "field 'idText'");
        target.idText = finder.castView(view, R.id.id_text, "field 'idText'");
        view = finder.findRequiredView(source, R.id.id_text_money, "field 'idTextMoney'");
        target.idTextMoney = finder.castView(view, R.id.id_text_money, "field 'idTextMoney'");
        view = finder.findRequiredView(source, R.id.id_llbtn_YesQuanBu, "field 'idLlbtnYesQuanBu'");
        target.idLlbtnYesQuanBu = finder.castView(view, R.id.id_llbtn_YesQuanBu, "field 'idLlbtnYesQuanBu'");
        view = finder.findRequiredView(source, R.id.id_llbtn_YesTiXian, "field 'idLlbtnYesTiXian'");
        target.idLlbtnYesTiXian = finder.castView(view, R.id.id_llbtn_YesTiXian, "field 'idLlbtnYesTiXian'");
        view = finder.findRequiredView(source, R.id.id_tvYinhang, "field 'idTvYinhang'");
        target.idTvYinhang = finder.castView(view, R.id.id_tvYinhang, "field 'idTvYinhang'");
        view = finder.findRequiredView(source, R.id.logo_id, "field 'logoId'");
        target.logoId = finder.castView(view, R.id.logo_id, "field 'logoId'");
    }

    /**
     * Clears exactly the fields that bind filled, in the same set, so the activity no longer
     * references its views. Any later code that reads these fields gets null.
     */
    @Override
    public void unbind(T target) {
        target.idIvBack = null;
        target.idToolbar = null;
        target.idTvShouHao = null;
        target.idTvWeiHao = null;
        target.cvAdd = null;
        target.idEtInMoney = null;
        target.idText = null;
        target.idTextMoney = null;
        target.idLlbtnYesQuanBu = null;
        target.idLlbtnYesTiXian = null;
        target.idTvYinhang = null;
        target.logoId = null;
    }
}
