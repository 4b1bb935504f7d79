// Stand-in for the Baidu map SDK (com.baidu.mapapi is not served; maps are not rebuilt): which gestures
// the map follows.
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean gesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        this.gesturesEnabled = enabled;
    }
}
