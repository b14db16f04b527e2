/*
 * Realm record of one notification shown in the notification center, with its text, link targets,
 * flags and read state. The full constructor fills every field except the id primary key, which
 * has no setter. Each content field and the read flag has a setter. When the object is managed by
 * Realm, the setters must run inside a write transaction.
 */
package com.ia.alimentoscinepolis.models.realmobjects.app;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Notification kept for the notification center.
 */
public class NotificationCenter extends RealmObject {

    /**
     * Primary key: at most one stored notification per id.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String body;
    private String deepLink;
    private String codigo;
    private String url;
    private boolean cartelera;
    private boolean city;
    private String date;
    private String type;
    /**
     * The only state the setters are likely to change after storing; setRead writes it.
     */
    private boolean read;

    /**
     * Used by Realm; every String starts null and every flag false.
     */
    public NotificationCenter() {
    }

    public NotificationCenter(String title, String body, String deepLink, String codigo, String url,
                              boolean cartelera, boolean city, String date, String type, boolean read) {
        this.title = title;
        this.body = body;
        this.deepLink = deepLink;
        this.codigo = codigo;
        this.url = url;
        this.cartelera = cartelera;
        this.city = city;
        this.date = date;
        this.type = type;
        this.read = read;
    }

    public String getId() {
        return id;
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

    /**
     * Changes the stored flag directly when the object is managed, so it must run inside a Realm
     * write transaction.
     */
    public void setRead(boolean read) {
        this.read = read;
    }
}
