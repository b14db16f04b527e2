// Stand-in for the expandable-layout library (com.github.aakira:expandable-layout, not served): animation helpers.
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class Utils {

    private static final int LINEAR = 8;

    private Utils() {
    }

    /**
     * Type 8 (the one the app passes) runs at constant speed; any other type eases in and out.
     */
    public static TimeInterpolator createInterpolator(int type) {
        if (type == LINEAR) {
            return new LinearInterpolator();
        }
        return new AccelerateDecelerateInterpolator();
    }
}
