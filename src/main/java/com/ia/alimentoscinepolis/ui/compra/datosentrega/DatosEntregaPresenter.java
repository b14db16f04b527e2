/*
 * Drives the delivery-data step: it fetches cinema schedules through CompraInteractor, keeps them
 * in DatosEntregaModel, and walks the user from movie to date to showtime, pushing each list to
 * DatosEntregaView. The presenter registers itself as the interactor's schedules listener, so a
 * fetch started in consultarDatosEntrega returns through onGetHorarios or onGetHorariosError. The
 * picks are expected in order: getDatesSchedules stores the movie and the date labels that
 * getShowTimes later looks up, and setHorario then records the screening. generarOrden hands a
 * Delivery to the activity, built either from those picks or from tickets already bought.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import android.app.Activity;
import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.MovieFormats;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.FormatShowTimes;
import com.ia.alimentoscinepolis.ui.compra.models.Movie;
import com.ia.alimentoscinepolis.ui.compra.models.ScheduleCinemaMovie;
import com.ia.alimentoscinepolis.ui.compra.models.SchedulesDate;
import com.ia.alimentoscinepolis.ui.compra.models.Showtime;
import com.ia.alimentoscinepolis.ui.compra.models.response.GetSchedulesResponse;
import com.ia.alimentoscinepolis.utils.DateUtil;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class DatosEntregaPresenter extends SimpleDroidMVPPresenter<DatosEntregaView, DatosEntregaModel>
        implements CompraInteractor.HorariosListener {

    private CompraInteractor compraInteractor;
    private PreferencesHelper preferencesHelper;

    @Inject
    DatosEntregaPresenter(CompraInteractor compraInteractor) {
        this.compraInteractor = compraInteractor;
        // Registering here means schedules replies from this interactor reach this presenter.
        this.compraInteractor.setHorariosListener(this);
        this.preferencesHelper = App.getInstance().getPrefs();

    }

    /**
     * Recibe los horarios del servicio y los muestra
     */
    @Override
    public void onGetHorarios(GetSchedulesResponse result) {
        showBoletos(result);
    }

    /**
     * Guarda los horarios y muestra las películas disponibles
     */
    private void showBoletos(GetSchedulesResponse result) {
        // Runs both for a fresh reply and for the cached response, so the loading indicator shown
        // in consultarDatosEntrega is hidden either way.
        getMvpView().hideLoading();
        getPresentationModel().setSchedulesResponse(result);
        setSeleccionInicial();
    }

    /**
     * El servicio no pudo traer los horarios
     *
     * @param throwable La causa del error
     */
    @Override
    public void onGetHorariosError(Throwable throwable) {
        getMvpView().hideLoading();
        // Network failures and unknown hosts get the network message, HTTP errors show the
        // exception's own message, and anything else shows the unknown-error text.
        if (throwable instanceof CinepolisNetworkException || throwable instanceof UnknownHostException) {
            getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
        } else if (throwable instanceof CinepolisHttpException) {
            getMvpView().showError(throwable.getMessage());
        } else {
            getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
        }
    }

    /**
     * Fetches schedules only while the model has none; once a response is stored, it is shown
     * again without a network call. The request uses the country from preferences, defaulting to
     * "ES", and the id of the cinema saved under CINEMA_SELECTED, which must be present.
     */
    public void consultarDatosEntrega() {
        getMvpView().showLoading();
        if (getPresentationModel().getSchedulesResponse() == null) {
            Cinema selectedCinema = (Cinema) this.preferencesHelper.getSerializable("CINEMA_SELECTED");
            compraInteractor.getFunciones(preferencesHelper.getString("current.country", "ES"), Collections.singletonList(selectedCinema.getId()), true);
        } else {
            showBoletos(getPresentationModel().getSchedulesResponse());
        }
    }

    private void setSeleccionInicial() {
        GetSchedulesResponse schedulesResponse = getPresentationModel().getSchedulesResponse();
        schedulesResponse.getMovieFilters();
        List<Movie> movies = getPresentationModel().getMovies();
        getMvpView().setMovies(movies);
    }

    /**
     * Lists the dates on which the movie can be bought. A date counts when
     * DateUtil.isValidShowtime accepts it and at least one of its showtimes passes
     * DateUtil.esCompraAnticipada. Each date string is kept once.
     */
    public void getDatesSchedules(Movie movie, Context context) {
        getPresentationModel().setDatosPelicula(movie);
        List<String> datesStr = new ArrayList<>();
        List<ScheduleCinemaMovie> schedules = getPresentationModel().getSchedulesResponse().getSchedules();


        for (ScheduleCinemaMovie schedule : schedules) {
            if (schedule.getMovieID() == movie.getId()) {
                for (SchedulesDate days : schedule.getDates()) {
                    if(DateUtil.isValidShowtime(days.getDate())) {
                        for (FormatShowTimes formatTime : days.getFormats()) {
                            for (Showtime showtime : formatTime.getShowtimes()) {
                                if(DateUtil.esCompraAnticipada(showtime.getDatetime())) {
                                    if (!datesStr.contains(days.getDate())) {
                                        datesStr.add(days.getDate());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Date strings that fail to parse are dropped from the list.
        List<Date> dates = new ArrayList<>();
        for(String date : datesStr){
            try {
                dates.add(DateUtil.getDateSimpleFormat(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Ascending order, earliest date first.
        Collections.sort(dates, new Comparator<Date>() {
            @Override
            public int compare(Date date1, Date date2) {
                if(date1.equals(date2)) {
                    return 0;
                }else if(date1.before(date2)) {
                    return -1;
                }else{
                    return 1;
                }

            }
        });

        List<String> datesFormatted = new ArrayList<>();
        HashMap<String,Date> datesMap = new HashMap<>();

        // The label text is the map key, so getShowTimes can turn the label the user picks back
        // into its Date. If no date qualifies, the model's map is left unchanged.
        for(Date date : dates){
            datesMap.put(DateUtil.getDateFormatted(date, context), date);
            getPresentationModel().setSchedulesFormatted(datesMap);
            datesFormatted.add(DateUtil.getDateFormatted(date, context));
        }

        getMvpView().showDates(datesFormatted);
    }

    /**
     * Sends the view the showtimes of one movie on the date behind the given label. The label is
     * turned into a Date through the map from getDatesSchedules, then into the schedules' date
     * string, which must equal SchedulesDate.getDate() to match.
     */
    public void getShowTimes(int movieID, String date){
        List<Showtime> horarios = new ArrayList<>();
        Date dateAux = null;
        if(getPresentationModel().getSchedulesFormatted().containsKey(date)) {
            dateAux = getPresentationModel().getSchedulesFormatted().get(date);
        }
        date = DateUtil.getDateStringFromSchedules(dateAux);
        GetSchedulesResponse schedulesResponse = getPresentationModel().getSchedulesResponse();
        for(ScheduleCinemaMovie schedule : schedulesResponse.getSchedules()){
            if(schedule.getMovieID() == movieID){
                for(SchedulesDate days : schedule.getDates()){
                    if(days.getDate().equals(date)){
                        for(FormatShowTimes formatTime : days.getFormats()){
                            for(Showtime showtime : formatTime.getShowtimes())
                                if(!horarios.contains(showtime.getDatetime()) && !horarios.contains(showtime)){
                                    horarios.add(showtime);
                                }
                            // The Delivery format is overwritten for every matching format, so the
                            // last one on that date wins.
                            if(schedulesResponse.getFormats()!=null) {
                                for (MovieFormats f : schedulesResponse.getFormats()) {
                                    if (formatTime.getFormatID() == f.getId()) {
                                        getPresentationModel().setDeliveryFormat(f.getName());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sorts by the parsed start time. If either time fails to parse, the pair compares as
        // equal.
        Collections.sort(horarios, (time1, time2) -> {
            try {
                if(DateUtil.getDateOriginFormat(time1.getDatetime()).equals(DateUtil.getDateOriginFormat(time2.getDatetime()))) {
                    return 0;
                } else if(DateUtil.getDateOriginFormat(time1.getDatetime()).before(DateUtil.getDateOriginFormat(time2.getDatetime()))) {
                    return -1;
                }else{
                    return 1;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
        });
        getMvpView().setHorarios(horarios);
    }


    /**
     * Records the picked screening: its parsed start Date, its id and screen number, and its raw
     * datetime string as the delivery time. If the datetime fails to parse, the previous start
     * Date is kept.
     */
    public void setHorario(Showtime showtime){
        try {
            getPresentationModel().setHorario(DateUtil.getDateOriginFormat(showtime.getDatetime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        getPresentationModel().setDatosFuncion(showtime.getVistaId(),Integer.toString(showtime.getScreen()));
        getPresentationModel().setHoraEntrega(showtime.getDatetime());
    }
    public void setDatosCinema(){
        Cinema selectedCinema = (Cinema) this.preferencesHelper.getSerializable("CINEMA_SELECTED");
        getPresentationModel().setDatosCinema(selectedCinema.getVistaId() , selectedCinema.getName());
    }
    public void setAsiento(String asiento){getPresentationModel().setAsiento(asiento);}
    public Delivery getDatosEntrega(){
        return getPresentationModel().getDatosEntrega();
    }

    /**
     * With no tickets bought, the Delivery built from the user's picks goes straight to the
     * activity, which must be a CompraAlimentosActivity. Otherwise, a new Delivery is filled from
     * the tickets instead.
     */
    public void generarOrden(Activity activity) {
        if(getPresentationModel().getBoletos() == null) {
             ((CompraAlimentosActivity) activity).setDatosEntrega(getDatosEntrega());
        } else {
            Cinema selectedCinema = (Cinema) this.preferencesHelper.getSerializable("CINEMA_SELECTED");
            Boletos boletos = getPresentationModel().getBoletos();
            Delivery entrega = new Delivery();
            entrega.setIdCinema(boletos.getIdVistaComplejo());
            entrega.setNombreCinema(boletos.getComplejo());
            entrega.setIdPelicula(Integer.toString(boletos.getPelicula().getId()));
            entrega.setNombrePelicula(boletos.getPelicula().getNombrePelicula());
            entrega.setIdFuncion( boletos.getDetalleFuncion().getIdFuncion());
            entrega.setHoraFuncion(DateUtil.toDateShowtimeFormat(boletos.getDetalleFuncion().getFechaHora()));
            entrega.setSala(Integer.toString(boletos.getDetalleFuncion().getSala()));
            // Only the first seat is used: for "F5,F6" the seat is "F5".
            entrega.setAsiento(Arrays.asList(boletos.getAsientos().split(",")).get(0));
            // For a cinema whose food sale type equals the vip string, the delivery time is the
            // one already in the model, as set by setHorario. Otherwise it is the ticket's show
            // time.
            if(selectedCinema.getSettings().getTypeFoodSales().equals(activity.getString(R.string.vip))){
                entrega.setHoraEntrega(getPresentationModel().getDatosEntrega().getHoraEntrega());
            }else {
                entrega.setHoraEntrega(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
            }
            entrega.setLength(boletos.getPelicula().getDuracion());
            // Takes the format of the first ticket type only. With no ticket types, the format
            // stays unset.
            if(boletos.getTiposBoletos()!=null) {
                for (TipoBoleto tipo : boletos.getTiposBoletos()) {
                    entrega.setFormat(tipo.getFormatName());
                    break;
                }
            }
            ((CompraAlimentosActivity) activity).setDatosEntrega(entrega);
        }
    }

    public void setBoletoSeleccionado(Delivery boletoSeleccionado) {
        getPresentationModel().setBoletoSeleccionado(boletoSeleccionado);
    }

    public Cinema getCinema() {
        return getPresentationModel().getCinema();
    }
}
