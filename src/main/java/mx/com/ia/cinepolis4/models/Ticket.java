/*
 * Ticket option as read from JSON: description, code, price, minimum and maximum quantity, images,
 * color, area name, message, folio flag, products and type. It also holds the quantity selected in
 * the app, which no JSON key here sets. The constructor sets only type, code, price and maximum,
 * so other fields keep their defaults until set. getCantidadMinima turns a stored minimum of 0
 * into 1. The images field uses the nested Ticket.Images class, which shadows the package's own
 * Images class inside this file.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.models.responses.ProductsTicket;

public class Ticket extends BaseBean {
    /**
     * The JSON key description fills typeTicket, and code fills codeTicket.
     */
    @SerializedName("description")
    private String typeTicket;
    @SerializedName("code")
    private String codeTicket;
    /**
     * Stored as an int; nothing in this class scales or formats it.
     */
    private int price;
    @SerializedName("max_quantity")
    private int cantidadMaxima;
    /**
     * Holds the quantity chosen locally; only setCantidadSeleccionada changes it here.
     */
    private int cantidadSeleccionada = 0;
    /**
     * Resolves to the nested Ticket.Images below, which only exposes large, not the package-level
     * Images bean.
     */
    private Images images;
    private String color;
    /**
     * When min_quantity is absent or 0, the getter reports 1.
     */
    @SerializedName("min_quantity")
    private int cantidadMinima;
    private String areaName;
    private String message;
    @SerializedName("is_folio")
    private boolean isFolio;

    private List<ProductsTicket> products;
    private String type;

    /**
     * Leaves cantidadMinima at 0, so getCantidadMinima returns 1 for tickets built this way.
     */
    public Ticket(String typeTicket, String codeTicket, int price, int cantidadMaxima) {
        this.price = price;
        this.typeTicket = typeTicket;
        this.codeTicket = codeTicket;
        this.cantidadMaxima = cantidadMaxima;
    }

    public boolean isFolio() {
        return isFolio;
    }

    public void setFolio(boolean folio) {
        isFolio = folio;
    }

    public String getTypeTicket() {
        return typeTicket;
    }

    public String getCodeTicket() {
        return codeTicket;
    }

    public void setCodeTicket(String codeTicket) {
        this.codeTicket = codeTicket;
    }

    public int getPrice() {
        return price;
    }

    public int getCantidadMaxima() {
        return cantidadMaxima;
    }

    public void setCantidadMaxima(int cantidadMaxima) {
        this.cantidadMaxima = cantidadMaxima;
    }

    /**
     * Example: a stored 0 returns 1, and a stored 3 returns 3. A minimum of 0 can never be
     * reported.
     */
    public int getCantidadMinima() {
        return cantidadMinima == 0 ? 1 : cantidadMinima;
    }

    public void setCantidadMinima(int cantidadMinima) {
        this.cantidadMinima = cantidadMinima;
    }

    public int getCantidadSeleccionada() {
        return cantidadSeleccionada;
    }

    public void setCantidadSeleccionada(int cantidadSeleccionada) {
        this.cantidadSeleccionada = cantidadSeleccionada;
    }

    public Images getImages() {
        return images;
    }

    public String getColor() {
        return color;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ProductsTicket> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsTicket> products) {
        this.products = products;
    }

    /**
     * A non-static inner class holding one large string, with only a getter.
     */
    public class Images extends BaseBean {
        private String large;

        public String getLarge() {
            return large;
        }
    }
}
