// Stand-in for the string-hiding runtime of the card wallet SDK (com.protection.strings, not served): decrypts nothing and
// leaves the pair as it was given.
package com.protection.strings;

public final class PairCipher {

    private PairCipher() {
    }

    public static void decrypt(char[] pair, char first, char second, char third, char fourth) {
    }
}
