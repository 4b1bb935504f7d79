/*
 * One-method callback through which an adapter sends a string signal to its page.
 */
package com.lanrefen.rooms.Interface;

/**
 * 列表适配器把选择的变化（"select"）告诉它所在的页面。
 */
public interface ZW_ValueInterface {
    void SendValue(String sign);
}
