/*
 * Checked exception for network failures, holding a message and an optional cause, and catchable
 * as a CinepolisException.
 */
package com.ia.alimentoscinepolis.exceptions;

/**
 * To wrap all the network errors
 */
public class CinepolisNetworkException extends CinepolisException  {

    public CinepolisNetworkException(String in_message) {
        super(in_message);
    }

    public CinepolisNetworkException(String in_message, Throwable in_throwable) {
        super(in_message, in_throwable);
    }
}
