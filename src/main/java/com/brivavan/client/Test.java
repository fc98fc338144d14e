/*
 * Declares an empty class with no fields or methods.
 */
package com.brivavan.client;

public class Test {

}
