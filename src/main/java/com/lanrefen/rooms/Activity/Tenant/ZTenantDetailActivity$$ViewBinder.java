/*
 * Connects the view fields of ZTenantDetailActivity to the views in its inflated layout through
 * ButterKnife's ViewBinder contract. bind looks up each resource id in source with the Finder,
 * casts the view it finds to the field's declared type and stores it on the target. unbind sets
 * the same fields back to null. Both methods walk the fields in the order the activity declares
 * them. A field that is added, renamed or removed must therefore change in three places together:
 * the activity's @Bind list, bind and unbind.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * The bound T lets bind write the activity's package-private fields directly. This works only
 * because the class is in the same package, so those fields must stay at least package-visible.
 */
public class ZTenantDetailActivity$$ViewBinder<T extends ZTenantDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs after the layout is inflated and before activity code reads any field. Every lookup is
     * required: the first id missing from the layout stops binding with an exception whose message
     * carries the quoted field description. Fields bound before that point keep their views, and
     * the fields after it stay unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; it only carries each found view from
        // findRequiredView to castView.
        View view;
        // castView checks the found view against the field's declared type. For example, if the
        // layout gave the banner id to a plain ImageView, the cast to Banner fails here with an
        // error naming field 'banner', instead of a bare ClassCastException later.
        view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = (View) finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
        target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
        view = (View) finder.findRequiredView(source, R.id.id_tvTitle, "field 'idTvTitle'");
        target.idTvTitle = finder.castView(view, R.id.id_tvTitle, "field 'idTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.id_ivState, "field 'idIvState'");
        target.idIvState = finder.castView(view, R.id.id_ivState, "field 'idIvState'");
        view = (View) finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
        target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
        // The toolbar, collapsing layout and app bar are bound by their support-design types. The
        // activity later installs idToolbar as its action bar and resizes appBar and attaches an
        // offset listener to it, so both must resolve to those exact classes.
        view = (View) finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
        target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
        view = (View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        // The text fields from here to idTvHouseType receive values parsed from the detail reply.
        // If the layout lacks any of them, binding fails here rather than at the later setText
        // call.
        view = (View) finder.findRequiredView(source, R.id.id_tvTypeName, "field 'idTvTypeName'");
        target.idTvTypeName = finder.castView(view, R.id.id_tvTypeName, "field 'idTvTypeName'");
        view = (View) finder.findRequiredView(source, R.id.id_tvHousename, "field 'idTvHousename'");
        target.idTvHousename = finder.castView(view, R.id.id_tvHousename, "field 'idTvHousename'");
        view = (View) finder.findRequiredView(source, R.id.id_tvZujin, "field 'idTvZujin'");
        target.idTvZujin = finder.castView(view, R.id.id_tvZujin, "field 'idTvZujin'");
        view = (View) finder.findRequiredView(source, R.id.id_llbtnMore1, "field 'idLlbtnMore1'");
        target.idLlbtnMore1 = finder.castView(view, R.id.id_llbtnMore1, "field 'idLlbtnMore1'");
        view = (View) finder.findRequiredView(source, R.id.id_tvDeposit, "field 'idTvDeposit'");
        target.idTvDeposit = finder.castView(view, R.id.id_tvDeposit, "field 'idTvDeposit'");
        view = (View) finder.findRequiredView(source, R.id.id_tvTime, "field 'idTvTime'");
        target.idTvTime = finder.castView(view, R.id.id_tvTime, "field 'idTvTime'");
        // singLayoutId is cast to the project's AutoNewLineLayout, so the view under
        // sing_layout_id must be that class or a subclass.
        view = (View) finder.findRequiredView(source, R.id.sing_layout_id, "field 'singLayoutId'");
        target.singLayoutId = finder.castView(view, R.id.sing_layout_id, "field 'singLayoutId'");
        view = (View) finder.findRequiredView(source, R.id.id_tvMianji, "field 'idTvMianji'");
        target.idTvMianji = finder.castView(view, R.id.id_tvMianji, "field 'idTvMianji'");
        view = (View) finder.findRequiredView(source, R.id.id_tvJishiJiTing, "field 'idTvJishiJiTing'");
        target.idTvJishiJiTing = finder.castView(view, R.id.id_tvJishiJiTing, "field 'idTvJishiJiTing'");
        view = (View) finder.findRequiredView(source, R.id.id_tvZhuangxiu, "field 'idTvZhuangxiu'");
        target.idTvZhuangxiu = finder.castView(view, R.id.id_tvZhuangxiu, "field 'idTvZhuangxiu'");
        view = (View) finder.findRequiredView(source, R.id.id_tvChaoxiang, "field 'idTvChaoxiang'");
        target.idTvChaoxiang = finder.castView(view, R.id.id_tvChaoxiang, "field 'idTvChaoxiang'");
        view = (View) finder.findRequiredView(source, R.id.id_tvLouceng, "field 'idTvLouceng'");
        target.idTvLouceng = finder.castView(view, R.id.id_tvLouceng, "field 'idTvLouceng'");
        view = (View) finder.findRequiredView(source, R.id.id_tvHouseType, "field 'idTvHouseType'");
        target.idTvHouseType = finder.castView(view, R.id.id_tvHouseType, "field 'idTvHouseType'");
        // Both RecyclerViews, this one and idRecyclerviewHorizontal, are bound by their concrete
        // type. The activity sets their layout managers and adapters only after binding has
        // finished.
        view = (View) finder.findRequiredView(source, R.id.id_recyclerView_label, "field 'idRecyclerViewLabel'");
        target.idRecyclerViewLabel = finder.castView(view, R.id.id_recyclerView_label, "field 'idRecyclerViewLabel'");
        view = (View) finder.findRequiredView(source, R.id.id_tvHouseMiaoshu, "field 'idTvHouseMiaoshu'");
        target.idTvHouseMiaoshu = finder.castView(view, R.id.id_tvHouseMiaoshu, "field 'idTvHouseMiaoshu'");
        view = (View) finder.findRequiredView(source, R.id.id_tvTenantMiaoshu, "field 'idTvTenantMiaoshu'");
        target.idTvTenantMiaoshu = finder.castView(view, R.id.id_tvTenantMiaoshu, "field 'idTvTenantMiaoshu'");
        // The call row and the community-introduction row are bound as LinearLayout containers;
        // the activity attaches its click listeners to these containers, not to their children.
        view = (View) finder.findRequiredView(source, R.id.id_llbtn_CallPhone, "field 'idLlbtnCallPhone'");
        target.idLlbtnCallPhone = finder.castView(view, R.id.id_llbtn_CallPhone, "field 'idLlbtnCallPhone'");
        view = (View) finder.findRequiredView(source, R.id.id_llbtn_jieshao, "field 'idLlbtnJieshao'");
        target.idLlbtnJieshao = finder.castView(view, R.id.id_llbtn_jieshao, "field 'idLlbtnJieshao'");
        // Icon and text pairs 1 to 5 each have their own id and are looked up one by one, so all
        // ten ids must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.id_ivIC1, "field 'idIvIC1'");
        target.idIvIC1 = finder.castView(view, R.id.id_ivIC1, "field 'idIvIC1'");
        view = (View) finder.findRequiredView(source, R.id.id_tvJieshao1, "field 'idTvJieshao1'");
        target.idTvJieshao1 = finder.castView(view, R.id.id_tvJieshao1, "field 'idTvJieshao1'");
        view = (View) finder.findRequiredView(source, R.id.id_ivIC2, "field 'idIvIC2'");
        target.idIvIC2 = finder.castView(view, R.id.id_ivIC2, "field 'idIvIC2'");
        view = (View) finder.findRequiredView(source, R.id.id_tvJieshao2, "field 'idTvJieshao2'");
        target.idTvJieshao2 = finder.castView(view, R.id.id_tvJieshao2, "field 'idTvJieshao2'");
        view = (View) finder.findRequiredView(source, R.id.id_ivIC3, "field 'idIvIC3'");
        target.idIvIC3 = finder.castView(view, R.id.id_ivIC3, "field 'idIvIC3'");
        view = (View) finder.findRequiredView(source, R.id.id_tvJieshao3, "field 'idTvJieshao3'");
        target.idTvJieshao3 = finder.castView(view, R.id.id_tvJieshao3, "field 'idTvJieshao3'");
        view = (View) finder.findRequiredView(source, R.id.id_ivIC4, "field 'idIvIC4'");
        target.idIvIC4 = finder.castView(view, R.id.id_ivIC4, "field 'idIvIC4'");
        view = (View) finder.findRequiredView(source, R.id.id_tvJieshao4, "field 'idTvJieshao4'");
        target.idTvJieshao4 = finder.castView(view, R.id.id_tvJieshao4, "field 'idTvJieshao4'");
        view = (View) finder.findRequiredView(source, R.id.id_ivIC5, "field 'idIvIC5'");
        target.idIvIC5 = finder.castView(view, R.id.id_ivIC5, "field 'idIvIC5'");
        view = (View) finder.findRequiredView(source, R.id.id_tvJieshao5, "field 'idTvJieshao5'");
        target.idTvJieshao5 = finder.castView(view, R.id.id_tvJieshao5, "field 'idTvJieshao5'");
        // bmapView must resolve to the map SDK's TextureMapView; the activity forwards its resume,
        // pause and destroy calls to this instance.
        view = (View) finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = (View) finder.findRequiredView(source, R.id.id_recyclerview_horizontal, "field 'idRecyclerviewHorizontal'");
        target.idRecyclerviewHorizontal = finder.castView(view, R.id.id_recyclerview_horizontal, "field 'idRecyclerviewHorizontal'");
        view = (View) finder.findRequiredView(source, R.id.id_llbtn_Yuyue, "field 'idLlbtnYuyue'");
        target.idLlbtnYuyue = finder.castView(view, R.id.id_llbtn_Yuyue, "field 'idLlbtnYuyue'");
        view = (View) finder.findRequiredView(source, R.id.id_llbtn_Dingfang, "field 'idLlbtnDingfang'");
        target.idLlbtnDingfang = finder.castView(view, R.id.id_llbtn_Dingfang, "field 'idLlbtnDingfang'");
        // image is cast to the project's CircleImageView. For types 3 and 4 the activity loads the
        // poster's avatar into it with Glide.
        view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = (View) finder.findRequiredView(source, R.id.id_tvUsername, "field 'idTvUsername'");
        target.idTvUsername = finder.castView(view, R.id.id_tvUsername, "field 'idTvUsername'");
        view = (View) finder.findRequiredView(source, R.id.cvAdd, "field 'cvAdd'");
        target.cvAdd = finder.castView(view, R.id.cvAdd, "field 'cvAdd'");
        // idTvTimeHeZhuan and idLlbtnHeZhuan are bound for every listing kind; the activity makes
        // idLlbtnHeZhuan visible only for types 3 and 4.
        view = (View) finder.findRequiredView(source, R.id.id_tvTime_he_zhuan, "field 'idTvTimeHeZhuan'");
        target.idTvTimeHeZhuan = finder.castView(view, R.id.id_tvTime_he_zhuan, "field 'idTvTimeHeZhuan'");
        view = (View) finder.findRequiredView(source, R.id.id_llbtn_He_Zhuan, "field 'idLlbtnHeZhuan'");
        target.idLlbtnHeZhuan = finder.castView(view, R.id.id_llbtn_He_Zhuan, "field 'idLlbtnHeZhuan'");
        // itemDetailContainer must be a NestedScrollView to match the field type; idFujinhouse is
        // the section the activity hides when no nearby listings come back.
        view = (View) finder.findRequiredView(source, R.id.item_detail_container, "field 'itemDetailContainer'");
        target.itemDetailContainer = finder.castView(view, R.id.item_detail_container, "field 'itemDetailContainer'");
        view = (View) finder.findRequiredView(source, R.id.id_fujinhouse, "field 'idFujinhouse'");
        target.idFujinhouse = finder.castView(view, R.id.id_fujinhouse, "field 'idFujinhouse'");
    }

    /**
     * Drops every view reference the activity holds. After this call each bound field reads null,
     * so no code may touch these views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.banner = null;
        target.idIvBack = null;
        target.idTvTitle = null;
        target.idIvState = null;
        target.idTitle = null;
        target.idToolbar = null;
        target.toolbarLayout = null;
        target.appBar = null;
        target.idTvTypeName = null;
        target.idTvHousename = null;
        target.idTvZujin = null;
        target.idLlbtnMore1 = null;
        target.idTvDeposit = null;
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
        target.idTvTenantMiaoshu = null;
        target.idLlbtnCallPhone = null;
        target.idLlbtnJieshao = null;
        target.idIvIC1 = null;
        target.idTvJieshao1 = null;
        target.idIvIC2 = null;
        target.idTvJieshao2 = null;
        target.idIvIC3 = null;
        target.idTvJieshao3 = null;
        target.idIvIC4 = null;
        target.idTvJieshao4 = null;
        target.idIvIC5 = null;
        target.idTvJieshao5 = null;
        target.bmapView = null;
        target.idRecyclerviewHorizontal = null;
        target.idLlbtnYuyue = null;
        target.idLlbtnDingfang = null;
        target.image = null;
        target.idTvUsername = null;
        target.cvAdd = null;
        target.idTvTimeHeZhuan = null;
        target.idLlbtnHeZhuan = null;
        target.itemDetailContainer = null;
        // Last field; keep this list in the same order and set as the lookups in bind.
        target.idFujinhouse = null;
    }
}
