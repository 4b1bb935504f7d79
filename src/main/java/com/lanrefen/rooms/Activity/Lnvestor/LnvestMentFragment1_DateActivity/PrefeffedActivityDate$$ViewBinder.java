/*
 * Copies view references from an inflated layout into the fields of a PrefeffedActivityDate and
 * connects four of those views to its onViewClicked handler. bind looks up each view in source by
 * resource id, casts it to the field's declared type and stores it on target. unbind sets every
 * one of the same fields back to null. bind has to run before the activity touches any of these
 * fields. After unbind, using them again throws a NullPointerException.
 */
package com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.haozhang.lib.SlantedTextView;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.WarpLinearLayout;

/**
 * Parameterised on T, so the same binder serves PrefeffedActivityDate and any subclass of it.
 * Every field it writes must stay non-private in the activity, because the assignments below reach
 * those fields directly from this class.
 */
public class PrefeffedActivityDate$$ViewBinder<T extends PrefeffedActivityDate> implements ButterKnife.ViewBinder<T> {
    /**
     * The single local view is reused for every lookup, so each cast and assignment must happen
     * before the next findRequiredView overwrites it. target is final so the anonymous listeners
     * can still refer to the activity after bind returns.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the layout, and the quoted description
        // names the field in that error. Renaming a field therefore means keeping this text in
        // step.
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        // This description names both the field and the click method, because one lookup serves
        // both the assignment and the listener attached just below.
        view = finder.findRequiredView(source, R.id.preferred_date_back_image_id, "field 'preferredDateBackImageId' and method 'onViewClicked'");
        target.preferredDateBackImageId = finder.castView(view, R.id.preferred_date_back_image_id, "field 'preferredDateBackImageId'");
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself,
        // so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The project row, the investment button and the collection icon get the same kind of
        // listener. onViewClicked tells them apart only by view id, so each must keep its own
        // distinct id.
        view = finder.findRequiredView(source, R.id.preferred_date_project_layout_id, "field 'preferredDateProjectLayoutId' and method 'onViewClicked'");
        target.preferredDateProjectLayoutId = finder.castView(view, R.id.preferred_date_project_layout_id, "field 'preferredDateProjectLayoutId'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.preferred_date_investment_text_id, "field 'preferredDateInvestmentTextId' and method 'onViewClicked'");
        target.preferredDateInvestmentTextId = finder.castView(view, R.id.preferred_date_investment_text_id, "field 'preferredDateInvestmentTextId'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.preferred_date_collection_image_id, "field 'preferredDateCollectionImageId' and method 'onViewClicked'");
        target.preferredDateCollectionImageId = finder.castView(view, R.id.preferred_date_collection_image_id, "field 'preferredDateCollectionImageId'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, views are only stored on fields and get no click listener.
        view = finder.findRequiredView(source, R.id.xiangmu_text_id, "field 'xiangmuTextId'");
        target.xiangmuTextId = finder.castView(view, R.id.xiangmu_text_id, "field 'xiangmuTextId'");
        view = finder.findRequiredView(source, R.id.slv_right, "field 'slvRight'");
        target.slvRight = finder.castView(view, R.id.slv_right, "field 'slvRight'");
        view = finder.findRequiredView(source, R.id.nianhua_text_id, "field 'nianhuaTextId'");
        target.nianhuaTextId = finder.castView(view, R.id.nianhua_text_id, "field 'nianhuaTextId'");
        view = finder.findRequiredView(source, R.id.shijian_text_id, "field 'shijianTextId'");
        target.shijianTextId = finder.castView(view, R.id.shijian_text_id, "field 'shijianTextId'");
        view = finder.findRequiredView(source, R.id.ytrs_text_id, "field 'ytrsTextId'");
        target.ytrsTextId = finder.castView(view, R.id.ytrs_text_id, "field 'ytrsTextId'");
        view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
        target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
        view = finder.findRequiredView(source, R.id.pbProgress, "field 'pbProgress'");
        target.pbProgress = finder.castView(view, R.id.pbProgress, "field 'pbProgress'");
        view = finder.findRequiredView(source, R.id.sy_text_id, "field 'syTextId'");
        target.syTextId = finder.castView(view, R.id.sy_text_id, "field 'syTextId'");
        view = finder.findRequiredView(source, R.id.zonge_text_id, "field 'zongeTextId'");
        target.zongeTextId = finder.castView(view, R.id.zonge_text_id, "field 'zongeTextId'");
        view = finder.findRequiredView(source, R.id.preferred_date_sign_layout_id, "field 'preferredDateSignLayoutId'");
        target.preferredDateSignLayoutId = finder.castView(view, R.id.preferred_date_sign_layout_id, "field 'preferredDateSignLayoutId'");
        view = finder.findRequiredView(source, R.id.star_time_text_id, "field 'starTimeTextId'");
        target.starTimeTextId = finder.castView(view, R.id.star_time_text_id, "field 'starTimeTextId'");
        view = finder.findRequiredView(source, R.id.hkfs_text_id, "field 'hkfsTextId'");
        target.hkfsTextId = finder.castView(view, R.id.hkfs_text_id, "field 'hkfsTextId'");
        view = finder.findRequiredView(source, R.id.dztime_text_id, "field 'dztimeTextId'");
        target.dztimeTextId = finder.castView(view, R.id.dztime_text_id, "field 'dztimeTextId'");
        view = finder.findRequiredView(source, R.id.over_time_text_id, "field 'overTimeTextId'");
        target.overTimeTextId = finder.castView(view, R.id.over_time_text_id, "field 'overTimeTextId'");
        view = finder.findRequiredView(source, R.id.fxjb_text_id, "field 'fxjbTextId'");
        target.fxjbTextId = finder.castView(view, R.id.fxjb_text_id, "field 'fxjbTextId'");
        view = finder.findRequiredView(source, R.id.sing_layout_id, "field 'singLayoutId'");
        target.singLayoutId = finder.castView(view, R.id.sing_layout_id, "field 'singLayoutId'");
    }

    /**
     * Releases the references taken in bind, so the activity no longer holds views from its old
     * layout. Only fields are cleared; the listeners set in bind stay attached to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.idToolbar = null;
        target.preferredDateBackImageId = null;
        target.preferredDateProjectLayoutId = null;
        target.preferredDateInvestmentTextId = null;
        target.preferredDateCollectionImageId = null;
        target.xiangmuTextId = null;
        target.slvRight = null;
        target.nianhuaTextId = null;
        target.shijianTextId = null;
        target.ytrsTextId = null;
        target.textView2 = null;
        target.pbProgress = null;
        target.syTextId = null;
        target.zongeTextId = null;
        target.preferredDateSignLayoutId = null;
        target.starTimeTextId = null;
        target.hkfsTextId = null;
        target.dztimeTextId = null;
        target.overTimeTextId = null;
        target.fxjbTextId = null;
        target.singLayoutId = null;
    }
}
