/*
 * Checks two DateUtil conversions: a day-month-year time becomes a two-digit 12-hour clock with
 * its AM or PM marker, and a year-first showtime is returned unchanged.
 */
package mx.com.ia.cinepolis4.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void aNotificationTimeTakesTheTwelveHourClockWithItsMarker() {
        // 13:35 gives 01:35 PM, with the hour padded to two digits.
        assertEquals("01:35 PM", DateUtil.getTimeNotification("17-12-2026 13:35"));
    }

    @Test
    public void aShowtimeInAnotherShapeIsShownAsItCame() {
        assertEquals("2026-12-18 20:30", DateUtil.getShowTime("2026-12-18 20:30", RuntimeEnvironment.getApplication()));
    }
}
