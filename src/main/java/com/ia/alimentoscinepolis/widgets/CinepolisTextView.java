/*
 * A TextView subclass whose three constructors each call the matching TextView constructor and
 * then init. init is private and has an empty body.
 */
package com.ia.alimentoscinepolis.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CinepolisTextView extends TextView {

	public CinepolisTextView(Context context) {
		super(context);
		init();
	}

	public CinepolisTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CinepolisTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
	}
}
