/*
 * Class with only a constructor that accepts a Context and stores nothing.
 */
package com.brivavan.util;

import android.content.Context;

public class EditText_Brivavan {
	public EditText_Brivavan(Context context) {
	}
}
