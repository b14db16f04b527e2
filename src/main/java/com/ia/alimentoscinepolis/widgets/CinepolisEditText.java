/*
 * An EditText subclass whose three constructors each call the matching EditText constructor and
 * then init. init has an empty body.
 */
package com.ia.alimentoscinepolis.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CinepolisEditText extends EditText {

	public CinepolisEditText(Context context) {
		super(context);
		init();
	}

	public CinepolisEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CinepolisEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void init() {
	}
}
