package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main app's name for the food part's CinepolisTextView, used by its layouts and screens.
 */
public class CinepolisTextView extends com.ia.alimentoscinepolis.widgets.CinepolisTextView {

    public CinepolisTextView(Context context) {
        super(context);
    }

    public CinepolisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CinepolisTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
