/*
 * An EditText for a card expiry date in the form MM/YY, which can only be typed or erased at the
 * end. init installs three parts that share the field's text. An input filter checks each
 * insertion: it adds a leading zero and the slash, keeps months in 01–12 and rejects years or
 * months before the current ones. A text watcher removes the character before a deleted trailing
 * slash. A key listener moves the cursor to the end before any delete. The watcher and the filter
 * work as a pair: the filter adds the slash after the month, and the watcher lets one backspace
 * remove both the slash and the last month digit.
 */
package com.ia.alimentoscinepolis.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ExpiryDateEditText extends EditText implements View.OnKeyListener {

    private CreditCardExpiryTextWatcher textWatcher;

    private static final String FORMAT_EXPIRY_DATE = "MM/yyyy";
    /**
     * This static formatter is shared by all instances. The filter uses it both to format the
     * current month and to parse the chosen date in the same MM/yyyy pattern.
     */
    private static final SimpleDateFormat expiryDateFormat = new SimpleDateFormat(FORMAT_EXPIRY_DATE, new Locale("es", "ES"));

    public ExpiryDateEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpiryDateEditText(Context context) {
        super(context);
        init();
    }

    public void init() {
        this.setFilters(new InputFilter[]{new CreditCardExpiryInputFilter()});
        addTextWatcher();
        this.setOnKeyListener(this);
    }

    /**
     * One watcher object is created and reused, so stop can remove the same instance that was
     * added.
     */
    public void addTextWatcher() {
        if (textWatcher == null) {
            textWatcher = new CreditCardExpiryTextWatcher();
        }
        addTextChangedListener(textWatcher);
    }

    public void stop() {
        removeTextChangedListener(textWatcher);
    }

    /**
     * When delete is pressed with the cursor before the end, this moves the cursor to the end and
     * returns true. That consumes the key, so the press deletes nothing; the next delete removes
     * the last character.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        boolean state = false;
        if (keyCode == KeyEvent.KEYCODE_DEL
                && this.getSelectionStart() < this.getText().length()) {
            this.setSelection(this.getText().length());
            state = true;
        }
        return state;
    }

    private class CreditCardExpiryInputFilter implements InputFilter {

        /**
         * The current year's last two digits are computed once, when init creates the filter, and
         * never refreshed while the view exists.
         */
        private final String currentYearLastTwoDigits;

        public CreditCardExpiryInputFilter() {
            SimpleDateFormat currentYearLastTwoDigitsPattern = new SimpleDateFormat(
                    "yy", new Locale("es", "ES"));
            currentYearLastTwoDigits = currentYearLastTwoDigitsPattern
                    .format(new Date());
        }

        /**
         * This only runs checks for appends at the end of the text. Returning "" rejects an
         * insertion, but when source is empty (a deletion), returning "" still lets the deletion
         * happen.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // Centering the cursor
            if (dest != null && dstart != dest.length()) {
                // User is trying to edit in between:: So lets set the
                // focus at the end.
                ExpiryDateEditText.this.setSelection(dest.length());
                return "";
            }

            // Five characters is the full MM/YY length, so no more insertions are accepted once it
            // is reached.
            if (((dest != null) & (dest.toString().length() == 5))) {
                return "";
            }

            if (dest.length() > 0 && dstart != dest.length()) {
                return "";
            }

            // Getting the typed value
            if (source.length() == 0) {
                return source;
            }

            char sourceChar = source.charAt(0);

            // Should not allow other numbers > 1 for the very first number
            // we type.
            if (dstart == 0 && sourceChar > '1') {
                // A first digit that cannot start a valid month is padded. For example, typing 5
                // gives "05/".
                return "0".concat(source.toString()).concat("/");
            }

            // For the second number, we type
            if (dstart == 1) {
                char firstNumber = dest.charAt(0);

                if (firstNumber == '0' && sourceChar == '0') {
                    return "";
                }

                if (firstNumber == '1' && sourceChar > '2') {
                    return "";
                }
                if (sourceChar >= '0') {
                    return source.toString().concat("/");
                }
            }

            // The tens digit of the year may not be lower than the tens digit of the current
            // two-digit year.
            if (dstart == 3) {
                if (sourceChar < currentYearLastTwoDigits.charAt(0)) {
                    return "";
                } else {
                    return source.toString();
                }
            } else if (dstart == 4) {
                // Both strings have two digits, so comparing them as strings gives numeric order;
                // a year before the current one is rejected.
                if ((dest.charAt(dest.length() - 1) + source.toString())
                        .compareTo(currentYearLastTwoDigits) < 0) {
                    return "";
                } else {
                    /*
                     * Now we will have to check for the string we have
					 * constructed to check if we are in current
					 * month/year/
					 */
                    try {
                        String currDateStr = expiryDateFormat
                                .format(new Date());
                        // This builds MM/yyyy from "MM/", then "20", then the two year digits, so
                        // that a current-year date with a month already past can be rejected.
                        String chosenDateStr = dest.toString()
                                .substring(0, 3)
                                + "20"
                                + dest.charAt(dest.length() - 1)
                                + source.toString();
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTime(expiryDateFormat.parse(currDateStr));
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2
                                .setTime(expiryDateFormat.parse(chosenDateStr));

                        if (calendar1.after(calendar2)) {
                            return "";
                        }
                    } catch (ParseException e) {
                        // Ignored
                    }
                }
            }
            return source;
        }
    }

    private class CreditCardExpiryTextWatcher implements TextWatcher {

        /**
         * These are recorded in beforeTextChanged so that afterTextChanged can see the state
         * before the edit.
         */
        private int mPreviousLength;
        private boolean isLastSeparator;

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            mPreviousLength = s.length();
            isLastSeparator = s.toString().endsWith("/");
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mPreviousLength > s.length()) {
                // User is deleting.
                if (isLastSeparator) {
                    // For example, a backspace on "12/" leaves "12", and this then trims it to
                    // "1".
                    s.delete(s.length() - 1, s.length());
                }
            }
        }
    }
}
