package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Field for a card or folio number; the screen that owns it sets its format and filters.
 */
public class CreditCardView extends CinepolisEditText {

    public CreditCardView(Context context) {
        super(context);
    }

    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreditCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
