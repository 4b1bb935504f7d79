/*
 * Extends the photo grid so that after a removal the listener also learns which original photos
 * are gone. It does this by comparing the remaining paths against a map from original position to
 * path.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;

import com.lanrefen.rooms.Interface.ImageIterface1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房源图片的 GridView：每张图可删除，最后多一格用来添加图片。
 * 删除后把剩下的图片地址交给 ImageIterface1（页面用第一张做封面），同时给出已删掉的原有图片
 * 在 map（原始位置 → 地址）里的位置；新选的本地图片不在 map 里。
 */
public class ImageGridViewAdapter1 extends ImageGridViewAdapter {
    private final HashMap<Integer, String> mMap;
    private ImageIterface1 mImageIterface;

    public ImageGridViewAdapter1(Context context, ArrayList<String> list, HashMap<Integer, String> map) {
        super(context, list);
        mMap = map;
    }

    /**
     * An overload, not an override: the listener stored here is the one the overridden
     * imagesChanged reports to.
     */
    public void setImageterface(ImageIterface1 imageterface) {
        this.mImageIterface = imageterface;
    }

    @Override
    protected void imagesChanged() {
        if (mImageIterface != null) {
            mImageIterface.getImageList(new ArrayList<>(mList), deletedPositions());
        }
    }

    /**
     * 原有图片里已不在列表中的那些的原始位置，从小到大。
     */
    private List<Integer> deletedPositions() {
        List<Integer> positions = new ArrayList<>();
        if (mMap != null) {
            for (Map.Entry<Integer, String> entry : mMap.entrySet()) {
                // Matches by path value; with a map {0:a, 1:b, 2:c} and the list [a, c, local],
                // only 1 is collected.
                if (!mList.contains(entry.getValue())) {
                    positions.add(entry.getKey());
                }
            }
        }
        Collections.sort(positions);
        return positions;
    }
}
