/*
 * Holds the app's own permission name as a string constant for use in code.
 */
package com.lanrefen.rooms;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.lanrefen.rooms.permission.JPUSH_MESSAGE";
    }
}
