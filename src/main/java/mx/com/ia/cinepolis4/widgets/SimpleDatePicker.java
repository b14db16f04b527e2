/*
 * Lays out a month picker and a year picker side by side in a centered row. The caller gives the
 * starting year and month, and reads the choice back through getYear and getMonth.
 */
package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;

/**
 * Month and year picker, as a card's expiry date needs. Months are zero-based, as in Calendar.
 */
public class SimpleDatePicker extends LinearLayout {

    /**
     * Years offered after the first one.
     */
    private static final int YEARS = 20;

    public interface OnDateSetListener {
        void onDateSet(int year, int month);
    }

    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    public SimpleDatePicker(Context context, int year, int month) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        monthPicker = new NumberPicker(context);
        String[] months = new String[12];
        // getShortMonths can return thirteen entries, the last one empty in the Gregorian
        // calendar, so only the first twelve are copied.
        System.arraycopy(DateFormatSymbols.getInstance().getShortMonths(), 0, months, 0, 12);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // The values stay 0–11 and only the shown text is a month name, so getMonth returns 0 for
        // January.
        monthPicker.setDisplayedValues(months);
        // The month passed in must lie within 0–11, the picker's range.
        monthPicker.setValue(month);

        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(year);
        // The starting year is also the lowest: year Y offers Y through Y + 20, which is
        // twenty-one choices.
        yearPicker.setMaxValue(year + YEARS);
        yearPicker.setValue(year);
        // Without wrapping, scrolling past the last year stops there instead of jumping back to
        // the first.
        yearPicker.setWrapSelectorWheel(false);

        addView(monthPicker);
        addView(yearPicker);
    }

    public int getYear() {
        return yearPicker.getValue();
    }

    public int getMonth() {
        return monthPicker.getValue();
    }
}
