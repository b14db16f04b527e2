package com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Dates of the chosen movie, already formatted as labels by the presenter.
 */
public class SpinnerFechaAdapter extends ArrayAdapter<String> {

    public SpinnerFechaAdapter(Context context, List<String> fechas) {
        super(context, android.R.layout.simple_spinner_item, fechas);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public void update(List<String> fechas) {
        clear();
        addAll(fechas);
        notifyDataSetChanged();
    }
}
