package com.brivavan.billing.google.utils;

public class Base64 {
	/**
	 * Decodes standard Base64 (with = padding); input that is not valid Base64 throws
	 * Base64DecoderException.
	 */
	public static byte[] decode(String s) throws Base64DecoderException {
		try {
			return java.util.Base64.getDecoder().decode(s);
		} catch (IllegalArgumentException e) {
			throw new Base64DecoderException(e.getMessage());
		}
	}
}
