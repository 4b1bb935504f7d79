/*
 * Fills HelpDetailsActivity's five view fields from the layout and clears them again: bind looks
 * each view up by id and casts it to the field's type, and unbind nulls the same five fields.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class HelpDetailsActivity$$ViewBinder<T extends HelpDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout missing one of these ids fails here; the quoted
        // field name only labels that failure and any cast failure that follows.
        view = (View) finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = (Toolbar) finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = (View) finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
        target.idIvBack = (ImageView) finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
        view = (View) finder.findRequiredView(source, R.id.id_scrollView, "field 'idScrollView'");
        target.idScrollView = (ScrollView) finder.castView(view, R.id.id_scrollView, "field 'idScrollView'");
        view = (View) finder.findRequiredView(source, R.id.id_tvTitle, "field 'idTvTitle'");
        target.idTvTitle = (TextView) finder.castView(view, R.id.id_tvTitle, "field 'idTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.id_tvContent, "field 'idTvContent'");
        target.idTvContent = (TextView) finder.castView(view, R.id.id_tvContent, "field 'idTvContent'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views after unbinding.
        target.idToolbar = null;
        target.idIvBack = null;
        target.idScrollView = null;
        target.idTvTitle = null;
        target.idTvContent = null;
    }
}
