/*
 * Mutable bean for one inbox notification: identifiers, texts, two link targets, flags and a read
 * state. Each field has a plain getter and setter with no checks, so any value, null included, is
 * stored as given.
 */
package mx.com.ia.cinepolis4.ui.notifications.models;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * A notification of the inbox. date is written "dd-MM-yyyy HH:mm".
 */
public class MyNotificationModel extends BaseBean {

    private String id;
    private String title;
    private String body;
    /**
     * Both deepLink and url are kept; nothing here chooses between them.
     */
    private String deepLink;
    private String codigo;
    private String url;
    /**
     * The boolean fields default to false when never set, so a notification built without setRead
     * counts as unread.
     */
    private boolean cartelera;
    private boolean city;
    /**
     * Kept as text; nothing here parses or checks the format.
     */
    private String date;
    private String type;
    private boolean read;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCartelera() {
        return cartelera;
    }

    public void setCartelera(boolean cartelera) {
        this.cartelera = cartelera;
    }

    public boolean isCity() {
        return city;
    }

    public void setCity(boolean city) {
        this.city = city;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
