/*
 * Shows the movie header, a seat legend and the seat map for one showtime, built from arguments
 * that createPresentationModel copies into SeatSelectionModel. onStart asks the presenter to load
 * the seats, and showShowtime and showSeatsLayout then fill the header and the map. The
 * mapSeatSelectionView field is the shared state: it is null until a posted task builds the map
 * and again after onDestroyView, and both onStart and the Next button check it. A selection
 * request from the map disables Next and goes to CompraActivity. A refusal comes back through
 * onSelectSeatsError to the presenter, and showError enables Next again.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.models.AppDynamics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Media;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.seats.adapters.SeatStatusAdapter;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatStatus;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.opengl.FileHelper;
import mx.com.ia.cinepolis4.ui.compra.seats.widgets.MapSeatSelectionView;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogSeatsZoom;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.Utils;

/**
 * Seat map of the purchase flow. The seats chosen on the map are checked by the presenter and
 * sent through CompraActivity, which continues with the next step when the server accepts them.
 */
public class SeatSelectionFragment extends BaseFragment<SeatSelectionModel, SeatSelectionView, SeatSelectionPresenter>
        implements SeatSelectionView, MapSeatSelectionView.MapSeatSelectionViewCallback {

    /**
     * Bundle keys that newInstance writes and createPresentationModel reads; both sides must use
     * the same constants.
     */
    private static final String ARG_SEATS_RESPONSE = "seats_response";
    private static final String ARG_SHOWTIME_DETAILS = "showtime_details";
    private static final String ARG_TICKETS_DETAILS = "tickets_details";
    private static final String ARG_SESSION_ID = "session_id";
    private static final String ARG_APP_DYNAMICS = "AppDynamics";
    /**
     * Preference key that marks the zoom tutorial as seen; once it is true, showZoomTutorial never
     * opens the dialog again.
     */
    private static final String KEY_TUTORIAL_SEATS_ZOOM = "KEY_TUTORIAL_SEATS_ZOOM";

    /**
     * None of these views is assigned in this class, yet initView uses btnAtras, btnAdelante and
     * seatStatus, so they must be bound before initView runs.
     */
    ImageView imgPoster;
    TextView tvMovieName;
    TextView tvCinemaName;
    TextView tvDateTime;
    TextView tvShowTime;
    TextView tvScreen;
    TextView tvBoletos;
    Button btnAtras;
    Button btnAdelante;
    LinearLayout seatsView;
    RecyclerView seatStatus;

    /**
     * Null until showSeatsLayout's posted task creates the map, and reset to null in
     * onDestroyView.
     */
    private MapSeatSelectionView mapSeatSelectionView;
    private SeatStatusAdapter seatStatusAdapter;
    /**
     * Latches after the legend drops its special seat entry, so later draws never remove an entry
     * again.
     */
    private boolean specialSeatsChecked;

    /**
     * The ticket list is cast to Serializable, so the list passed in must be a serializable
     * implementation such as ArrayList, or the cast throws ClassCastException.
     */
    public static SeatSelectionFragment newInstance(SeatsResponse seatsResponse, ShowtimeDetails showtimeDetails,
                                                    List<TicketSelected> ticketsSelected, String sessionId,
                                                    AppDynamics appDynamics) {
        SeatSelectionFragment fragment = new SeatSelectionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SEATS_RESPONSE, seatsResponse);
        args.putSerializable(ARG_SHOWTIME_DETAILS, showtimeDetails);
        args.putSerializable(ARG_TICKETS_DETAILS, (Serializable) ticketsSelected);
        args.putString(ARG_SESSION_ID, sessionId);
        args.putSerializable(ARG_APP_DYNAMICS, appDynamics);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected SeatSelectionModel createPresentationModel() {
        SeatSelectionModel model = new SeatSelectionModel();
        // With no arguments the model is returned empty, and later reads of its showtime details
        // would find null.
        if (getArguments() != null) {
            model.setSeatsResponse((SeatsResponse) getArguments().getSerializable(ARG_SEATS_RESPONSE));
            model.setShowtimeDetails((ShowtimeDetails) getArguments().getSerializable(ARG_SHOWTIME_DETAILS));
            model.setTicketsSelected((List<TicketSelected>) getArguments().getSerializable(ARG_TICKETS_DETAILS));
            model.setSessionId(getArguments().getString(ARG_SESSION_ID));
            model.setAppDynamics((AppDynamics) getArguments().getSerializable(ARG_APP_DYNAMICS));
        }
        return model;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_seat_selection;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Both buttons share clickListener, which tells them apart by view id.
        InstrumentationCallbacks.setOnClickListenerCalled(btnAtras, clickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(btnAdelante, clickListener);

        // getSeatsStatus reads assets through getContext, so this needs the fragment attached to
        // its activity.
        seatStatusAdapter = new SeatStatusAdapter(getContext(), getSeatsStatus());
        seatStatus.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        seatStatus.setAdapter(seatStatusAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is attached in super.onStart, so the map is requested only from here.
        if (mapSeatSelectionView == null) {
            // After the view is recreated, onDestroyView has cleared the map, so the seats are
            // loaded again; a stop and start that keeps the view skips the reload.
            getPresenter().loadSeats();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sets the activity's menu, back arrow and title again, so returning to this
        // step from a later one restores them.
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) getActivity()).showBackArrow();
        ((CompraActivity) getActivity()).setTitle(getString(R.string.seat_selection_unselected_seat));
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base class tears down the view, so the next onStart sees null and
        // loads the map again.
        mapSeatSelectionView = null;
        super.onDestroyView();
    }

    private List<SeatStatus> getSeatsStatus() {
        // The legend has four entries in this order: empty, selected, sold, special. The first
        // three are drawn from SVG assets at scale 1.0, and the last one from a vector drawable.
        List<SeatStatus> statusList = new ArrayList<>();
        statusList.add(newSeatStatus(getString(R.string.seat_legend_empty),
                FileHelper.getBitmapFromSVG(getContext().getAssets(), getString(R.string.seat_zona_a), 1.0f)));
        statusList.add(newSeatStatus(getString(R.string.seat_legend_selected),
                FileHelper.getBitmapFromSVG(getContext().getAssets(), getString(R.string.seat_seleccion), 1.0f)));
        statusList.add(newSeatStatus(getString(R.string.seat_legend_sold),
                FileHelper.getBitmapFromSVG(getContext().getAssets(), getString(R.string.seat_ocupado), 1.0f)));
        statusList.add(newSeatStatus(getString(R.string.seat_selection_special_label),
                Utils.getBitmapFromVectorDrawable(getContext(), R.drawable.ic_new_wheel_chair)));
        return statusList;
    }

    private SeatStatus newSeatStatus(String status, Bitmap image) {
        SeatStatus seatStatus = new SeatStatus();
        seatStatus.status = status;
        seatStatus.imageSeat = image;
        return seatStatus;
    }

    @Override
    public void showShowtime(ShowtimeDetails showtimeDetails, String tickets) {
        Movie movie = showtimeDetails.getMovie();
        tvMovieName.setText(movie.getName());
        tvCinemaName.setText(showtimeDetails.getCinema().getName());
        tvDateTime.setText(DateUtil.getDateComingSoonComplete(showtimeDetails.getShowtime().getDatetime()));
        tvShowTime.setText(DateUtil.getShowTime(showtimeDetails.getShowtime().getDatetime(), getContext()));
        // The screen number is turned into text because setText with an int would treat it as a
        // string resource id.
        tvScreen.setText(Integer.toString(showtimeDetails.getShowtime().getScreen()));
        tvBoletos.setText(tickets);
        // A movie without a poster keeps whatever the image view already shows; otherwise the
        // generic image covers both loading and failure.
        if (movie.getPoster() != null) {
            Glide.with(getContext())
                    .load(movie.getPoster())
                    .asBitmap()
                    .placeholder(R.drawable.img_generico_individual)
                    .error(R.drawable.img_generico_individual)
                    .into(new BitmapImageViewTarget(imgPoster));
        }
    }

    /**
     * The map is sized to the container once it is laid out; before layout it takes half the
     * screen.
     */
    @Override
    public void showSeatsLayout(SeatsResponse seatsResponse, List<SeatSelected> seatsSelected) {
        // Posting waits until the container has been laid out, but by then the fragment may be
        // detached or its view gone, so the task returns early in that case.
        seatsView.post(() -> {
            if (getActivity() == null || seatsView == null) {
                return;
            }
            int height = seatsView.getHeight();
            // Before layout the height is still 0; on a screen 1920 px tall the map then gets 1920
            // / 2 = 960 px.
            if (height <= 0) {
                height = getResources().getDisplayMetrics().heightPixels / 2;
            }
            Movie movie = getPresenter().getPresentationModel().getShowtimeDetails().getMovie();
            // A movie without media gets an empty list, so the map never receives null.
            List<Media> media = movie.getMedia() != null ? movie.getMedia() : new ArrayList<>();
            mapSeatSelectionView = new MapSeatSelectionView(getActivity(), seatsResponse, height,
                    seatsSelected, false, media, movie.getMultimediaSizes());
            mapSeatSelectionView.setMapSeatSelectionViewCallback(this);
            // Removing old children means a second call replaces the map instead of stacking
            // another one below it.
            seatsView.removeAllViews();
            seatsView.addView(mapSeatSelectionView);
            showZoomTutorial();
        });
    }

    private void showZoomTutorial() {
        // The flag is saved before the dialog is shown, so the tutorial is not repeated even if
        // the dialog is dismissed at once.
        if (!preferencesHelper.getBoolean(KEY_TUTORIAL_SEATS_ZOOM, false)) {
            preferencesHelper.saveBoolean(KEY_TUTORIAL_SEATS_ZOOM, true);
            new DialogSeatsZoom().show(getChildFragmentManager(), "DialogSeatsZoom");
        }
    }

    /**
     * Called on every draw; the legend drops the special seat entry once, when the room has none.
     */
    @Override
    public void onDrawFinished(Boolean hasSpecial) {
        // hasSpecial is unboxed by the negation, so a null value would throw NullPointerException.
        if (!specialSeatsChecked && !hasSpecial) {
            specialSeatsChecked = true;
            // The removal is posted to the legend list, so it runs after the current callback
            // returns rather than inside it.
            seatStatus.post(() -> seatStatusAdapter.removeSpecialSeats());
        }
    }

    @Override
    public void onSeatsSelectRequest(SeatsSelectRequest seatsSelectRequest) {
        // Next stays disabled while the request is pending, which prevents a second submission;
        // only showError turns it back on here.
        btnAdelante.setEnabled(false);
        ((CompraActivity) getActivity()).selectSeats(seatsSelectRequest);
    }

    /**
     * Called by CompraActivity when the server refuses the selection.
     */
    public void onSelectSeatsError(String message) {
        // The presenter decides how to present the refusal instead of the fragment showing the
        // message directly.
        getPresenter().onSelectSeatsError(message);
    }

    @Override
    public void showError(String message) {
        // Re-enabling Next lets the user change the seats and send again after any error.
        btnAdelante.setEnabled(true);
        DialogBuilder.showAlertDialog(message, getString(R.string.accept), getContext(), true);
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is detached, so callers
        // such as showShowtime and getSeatsStatus need it attached.
        return getActivity();
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_previous:
                    getActivity().onBackPressed();
                    break;
                case R.id.btn_next:
                    // While the map has not been built, pressing Next does nothing.
                    if (mapSeatSelectionView != null) {
                        getPresenter().selectSeats(mapSeatSelectionView.getSeatsSelected());
                    }
                    break;
            }
        }
    };
}
