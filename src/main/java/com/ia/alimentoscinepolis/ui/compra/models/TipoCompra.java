package com.ia.alimentoscinepolis.ui.compra.models;

/**
 * What an order holds: food only, tickets only, or tickets with food.
 */
public enum TipoCompra {
    ALIMENTOS, BOLETOS, BOLETOS_ALIMENTOS
}
