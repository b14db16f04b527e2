package com.ia.alimentoscinepolis.ui.carrito;

/**
 * Screen that shows the cart, kept by App while it is on screen.
 */
public interface CarritoListener {
}
