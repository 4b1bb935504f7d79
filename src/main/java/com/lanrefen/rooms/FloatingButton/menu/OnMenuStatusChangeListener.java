/*
 * Callback interface with two no-argument methods, one for opening and one for closing.
 */
package com.lanrefen.rooms.FloatingButton.menu;

public interface OnMenuStatusChangeListener {

    void onMenuOpened();

    void onMenuClosed();
}
