// Stand-in for the zhouyou flexbox tag library (no registry serves it): lays the adapter's tags out
// in wrapping rows (through the FlowLayout stand-in's layout).
package zhouyou.flexbox.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

import zhouyou.flexbox.adapter.TagAdapter;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.bind(this);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }
}
