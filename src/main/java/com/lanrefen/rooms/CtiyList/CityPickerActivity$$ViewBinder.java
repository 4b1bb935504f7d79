/*
 * ButterKnife view binder for CityPickerActivity: bind looks up each view by resource id in
 * source, casts it to the field's type and stores it in the matching activity field, and unbind
 * clears those same nine fields. bind must run after the layout holding these ids exists, and
 * unbind drops the references so the activity no longer reaches the views.
 */
package com.lanrefen.rooms.CtiyList;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

public class CityPickerActivity$$ViewBinder<T extends CityPickerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so a
        // layout lacking one of these ids stops binding at that view.
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear'");
        target.ivSearchClear = finder.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'");
        view = finder.findRequiredView(source, R.id.listview_all_city, "field 'listviewAllCity'");
        target.listviewAllCity = finder.castView(view, R.id.listview_all_city, "field 'listviewAllCity'");
        view = finder.findRequiredView(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'");
        target.tvLetterOverlay = finder.castView(view, R.id.tv_letter_overlay, "field 'tvLetterOverlay'");
        view = finder.findRequiredView(source, R.id.side_letter_bar, "field 'sideLetterBar'");
        target.sideLetterBar = finder.castView(view, R.id.side_letter_bar, "field 'sideLetterBar'");
        view = finder.findRequiredView(source, R.id.listview_search_result, "field 'listviewSearchResult'");
        target.listviewSearchResult = finder.castView(view, R.id.listview_search_result, "field 'listviewSearchResult'");
        // The empty_view id goes into emptyView1, the field name given in the message text.
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView1'");
        target.emptyView1 = finder.castView(view, R.id.empty_view, "field 'emptyView1'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields bind filled; a field added to bind also needs clearing here.
        target.back = null;
        target.idToolbar = null;
        target.etSearch = null;
        target.ivSearchClear = null;
        target.listviewAllCity = null;
        target.tvLetterOverlay = null;
        target.sideLetterBar = null;
        target.listviewSearchResult = null;
        target.emptyView1 = null;
    }
}
