/*
 * Shows the showtimes of one movie at one cinema and turns a tap into the start of a purchase. A
 * tap goes through `validateMidnightFunction`, which asks for confirmation first when the showtime
 * is early morning. It then goes through `callOnClick`, which checks the stored configuration for
 * ticket selling and the annual-pass feature. `validateAnnualPass` may then ask whether to use the
 * pass. The path ends in either `PaseAnualActivity` or `TicketsSelectActivity`, both launched with
 * the same extras. The annual-pass choice is kept in preferences under `KEY_USE_ANNUAL_PASS`, so
 * later taps can skip or repeat the question. A showtime passed to the constructor is opened
 * automatically the first time its row is bound.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.home.models.ShowtimeV2;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualActivity;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class ShowTimesAdapter extends RecyclerView.Adapter<ShowTimesAdapter.ViewHolder> {
    private Activity context;
    private List<ShowtimeV2> showtimes;
    /**
     * The showtime to open without a tap. It is non-null only until the matching row is first
     * bound.
     */
    private ShowtimeV2 showtime;
    private Cinema cinema;
    private Movie movie;
    /**
     * Shared app preferences. They hold the "Settings" configuration and the annual-pass keys read
     * and written below.
     */
    private PreferencesHelper preferences;
    private String formatName;
    private String language;

    public ShowTimesAdapter(Activity context, List<ShowtimeV2> showtimes, Cinema cinema, Movie movie,
                            String formatName, String language, ShowtimeV2 showtime) {
        this.context = context;
        this.showtimes = showtimes;
        this.cinema = cinema;
        this.movie = movie;
        this.preferences = CinepolisApplication.getInstance().getPreferences();
        this.formatName = formatName;
        this.language = language;
        this.showtime = showtime;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_show_time, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShowtimeV2 hor = showtimes.get(position);

        // Formats the showtime's datetime for display using the activity context.
        holder.showtime.setText(DateUtil.getShowTime(hor.getDatetime(), context));
        holder.imgMidnight.setVisibility(hor.isEarlyMorning() ? View.VISIBLE : View.GONE);

        // Preselected showtime: open it once, then forget it
        if (showtime != null && hor.getVistaId() == showtime.getVistaId()) {
            // This starts the same flow a tap would, including the early-morning dialog.
            validateMidnightFunction(hor);
            // Clearing the field means later rebinds of this row, from scrolling or data
            // refreshes, do not open the flow again.
            showtime = null;
        }

        // `throttleFirst` lets only the first click in each 1000 ms window through. A quick double
        // tap therefore starts the flow once, and a second tap 1.2 s later starts it again.
        RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(
                        unit -> validateMidnightFunction(hor),
                        Throwable::printStackTrace
                );
    }

    private void validateMidnightFunction(final ShowtimeV2 function) {
        // For early-morning showtimes, the dialog shows the show time as both the previous day's
        // late hour and the actual time. Only OK continues the flow; Cancel simply closes the
        // dialog.
        if (function.isEarlyMorning())
            new AlertDialog.Builder(context)
                    .setMessage(String.format(context.getString(R.string.midnight_alert_message),
                            DateUtil.getShowTimeMidnightPreviousDayFormat(function.getDatetime()),
                            DateUtil.getShowTimeMidnightFormat(function.getDatetime())))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callOnClick(function);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
                    .show();
        else
            callOnClick(function);
    }

    private void callOnClick(ShowtimeV2 hor) {
        // With no stored "Settings" configuration, the tap does nothing.
        ConfigurationResponse config = (ConfigurationResponse) preferences.getSerializable("Settings");

        if (config != null) {
            // Ticket selling must be listed among the configured modules, or the user only sees a
            // toast saying it is disabled.
            if (config.modules.contains(context.getString(R.string.ticket_selling))) {
                // The annual-pass feature flag decides whether the pass question can appear at
                // all. Without it, the user goes straight to ticket selection.
                if (config.features.contains(context.getString(R.string.feature_annual_pass))) {
                    validateAnnualPass(hor);
                } else {
                    this.startTicketSelection(hor, false);
                }
            } else
                DialogBuilder.showToast(context.getString(R.string.ticket_selling_disabled));
        }
    }

    private void validateAnnualPass(final ShowtimeV2 showTime) {
        // A stored answer skips the first-time flow. A stored true asks again whether to use the
        // pass, and a stored false goes directly to ticket selection.
        if (preferences.contains("KEY_USE_ANNUAL_PASS")) {
            if (preferences.getBoolean("KEY_USE_ANNUAL_PASS", false)) {
                DialogBuilder.showQuestionDialog(context.getString(R.string.ticket_use_annual_pass),
                        context.getString(R.string.si),
                        context.getString(R.string.no),
                        context, false, new DialogBuilder.AlertAction() {
                            @Override
                            public void PositiveMethod(DialogInterface dialog, int id) {
                                startAddAnualPass(showTime);
                            }

                            @Override
                            public void NegativeMethod(DialogInterface dialog, int id) {
                                startTicketSelection(showTime, false);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                startTicketSelection(showTime, false);
            }
        } else {
            // No answer has been stored yet. After either choice, an explanatory configuration
            // alert is shown first if `KEY_ANNUAL_PASS_MESSAGE_VIEWD` is not true. Accepting that
            // alert stores the choice, so the next tap follows the branch above.
            DialogBuilder.showQuestionDialog(context.getString(R.string.ticket_use_annual_pass),
                    context.getString(R.string.si),
                    context.getString(R.string.no),
                    context, true, new DialogBuilder.AlertAction() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {
                            // When the message flag is already true, the choice is acted on
                            // without being saved, so the question appears again next time.
                            if (!preferences.getBoolean("KEY_ANNUAL_PASS_MESSAGE_VIEWD", false)) {
                                showAnualPassConfigurationAlert(showTime, getNewAddAnualPassDialogAction(showTime));
                            } else {
                                startAddAnualPass(showTime);
                            }
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int id) {
                            if (!preferences.getBoolean("KEY_ANNUAL_PASS_MESSAGE_VIEWD", false)) {
                                showAnualPassConfigurationAlert(showTime, getTicketSelectionDialogAction(showTime));
                            } else {
                                startTicketSelection(showTime, false);
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    }

    /**
     * The alert's only button runs the given action, which stores the choice and continues to the
     * chosen screen.
     */
    private void showAnualPassConfigurationAlert(ShowtimeV2 showTime, DialogBuilder.SimpleAlertAction listener) {
        DialogBuilder.showAlertDialog(context.getString(R.string.configuration_annual_pass),
                context.getString(R.string.accept), context, false, listener);
    }

    private DialogBuilder.SimpleAlertAction getNewAddAnualPassDialogAction(final ShowtimeV2 showTime) {
        return new DialogBuilder.SimpleAlertAction() {
            @Override
            public void OnAcept(DialogInterface dialogInterface, int id) {
                // Storing true makes every later tap ask the pass question again.
                preferences.saveBoolean("KEY_USE_ANNUAL_PASS", true);
                startAddAnualPass(showTime);
            }
        };
    }

    private DialogBuilder.SimpleAlertAction getTicketSelectionDialogAction(final ShowtimeV2 showTime) {
        // Storing false makes every later tap skip the pass question and go straight to ticket
        // selection.
        return new DialogBuilder.SimpleAlertAction() {
            @Override
            public void OnAcept(DialogInterface dialogInterface, int id) {
                preferences.saveBoolean("KEY_USE_ANNUAL_PASS", false);
                startTicketSelection(showTime, false);
            }
        };
    }

    /**
     * Every call shown passes false for `isAnnualPass`.
     */
    private void startTicketSelection(ShowtimeV2 hora, boolean isAnnualPass) {
        Intent intent = new Intent(context, TicketsSelectActivity.class);
        // Writes the language onto the adapter's shared `Movie` before it is wrapped in
        // `ShowtimeDetails`, so the details carry this list's language.
        movie.setLenguage(language);

        final ShowtimeDetails showtimeDetails = new ShowtimeDetails(movie, hora, cinema);
        setIntentExtras(intent, hora, showtimeDetails);
        intent.putExtra("isBuyWithAnnualPass", isAnnualPass);
        // Started for a result, so the hosting activity receives the outcome under
        // `TICKETS_REQUEST_CODE`.
        context.startActivityForResult(intent, TicketsSelectActivity.TICKETS_REQUEST_CODE);
        // Stores the selected showtime's date in preferences after launching, for use outside this
        // adapter.
        preferences.saveString("KEY_DATE_SELECTED", DateUtil.getDateTimeSimple(hora.getDatetime()));

        // Reports the start of checkout to analytics as step 0, with no extra item data and a zero
        // value.
        App.getInstance().getGaController().sendBeginCheckout(
                AnalyticsUtils.getBeginCheckoutData(showtimeDetails, null, 0,
                        context.getString(R.string.analytics_checkout_step_0)));
    }

    /**
     * Launched without a result, and it receives the same extras as ticket selection.
     */
    private void startAddAnualPass(ShowtimeV2 hora) {
        Intent intent = new Intent(context, PaseAnualActivity.class);
        movie.setLenguage(language);
        setIntentExtras(intent, hora, new ShowtimeDetails(movie, hora, cinema));
        context.startActivity(intent);
    }

    /**
     * Both destination screens read these keys. The showtime and cinema ids, the raw datetime, the
     * details object and the format name always travel together.
     */
    private void setIntentExtras(Intent intent, ShowtimeV2 hora, ShowtimeDetails details){
        intent.putExtra("showtime_id", hora.getVistaId());
        intent.putExtra("cinema_id", cinema.getVistaId());
        intent.putExtra("showtime_date", hora.getDatetime());
        intent.putExtra("showtime_details", details);
        intent.putExtra("formatName", formatName);
    }

    @Override
    public int getItemCount() {
        return showtimes.size();
    }

    /**
     * Holds the time text and the early-morning icon, looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView showtime;
        public ImageView imgMidnight;

        public ViewHolder(View itemView) {
            super(itemView);

            showtime = (TextView) itemView.findViewById(R.id.tv_show_time);
            imgMidnight = (ImageView) itemView.findViewById(R.id.img_midnight);
        }
    }
}
