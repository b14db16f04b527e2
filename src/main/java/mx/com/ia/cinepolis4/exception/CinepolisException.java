/*
 * Checked exception base that carries a message and, optionally, an underlying cause; the HTTP,
 * unknown-HTTP and network exceptions all extend it.
 */
package mx.com.ia.cinepolis4.exception;

/**
 * Base Cinepolis exception.
 */
public class CinepolisException extends Exception {
    public CinepolisException(String message) {
        super(message);
    }

    public CinepolisException(String message, Throwable cause) {
        super(message, cause);
    }
}
