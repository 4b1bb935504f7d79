// Stand-in for the zhouyou flexbox tag library (no registry serves it): the items of a tag layout
// and those chosen; the subclass makes each tag's view; every change of the choice goes to the
// OnFlexboxSubscribeListener.
package zhouyou.flexbox.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.BaseTagView;

public abstract class TagAdapter<V extends BaseTagView<T>, T> {
    protected final Context mContext;
    protected final List<T> source;
    protected final List<T> selected = new ArrayList<>();
    private OnFlexboxSubscribeListener<T> onSubscribeListener;

    public TagAdapter(Context context, List<T> source, List<T> selectItems) {
        this.mContext = context;
        this.source = source != null ? source : new ArrayList<T>();
        if (selectItems != null) {
            selected.addAll(selectItems);
        }
    }

    public void setOnSubscribeListener(OnFlexboxSubscribeListener<T> onSubscribeListener) {
        this.onSubscribeListener = onSubscribeListener;
    }

    public List<T> getSelectedItems() {
        return new ArrayList<>(selected);
    }

    /** 为一个条目建标签视图 */
    protected abstract V addTag(T item);

    /** 这个标签是不是这一条目 */
    protected abstract boolean checkIsItemSame(V view, T item);

    /** 由 TagFlowLayout 调用：按条目建好全部标签 */
    public void bind(ViewGroup parent) {
        parent.removeAllViews();
        for (T item : source) {
            V view = addTag(item);
            for (T chosen : selected) {
                if (checkIsItemSame(view, chosen)) {
                    view.setChecked(true);
                }
            }
            view.setOnCheckedChangeListener(new BaseTagView.OnCheckedChangeListener<T>() {
                @Override
                public void onCheckedChanged(BaseTagView<T> tag, boolean checked) {
                    T tagItem = tag.getItem();
                    if (checked) {
                        if (!selected.contains(tagItem)) {
                            selected.add(tagItem);
                        }
                    } else {
                        selected.remove(tagItem);
                    }
                    if (onSubscribeListener != null) {
                        onSubscribeListener.onSubscribe(getSelectedItems());
                    }
                }
            });
            parent.addView(view);
        }
    }
}
