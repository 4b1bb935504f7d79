/*
 * Holds the minimum GIF width and height and the maximum size in bytes for a Matisse image filter.
 */
package com.lanrefen.rooms.View;

import com.zhihu.matisse.filter.Filter;

/**
 * 选图过滤：GIF 的最小宽高与最大字节数
 */
public class GifSizeFilter extends Filter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }
}
