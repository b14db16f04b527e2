/*
 * Models one ticket entry as a Realm object that can also be Java-serialized: a free-text
 * description paired with an integer price. Transaction keeps a list of these.
 */
package mx.com.ia.cinepolis4.ui.boletos.model;

import io.realm.RealmObject;

import java.io.Serializable;

public class Boleto extends RealmObject implements Serializable{

    String description;
    int price;

    public Boleto(String description, int price) {
        this.description = description;
        this.price = price;
    }

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public Boleto() {
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
