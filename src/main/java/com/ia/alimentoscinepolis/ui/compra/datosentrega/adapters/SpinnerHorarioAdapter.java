/*
 * Holds Showtime objects for a spinner and shows each one as the formatted time of its showtime
 * instead of the object's toString. Items arrive only through update, which replaces the whole
 * list at once.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ia.alimentoscinepolis.ui.compra.models.Showtime;
import com.ia.alimentoscinepolis.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Showtimes of the chosen movie and date, shown as the time of day.
 */
public class SpinnerHorarioAdapter extends ArrayAdapter<Showtime> {

    public SpinnerHorarioAdapter(Context context) {
        // Starts from its own empty, modifiable list, so the clear and addAll calls in update
        // always work.
        super(context, android.R.layout.simple_spinner_item, new ArrayList<Showtime>());
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public void update(List<Showtime> showtimes) {
        clear();
        addAll(showtimes);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The base view is the layout's TextView, already filled by toString; setHora overwrites
        // that text.
        return setHora(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return setHora(super.getDropDownView(position, convertView, parent), position);
    }

    private View setHora(View view, int position) {
        ((TextView) view).setText(DateUtil.getShowTime(getItem(position).getDatetime()));
        return view;
    }
}
