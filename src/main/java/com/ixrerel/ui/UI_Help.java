/*
 * Empty public class with no fields, no methods and no superclass beyond Object.
 */
package com.ixrerel.ui;

public class UI_Help {
}
