/*
 * Looks up each view the account screen uses by its resource id in the given source, casts it to
 * the field's type and stores it on the target activity. unbind clears the same nine fields that
 * bind sets. The quoted text passed with each id names the field, and the library uses it in its
 * error message when a view is missing or has the wrong type.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class MyaccountActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Landlord.MyaccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is only held long enough to be cast and
        // assigned.
        View view;
        // findRequiredView fails at bind time if the id is absent from source, so a layout that
        // lacks any of these ids stops here instead of leaving a null field behind.
        view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
        target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
        view = finder.findRequiredView(source, R.id.id_RelativeLayout, "field 'idRelativeLayout'");
        target.idRelativeLayout = finder.castView(view, R.id.id_RelativeLayout, "field 'idRelativeLayout'");
        view = finder.findRequiredView(source, R.id.wave_view, "field 'waveView'");
        target.waveView = finder.castView(view, R.id.wave_view, "field 'waveView'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId'");
        target.backImageId = finder.castView(view, R.id.back_image_id, "field 'backImageId'");
        view = finder.findRequiredView(source, R.id.id_tvMoney, "field 'idTvMoney'");
        target.idTvMoney = finder.castView(view, R.id.id_tvMoney, "field 'idTvMoney'");
        view = finder.findRequiredView(source, R.id.id_llbtn, "field 'idLlbtn'");
        target.idLlbtn = finder.castView(view, R.id.id_llbtn, "field 'idLlbtn'");
        view = finder.findRequiredView(source, R.id.id_lvmycollect, "field 'idLvmycollect'");
        target.idLvmycollect = finder.castView(view, R.id.id_lvmycollect, "field 'idLvmycollect'");
    }

    /**
     * Call this only after bind; afterwards the activity must not touch these fields.
     */
    @Override
    public void unbind(T target) {
        // Nulling each bound field drops the activity's references to the views, so they can be
        // freed with the layout.
        target.idTitle = null;
        target.text = null;
        target.idRelativeLayout = null;
        target.waveView = null;
        target.idToolbar = null;
        target.backImageId = null;
        target.idTvMoney = null;
        target.idLlbtn = null;
        target.idLvmycollect = null;
    }
}
