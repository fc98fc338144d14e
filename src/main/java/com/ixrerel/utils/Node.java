/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixrerel.utils;

public class Node {
}
