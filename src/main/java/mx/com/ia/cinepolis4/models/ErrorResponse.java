/*
 * An empty model; only what BaseBean provides applies.
 */
package mx.com.ia.cinepolis4.models;

public class ErrorResponse extends BaseBean {
}
