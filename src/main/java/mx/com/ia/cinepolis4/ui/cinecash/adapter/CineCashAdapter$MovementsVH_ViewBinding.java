/*
 * Connects a MovementsVH to its row layout. The constructor looks up the date, description and
 * quantity TextViews in the source view and assigns them to the holder, and unbind later clears
 * them.
 */
package mx.com.ia.cinepolis4.ui.cinecash.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class CineCashAdapter$MovementsVH_ViewBinding implements Unbinder {
    private CineCashAdapter.MovementsVH target;

    public CineCashAdapter$MovementsVH_ViewBinding(CineCashAdapter.MovementsVH target, View source) {
        this.target = target;

        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CineCashAdapter.MovementsVH target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.date = null;
        target.description = null;
        target.quantity = null;
    }
}
