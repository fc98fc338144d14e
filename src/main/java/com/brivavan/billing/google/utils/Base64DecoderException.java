/*
 * Checked exception carrying the decoder's message for invalid Base64 input.
 */
package com.brivavan.billing.google.utils;

public class Base64DecoderException extends Exception {
	private static final long serialVersionUID = 1L;

	public Base64DecoderException(String message) {
		super(message);
	}
}
