/*
 * An error with a code and a message, both strings, read-only.
 */
package mx.com.ia.cinepolis4.models;

public class ErrorCinepolisID extends BaseBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
