/*
 * Shows plain strings in a spinner. No drop-down layout is set, so the open list reuses the
 * one-line item layout.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Seat rows of a VIP screen (R.array.filas).
 */
public class SpinnerFilaAdapter extends ArrayAdapter<String> {

    public SpinnerFilaAdapter(Context context, List<String> filas) {
        super(context, android.R.layout.simple_spinner_item, filas);
    }
}
