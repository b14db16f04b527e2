/*
 * Checked base exception for the app's errors, built from a message alone or from a message plus
 * its underlying cause.
 */
package com.ia.alimentoscinepolis.exceptions;

/**
 * Indicate common exceptions in the application
 */
public class CinepolisException extends Exception {
    public CinepolisException(String in_message) {
        super(in_message);
    }

    public CinepolisException(String in_message, Throwable in_throwable) {
        super(in_message, in_throwable);
    }
}
