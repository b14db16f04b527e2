/*
 * Checks how TicketType maps a room description to a type and a type name to a thumbnail name. It
 * runs on plain JUnit without Robolectric.
 */
package mx.com.ia.cinepolis4.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TicketTypeTest {

    @Test
    public void typeIgnoresCaseAndSpacesAndPrefersTraditional() {
        // "TRADI cional" matches only once case is ignored and spaces are removed. When both words
        // appear, traditional wins.
        assertEquals(TicketType.Type.TRADITIONAL, TicketType.getTypeBy("Sala TRADI cional"));
        assertEquals(TicketType.Type.PREMIUM, TicketType.getTypeBy("Butaca Premium"));
        assertEquals(TicketType.Type.TRADITIONAL, TicketType.getTypeBy("premium o tradicional"));
        assertEquals(TicketType.Type.NONE, TicketType.getTypeBy("4DX"));
    }

    @Test
    public void onlyKnownTypesHaveAThumbnail() {
        assertEquals("img-butacas-premium", TicketType.getThumbBy("PREMIUM"));
        // An unknown type gives an empty string, not null.
        assertEquals("", TicketType.getThumbBy("IMAX"));
    }
}
