/*
 * Callback that carries one boolean from an adapter back to its page.
 */
package com.lanrefen.rooms.Interface;

/**
 * 适配器里的操作完成后告诉页面，true 时页面重新加载。
 */
public interface StateIterface {
    void getState(boolean flog);
}
