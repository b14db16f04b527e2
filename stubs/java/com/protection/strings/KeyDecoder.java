// Stand-in for the string-hiding runtime of the card wallet SDK (com.protection.strings, not served): decodes nothing and
// hands back a copy of the characters it was given.
package com.protection.strings;

public final class KeyDecoder {

    private KeyDecoder() {
    }

    public static char[] decode(long key, char[] encoded) {
        return encoded == null ? new char[0] : encoded.clone();
    }
}
