package com.ia.alimentoscinepolis.ui.setup.interfaces;

import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

/**
 * Lets the host know which cinemas sell food.
 */
public interface CinemasListener {

    void onGetCinemas(List<Cinema> cinemas);
}
