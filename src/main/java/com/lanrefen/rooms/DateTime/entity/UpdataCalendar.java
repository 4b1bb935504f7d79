/*
 * Empty public class with no fields, methods or constructors of its own.
 */
package com.lanrefen.rooms.DateTime.entity;

public class UpdataCalendar {
}
