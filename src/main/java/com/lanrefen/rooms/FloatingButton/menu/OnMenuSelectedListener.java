/*
 * Callback interface with one method that receives an int index.
 */
package com.lanrefen.rooms.FloatingButton.menu;

public interface OnMenuSelectedListener {

    void onMenuSelected(int index);
}
