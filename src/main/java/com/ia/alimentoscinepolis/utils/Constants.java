/*
 * Shared string constants: the database file name, keys for passing category fields and an
 * edit-comment value, attribute names, payment method identifiers and a password value.
 */
package com.ia.alimentoscinepolis.utils;

public class Constants {

    public static final String DATABASE_FILENAME = "alimentos_cinepolis.sqlite";
    /**
     * The category keys share the "categoria." prefix, which keeps their id, name, code and image
     * entries apart from other keys.
     */
    public static final String CATEGORY_ID = "categoria.id";
    public static final String CATEGORY_NAME = "categoria.name";
    public static final String CATEGORY_KEY = "categoria.clave";
    public static final String CATEGORY_IMAGE = "categoria.image";

    public static final String CATEGORY_PATH_KEY = "categoria";
    public static final String EDIT_COMMENT_KEY = "editCommentKey";

    public static final String LOYALTY_CARD_ATTRIBUTE = "loyaltyCard";
    public static final String EMAIL_ATTRIBUTE = "email";

    public static final String REDSYS_METHOD = "REDSYS";
    public static final String BIZUM_METHOD = "BIZUM";
    public static final String VARIANTS_PASSWORD = "VARIANTS_PASSWORD_PLACEHOLDER";
}
