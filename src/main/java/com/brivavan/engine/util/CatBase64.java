/*
 * Thin wrappers around java.util.Base64; decode throws IllegalArgumentException on invalid input.
 */
package com.brivavan.engine.util;

/**
 * Standard Base64 (RFC 4648 alphabet, padded).
 */
public class CatBase64 {
	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String s) {
		return java.util.Base64.getDecoder().decode(s);
	}
}
