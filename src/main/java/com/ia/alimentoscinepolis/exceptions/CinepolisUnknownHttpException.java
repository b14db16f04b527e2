/*
 * Checked exception for HTTP failures of unknown kind that carries an optional status code like
 * CinepolisHttpException, but as a separate type so the two can be caught apart.
 */
package com.ia.alimentoscinepolis.exceptions;

/**
 * To wrap Unknown HTTP errors
 */
public class CinepolisUnknownHttpException extends CinepolisException {

    /**
     * Fixed at construction; it is -1 whenever the chosen constructor takes no code.
     */
    private final int responseCode;

    public CinepolisUnknownHttpException(String in_message) {
        super(in_message);
        responseCode = -1;
    }

    public CinepolisUnknownHttpException(String in_message, int in_responseCode) {
        super(in_message);
        responseCode = in_responseCode;
    }

    public CinepolisUnknownHttpException(String in_message, Throwable in_throwable) {
        super(in_message, in_throwable);
        responseCode = -1;
    }

    public CinepolisUnknownHttpException(String in_message, Throwable in_throwable, int in_responseCode) {
        super(in_message, in_throwable);
        responseCode = in_responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
