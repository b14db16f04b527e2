/*
 * Checked exception for HTTP failures that carry an optional response code, built the same way as
 * CinepolisHttpException. It extends CinepolisException directly, not the HTTP exception, so a
 * catch block for CinepolisHttpException does not catch it.
 */
package mx.com.ia.cinepolis4.exception;

/**
 * Unknown HTTP exception.
 */
public class CinepolisUnknownHttpException extends CinepolisException {

    /**
     * Final and set by every constructor; the two constructors without a code argument store -1.
     */
    private final int responseCode;

    public CinepolisUnknownHttpException(String message) {
        super(message);
        this.responseCode = -1;
    }

    public CinepolisUnknownHttpException(String message, int responseCode) {
        super(message);
        this.responseCode = responseCode;
    }

    public CinepolisUnknownHttpException(String message, Throwable cause) {
        super(message, cause);
        this.responseCode = -1;
    }

    public CinepolisUnknownHttpException(String message, Throwable cause, int responseCode) {
        super(message, cause);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
