package com.ia.alimentoscinepolis.base;

/**
 * Modelo vacio para las pantallas MVP que no guardan estado.
 */
public class EmptyModel extends BaseBean {
}
