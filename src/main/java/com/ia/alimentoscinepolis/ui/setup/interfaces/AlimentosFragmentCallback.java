/*
 * Single-method callback interface whose implementers receive an onHideCart request.
 */
package com.ia.alimentoscinepolis.ui.setup.interfaces;

public interface AlimentosFragmentCallback {

    void onHideCart();
}
