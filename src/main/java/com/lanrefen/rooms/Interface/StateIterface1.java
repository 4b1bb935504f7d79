/*
 * Callback that passes a chosen red packet's id, amount and list position.
 */
package com.lanrefen.rooms.Interface;

/**
 * 选中一个红包：红包 id、金额和它在列表中的位置。
 */
public interface StateIterface1 {
    void getState(String redId, String redMoney, int position);
}
