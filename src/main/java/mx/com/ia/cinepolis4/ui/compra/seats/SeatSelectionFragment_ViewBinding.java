/*
 * Connects eleven views of the seat-selection layout to fields of a SeatSelectionFragment and
 * later releases them. The constructor must run once the fragment's view exists, since it looks up
 * each id under source. unbind must then be called when that view is torn down, clearing every
 * field so the fragment stops referencing the old view hierarchy.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class SeatSelectionFragment_ViewBinding implements Unbinder {
    private SeatSelectionFragment target;

    /**
     * Each lookup throws an exception naming the field if the id is not found under source or the
     * view is not of the stated class, so a layout lacking any of these ids cannot be bound.
     */
    public SeatSelectionFragment_ViewBinding(SeatSelectionFragment target, View source) {
        this.target = target;

        target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster_movie, "field 'imgPoster'", ImageView.class);
        target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", TextView.class);
        target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", TextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDateTime'", TextView.class);
        target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tvShowTime'", TextView.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.tvBoletos = Utils.findRequiredViewAsType(source, R.id.tv_boletos, "field 'tvBoletos'", TextView.class);
        target.btnAtras = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnAtras'", Button.class);
        target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnAdelante'", Button.class);
        target.seatsView = Utils.findRequiredViewAsType(source, R.id.seats_view, "field 'seatsView'", LinearLayout.class);
        target.seatStatus = Utils.findRequiredViewAsType(source, R.id.recycler_view_seat_status, "field 'seatStatus'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SeatSelectionFragment target = this.target;
        // Clearing target before the fields makes unbind work only once per binding; a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views and their context be garbage-collected while the
        // fragment instance lives on.
        target.imgPoster = null;
        target.tvMovieName = null;
        target.tvCinemaName = null;
        target.tvDateTime = null;
        target.tvShowTime = null;
        target.tvScreen = null;
        target.tvBoletos = null;
        target.btnAtras = null;
        target.btnAdelante = null;
        target.seatsView = null;
        target.seatStatus = null;
    }
}
