// Stand-in for the zhouyou flexbox tag library (no registry serves it): told the chosen items
// whenever the choice in a tag layout changes.
package zhouyou.flexbox.interfaces;

import java.util.List;

public interface OnFlexboxSubscribeListener<T> {
    void onSubscribe(List<T> selectedItem);
}
