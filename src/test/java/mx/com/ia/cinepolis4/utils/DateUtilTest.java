package mx.com.ia.cinepolis4.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void aNotificationTimeTakesTheTwelveHourClockWithItsMarker() {
        assertEquals("01:35 PM", DateUtil.getTimeNotification("17-12-2026 13:35"));
    }
}
