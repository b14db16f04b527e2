/*
 * Runs the ticket-selection screen. It asks the tickets interactor for ticket types, and once they
 * arrive it asks for that showtime's settings. Seat layouts and seat selections go through two
 * more interactors. The constructor registers this presenter as listener on all three interactors,
 * so every result comes back through the callback methods below. Each callback stores the result
 * in the presentation model, which holds the state shared between calls, and then forwards it to
 * the view if one is attached. Failures are turned into a message and shown as a full-screen
 * error.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import com.appdynamics.eumagent.runtime.Instrumentation;
import com.ia.alimentoscinepolis.App;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.GetSeatsInteractor;
import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis4.domain.SelectSeatsInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.exception.CinepolisUnknownHttpException;
import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.AreaCategory;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatPosition;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketAlert;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

import rx.Observable;

public class TicketsSelectPresenter extends SimpleDroidMVPPresenter<TicketsSelectView,
        TicketsSelectModel> implements GetTicketsInteractor.OnGetTickets, GetSeatsInteractor.OnGetSeats, SelectSeatsInteractor.OnGetSeats {

    /**
     * Set to true only when a tickets response passes every check in onGetTickets. Nothing resets
     * it.
     */
    private boolean getTicketResponse;

    /**
     * Set whenever a settings result arrives, even when the view is detached or the response is
     * null.
     */
    private boolean getTicketSettings;

    private GetTicketsInteractor getTicketsInteractor;
    private GetSeatsInteractor getSeatsInteractor;
    private SelectSeatsInteractor selectSeatsInteractor;
    private PreferencesHelper preferencesHelper;

    /**
     * Each interactor gets this presenter as its listener here, so callbacks can arrive while no
     * view is attached; the callbacks therefore check for a null view.
     */
    @Inject
    public TicketsSelectPresenter(GetTicketsInteractor getTicketsInteractor, GetSeatsInteractor getSeatsInteractor,
                                  SelectSeatsInteractor selectSeatsInteractor) {
        getTicketResponse = false;
        getTicketSettings = false;
        this.getTicketsInteractor = getTicketsInteractor;
        this.getTicketsInteractor.setListener(this);
        this.getSeatsInteractor = getSeatsInteractor;
        this.getSeatsInteractor.setListener(this);
        this.selectSeatsInteractor = selectSeatsInteractor;
        this.selectSeatsInteractor.setListener(this);
        // Read in onGetTickets for the ANNUAL_PASS_ENABLED flag.
        preferencesHelper = CinepolisApplication.getInstance().getPreferences();
    }

    @Override
    public void attachView(TicketsSelectView mvpView, TicketsSelectModel presentationModel) {
        super.attachView(mvpView, presentationModel);
    }

    @Override
    public void detachView() {
        // Only the seats interactor is stopped here; the tickets and seat-selection interactors
        // are left as they are.
        if (getMvpView() != null) {
            getMvpView().hideLoadingSeats();
        }
        getSeatsInteractor.stop();
    }

    public boolean hasGotTicketsResponse(){
        return getTicketResponse;
    }

    public boolean hasGotTicketSettings(){
        return getTicketSettings;
    }

    /**
     * Without an attached view nothing happens and no request is sent. The stored request is
     * needed later: onGetTickets reads its showtime and cinema ids, and onGetTicketsException
     * clears its folio.
     */
    public void getTickets(TicketsRequest ticketsRequest){
        if(getMvpView() != null) {
            getMvpView().showLoading();
            if(ticketsRequest.getFolio() != null) {
                getPresentationModel().setRequestFolio(true);
            } else {
                getPresentationModel().setRequestFolio(false);
            }
            getPresentationModel().setTicketsRequest(ticketsRequest);
            getTicketsInteractor.getTickets(ticketsRequest);
        }
    }

    /**
     * Unlike getTickets, this stores the tickets and issues the request even when no view is
     * attached. The loading indicator is shown only after the call is made.
     */
    public void getSeats(SeatsRequest seatsRequest) {
        getPresentationModel().setTicketsSelected(seatsRequest.getTickets());
        getSeatsInteractor.call(seatsRequest);
        if(getMvpView() != null) {
            getMvpView().showLoadingSeats();
        }
    }

    /**
     * The result arrives in onGetSeats(SeatsSelectResponse), which hides the general loading
     * indicator.
     */
    public void selectSeats(SeatsSelectRequest ssr){
        selectSeatsInteractor.call(ssr);
    }

    @Override
    public void onGetTickets(TicketsResponse ticketsResponse) {
        // The response is stored before its message is checked, so a response that carries an
        // error is still kept if it has ticket areas.
        if (ticketsResponse != null && ticketsResponse.getTicketAreas() != null) {
            getPresentationModel().setTicketsResponse(ticketsResponse);
            // While the ANNUAL_PASS_ENABLED preference is true, the response is also kept as the
            // original, and the flag is then cleared. Only the first response after the flag is
            // set is kept this way.
            if(preferencesHelper.getBoolean("ANNUAL_PASS_ENABLED", false)) {
                getPresentationModel().setTicketsResponseOriginal(ticketsResponse);
                preferencesHelper.saveBoolean("ANNUAL_PASS_ENABLED", false);
            }

        }
        if (ticketsResponse == null) {
            onGetTicketsException(new Exception());
            return;
        }
        // A message means failure. Status 1021 shows it with finish false; any other status goes
        // through onGetTicketsException with finish true. With no view, 1021 also takes that path,
        // which does nothing without a view.
        if(ticketsResponse.getMesssage() != null) {
            if (ticketsResponse.getStatusCode() == 1021 && getMvpView()!= null) {
                getMvpView().showFullScreenError(ticketsResponse.getMesssage(), false);
            } else {
                onGetTicketsException(new CinepolisHttpException(ticketsResponse.getMesssage()));
            }
        } else if (getPresentationModel().getTicketsResponse() == null) {
            onGetTicketsException(new Exception());
        } else {
            getTicketResponse = true;
            if (getMvpView() != null) {
                getMvpView().onTickets(getPresentationModel().getTicketsResponse());
                TicketsRequest ticketsRequest = getPresentationModel().getTicketsRequest();
                // Settings are requested only when a view is attached. Their result goes to
                // onGetTicketsSettings, which hides the loading indicator that getTickets showed.
                getTicketsInteractor.getSettings(ticketsRequest.getShowtimeId(), ticketsRequest.getCinemaId());
            }
            // Runs even without a view. It needs the showtime details, with their cinema and
            // movie, already set on the presentation model.
            setAppDynamicsCinemaAdMovie(getPresentationModel().getTicketsResponse().getSessionId());
        }
    }

    @Override
    public void onGetTicketsException(Exception e) {
        if (getMvpView() != null) {
            // Network exceptions get the network_error string, HTTP exceptions keep their own
            // message, and anything else gets unknown_error. For example, the plain Exception sent
            // for a null response shows unknown_error.
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.network_error));
            } else if (e instanceof CinepolisHttpException || e instanceof CinepolisUnknownHttpException) {
                getPresentationModel().setErrorMessage(e.getMessage());
            } else {
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.unknown_error));
            }
            // This relies on getTickets having stored the request; a null request would throw
            // here.
            getPresentationModel().getTicketsRequest().setFolio(null);
            getMvpView().showFullScreenError(getPresentationModel().getErrorMessage(), true);
        }
    }

    @Override
    public void onGetTicketsSettings(TicketsSettingsResponse settingsResponse) {
        getPresentationModel().setTicketsSettings(settingsResponse);
        getTicketSettings = true;
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onViewBenefit();
            // Only alerts whose section is "tickets" reach the view, always with category 0. For
            // example, three alerts with one in "tickets" give a one-item list. Observable.from
            // over a list with no scheduler emits synchronously, so the list is filled before its
            // size is checked.
            if(settingsResponse != null && settingsResponse.getAlerts() != null && !settingsResponse.getAlerts().isEmpty()){
                List<TicketAlert> ticketAlerts = new ArrayList<>();
                Observable.from(settingsResponse.getAlerts()).filter(ticketAlert -> {
                    return ticketAlert.getSection() != null && ticketAlert.getSection().equals("tickets");
                }).subscribe(ticketAlerts::add);
                if (ticketAlerts.size() > 0){
                    getMvpView().showTicketAlert(ticketAlerts, 0);
                }
            }
        }
    }

    @Override
    public void onGetTicketsSettingsError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onBenefitError();
        }
    }

    @Override
    public void onGetSeats(SeatsResponse seatsResponse) {
        // The layout is stored first because the seat-selection callback later passes it to the
        // view together with the selection result.
        getPresentationModel().setSeatsResponse(seatsResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoadingSeats();
            getMvpView().onSeats(seatsResponse);
        }
    }

    @Override
    public void onGetSeats(SeatsSelectResponse ssd) {
        getPresentationModel().setSeatsSelectResponse(ssd);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onSeatsSelect(ssd, getPresentationModel().getSeatsResponse());
        }
    }

    @Override
    public void onGetSeatsException(Exception e) {
        // Unlike onGetTicketsException, CinepolisUnknownHttpException falls to the unknown_error
        // branch here. Without a view, only the HTTP branch stores a message.
        if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
            if(getMvpView() != null)
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.network_error));
        } else if (e instanceof CinepolisHttpException) {
            getPresentationModel().setErrorMessage(e.getMessage());
        } else {
            if (getMvpView() != null) {
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
        if(getMvpView()!= null) {
            getMvpView().showFullScreenError(getPresentationModel().getErrorMessage(), true);
        }
    }

    /**
     * Reports ecommerce step 1 to the analytics controller, with an empty option and the localized
     * step label.
     */
    public void sendEcommerceStep(){
        App.getInstance().getGaController().sendEcommerceStep(1, "", CinepolisApplication.getInstance().getString(R.string.ecommerce_step_1));
    }

    /**
     * Turns the preselected seats of each area category into SeatSelected entries holding area
     * code, area number, row and column. For example, areas with 2 and 1 selected seats give 3
     * entries, in area order. The layout and its lists must not be null.
     */
    private List<SeatSelected> selectDefaultSeats(SeatsResponse slr) {
        List<SeatSelected> defaultSeats = new ArrayList<>();
        for (AreaCategory area : slr.getSeatsLayout().getAreasCategories()) {
            List<SeatPosition> seats = area.getSelectedSeats();
            if (seats.size() > 0) {
                for (SeatPosition seat : seats) {
                    defaultSeats.add(new SeatSelected(area.getAreaCategoryCode(), seat.getAreaNumber(), seat.getRowIndex(), seat.getColumnIndex()));
                }
            }
        }
        return defaultSeats;
    }

    /**
     * Sets session, cinema and movie names as user data for the monitoring library. It throws if
     * the showtime details, cinema or movie are missing.
     */
    private void setAppDynamicsCinemaAdMovie(String sessionId){
        Instrumentation.setUserData("SessionID", sessionId);
        Instrumentation.setUserData("Cinema", getPresentationModel().getShowtimeDetails().getCinema().getName());
        Instrumentation.setUserData("Movie", getPresentationModel().getShowtimeDetails().getMovie().getName());
    }

    /**
     * Uses the same mapping as onGetTicketsException but does not check the view, so a view must
     * be attached.
     */
    private void getTicketsExpection(Exception e) {
        if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
            getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.network_error));
        } else if (e instanceof CinepolisHttpException || e instanceof CinepolisUnknownHttpException) {
            getPresentationModel().setErrorMessage(e.getMessage());
        } else {
            getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.unknown_error));
        }
        getPresentationModel().getTicketsRequest().setFolio(null);
        getMvpView().showFullScreenError(getPresentationModel().getErrorMessage(), true);
    }

}
