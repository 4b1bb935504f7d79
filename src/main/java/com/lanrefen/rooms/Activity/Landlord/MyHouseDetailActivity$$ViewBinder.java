/*
 * Wires MyHouseDetailActivity's view fields to the inflated layout. bind looks up each view by its
 * resource id in the given source through the ButterKnife Finder, casts it to the field's declared
 * type and stores it on the target. unbind sets the same fields back to null. The two methods must
 * stay in step: a field added to one and not the other is either left unset or keeps a view
 * reference after unbinding. The string passed with each lookup names the field, so a failed
 * lookup or cast reports which field caused it.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.youth.banner.Banner;

/**
 * The binder is generic over T, so it also serves subclasses of MyHouseDetailActivity. It writes
 * the target's fields directly, so those fields must stay non-private for this code to compile.
 */
public class MyHouseDetailActivity$$ViewBinder<T extends MyHouseDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each result is overwritten by the next,
        // so the value only matters between a find and its cast.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source, so
        // every one of these ids must exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        // castView checks the found view against the field type. If the layout declares a
        // different widget class for this id, binding fails here and the message names the field.
        target.banner = finder.<Banner>castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
        target.idIvBack = finder.<ImageView>castView(view, R.id.id_ivBack, "field 'idIvBack'");
        view = finder.findRequiredView(source, R.id.id_tvTitle, "field 'idTvTitle'");
        target.idTvTitle = finder.<TextView>castView(view, R.id.id_tvTitle, "field 'idTvTitle'");
        view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
        target.idTitle = finder.<RelativeLayout>castView(view, R.id.id_title, "field 'idTitle'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.<Toolbar>castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
        target.toolbarLayout = finder
                .<CollapsingToolbarLayout>castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.<AppBarLayout>castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.id_tvHousename, "field 'idTvHousename'");
        target.idTvHousename = finder.<TextView>castView(view, R.id.id_tvHousename, "field 'idTvHousename'");
        view = finder.findRequiredView(source, R.id.id_tvZujin, "field 'idTvZujin'");
        target.idTvZujin = finder.<TextView>castView(view, R.id.id_tvZujin, "field 'idTvZujin'");
        view = finder.findRequiredView(source, R.id.id_tvTime, "field 'idTvTime'");
        target.idTvTime = finder.<TextView>castView(view, R.id.id_tvTime, "field 'idTvTime'");
        view = finder.findRequiredView(source, R.id.sing_layout_id, "field 'singLayoutId'");
        // The field type is the app's own AutoNewLineLayout, so the layout must declare that class
        // for this id or the cast fails.
        target.singLayoutId = finder.<AutoNewLineLayout>castView(view, R.id.sing_layout_id, "field 'singLayoutId'");
        view = finder.findRequiredView(source, R.id.id_tvMianji, "field 'idTvMianji'");
        target.idTvMianji = finder.<TextView>castView(view, R.id.id_tvMianji, "field 'idTvMianji'");
        view = finder.findRequiredView(source, R.id.id_tvJishiJiTing, "field 'idTvJishiJiTing'");
        target.idTvJishiJiTing = finder
                .<TextView>castView(view, R.id.id_tvJishiJiTing, "field 'idTvJishiJiTing'");
        view = finder.findRequiredView(source, R.id.id_tvZhuangxiu, "field 'idTvZhuangxiu'");
        target.idTvZhuangxiu = finder.<TextView>castView(view, R.id.id_tvZhuangxiu, "field 'idTvZhuangxiu'");
        view = finder.findRequiredView(source, R.id.id_tvChaoxiang, "field 'idTvChaoxiang'");
        target.idTvChaoxiang = finder.<TextView>castView(view, R.id.id_tvChaoxiang, "field 'idTvChaoxiang'");
        view = finder.findRequiredView(source, R.id.id_tvLouceng, "field 'idTvLouceng'");
        target.idTvLouceng = finder.<TextView>castView(view, R.id.id_tvLouceng, "field 'idTvLouceng'");
        view = finder.findRequiredView(source, R.id.id_tvHouseType, "field 'idTvHouseType'");
        target.idTvHouseType = finder.<TextView>castView(view, R.id.id_tvHouseType, "field 'idTvHouseType'");
        view = finder.findRequiredView(source, R.id.id_recyclerView_label, "field 'idRecyclerViewLabel'");
        target.idRecyclerViewLabel = finder
                .<RecyclerView>castView(view, R.id.id_recyclerView_label, "field 'idRecyclerViewLabel'");
        view = finder.findRequiredView(source, R.id.id_tvHouseMiaoshu, "field 'idTvHouseMiaoshu'");
        target.idTvHouseMiaoshu = finder
                .<TextView>castView(view, R.id.id_tvHouseMiaoshu, "field 'idTvHouseMiaoshu'");
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        // The map view is bound like any other field. Its onResume, onPause and onDestroy calls
        // are made by the activity, not by this binder.
        target.bmapView = finder
                .<TextureMapView>castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.id_llbtn_deletehouse, "field 'idLlbtnDeletehouse'");
        target.idLlbtnDeletehouse = finder
                .<LinearLayout>castView(view, R.id.id_llbtn_deletehouse, "field 'idLlbtnDeletehouse'");
        view = finder.findRequiredView(source, R.id.id_llbtn_modifyhouse, "field 'idLlbtnModifyhouse'");
        target.idLlbtnModifyhouse = finder.<LinearLayout>castView(view, R.id.id_llbtn_modifyhouse, "field 'idLlbtnModifyhouse'");
        view = finder.findRequiredView(source, R.id.id_ll_deletehouse_modifyhouse, "field 'idLlDeletehouseModifyhouse'");
        target.idLlDeletehouseModifyhouse = finder.<LinearLayout>castView(view, R.id.id_ll_deletehouse_modifyhouse, "field 'idLlDeletehouseModifyhouse'");
        // This last binding is the NestedScrollView around the detail content. The order of
        // bindings has no effect on the result, because each lookup is independent of the others.
        view = finder.findRequiredView(source, R.id.item_detail_container, "field 'itemDetailContainer'");
        target.itemDetailContainer = finder.<NestedScrollView>castView(view, R.id.item_detail_container, "field 'itemDetailContainer'");
    }
    @Override
    public void unbind(T target) {
        // Clearing each field drops the target's references to the views of the old layout. After
        // unbind, any activity code that touches these fields gets null.
        target.banner = null;
        target.idIvBack = null;
        target.idTvTitle = null;
        target.idTitle = null;
        target.idToolbar = null;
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
        target.idLlbtnDeletehouse = null;
        target.idLlbtnModifyhouse = null;
        target.idLlDeletehouseModifyhouse = null;
        target.itemDetailContainer = null;
    }
}
