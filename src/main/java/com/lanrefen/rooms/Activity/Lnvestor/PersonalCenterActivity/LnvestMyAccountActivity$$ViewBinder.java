/*
 * Shows the account screen's layout views on the activity's annotated fields: bind looks up each
 * view in the given source by resource id, casts it to the field's type and stores it on the
 * target, and unbind clears the same eleven fields. Because the binder writes the fields directly,
 * the target must keep them non-private and of these view types. bind must run after the layout
 * exists and before any of these fields is read.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.lanrefen.rooms.View.MyListView;
import com.lanrefen.rooms.View.WaveView3;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LnvestMyAccountActivity$$ViewBinder<T extends LnvestMyAccountActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
        target.idTitle = (RelativeLayout) finder.castView(view, R.id.id_title, "field 'idTitle'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = (Toolbar) finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
        view = finder.findRequiredView(source, R.id.id_RelativeLayout, "field 'idRelativeLayout'");
        target.idRelativeLayout = (RelativeLayout) finder.castView(view, R.id.id_RelativeLayout, "field 'idRelativeLayout'");
        view = finder.findRequiredView(source, R.id.wave_view, "field 'waveView'");
        target.waveView = (WaveView3) finder.castView(view, R.id.wave_view, "field 'waveView'");
        view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId'");
        target.backImageId = (ImageView) finder.castView(view, R.id.back_image_id, "field 'backImageId'");
        view = finder.findRequiredView(source, R.id.account_my_list_id, "field 'accountMyListId'");
        target.accountMyListId = (MyListView) finder.castView(view, R.id.account_my_list_id, "field 'accountMyListId'");
        view = finder.findRequiredView(source, R.id.account_amount_text_id, "field 'accountAmountTextId'");
        target.accountAmountTextId = (TextView) finder.castView(view, R.id.account_amount_text_id, "field 'accountAmountTextId'");
        view = finder.findRequiredView(source, R.id.TX_layout_id, "field 'TXLayoutId'");
        target.TXLayoutId = (LinearLayout) finder.castView(view, R.id.TX_layout_id, "field 'TXLayoutId'");
        view = finder.findRequiredView(source, R.id.myaccount_scrollview_id, "field 'myaccountScrollviewId'");
        target.myaccountScrollviewId = (NestedScrollView) finder.castView(view, R.id.myaccount_scrollview_id, "field 'myaccountScrollviewId'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.idTitle = null;
        target.idToolbar = null;
        target.text = null;
        target.idRelativeLayout = null;
        target.waveView = null;
        target.backImageId = null;
        target.accountMyListId = null;
        target.accountAmountTextId = null;
        target.TXLayoutId = null;
        target.myaccountScrollviewId = null;
        target.refreshLayout = null;
    }
}
