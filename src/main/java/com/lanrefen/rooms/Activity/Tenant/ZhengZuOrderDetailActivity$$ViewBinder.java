/*
 * Copies references to the views of a ZhengZuOrderDetailActivity layout into that activity's
 * fields, and later clears them again. bind walks a fixed list of 44 resource ids. For each one it
 * looks the view up in source through the ButterKnife Finder, casts it to the type of the matching
 * field, and stores it on target. unbind sets the same 44 fields, in the same order, back to null.
 * The binder keeps no state of its own, so all state lives in the target's fields. bind must run
 * after the layout exists and before the activity reads any of these fields; after unbind, every
 * read has to allow for null.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * T lets the binder serve ZhengZuOrderDetailActivity or any subclass of it. Fields are written
 * directly on target, so each bound field must be visible from this package, which rules out
 * private fields.
 */
public class ZhengZuOrderDetailActivity$$ViewBinder<T extends ZhengZuOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The lookups are independent of one another, so their order does not change the result.
     * However, the first failed lookup throws, so a layout missing a later id leaves the earlier
     * fields set and the later ones untouched.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for every lookup. It only carries the found view from
        // findRequiredView to castView and is overwritten by the next pair.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source. The
        // quoted text "field 'idIvBack'" names the field in that failure message, so a removed or
        // renamed layout id shows up at bind time rather than as a later NullPointerException.
        view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
        // castView's result type is inferred from the field it is assigned to, so changing a
        // field's declared type changes the cast. A view of an incompatible class makes castView
        // fail with the same field description.
        target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
        // Every field uses the same two-call pair. The id appears in both calls and must be the
        // same in both. The description string only feeds error messages, but it should keep
        // naming the field so a failure points to the right place.
        view = finder.findRequiredView(source, R.id.title_menu_image_id, "field 'titleMenuImageId'");
        target.titleMenuImageId = finder.castView(view, R.id.title_menu_image_id, "field 'titleMenuImageId'");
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
        // The id name and the field name differ here (id_llnewLingeLayout versus
        // idLlnewLingeLayout). Renaming the field means changing it in the assignment, in the
        // description string and in unbind. Renaming the id means changing both id arguments of
        // the pair.
        view = finder.findRequiredView(source, R.id.id_llnewLingeLayout, "field 'idLlnewLingeLayout'");
        target.idLlnewLingeLayout = finder.castView(view, R.id.id_llnewLingeLayout, "field 'idLlnewLingeLayout'");
        view = finder.findRequiredView(source, R.id.id_tvZz_zuqi, "field 'idTvZzZuqi'");
        target.idTvZzZuqi = finder.castView(view, R.id.id_tvZz_zuqi, "field 'idTvZzZuqi'");
        view = finder.findRequiredView(source, R.id.id_rl8, "field 'idRl8'");
        target.idRl8 = finder.castView(view, R.id.id_rl8, "field 'idRl8'");
        view = finder.findRequiredView(source, R.id.id_tvZz_fenqi, "field 'idTvZzFenqi'");
        target.idTvZzFenqi = finder.castView(view, R.id.id_tvZz_fenqi, "field 'idTvZzFenqi'");
        view = finder.findRequiredView(source, R.id.id_rl3, "field 'idRl3'");
        target.idRl3 = finder.castView(view, R.id.id_rl3, "field 'idRl3'");
        view = finder.findRequiredView(source, R.id.id_tvZz_PayType, "field 'idTvZzPayType'");
        target.idTvZzPayType = finder.castView(view, R.id.id_tvZz_PayType, "field 'idTvZzPayType'");
        view = finder.findRequiredView(source, R.id.id_tvZz_red, "field 'idTvZzRed'");
        target.idTvZzRed = finder.castView(view, R.id.id_tvZz_red, "field 'idTvZzRed'");
        view = finder.findRequiredView(source, R.id.id_tvZz_yingMoney, "field 'idTvZzYingMoney'");
        target.idTvZzYingMoney = finder.castView(view, R.id.id_tvZz_yingMoney, "field 'idTvZzYingMoney'");
        view = finder.findRequiredView(source, R.id.id_tvZz_yiMoney, "field 'idTvZzYiMoney'");
        target.idTvZzYiMoney = finder.castView(view, R.id.id_tvZz_yiMoney, "field 'idTvZzYiMoney'");
        // Ids such as id_rl6, id_rl1 and id_rl2 are bound out of numeric order. That is harmless,
        // since each pair depends only on its own id matching its own field, not on its position
        // in the list.
        view = finder.findRequiredView(source, R.id.id_rl6, "field 'idRl6'");
        target.idRl6 = finder.castView(view, R.id.id_rl6, "field 'idRl6'");
        view = finder.findRequiredView(source, R.id.id_rl1, "field 'idRl1'");
        target.idRl1 = finder.castView(view, R.id.id_rl1, "field 'idRl1'");
        view = finder.findRequiredView(source, R.id.id_rl2, "field 'idRl2'");
        target.idRl2 = finder.castView(view, R.id.id_rl2, "field 'idRl2'");
        view = finder.findRequiredView(source, R.id.id_tvZz_ordernumber, "field 'idTvZzOrdernumber'");
        target.idTvZzOrdernumber = finder.castView(view, R.id.id_tvZz_ordernumber, "field 'idTvZzOrdernumber'");
        view = finder.findRequiredView(source, R.id.id_tvZz_orderstate, "field 'idTvZzOrderstate'");
        target.idTvZzOrderstate = finder.castView(view, R.id.id_tvZz_orderstate, "field 'idTvZzOrderstate'");
        view = finder.findRequiredView(source, R.id.id_tvZz_starttime, "field 'idTvZzStarttime'");
        target.idTvZzStarttime = finder.castView(view, R.id.id_tvZz_starttime, "field 'idTvZzStarttime'");
        view = finder.findRequiredView(source, R.id.id_tvZz_shengxiaotime, "field 'idTvZzShengxiaotime'");
        target.idTvZzShengxiaotime = finder.castView(view, R.id.id_tvZz_shengxiaotime, "field 'idTvZzShengxiaotime'");
        view = finder.findRequiredView(source, R.id.id_rl4, "field 'idRl4'");
        target.idRl4 = finder.castView(view, R.id.id_rl4, "field 'idRl4'");
        view = finder.findRequiredView(source, R.id.id_tvZz_endtime, "field 'idTvZzEndtime'");
        target.idTvZzEndtime = finder.castView(view, R.id.id_tvZz_endtime, "field 'idTvZzEndtime'");
        view = finder.findRequiredView(source, R.id.id_rl5, "field 'idRl5'");
        target.idRl5 = finder.castView(view, R.id.id_rl5, "field 'idRl5'");
        view = finder.findRequiredView(source, R.id.id_tvZz_endyuanying, "field 'idTvZzEndyuanying'");
        target.idTvZzEndyuanying = finder.castView(view, R.id.id_tvZz_endyuanying, "field 'idTvZzEndyuanying'");
        view = finder.findRequiredView(source, R.id.id_rl7, "field 'idRl7'");
        target.idRl7 = finder.castView(view, R.id.id_rl7, "field 'idRl7'");
        // Ids without the id_ prefix, such as payment_min_text_id and payment_s_text_id, go
        // through exactly the same lookup and cast as the others.
        view = finder.findRequiredView(source, R.id.payment_min_text_id, "field 'paymentMinTextId'");
        target.paymentMinTextId = finder.castView(view, R.id.payment_min_text_id, "field 'paymentMinTextId'");
        view = finder.findRequiredView(source, R.id.payment_s_text_id, "field 'paymentSTextId'");
        target.paymentSTextId = finder.castView(view, R.id.payment_s_text_id, "field 'paymentSTextId'");
        view = finder.findRequiredView(source, R.id.id_ll_timeend, "field 'idLlTimeend'");
        target.idLlTimeend = finder.castView(view, R.id.id_ll_timeend, "field 'idLlTimeend'");
        view = finder.findRequiredView(source, R.id.id_tvHuankuantime, "field 'idTvHuankuantime'");
        target.idTvHuankuantime = finder.castView(view, R.id.id_tvHuankuantime, "field 'idTvHuankuantime'");
        view = finder.findRequiredView(source, R.id.id_tvPay, "field 'idTvPay'");
        target.idTvPay = finder.castView(view, R.id.id_tvPay, "field 'idTvPay'");
        view = finder.findRequiredView(source, R.id.id_llbtn_Pay, "field 'idLlbtnPay'");
        target.idLlbtnPay = finder.castView(view, R.id.id_llbtn_Pay, "field 'idLlbtnPay'");
        view = finder.findRequiredView(source, R.id.pingjia_text_id, "field 'pingjiaTextId'");
        target.pingjiaTextId = finder.castView(view, R.id.pingjia_text_id, "field 'pingjiaTextId'");
        view = finder.findRequiredView(source, R.id.id_llbtn_tuifang, "field 'idLlbtnTuifang'");
        target.idLlbtnTuifang = finder.castView(view, R.id.id_llbtn_tuifang, "field 'idLlbtnTuifang'");
        view = finder.findRequiredView(source, R.id.id_tvText, "field 'idTvText'");
        target.idTvText = finder.castView(view, R.id.id_tvText, "field 'idTvText'");
        view = finder.findRequiredView(source, R.id.id_llbtn_xuzu, "field 'idLlbtnXuzu'");
        target.idLlbtnXuzu = finder.castView(view, R.id.id_llbtn_xuzu, "field 'idLlbtnXuzu'");
        view = finder.findRequiredView(source, R.id.id_llbtn_tuisfang_xuzu, "field 'idLlbtnTuisfangXuzu'");
        target.idLlbtnTuisfangXuzu = finder.castView(view, R.id.id_llbtn_tuisfang_xuzu, "field 'idLlbtnTuisfangXuzu'");
        view = finder.findRequiredView(source, R.id.id_llid, "field 'idLlid'");
        target.idLlid = finder.castView(view, R.id.id_llid, "field 'idLlid'");
        view = finder.findRequiredView(source, R.id.id_rl_fenqi, "field 'idRlFenqi'");
        target.idRlFenqi = finder.castView(view, R.id.id_rl_fenqi, "field 'idRlFenqi'");
        view = finder.findRequiredView(source, R.id.id_tvZz_daoqiTime, "field 'idTvZzDaoqiTime'");
        target.idTvZzDaoqiTime = finder.castView(view, R.id.id_tvZz_daoqiTime, "field 'idTvZzDaoqiTime'");
        // This is the last pair. A field added after it also needs a matching null assignment in
        // unbind, or it will keep its view reference after unbinding.
        view = finder.findRequiredView(source, R.id.id_rl9, "field 'idRl9'");
        target.idRl9 = finder.castView(view, R.id.id_rl9, "field 'idRl9'");
    }

    /**
     * unbind does no lookups and touches no views. It only drops the references that bind stored
     * on target; the views themselves are left as they are.
     */
    @Override public void unbind(T target) {
        // From here on, any use of idIvBack or the other fields needs a fresh bind first. Calling
        // unbind a second time just writes null again and has no other effect.
        target.idIvBack = null;
        target.titleMenuImageId = null;
        target.idTitle = null;
        target.idToolbar = null;
        target.idIvImage = null;
        target.idTvHousename = null;
        target.idTvFace = null;
        target.idTvMoney = null;
        target.idLlnewLingeLayout = null;
        target.idTvZzZuqi = null;
        target.idRl8 = null;
        target.idTvZzFenqi = null;
        target.idRl3 = null;
        target.idTvZzPayType = null;
        target.idTvZzRed = null;
        target.idTvZzYingMoney = null;
        target.idTvZzYiMoney = null;
        target.idRl6 = null;
        target.idRl1 = null;
        target.idRl2 = null;
        target.idTvZzOrdernumber = null;
        target.idTvZzOrderstate = null;
        target.idTvZzStarttime = null;
        target.idTvZzShengxiaotime = null;
        target.idRl4 = null;
        target.idTvZzEndtime = null;
        target.idRl5 = null;
        target.idTvZzEndyuanying = null;
        target.idRl7 = null;
        target.paymentMinTextId = null;
        target.paymentSTextId = null;
        target.idLlTimeend = null;
        target.idTvHuankuantime = null;
        target.idTvPay = null;
        target.idLlbtnPay = null;
        target.pingjiaTextId = null;
        target.idLlbtnTuifang = null;
        target.idTvText = null;
        target.idLlbtnXuzu = null;
        target.idLlbtnTuisfangXuzu = null;
        target.idLlid = null;
        target.idRlFenqi = null;
        target.idTvZzDaoqiTime = null;
        // Together with the first assignment, this covers the same 44 fields bind set, so none of
        // the bound references survives unbind.
        target.idRl9 = null;
    }
}
