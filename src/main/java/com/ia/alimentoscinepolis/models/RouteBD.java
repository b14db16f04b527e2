package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Row of the catalogue table Rutas: a path (content) stored under a code.
 */
public class RouteBD extends BaseBean {

    private int id;
    private String code;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
