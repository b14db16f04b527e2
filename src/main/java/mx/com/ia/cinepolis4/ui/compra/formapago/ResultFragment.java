/*
 * Shows the summary screen for a finished ticket purchase: movie, cinema, showtime, booking
 * confirmation number, the seats taken, and each ticket type with its price. All data comes from
 * the hosting CompraActivity. onCreate caches the showtime, seat-selection and purchase responses,
 * so it must run before onViewCreated, which binds the views and fills them. showSeatSelection
 * then builds the seat, ticket and price texts. The end button finishes the activity.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Area;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsLayout;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRow;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class ResultFragment extends BaseFragmentNoVMP {

    @BindView(R.id.img_poster_movie)
    ImageView imgPoster;

    @BindView(R.id.tv_movie_name)
    TextView tvMovieName;

    @BindView(R.id.tv_cinema_name)
    TextView tvCinemaName;

    @BindView(R.id.tv_showtime)
    TextView tvFuncion;

    @BindView(R.id.tv_asientos)
    TextView tvAsientos;

    @BindView(R.id.tv_boletos)
    TextView tvBoletos;

    @BindView(R.id.tv_precios)
    TextView tvPrecios;

    @BindView(R.id.tv_confirmation_number)
    TextView tvConfirmationNumber;

    @BindView(R.id.btn_end)
    Button btnFinalizar;

    private ShowtimeDetails showtimeDetails;
    private SeatsSelectResponse seatsSelectResponse;
    private CompraResponse compraResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CompraActivity) context).setTitle(getString(R.string.title_confirmar));
        // These three objects are read once here and dereferenced without null checks in
        // onViewCreated and showSeatSelection, so a null from the activity ends in a
        // NullPointerException.
        showtimeDetails = ((CompraActivity) context).getShowtimeDetails();
        seatsSelectResponse = ((CompraActivity) context).getSeatSelectRespose();
        compraResponse = ((CompraActivity) context).getCompraResponse();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_buy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        tvCinemaName.setText(showtimeDetails.getCinema().getName());
        tvMovieName.setText(showtimeDetails.getMovie().getName());
        // Both halves come from the same datetime: the time of the showing, a slash, then its
        // date.
        tvFuncion.setText(
                DateUtil.getShowTime(showtimeDetails.getShowtime().getDatetime(), getContext()) + "/" +
                DateUtil.getDateComingSoon(showtimeDetails.getShowtime().getDatetime()));
        tvConfirmationNumber.setText(compraResponse.getTicketsConfirmation().getBooking_id());

        // clickListener is attached through the AppDynamics instrumentation helper rather than a
        // direct setOnClickListener call.
        InstrumentationCallbacks.setOnClickListenerCalled(btnFinalizar, clickListener);
        // The poster is only requested when its URL is non-null; the generic image serves as both
        // placeholder and error image.
        if(showtimeDetails.getMovie().getPoster() != null) {
            Glide.with(this)
                    .load(showtimeDetails.getMovie().getPoster())
                    .asBitmap()
                    .placeholder(R.drawable.img_generico_individual)
                    .error(R.drawable.img_generico_individual)
                    .into(new BitmapImageViewTarget(imgPoster));
        }

        showSeatSelection();
    }

    private void showSeatSelection(){
        SeatsLayout seatsLayout = ((CompraActivity) this.context).getSeatsLayout();
        List<TicketSelected> ticketsSelected = ((CompraActivity) this.context).getTicketsSelected();
        String boletos = "";
        String asientos = "";

        // Seats whose area code is not found in the layout are skipped without a message.
        for(SeatSelected seatSelected: seatsSelectResponse.getTickets()){
            Area area = seatsLayout.findArea(seatSelected.getAreaCategoryCode());
            if(area != null){
                // rowIndex is treated as 1-based, so rowIndex 3 reads rows.get(2); a rowIndex of 0
                // would throw IndexOutOfBoundsException.
                SeatsRow seatsRow = area.getRows().get(seatSelected.getRowIndex() - 1);
                // Each seat is appended as the row's physical name, a comma and columnIndex minus
                // one, then a space; row "F" with columnIndex 8 gives "F,7 ".
                asientos = asientos.concat(seatsRow.getPhysicalName().concat("," + (seatSelected.getColumnIndex() - 1) + " "));
            }
        }
        String precios = "";
        for(TicketSelected ticketSelected: ticketsSelected){
            // One line per ticket type, for example type "General" with quantity 2 gives "General
            // (2) \n"; the prices loop writes one line per type too, so both views line up row by
            // row.
            boletos = boletos.concat(ticketSelected.getTypeTicket() + " (" + Integer.toString(ticketSelected.getQuantity()) + ") \n");
            // The price is converted to a float by getTotalFloat, then formatted as money for the
            // current context.
            precios = precios.concat(CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(ticketSelected.getPrice())) + "\n");
        }
        tvAsientos.setText(asientos);
        tvBoletos.setText(boletos);
        tvPrecios.setText(precios);
    }

    private View.OnClickListener clickListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only btn_end is handled; clicks from any other view fall through and do nothing.
            switch (v.getId()) {
                case R.id.btn_end:
                    context.finish();
                    break;
            }
        }
    };

}
