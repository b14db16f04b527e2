/*
 * Pairs a purchase error's message with the ErrorType classifying it.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;

public class ErrorCompra extends BaseBean {

    public String errorMessage;
    public ErrorType errorType;

}
