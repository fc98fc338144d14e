package com.brivavan.engine.util;

/**
 * A float holder for values that memory editors should not find easily: the value is kept
 * XOR-masked with a per-instance key.
 */
public class AntiCrackNumF {
	private int key = (int) (Math.random() * Integer.MAX_VALUE);
	private int masked;

	public AntiCrackNumF() {
		setValue(0);
	}

	public AntiCrackNumF(float value) {
		setValue(value);
	}

	public void setValue(float value) {
		masked = Float.floatToIntBits(value) ^ key;
	}

	public float getValue() {
		return Float.intBitsToFloat(masked ^ key);
	}

	public int getIntValue() {
		return (int) getValue();
	}

	/**
	 * The stored value as an int; the same as getIntValue.
	 */
	public int getIntBGValue() {
		return getIntValue();
	}

	public void addValue(float value) {
		setValue(getValue() + value);
	}
}
