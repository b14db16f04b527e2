package mx.com.ia.cinepolis4.ui.ticketsselect.models;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * A notice shown before buying; section says on which screen ("tickets", "seats"...).
 */
public class TicketAlert extends BaseBean {

    private String section;
    private String title;
    private String message;

    public String getSection() {
        return section;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
