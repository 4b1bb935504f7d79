/*
 * Declares an empty class with no fields, methods or state beyond what Object provides.
 */
package com.lanrefen.rooms.Beng;

public class MyEvaluateBeng {
}
