/*
 * Builds a horizontal view of two NumberPickers that share the width equally. The month picker
 * shows the locale's short month names, and the year picker starts at the current year. init sets
 * both pickers, clamping the year, and getYear and getMonth read the current values back.
 */
package com.ia.alimentoscinepolis.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Month and year picker for a card expiry date. Months are 0-based, as in Calendar; years go from
 * the current one to YEARS_AHEAD years later.
 */
public class SimpleDatePicker extends LinearLayout {

    private static final int YEARS_AHEAD = 20;

    public interface OnDateSetListener {
        void onDateSet(int year, int month);
    }

    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    public SimpleDatePicker(Context context) {
        this(context, null);
    }

    public SimpleDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // getShortMonths returns a 13th entry. copyOf keeps the first 12, so the labels line up
        // one-to-one with the 0..11 range.
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols(Locale.getDefault()).getShortMonths(), 12));

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(currentYear);
        // If the current year is Y, the range is Y to Y+20, which gives 21 choices.
        yearPicker.setMaxValue(currentYear + YEARS_AHEAD);

        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(monthPicker, params);
        // Each picker gets its own copy of the params with weight 1 and width 0, so the two split
        // the row evenly.
        addView(yearPicker, new LayoutParams(params));
    }

    /**
     * A year outside the range is moved to its nearest end.
     */
    public void init(int year, int month) {
        // With the range Y..Y+20, Y-3 becomes Y and Y+25 becomes Y+20.
        yearPicker.setValue(Math.max(yearPicker.getMinValue(), Math.min(year, yearPicker.getMaxValue())));
        // Expects a value in 0..11, the same numbering as Calendar.MONTH.
        monthPicker.setValue(month);
    }

    public int getYear() {
        return yearPicker.getValue();
    }

    public int getMonth() {
        return monthPicker.getValue();
    }
}
