/*
 * Binds the ten views of MyCollectionActivity's layout into the activity's package-visible fields,
 * and clears them again. bind looks up each id through the Finder, which hides whether source is
 * an activity, a view or a dialog, and casts the result to the field's declared type. unbind sets
 * the same ten fields to null so the activity stops holding the views. bind must run before any of
 * these fields is read. The field names used here must match the @Bind fields declared in the
 * activity.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionActivity$$ViewBinder<T extends com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyCollectionActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when source has no view with this id, and the quoted field
        // description goes into that failure message. A layout that lacks any of these ids
        // therefore stops binding at that view.
        view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
        // castView infers the target type from the field it is assigned to. If the XML declares a
        // different view class for this id, the failure happens here rather than later in the
        // activity.
        target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.id_MyorderListview, "field 'idMyorderListview'");
        target.idMyorderListview = finder.castView(view, R.id.id_MyorderListview, "field 'idMyorderListview'");
        view = finder.findRequiredView(source, R.id.back_image_id, "field 'backImageId'");
        target.backImageId = finder.castView(view, R.id.back_image_id, "field 'backImageId'");
        view = finder.findRequiredView(source, R.id.collection_select_text_id, "field 'collectionSelectTextId'");
        target.collectionSelectTextId = finder.castView(view, R.id.collection_select_text_id, "field 'collectionSelectTextId'");
        view = finder.findRequiredView(source, R.id.collection_delete_text_id, "field 'collectionDeleteTextId'");
        target.collectionDeleteTextId = finder.castView(view, R.id.collection_delete_text_id, "field 'collectionDeleteTextId'");
        view = finder.findRequiredView(source, R.id.collection_operation_layout_id, "field 'collectionOperationLayoutId'");
        target.collectionOperationLayoutId = finder.castView(view, R.id.collection_operation_layout_id, "field 'collectionOperationLayoutId'");
        view = finder.findRequiredView(source, R.id.title_cancel_collect_text_id, "field 'titleCancelCollectTextId'");
        target.titleCancelCollectTextId = finder.castView(view, R.id.title_cancel_collect_text_id, "field 'titleCancelCollectTextId'");
        view = finder.findRequiredView(source, R.id.id_MyorderListview_delete, "field 'idMyorderListviewDelete'");
        target.idMyorderListviewDelete = finder.castView(view, R.id.id_MyorderListview_delete, "field 'idMyorderListviewDelete'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order they were bound, but each assignment is
        // independent of the others, so the order does not matter.
        target.idTitle = null;
        target.idToolbar = null;
        target.idMyorderListview = null;
        target.backImageId = null;
        target.collectionSelectTextId = null;
        target.collectionDeleteTextId = null;
        target.collectionOperationLayoutId = null;
        target.titleCancelCollectTextId = null;
        target.idMyorderListviewDelete = null;
        target.refreshLayout = null;
    }
}
