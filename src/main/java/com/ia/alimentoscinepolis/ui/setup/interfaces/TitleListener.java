package com.ia.alimentoscinepolis.ui.setup.interfaces;

/**
 * Lets a fragment ask its host to refresh the food title.
 */
public interface TitleListener {

    void updateTitleAlimentos();
}
