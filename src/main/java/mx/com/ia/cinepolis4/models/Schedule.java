/*
 * An empty model with no fields, relying on BaseBean alone.
 */
package mx.com.ia.cinepolis4.models;

public class Schedule extends BaseBean {
}
