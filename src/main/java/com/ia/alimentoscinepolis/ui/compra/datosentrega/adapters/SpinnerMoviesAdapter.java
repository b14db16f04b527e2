/*
 * Holds Movie objects for a spinner and shows each by getName, in both the closed view and the
 * open list, overriding the toString text the base adapter writes. update replaces the whole list
 * at once.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ia.alimentoscinepolis.ui.compra.models.Movie;

import java.util.List;

/**
 * Movies of the cinema for the delivery step, shown by name.
 */
public class SpinnerMoviesAdapter extends ArrayAdapter<Movie> {

    public SpinnerMoviesAdapter(Context context, List<Movie> movies) {
        super(context, android.R.layout.simple_spinner_item, movies);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Replaces the movies; the list given to the constructor changes with them.
     */
    public void update(List<Movie> movies) {
        // Empties the list given to the constructor, so that list must be modifiable; a fixed-size
        // list makes clear throw UnsupportedOperationException.
        clear();
        addAll(movies);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return setName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return setName(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The cast holds because simple_spinner_item is a single TextView.
     */
    private View setName(View view, int position) {
        ((TextView) view).setText(getItem(position).getName());
        return view;
    }
}
