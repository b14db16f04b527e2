package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main app's name for the food part's CinepolisEditText, used by its layouts and screens.
 */
public class CinepolisEditText extends com.ia.alimentoscinepolis.widgets.CinepolisEditText {

    public CinepolisEditText(Context context) {
        super(context);
    }

    public CinepolisEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CinepolisEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
