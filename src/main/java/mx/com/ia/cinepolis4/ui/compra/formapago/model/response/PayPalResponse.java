/*
 * Immutable holder for a single URL string passed in at construction and read back through getUrl.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.response;

public class PayPalResponse {

    private String url;

    public PayPalResponse(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
