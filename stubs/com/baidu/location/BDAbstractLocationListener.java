// Stand-in for the Baidu location SDK (com.baidu.location is not served; devices are not rebuilt): hears each fix.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
