/*
 * Categories of purchase error, carried by ErrorCompra next to its message.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

public enum ErrorType {

    ERROR_MESSAGE,
    ERROR_QUESTION,
    ERROR_AND_FINISH,
    ERROR_AND_BACK,
    ERROR_AND_CALL_CINETICKET,
    ERROR_AND_EMAIL

}
