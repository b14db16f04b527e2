/*
 * Holds the state of the delivery-data step of a food order: the schedules response fetched for
 * the cinema, the Delivery being filled in, and the tickets, cinema and purchase type set by
 * callers. Setters copy the chosen cinema, movie, screening, seat and delivery time into the one
 * Delivery created in the constructor. getHorarios, getMovies and setDatosPelicula all read the
 * stored schedules response, so setSchedulesResponse must be called before any of them.
 * getHorarios also writes a format name into the Delivery as it scans, so calling it changes that
 * field.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.MovieFormats;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.FormatShowTimes;
import com.ia.alimentoscinepolis.ui.compra.models.HorariosPelicula;
import com.ia.alimentoscinepolis.ui.compra.models.Movie;
import com.ia.alimentoscinepolis.ui.compra.models.SalasFunciones;
import com.ia.alimentoscinepolis.ui.compra.models.ScheduleCinemaMovie;
import com.ia.alimentoscinepolis.ui.compra.models.SchedulesDate;
import com.ia.alimentoscinepolis.ui.compra.models.Showtime;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.response.GetSchedulesResponse;
import com.ia.alimentoscinepolis.utils.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class DatosEntregaModel extends BaseBean {
    private GetSchedulesResponse schedulesResponse;
    /**
     * Maps each date label shown to the user to its Date. The presenter fills it when listing
     * dates and reads it back to find the showtimes for a picked label. It stays null until first
     * set.
     */
    private HashMap<String,Date> schedulesFormatted;
    private Movie movie;
    /**
     * The single Delivery that every setter in this class writes into. It is created in the
     * constructor, so those setters never see null.
     */
    private Delivery datosEntrega;
    private Boletos boletos;
    private List<Delivery> boletosComprados;
    private Cinema cinema;
    private Delivery boletoSeleccionado;
    private TipoCompra tipoCompra;

    public HashMap<String, Date> getSchedulesFormatted() {
        return schedulesFormatted;
    }

    public void setSchedulesFormatted(HashMap<String, Date> schedulesFormatted) {
        this.schedulesFormatted = schedulesFormatted;
    }

    public DatosEntregaModel(){
        datosEntrega = new Delivery();
        boletosComprados = new ArrayList<Delivery>();
    }

    public Delivery getDatosEntrega() {
        return datosEntrega;
    }

    public void setSchedulesResponse(GetSchedulesResponse schedulesResponse){
        this.schedulesResponse = schedulesResponse;
    }

    public void setDeliveryFormat(String format){
        this.datosEntrega.setFormat(format);
    }

    /**
     * Builds the rows of showtimes for one movie, sorted by start time. Only the first schedule
     * whose movie id matches is read. Showtimes from all its dates and formats are pooled, then
     * grouped by their display time. Returns an empty list when no schedule matches.
     */
    public List<HorariosPelicula> getHorarios(int idMovie) {

        List<HorariosPelicula> horarios = new ArrayList<>();
        List<ScheduleCinemaMovie> peliculas = new ArrayList<>();

        // Observable.from over a list emits on the calling thread when nothing else is set, so
        // peliculas is complete before the next line runs.
        Observable.from(schedulesResponse.getSchedules()).filter(answer -> answer.getMovieID() == idMovie).subscribe(peliculas::add);
        if(!peliculas.isEmpty()) {
            List <Showtime> times = new ArrayList<>();
            for(SchedulesDate schedulesDate : peliculas.get(0).getDates()){
                for(FormatShowTimes formatsTime: schedulesDate.getFormats()){
                    // For each format of a date, the matching format's name is written into the
                    // Delivery, so after the loops it holds the name of the last matched format.
                    if(schedulesResponse.getFormats()!=null) {
                        for (MovieFormats f : schedulesResponse.getFormats()) {
                            if (formatsTime.getFormatID() == f.getId()) {
                                this.datosEntrega.setFormat(f.getName());
                            }
                        }
                    }
                    Observable.from(formatsTime.getShowtimes()).subscribe(times::add);
                }
            }
            HashMap<String, List<SalasFunciones>> salasFuncionesMap = new HashMap<>();
            HashMap<String, Date> horariosMap = new HashMap<>();

            for(Showtime time : times){
                // Keeps only showtimes for which DateUtil.getDifferenceInMinuts, taken between the
                // current time and the showtime, is below 20.
                if(DateUtil.getDifferenceInMinuts(DateUtil.getTodayStringOriginFormat(),time.getDatetime())<20){
                    String showTime = DateUtil.getShowTime(time.getDatetime());
                    SalasFunciones sf = new SalasFunciones();
                    sf.setIdFuncion(time.getVistaId());
                    sf.setSala(Integer.toString(time.getScreen()));
                    // Showtimes that share a display time are grouped in one list. Only the first
                    // of a group parses its datetime into horariosMap, and that Date later drives
                    // the ☾ mark and the sort for every row of the group.
                    if(salasFuncionesMap.containsKey(showTime)){
                        salasFuncionesMap.get(showTime).add(sf);
                    }else {
                        List<SalasFunciones> salasFuncionesList = new ArrayList<>();
                        salasFuncionesList.add(sf);
                        salasFuncionesMap.put(showTime, salasFuncionesList);
                        try {
                            Date date = DateUtil.getDateOriginFormat(time.getDatetime());
                            horariosMap.put(showTime, date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }


            for(Map.Entry<String, List<SalasFunciones>> horario : salasFuncionesMap.entrySet()){
                HorariosPelicula horarioPelicula = new HorariosPelicula();
                // A ☾ is appended to the label when DateUtil.isAfterDate holds for the group's
                // Date.
                if(DateUtil.isAfterDate(horariosMap.get(horario.getKey()))){
                    horarioPelicula.setHorario(horario.getKey() + "☾");
                }else {
                    horarioPelicula.setHorario(horario.getKey());
                }
                horarioPelicula.setSalasFunciones(horario.getValue());
                horarioPelicula.setDateMovie(horariosMap.get(horario.getKey()));
                horarios.add(horarioPelicula);

                //Si hay más de una sala con el mismo horario se crea otro renglón
                if(horario.getValue().size() > 1){
                    SalasFunciones sf;
                    // The first row keeps the whole group's list, and each further screen gets its
                    // own row holding just that screen. For example, screens 3 and 5 at the same
                    // time give rows [3, 5] and [5].
                    for(int x = 1; x < horario.getValue().size(); x++){
                        sf = horario.getValue().get(x);
                        horarioPelicula = new HorariosPelicula();
                        if(DateUtil.isAfterDate(horariosMap.get(horario.getKey()))){
                            horarioPelicula.setHorario(horario.getKey() + "☾");
                        }else {
                            horarioPelicula.setHorario(horario.getKey());
                        }
                        horarioPelicula.setSalasFunciones(Arrays.asList(sf));
                        horarioPelicula.setDateMovie(horariosMap.get(horario.getKey()));
                        horarios.add(horarioPelicula);
                    }
                }
            }
        }
        // Orders rows by their Date, earliest first. Collections.sort is stable, so rows with the
        // same time keep the order they were added in, with the full group row first.
        Collections.sort(horarios, new Comparator<HorariosPelicula>() {
            @Override
            public int compare(HorariosPelicula horario1, HorariosPelicula horario2) {
                if(horario1.getDateMovie().equals(horario2.getDateMovie())) {
                    return 0;
                }else if(horario1.getDateMovie().before(horario2.getDateMovie())) {
                    return -1;
                }else{
                    return 1;
                }

            }
        });
        return horarios;
    }


    /**
     * Keeps each movie of the response that has at least one showtime row. Each check runs
     * getHorarios, which also rewrites the Delivery format.
     */
    public List<Movie> getMovies(){
        List<Movie> result = new ArrayList<>();
        for(Movie movie : schedulesResponse.getMovies()){
            if(!getHorarios(movie.getId()).isEmpty()){
                result.add(movie);
            }
        }
        return result;
    }


    public GetSchedulesResponse getSchedulesResponse() {
        return schedulesResponse;
    }


    public void setDatosCinema(String idCinema, String nombreCinema){
        datosEntrega.setIdCinema(idCinema);
        datosEntrega.setNombreCinema(nombreCinema);
    }

    public void setDatosPelicula(Movie movie){
        this.movie = movie;
        datosEntrega.setIdPelicula(Integer.toString(movie.getId()));
        datosEntrega.setNombrePelicula(movie.getName());
        datosEntrega.setLength(movie.getLength());
        // The poster address is the response's route for posters joined to the movie's poster
        // media value, so the schedules response must already be set.
        String route = getSchedulesResponse().getRoute(App.getInstance().getApplicationContext(),"poster") + movie.getMedia("poster");
        datosEntrega.setPoster(route);
    }

    public Movie getMovie(){
        return movie;
    }

    public void setHorario(Date horario){datosEntrega.setHoraFuncion(horario);}

    public void setDatosFuncion(String idFuncion, String sala){
        datosEntrega.setIdFuncion(idFuncion);
        datosEntrega.setSala(sala);
    }

    public void setAsiento(String asiento){datosEntrega.setAsiento(asiento);}

    public void setHoraEntrega(String horaEntrega){datosEntrega.setHoraEntrega(horaEntrega);}

    public String getHoraFuncion(){
        return datosEntrega.getHoraFuncion();
    }

    public void setBoletos(Boletos boletos){this.boletos = boletos;}

    public Boletos getBoletos() {
        return boletos;
    }

    public List<Delivery> getBoletosComprados() {
        return boletosComprados;
    }

    public void setBoletosComprados(List<Delivery> boletosComprados) {
        this.boletosComprados = boletosComprados;
    }

    public Delivery getBoletoSeleccionado() {
        return boletoSeleccionado;
    }

    public void setBoletoSeleccionado(Delivery boletoSeleccionado) {
        this.boletoSeleccionado = boletoSeleccionado;
    }

    public Cinema getCinema() {
        return cinema;
    }

    public void setCinema(Cinema cinema) {
        this.cinema = cinema;
    }

    public void setTipoCompra(TipoCompra tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    public TipoCompra getTipoCompra() {
        return tipoCompra;
    }
}
