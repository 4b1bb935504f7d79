// Stand-in for the Baidu map SDK (com.baidu.mapapi is not served; maps are not rebuilt): a marker icon,
// kept as its drawable resource, decoded with the resources of the map view that draws it, or a
// picture drawn from a view.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    static Resources resources;
    final int resourceId;
    private Bitmap bitmap;
    private boolean recycled;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    BitmapDescriptor(Bitmap bitmap) {
        this(0);
        this.bitmap = bitmap;
    }

    boolean isRecycled() {
        return recycled;
    }

    public Bitmap getBitmap() {
        if (bitmap == null && resources != null) {
            bitmap = BitmapFactory.decodeResource(resources, resourceId);
        }
        return bitmap;
    }

    public void recycle() {
        recycled = true;
    }
}
