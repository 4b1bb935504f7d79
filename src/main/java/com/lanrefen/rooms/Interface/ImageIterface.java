/*
 * Callback that receives the list of image paths left after a delete.
 */
package com.lanrefen.rooms.Interface;

import java.util.ArrayList;

/**
 * 图片网格删掉一张图后，把剩下的图片地址交给页面。
 */
public interface ImageIterface {
    void getImageList(ArrayList<String> list);
}
