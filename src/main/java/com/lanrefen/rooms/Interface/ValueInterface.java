/*
 * One-method receiver for string signals, registered with and broadcast through CallBackUtils.
 */
package com.lanrefen.rooms.Interface;

/**
 * 页面之间传一个信号（"true"、"111"、"222"），收到的页面据此刷新。经 CallBackUtils 转发。
 */
public interface ValueInterface {
    void Send(String sign);
}
