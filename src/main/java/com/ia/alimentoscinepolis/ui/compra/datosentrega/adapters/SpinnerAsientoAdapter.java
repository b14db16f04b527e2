/*
 * Shows plain strings in a spinner, using the platform one-line layout for both the closed view
 * and the open list.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Seat numbers of a VIP row (R.array.asientos).
 */
public class SpinnerAsientoAdapter extends ArrayAdapter<String> {

    public SpinnerAsientoAdapter(Context context, List<String> asientos) {
        super(context, android.R.layout.simple_spinner_item, asientos);
    }
}
