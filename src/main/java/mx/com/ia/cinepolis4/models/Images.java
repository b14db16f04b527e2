/*
 * Plain bean of three strings, select, reference and added, each with a getter and setter.
 * Ticket's images field does not use this class, because Ticket declares its own nested Images
 * class.
 */
package mx.com.ia.cinepolis4.models;

public class Images extends BaseBean {
    private String select;
    private String reference;
    private String added;

    public String getSelect() {
        return select;
    }

    public void setSelect(String select){
        this.select = select;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }
}
