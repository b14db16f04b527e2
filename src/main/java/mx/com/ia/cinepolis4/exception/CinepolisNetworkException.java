/*
 * Checked exception for network-level failures, holding a message and an optional cause, with no
 * response code.
 */
package mx.com.ia.cinepolis4.exception;

/**
 * Cinepolis network error exception.
 */
public class CinepolisNetworkException extends CinepolisException {
    public CinepolisNetworkException(String message) {
        super(message);
    }

    public CinepolisNetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
