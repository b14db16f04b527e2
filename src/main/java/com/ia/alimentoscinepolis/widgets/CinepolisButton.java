/*
 * A Button subclass whose three constructors each call the matching Button constructor and then
 * init. init has an empty body.
 */
package com.ia.alimentoscinepolis.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CinepolisButton extends Button {

	public CinepolisButton(Context context) {
		super(context);
		init();
	}

	public CinepolisButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CinepolisButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void init() {
	}
}
