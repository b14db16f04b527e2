/*
 * Holds a single integer id, read-only, which defaults to 0.
 */
package mx.com.ia.cinepolis4.models.responses;

import mx.com.ia.cinepolis4.models.BaseBean;

public class ProductsTicket extends BaseBean {
    private int id;

    public int getId() {
        return id;
    }
}
