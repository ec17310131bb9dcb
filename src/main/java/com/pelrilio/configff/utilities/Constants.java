/*
 * Mutable static values shared across the app: a dialog width and two strings that start empty.
 */
package com.pelrilio.configff.utilities;

public class Constants {
    public static int WIDTH_SCREEN_DIALOG;
    public static String CHECK_FF_EXIST = "";
    public static String CHECK_FF_MAX_EXIST = "";
}
