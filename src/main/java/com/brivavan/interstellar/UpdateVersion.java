/*
 * Declares an empty public class with no fields or methods.
 */
package com.brivavan.interstellar;

public class UpdateVersion {
}
