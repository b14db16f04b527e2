/*
 * A plain ViewPager under the app's own name, with the two constructors that code and XML layouts
 * use.
 */
package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CinepolisViewPager extends ViewPager {

    public CinepolisViewPager(Context context) {
        super(context);
    }

    public CinepolisViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
