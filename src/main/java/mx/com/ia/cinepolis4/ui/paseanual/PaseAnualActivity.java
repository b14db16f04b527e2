/*
 * Hosts the annual pass screen and, when it was opened for a showtime, continues to ticket
 * selection. The intent extras become the fragment's arguments unchanged. startTicketSelection
 * builds the next intent from that showtime context and the pass, then closes this screen.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;

/**
 * Hosts PaseAnualFragment. Opened from a showtime, the intent carries "showtime_id", "cinema_id",
 * "showtime_date", "showtime_details" and "formatName", which become the fragment's arguments;
 * opened from the profile or the club screen it carries none.
 */
public class PaseAnualActivity extends BaseActivityNoMVP {

    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();

        // Turns the system bar sizes into margins on main_layout so the screen is not drawn under
        // the status or navigation bar; CONSUMED keeps the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = systemBars.left;
            mlp.bottomMargin = systemBars.bottom;
            mlp.rightMargin = systemBars.right;
            mlp.topMargin = systemBars.top;
            v.setLayoutParams(mlp);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container_generic;
    }

    @Override
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected Fragment getInitialFragment() {
        PaseAnualFragment fragment = new PaseAnualFragment();
        // With no extras the fragment gets no arguments at all, which marks the opening from the
        // profile or the club screen.
        if (getIntent().getExtras() != null) {
            fragment.setArguments(getIntent().getExtras());
        }
        return fragment;
    }

    private void setUpToolBar() {
        actionBar = getSupportActionBar();
        // Skipped when the theme provides no action bar.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_annual_pass));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }

    /**
     * Goes on to the ticket selection of the showtime this screen was opened for. The pass travels
     * only when it has a number; TicketsSelectActivity reopens this screen if the user quits it.
     */
    public void startTicketSelection(String showtimeId, String cinemaId, ShowtimeDetails showtimeDetails, PaseAnual paseAnual, String formatName) {
        Intent intent = new Intent(this, TicketsSelectActivity.class);
        intent.putExtra("showtime_id", showtimeId);
        intent.putExtra("cinema_id", cinemaId);
        // The showtime date is read from the details rather than passed in, so showtimeDetails
        // must carry a showtime.
        intent.putExtra("showtime_date", showtimeDetails.getShowtime().getDatetime());
        intent.putExtra("showtime_details", showtimeDetails);
        intent.putExtra("formatName", formatName);
        // Marks the origin for TicketsSelectActivity, which uses it to reopen this screen if the
        // user quits.
        intent.putExtra("fromPaseAnualActivity", true);
        // TextUtils.isEmpty covers both a null and an empty number, so in either case no
        // "anualPass" extra is sent.
        if (paseAnual != null && !TextUtils.isEmpty(paseAnual.getNumber())) {
            intent.putExtra("anualPass", paseAnual);
        }
        startActivity(intent);
        // Closing this screen keeps it off the back stack; returning to it depends on
        // TicketsSelectActivity reopening it.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the system Back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
