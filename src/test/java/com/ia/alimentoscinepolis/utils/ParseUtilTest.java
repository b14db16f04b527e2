/*
 * Checks ParseUtil's conversion of a serializable object to hex text and back, and what it gives
 * for null, empty and unreadable input.
 */
package com.ia.alimentoscinepolis.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ParseUtilTest {

    @Test
    public void objectSurvivesTheHexRoundTrip() {
        ArrayList<String> cart = new ArrayList<>(Arrays.asList("palomitas", "refresco"));

        String hex = ParseUtil.objectToHexString(cart);

        assertEquals(cart, ParseUtil.hexStringToObject(hex));
    }

    @Test
    public void hexPadsSmallBytesAndReadsPairs() {
        // Each byte gives two lowercase digits padded with zero, so 0x0A is "0a", 0xFF "ff" and 0
        // "00".
        assertEquals("0aff00", ParseUtil.asHexStr(new byte[]{0x0A, (byte) 0xFF, 0}));
        // A trailing odd digit is dropped: "0a1" reads only the pair "0a".
        assertArrayEquals(new byte[]{0x0A}, ParseUtil.asBytes("0a1"));
    }

    @Test
    public void emptyOrBrokenHexGivesNoObject() {
        assertEquals("", ParseUtil.objectToHexString(null));
        assertNull(ParseUtil.hexStringToObject(""));
        // Well-formed hex that does not hold a serialized object gives null rather than an
        // exception.
        assertNull(ParseUtil.hexStringToObject("0a0b0c"));
    }
}
