/*
 * Callback receiving the remaining image paths together with a list of integer positions.
 */
package com.lanrefen.rooms.Interface;

import java.util.ArrayList;
import java.util.List;

/**
 * 同 ImageIterface，另外给出已删掉的原有图片的原始位置。
 */
public interface ImageIterface1 {
    void getImageList(ArrayList<String> list, List<Integer> listPosition);
}
