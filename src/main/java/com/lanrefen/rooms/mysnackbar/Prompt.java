/*
 * Lists three prompt styles, each carrying one ARGB int background colour that getBackgroundColor
 * returns.
 */
package com.lanrefen.rooms.mysnackbar;

/**
 * 提示条的样式：背景色
 */
public enum Prompt {
    SUCCESS(0xFF5FC56F),
    WARNING(0xFFFFA726),
    ERROR(0xFFE5534B);

    private final int backgroundColor;

    Prompt(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
