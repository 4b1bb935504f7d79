// Stand-in for the zhouyou flexbox tag library (no registry serves it): one tag, a TextView that
// holds its item and a checked state (drawn through state_checked); a tap toggles it.
package zhouyou.flexbox.widget;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

public class BaseTagView<T> extends TextView implements Checkable {
    private static final int[] CHECKED = {android.R.attr.state_checked};
    private T item;
    private boolean checked;
    private OnCheckedChangeListener<T> listener;

    public interface OnCheckedChangeListener<T> {
        void onCheckedChanged(BaseTagView<T> view, boolean checked);
    }

    public BaseTagView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
                if (listener != null) {
                    listener.onCheckedChanged(BaseTagView.this, checked);
                }
            }
        });
    }

    public void setItem(T item) {
        this.item = item;
        setText(String.valueOf(item));
    }

    public T getItem() {
        return item;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED);
        }
        return state;
    }
}
