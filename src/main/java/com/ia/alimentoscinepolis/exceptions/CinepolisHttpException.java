/*
 * Checked exception for HTTP failures that can carry the response status code along with the
 * message and an optional cause, and that can be caught as a CinepolisException.
 */
package com.ia.alimentoscinepolis.exceptions;

/**
 * To wrap all the HTTP errors
 */
public class CinepolisHttpException extends CinepolisException {
    /**
     * Set once in every constructor; the two constructors that take no code store -1, so callers
     * must read -1 as no code known.
     */
    private final int responseCode;

    public CinepolisHttpException(String in_message) {
        super(in_message);
        responseCode = -1;
    }

    public CinepolisHttpException(String in_message, int in_responseCode) {
        super(in_message);
        responseCode = in_responseCode;
    }

    public CinepolisHttpException(String in_message, Throwable in_throwable) {
        super(in_message, in_throwable);
        responseCode = -1;
    }

    public CinepolisHttpException(String in_message, Throwable in_throwable, int in_responseCode) {
        super(in_message, in_throwable);
        responseCode = in_responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
