/*
 * Finds the fragment's empty-state layout and cinema list by id and assigns them to its fields. It
 * fails if either view is missing or has another type. unbind clears both fields and may run only
 * once; a second call throws IllegalStateException.
 */
package com.ia.alimentoscinepolis.ui.complejos;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class SeleccionComplejoFragment_ViewBinding implements Unbinder {
    private SeleccionComplejoFragment target;

    public SeleccionComplejoFragment_ViewBinding(SeleccionComplejoFragment target, View source) {
        this.target = target;

        target.llCinemasEmpty = Utils.findRequiredViewAsType(source, R.id.food_ll_cinemas_empty, "field 'llCinemasEmpty'", LinearLayout.class);
        target.rvCinemas = Utils.findRequiredViewAsType(source, R.id.food_rv_cinemas, "field 'rvCinemas'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SeleccionComplejoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind sees null and throws.
        this.target = null;

        target.llCinemasEmpty = null;
        target.rvCinemas = null;
    }
}
