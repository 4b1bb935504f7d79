/*
 * Connects each view field of a MyorerdetailActivity to the widget with the matching resource id,
 * then clears them again. bind looks up 32 views under the given source, casts each to its field's
 * declared type and stores it on the target. unbind sets the same 32 fields back to null so the
 * views can be released. bind must run before the activity touches any of these fields, and unbind
 * after it stops using them.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * The type parameter lets a subclass of MyorerdetailActivity reuse this binder, because only the
 * fields declared on MyorerdetailActivity are written.
 */
public class MyorerdetailActivity$$ViewBinder<T extends MyorerdetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and cast in two steps. findRequiredView fails if the id is absent from
   * source, and castView fails if the widget is not the field's type; the quoted description names
   * the field in either error. Binding stops at the first failure, so fields later in the list
   * stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup; only the cast result is kept on the
    // target.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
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
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.id_tvHousename, "field 'idTvHousename'");
    target.idTvHousename = finder.castView(view, R.id.id_tvHousename, "field 'idTvHousename'");
    view = finder.findRequiredView(source, R.id.id_tvZujin, "field 'idTvZujin'");
    target.idTvZujin = finder.castView(view, R.id.id_tvZujin, "field 'idTvZujin'");
    view = finder.findRequiredView(source, R.id.id_tvTime, "field 'idTvTime'");
    target.idTvTime = finder.castView(view, R.id.id_tvTime, "field 'idTvTime'");
    view = finder.findRequiredView(source, R.id.sing_layout_id, "field 'singLayoutId'");
    target.singLayoutId = finder.castView(view, R.id.sing_layout_id, "field 'singLayoutId'");
    view = finder.findRequiredView(source, R.id.id_tvMianji, "field 'idTvMianji'");
    target.idTvMianji = finder.castView(view, R.id.id_tvMianji, "field 'idTvMianji'");
    view = finder.findRequiredView(source, R.id.id_tvJishiJiTing, "field 'idTvJishiJiTing'");
    target.idTvJishiJiTing = finder.castView(view, R.id.id_tvJishiJiTing, "field 'idTvJishiJiTing'");
    view = finder.findRequiredView(source, R.id.id_tvZhuangxiu, "field 'idTvZhuangxiu'");
    target.idTvZhuangxiu = finder.castView(view, R.id.id_tvZhuangxiu, "field 'idTvZhuangxiu'");
    view = finder.findRequiredView(source, R.id.id_tvChaoxiang, "field 'idTvChaoxiang'");
    target.idTvChaoxiang = finder.castView(view, R.id.id_tvChaoxiang, "field 'idTvChaoxiang'");
    view = finder.findRequiredView(source, R.id.id_tvLouceng, "field 'idTvLouceng'");
    target.idTvLouceng = finder.castView(view, R.id.id_tvLouceng, "field 'idTvLouceng'");
    view = finder.findRequiredView(source, R.id.id_tvHouseType, "field 'idTvHouseType'");
    target.idTvHouseType = finder.castView(view, R.id.id_tvHouseType, "field 'idTvHouseType'");
    view = finder.findRequiredView(source, R.id.id_recyclerView_label, "field 'idRecyclerViewLabel'");
    target.idRecyclerViewLabel = finder.castView(view, R.id.id_recyclerView_label, "field 'idRecyclerViewLabel'");
    view = finder.findRequiredView(source, R.id.id_tvHouseMiaoshu, "field 'idTvHouseMiaoshu'");
    target.idTvHouseMiaoshu = finder.castView(view, R.id.id_tvHouseMiaoshu, "field 'idTvHouseMiaoshu'");
    // bmapView is bound like any other view here, but the activity must also forward its own
    // lifecycle calls to this map view.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.id_tvTimeStart, "field 'idTvTimeStart'");
    target.idTvTimeStart = finder.castView(view, R.id.id_tvTimeStart, "field 'idTvTimeStart'");
    view = finder.findRequiredView(source, R.id.id_lltimeStart, "field 'idLltimeStart'");
    target.idLltimeStart = finder.castView(view, R.id.id_lltimeStart, "field 'idLltimeStart'");
    view = finder.findRequiredView(source, R.id.id_tvTimeEnd, "field 'idTvTimeEnd'");
    target.idTvTimeEnd = finder.castView(view, R.id.id_tvTimeEnd, "field 'idTvTimeEnd'");
    view = finder.findRequiredView(source, R.id.id_lltimeEnd, "field 'idLltimeEnd'");
    target.idLltimeEnd = finder.castView(view, R.id.id_lltimeEnd, "field 'idLltimeEnd'");
    view = finder.findRequiredView(source, R.id.id_tvTimeSurplus, "field 'idTvTimeSurplus'");
    target.idTvTimeSurplus = finder.castView(view, R.id.id_tvTimeSurplus, "field 'idTvTimeSurplus'");
    view = finder.findRequiredView(source, R.id.id_lltimeSurplus, "field 'idLltimeSurplus'");
    target.idLltimeSurplus = finder.castView(view, R.id.id_lltimeSurplus, "field 'idLltimeSurplus'");
    view = finder.findRequiredView(source, R.id.id_btn_rl, "field 'idBtnRl'");
    target.idBtnRl = finder.castView(view, R.id.id_btn_rl, "field 'idBtnRl'");
    view = finder.findRequiredView(source, R.id.item_detail_container, "field 'itemDetailContainer'");
    target.itemDetailContainer = finder.castView(view, R.id.item_detail_container, "field 'itemDetailContainer'");
    // idIvState is the last binding, so every field above is set by the time bind returns
    // normally.
    view = finder.findRequiredView(source, R.id.id_ivState, "field 'idIvState'");
    target.idIvState = finder.castView(view, R.id.id_ivState, "field 'idIvState'");
  }

  /**
   * The order matches bind, and every field bind set is cleared here. After this call any use of
   * these fields on the target sees null.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.idIvBack = null;
    target.idTvTitle = null;
    target.idTitle = null;
    target.idToolbar = null;
    target.idCount = null;
    target.idTotal = null;
    target.idNumber = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.idTvHousename = null;
    target.idTvZujin = null;
    target.idTvTime = null;
    target.singLayoutId = null;
    target.idTvMianji = null;
    target.idTvJishiJiTing = null;
    target.idTvZhuangxiu = null;
    target.idTvChaoxiang = null;
    target.idTvLouceng = null;
    target.idTvHouseType = null;
    target.idRecyclerViewLabel = null;
    target.idTvHouseMiaoshu = null;
    target.bmapView = null;
    target.idTvTimeStart = null;
    target.idLltimeStart = null;
    target.idTvTimeEnd = null;
    target.idLltimeEnd = null;
    target.idTvTimeSurplus = null;
    target.idLltimeSurplus = null;
    target.idBtnRl = null;
    target.itemDetailContainer = null;
    target.idIvState = null;
  }
}
