/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixrerel.ui;

public class UI_About {
}
