/*
 * Collects where and when a food or ticket order is delivered inside the cinema: movie, date,
 * showtime and, for cinemas whose food-sales type matches the "vip" string, row and seat. The
 * spinners cascade. A movie choice clears dates and showtimes and asks the presenter for dates,
 * and a date choice clears showtimes and asks for showtimes. Results come back through setMovies,
 * showDates and setHorarios, which fill the adapters. Every selection re-runs validaDatos to dim
 * or enable the continue button, and continuing stores the seat and asks the presenter to generate
 * the order.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.SpinnerAsientoAdapter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.SpinnerFechaAdapter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.SpinnerFilaAdapter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.SpinnerHorarioAdapter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters.SpinnerMoviesAdapter;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.Movie;
import com.ia.alimentoscinepolis.ui.compra.models.Showtime;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.utils.DateUtil;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatosEntregaFragment extends BaseFragment<DatosEntregaModel, DatosEntregaView, DatosEntregaPresenter> implements DatosEntregaView {
    private static final String TAG = "DatosEntregaFragment";
    @BindView(R.id.spinner_pelicula)
    MaterialSpinner spPelicula;
    @BindView(R.id.spinner_horario)
    MaterialSpinner spHorario;
    @BindView(R.id.spinner_fila)
    MaterialSpinner spFila;
    @BindView(R.id.spinner_numero)
    MaterialSpinner spAsiento;
    @BindView(R.id.spinner_fecha)
    MaterialSpinner spFecha;
    @BindView(R.id.btn_continuar)
    Button btnContinuar;
    private ProgressDialog progressDialog;
    private SpinnerMoviesAdapter adapterPelicula;
    private SpinnerFechaAdapter adapterFecha;
    private SpinnerHorarioAdapter adapterHorario;
    private SpinnerFilaAdapter adapterFila;
    private SpinnerAsientoAdapter adapterAsiento;
    private List<Delivery> boughtTickets;
    /**
     * Lets the first showtime callback pass without calling the presenter; only later callbacks
     * push the chosen showtime.
     */
    private boolean initHorariosListener = false;
    /**
     * Spinner position 0 carries no adapter item, so position p maps to adapter index p-1. For
     * example, position 3 is the third movie, at index 2.
     */
    private AdapterView.OnItemSelectedListener peliculaSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (!adapterPelicula.isEmpty()) {
                if (spPelicula.getSelectedItemPosition() > 0) {
                    Movie movieSelected = adapterPelicula.getItem(spPelicula.getSelectedItemPosition() - 1);
                    // Dates and showtimes are cleared before new dates are requested, so choices
                    // made for the previous movie cannot stay selected.
                    resetAllSpinners();
                    getPresenter().getDatesSchedules(movieSelected, getContext());
                } else {
                    resetAllSpinners();
                }
            } else {
                // With no movies loaded there is nothing to cascade, so only the button state is
                // refreshed.
                if (validaDatos()) {
                    enableNextButton();
                } else {
                    disableNextButton();
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    private AdapterView.OnItemSelectedListener fechaSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (spFecha.getSelectedItemPosition() > 0) {
                // The movie id comes from the presentation model, not from the movie spinner, so
                // it must have been stored there before dates can be picked.
                String dateSelected = adapterFecha.getItem(spFecha.getSelectedItemPosition() - 1);
                resetHorarioSpinner();
                getPresenter().getShowTimes(getPresenter().getPresentationModel().getMovie().getId(), dateSelected);
            } else {
                resetHorarioSpinner();
            }
            if (validaDatos()) {
                enableNextButton();
            } else {
                disableNextButton();
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    private AdapterView.OnItemSelectedListener horarioSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Android normally delivers a selection callback soon after a listener is attached.
            // That first call only sets the flag and does not set a showtime on the presenter.
            if (initHorariosListener) {
                // The emptiness check guards against reading index p-1 after resetHorarioSpinner
                // has cleared the adapter.
                if (!adapterHorario.isEmpty() && spHorario.getSelectedItemPosition() > 0) {
                    Showtime horarioSelected = adapterHorario.getItem(spHorario.getSelectedItemPosition() - 1);
                    getPresenter().setHorario(horarioSelected);
                }
            } else {
                initHorariosListener = true;
            }
            if (validaDatos()) {
                enableNextButton();
            } else {
                disableNextButton();
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    /**
     * Row and seat choices trigger no presenter call; they only affect whether the form is
     * complete.
     */
    private AdapterView.OnItemSelectedListener filaSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (validaDatos()) {
                enableNextButton();
            } else {
                disableNextButton();
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    private AdapterView.OnItemSelectedListener asientoSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (validaDatos()) {
                enableNextButton();
            } else {
                disableNextButton();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    private View.OnClickListener continuarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Validation runs again here because the button's clickable state is refreshed only by
            // selection events.
            if (validaDatos()) {
                if(getPresenter().getPresentationModel().getTipoCompra() == TipoCompra.ALIMENTOS){
                    String message;
                    Cinema cinemaSettings = getPresenter().getCinema();
                    Delivery deliveryData = getPresenter().getDatosEntrega();

                    // The seat label is row text followed by seat text, so row "B" and seat "7"
                    // produce "B7". That label is added to the VIP confirmation message.
                    if(cinemaSettings.getSettings().getTypeFoodSales().equals(getString(R.string.vip))) {
                        String selectedSeat = adapterFila.getItem(spFila.getSelectedItemPosition() - 1)
                                .concat(adapterAsiento.getItem(spAsiento.getSelectedItemPosition() - 1));
                        message = String.format(getString(R.string.format_alerta_datos_entrega_vip), deliveryData.getNombrePelicula(), getFormatDate(deliveryData.getDateDelivery()), deliveryData.getHoraEntrega(), selectedSeat);
                    }else{
                        message = String.format(getString(R.string.format_alerta_datos_entrega_tradicional), deliveryData.getNombrePelicula(), getFormatDate(deliveryData.getDateDelivery()), deliveryData.getHoraEntrega());
                    }
                    // The positive answer proceeds with the order. The negative answer only closes
                    // the dialog, leaving the selections in place for editing.
                    DialogBuilder.showQuestionDialog(message, getString(R.string.continue_string),getString(R.string.cambiar_datos), getActivity(), false, new DialogBuilder.AlertAction() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int which) {
                            continuarCompra();
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }else{
                    // Purchase types other than food go straight to the order without a
                    // confirmation dialog.
                    continuarCompra();
                }
            }
        }
    };

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The continue listener is attached through the AppDynamics instrumentation helper rather
        // than directly on the button.
        InstrumentationCallbacks.setOnClickListenerCalled(btnContinuar, continuarClickListener);
        sendStepTwo();
    }

    private void sendStepTwo() {
        // Logs the delivery-data step event to the analytics service each time the view is
        // initialised.
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.deliver_data_analytics));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adapters are rebuilt before listeners are attached and before the presenter is queried.
        // Presenter results arriving through setMovies, showDates or setHorarios then land in the
        // adapters the spinners currently use.
        setupSpinners();
        setupSpinnersListeners();
        getPresenter().consultarDatosEntrega();
        getActivity().setTitle(getString(R.string.title_datos_entrega));
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_datos_entrega;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @SuppressWarnings("all")
    @Override
    protected DatosEntregaModel createPresentationModel() {
        DatosEntregaModel datosEntregaModel = new DatosEntregaModel();
        // The cinema is read from stored preferences under "CINEMA_SELECTED", and the purchase
        // type from the fragment arguments under "TipoCompra". Only food purchases report a page
        // view to the Google Analytics controller.
        datosEntregaModel.setCinema((Cinema) preferencesHelper.getSerializable("CINEMA_SELECTED"));
        TipoCompra tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
        datosEntregaModel.setTipoCompra(tipoCompra);
        if (tipoCompra == TipoCompra.ALIMENTOS) {
            App.getInstance().getGaController().sendPage(getString(R.string.alimentos_pantalla_1));
        }
        return datosEntregaModel;
    }

    @Override
    public void hideLoading() {
        // This must follow showLoading, because progressDialog is only assigned there.
        progressDialog.cancel();
    }

    @Override
    public void showLoading() {
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), getActivity(), false);
    }

    @Override
    public void showError(String error) {
        DialogBuilder.showAlertDialog(error, getString(R.string.accept), getActivity(), true);
    }

    @Override
    public void setMovies(List<Movie> movies) {
        // The presenter sets the cinema data before the movie adapter is filled.
        getPresenter().setDatosCinema();
        adapterPelicula.update(movies);
    }

    @Override
    public void setHorarios(List<Showtime> showtimes) {
        adapterHorario.update(showtimes);
    }

    @Override
    public void setAsiento(int idAsiento) {
        // The seat id is not used; this only locks the seat spinner.
        spAsiento.setEnabled(false);
    }

    @Override
    public void showDates(List<String> dates) {
        adapterFecha.update(dates);
    }

    private void setupSpinners() {
        // Row and seat choices come from fixed string-array resources, not from the presenter.
        List<String> filas = Arrays.asList(getActivity().getResources().getStringArray(R.array.filas));
        List<String> asientos = Arrays.asList(getActivity().getResources().getStringArray(R.array.asientos));

        adapterPelicula = new SpinnerMoviesAdapter(getActivity(), new ArrayList<Movie>());
        spPelicula.setAdapter(adapterPelicula);

        adapterFecha = new SpinnerFechaAdapter(getActivity(), new ArrayList<String>());
        spFecha.setAdapter(adapterFecha);

        adapterHorario = new SpinnerHorarioAdapter(getActivity());
        spHorario.setAdapter(adapterHorario);

        adapterFila = new SpinnerFilaAdapter(getActivity(), filas);
        adapterFila.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spFila.setAdapter(adapterFila);

        adapterAsiento = new SpinnerAsientoAdapter(getActivity(), asientos);
        adapterAsiento.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spAsiento.setAdapter(adapterAsiento);

        // Row and seat spinners stay hidden unless the food-sales type matches the vip string
        // resource.
        if(!getPresenter().getCinema().getSettings().getTypeFoodSales().equals(getString(R.string.vip))){
            spFila.setVisibility(View.GONE);
            spAsiento.setVisibility(View.GONE);
        }
    }

    private void setupSpinnersListeners() {
        spPelicula.setOnItemSelectedListener(peliculaSelectedListener);
        spFecha.setOnItemSelectedListener(fechaSelectedListener);
        spHorario.setOnItemSelectedListener(horarioSelectedListener);
        spFila.setOnItemSelectedListener(filaSelectedListener);
        spAsiento.setOnItemSelectedListener(asientoSelectedListener);
    }

    private String getFormatDate(String date) {
        try {
            // The date is parsed, reformatted for display and lower-cased. On ParseException the
            // result is an empty string, so the confirmation message still shows, just without a
            // date.
            return DateUtil.getDateFormatted(DateUtil.getDateSimpleFormat(date), getContext()).toLowerCase();
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Both dependent spinners are emptied and returned to position 0, which validaDatos treats as
     * unselected.
     */
    private void resetAllSpinners() {
        adapterHorario.clear();
        adapterHorario.notifyDataSetChanged();
        spHorario.setSelection(0);

        adapterFecha.clear();
        adapterFecha.notifyDataSetChanged();
        spFecha.setSelection(0);
    }

    private void resetHorarioSpinner() {
        adapterHorario.clear();
        adapterHorario.notifyDataSetChanged();
        spHorario.setSelection(0);
    }

    /**
     * Each required spinner must be past position 0. With movie at 2, date at 1 and showtime at 0,
     * the showtime check returns false. Row and seat are only checked when the food-sales type
     * equals the literal "vip".
     */
    private boolean validaDatos() {
        if (spPelicula.getSelectedItemPosition() < 1) {
            return false;
        }
        if (spFecha.getSelectedItemPosition() < 1) {
            return false;
        }
        if (spHorario.getSelectedItemPosition() < 1) {
            return false;
        }
        if(getPresenter().getCinema().getSettings().getTypeFoodSales().equals("vip")) {
            if (spFila.getSelectedItemPosition() < 1) {
                return false;
            }
            if (spAsiento.getSelectedItemPosition() < 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Half alpha together with clickable false marks the button as unavailable; full alpha with
     * clickable true re-enables it.
     */
    private void enableNextButton() {
        btnContinuar.setAlpha(1.0f);
        btnContinuar.setClickable(true);
    }

    private void disableNextButton() {
        btnContinuar.setAlpha(0.5f);
        btnContinuar.setClickable(false);
    }

    private void continuarCompra() {
        // For VIP cinemas the seat comes from row plus number, for example "C12". Other cinemas
        // always send the fixed seat "A1".
        if(getPresenter().getCinema().getSettings().getTypeFoodSales().equals(getString(R.string.vip))) {
            String selectedSeat = adapterFila.getItem(spFila.getSelectedItemPosition() - 1)
                    .concat(adapterAsiento.getItem(spAsiento.getSelectedItemPosition() - 1));
            getPresenter().setAsiento(selectedSeat);
        }else{
            getPresenter().setAsiento("A1");
        }
        // The seat is set on the presenter before the order is generated, so generarOrden sees the
        // chosen seat.
        getPresenter().generarOrden(getActivity());
    }

}
