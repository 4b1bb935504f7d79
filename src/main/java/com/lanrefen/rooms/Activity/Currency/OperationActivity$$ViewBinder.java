/*
 * Binds the activity's annotated view fields to views in the inflated layout. For each field, bind
 * asks the finder for the required view by resource id, passing the quoted field name for the
 * error if it is absent, and casts it to the field's declared type. unbind clears the same seven
 * fields so the target no longer holds the views.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class OperationActivity$$ViewBinder<T extends OperationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_ivBack, "field 'idIvBack'");
        target.idIvBack = finder.castView(view, R.id.id_ivBack, "field 'idIvBack'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.id_view, "field 'idView'");
        // idView is declared as a plain View, so the found view is assigned without a cast.
        target.idView = view;
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.webView1, "field 'webView1'");
        target.webView1 = finder.castView(view, R.id.webView1, "field 'webView1'");
        view = finder.findRequiredView(source, R.id.id_LinearLayout, "field 'idLinearLayout'");
        target.idLinearLayout = finder.castView(view, R.id.id_LinearLayout, "field 'idLinearLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same set bind filled; any field read after this is null.
        target.idIvBack = null;
        target.title = null;
        target.idView = null;
        target.idToolbar = null;
        target.progressBar = null;
        target.webView1 = null;
        target.idLinearLayout = null;
    }
}
