// Stand-in for the string-hiding runtime of the card wallet SDK (com.obfuscation.strings, not served): decodes nothing and
// leaves the pair as it was given.
package com.obfuscation.strings;

public final class PairCipher {

    private PairCipher() {
    }

    public static void decode(char[] pair, char first, char second, char third, char fourth) {
    }
}
