/*
 * Checked exception for HTTP failures that can also carry the numeric response code. Two
 * constructors take a code, and the other two store -1. Callers read the code through
 * getResponseCode, so -1 means no code was given.
 */
package mx.com.ia.cinepolis4.exception;

public class CinepolisHttpException extends CinepolisException {

    /**
     * Set once in a constructor and never changed; -1 when the caller supplied no code.
     */
    private final int responseCode;

    public CinepolisHttpException(String message) {
        super(message);
        this.responseCode = -1;
    }

    public CinepolisHttpException(String message, int responseCode) {
        super(message);
        this.responseCode = responseCode;
    }

    public CinepolisHttpException(String message, Throwable cause) {
        super(message, cause);
        this.responseCode = -1;
    }

    public CinepolisHttpException(String message, Throwable cause, int responseCode) {
        super(message, cause);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
