/*
 * Stacks four full-size views in one FrameLayout: a centred progress bar, an empty view, an error
 * view with a retry button, and the wrapped content. wrap puts the layout into the content's old
 * place in its parent and adds the content beneath the others at index 0. Each show method passes
 * one of these views to show, which makes it visible and sets the rest to GONE, so only one state
 * takes space at a time.
 */
package com.lanrefen.rooms.StateLayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrefen.rooms.R;

/**
 * 加载、空、错误、内容四种状态，一次只显示一种
 */
public class LoadingLayout extends FrameLayout {
    private final View loadingView;
    private final LinearLayout emptyView;
    private final LinearLayout errorView;
    private final ImageView emptyImage;
    private final ImageView errorImage;
    private final TextView emptyText;
    private final TextView errorText;
    private final Button retryButton;
    /**
     * Not final because wrap sets it after construction; when it is null, showContent hides all
     * three state views.
     */
    private View contentView;

    /**
     * Adds the views in the order loading, empty, error, and none is hidden yet, so one of them
     * must be chosen with a show method before display.
     */
    public LoadingLayout(Context context) {
        super(context);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = stateView(context);
        emptyImage = addImage(emptyView, R.mipmap.empty);
        emptyText = addText(emptyView, "暂无数据");
        errorView = stateView(context);
        errorImage = addImage(errorView, R.mipmap.error);
        errorText = addText(errorView, "加载失败");
        retryButton = new Button(context);
        retryButton.setText("重试");
        errorView.addView(retryButton);
    }

    /** 用状态布局替换内容视图所在的位置，内容放在其中 */
    public static LoadingLayout wrap(View content) {
        LoadingLayout layout = new LoadingLayout(content.getContext());
        // The content's index and layout params let the wrapper take exactly its slot; if the
        // content has no parent, the returned layout is attached to nothing.
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            // The content has to leave its old parent before it can be added to this layout,
            // because a view can have only one parent.
            parent.removeView(content);
            parent.addView(layout, index, params);
        }
        layout.contentView = content;
        // Index 0 draws the content below the state views; it gets new match-parent params,
        // because its old params went to the wrapper.
        layout.addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.showContent();
        return layout;
    }

    private LinearLayout stateView(Context context) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private static ImageView addImage(LinearLayout parent, int res) {
        ImageView image = new ImageView(parent.getContext());
        image.setImageResource(res);
        parent.addView(image);
        return image;
    }

    private static TextView addText(LinearLayout parent, String text) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        parent.addView(view);
        return view;
    }

    public void setEmptyImage(int res) {
        emptyImage.setImageResource(res);
    }

    public void setErrorImage(int res) {
        errorImage.setImageResource(res);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setErrorText(String text) {
        errorText.setText(text);
    }

    public void setRetryListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showContent() {
        show(contentView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    private void show(View shown) {
        // Null entries are skipped, which covers a missing content view; passing null hides every
        // non-null view.
        for (View view : new View[]{contentView, loadingView, emptyView, errorView}) {
            if (view != null) {
                view.setVisibility(view == shown ? VISIBLE : GONE);
            }
        }
    }
}
