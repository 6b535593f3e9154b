/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): plain views and objects that keep
 * what they are given, with only the calls the app makes; nothing is drawn.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
