package com.ixrerel.utils;

import java.util.Random;

/**
 * 随机数工具. Every range includes its lower bound and excludes its upper bound, so
 * result(-10, 11) gives -10..10 and result(n) is a valid index for an array of length n.
 */
public class GameRandom {

	public static Random random = new Random();

	/** 0..n-1; 0 when n is 0 or less. */
	public static int result(int n) {
		return result(0, n);
	}

	/** a..b-1; a when the range is empty. */
	public static int result(int a, int b) {
		if (b <= a) {
			return a;
		}
		return a + random.nextInt(b - a);
	}

	/** A float from a up to, but not including, b. */
	public static float result(float a, float b) {
		float r = a + random.nextFloat() * (b - a);
		// Float rounding can land exactly on b; that value is not in the range.
		return r == b ? a : r;
	}

	/** 百分比概率: true with a chance of percent in 100. */
	public static boolean isSuccess(int percent) {
		return result(100) < percent;
	}

	/** 概率: true with a chance of p (0..1). */
	public static boolean isSuccessF(float p) {
		return random.nextFloat() < p;
	}

	/** 随机取数组中的一个值 */
	public static int restlt_3(int[] values) {
		return values[result(values.length)];
	}

	/** 随机取数组中的一个值 */
	public static int restlt_3(byte[] values) {
		return values[result(values.length)];
	}

	/**
	 * 按权重随机: index i comes with a chance of weights[i] over the sum. With no positive weight
	 * the answer is 0.
	 */
	public static int getWeightsIndex(int... weights) {
		int sum = 0;
		for (int i = 0; i < weights.length; i++) {
			sum += weights[i];
		}
		int r = result(sum);
		for (int i = 0; i < weights.length; i++) {
			if (r < weights[i]) {
				return i;
			}
			r -= weights[i];
		}
		return 0;
	}
}
