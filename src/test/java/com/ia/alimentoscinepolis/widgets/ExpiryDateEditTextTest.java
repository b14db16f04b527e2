/*
 * Checks the month and year filtering of ExpiryDateEditText by appending keys one at a time, as
 * typing would.
 */
package com.ia.alimentoscinepolis.widgets;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpiryDateEditTextTest {

    /**
     * A new field for each call keeps cases apart, and each character is appended separately so
     * the field's filtering sees every key.
     */
    private String type(String keys) {
        ExpiryDateEditText field = new ExpiryDateEditText(RuntimeEnvironment.getApplication());
        for (char key : keys.toCharArray()) {
            field.getText().append(String.valueOf(key));
        }
        return field.getText().toString();
    }

    @Test
    public void monthIsCompletedWithTheSeparator() {
        // A single digit above 1 can only be a month, so "5" becomes "05/".
        assertEquals("05/", type("5"));
        assertEquals("12/", type("12"));
    }

    @Test
    public void impossibleMonthsAreRefused() {
        // The second key is refused when the month would be 13 or 00, leaving only the first
        // digit.
        assertEquals("1", type("13"));
        assertEquals("0", type("00"));
    }

    @Test
    public void pastYearsAreRefusedAndTheInputStopsAtFiveCharacters() {
        // The two-digit years come from the current year, so the test holds in any year it is run.
        int year = Calendar.getInstance().get(Calendar.YEAR) % 100;
        String next = String.format("%02d", year + 1);
        String last = String.format("%02d", year - 1);

        // The trailing "9" is a sixth key, refused once "12/" and two year digits fill five
        // characters.
        assertEquals("12/" + next, type("12" + next + "9"));
        // The second digit of last year is refused, so only its first digit stays.
        assertEquals("12/" + last.charAt(0), type("12" + last));
    }
}
