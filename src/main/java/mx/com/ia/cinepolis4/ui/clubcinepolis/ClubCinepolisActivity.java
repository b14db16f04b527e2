/*
 * Hosts the loyalty-card screens and picks which fragment to show first from intent extras, the
 * stored card (TCC) and the current country. The affiliate, card and transactions fragments report
 * back through their Callback interfaces, and the activity swaps fragments in the container in
 * response. In annual-pass mode, an invalid card or a transactions error leaves for
 * PaseAnualActivity instead of showing card entry. isCardSaved, set after a card is saved, changes
 * Back so it closes the whole activity.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualActivity;

public class ClubCinepolisActivity extends BaseActivityNoMVP
        implements ClubCinepolisAfiliateFragment.Callback, ClubCinepolisTarjetaFragment.Callback,
        ClubCinepolisTransactionsFragment.Callback{
    /**
     * Intent extra keys that callers use to choose the starting screen and mode.
     */
    public static final String EXTRA_IS_FROM_MISTARJETAS = "is_from_mistarjetas";
    public static final String IS_ANNUAL_PASS = "is_annual_pass";
    /**
     * Becomes true in onCardSaved; from then on Back finishes the activity instead of returning to
     * earlier fragments.
     */
    private boolean isCardSaved = false;
    boolean isAnnualPass = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isAnnualPass = getIntent().getBooleanExtra(IS_ANNUAL_PASS, false);
        // The action bar title depends on annual-pass mode.
        this.setTitleActionBar(getString(isAnnualPass?R.string.title_annual_pass:R.string.payment_method_label_loyalty_points));
        showNavigationIconBack();


        // Applies the system bar insets as margins on main_layout and consumes them. Its layout
        // params must be MarginLayoutParams, or the cast fails.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Aplicar márgenes de las barras del sistema a la vista y consumir los insets
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            params.leftMargin = systemBars.left;
            params.bottomMargin = systemBars.bottom;
            params.rightMargin = systemBars.right;
            params.topMargin = systemBars.top;
            v.setLayoutParams(params);

            return WindowInsetsCompat.CONSUMED;
        });
        
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container_club_cinepolis;
    }

    @Override
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected Fragment getInitialFragment() {

        //Does user has a valid TCC
        Intent intent = getIntent();
        String tcc = App.getInstance().getTCC("clubcinepolis.tarjeta");
        boolean isFromMisTarjetas = intent.getBooleanExtra(EXTRA_IS_FROM_MISTARJETAS, false);
        // Reads the flag from the intent again rather than relying on the value onCreate set.
        this.isAnnualPass = intent.getBooleanExtra(IS_ANNUAL_PASS, false);
        // Country defaults to "ES" when no preference is stored.
        String country = preferences.getString("current.country", "ES");

        // Checks run in order: annual pass, then affiliate, then saved card, then card entry. For
        // example, with country "MX" and no TCC, the affiliate screen is skipped and the
        // saved-card check decides.
        if(isAnnualPass){
            ClubCinepolisTransactionsFragment clubCinepolisTransactionsFragment =
                    new ClubCinepolisTransactionsFragment();

            Bundle arguments = new Bundle();
            // The transactions fragment gets the annual-pass flag only on this path.
            arguments.putBoolean(IS_ANNUAL_PASS, isAnnualPass);
            clubCinepolisTransactionsFragment.setArguments(arguments);

            return clubCinepolisTransactionsFragment;
        }else
        if (TextUtils.isEmpty(tcc) && !isFromMisTarjetas && country.equals("ES")) {
            return ClubCinepolisAfiliateFragment.newInstance();
        }
        else if (App.getInstance().isTCCSaved("clubcinepolis.tarjeta")) {
            return new ClubCinepolisTransactionsFragment();
        } else {
            return new ClubCinepolisTarjetaFragment();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed, so the isCardSaved rule applies to
        // it too.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onBackPressed() {
        if (isCardSaved) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void yaTengoTarjetaButtonPressed() {
        // Only this transition passes a tag; the others start fragments without one.
        startNextFragment(new ClubCinepolisTarjetaFragment(), "ClubCinepolisTarjetaFragment", getContainer());
    }

    @Override
    public void onCardSaved(String tcc, String pin) {
        isCardSaved = true;
        // The saved card and pin are not passed on; the transactions fragment gets no arguments.
        startNextFragment(new ClubCinepolisTransactionsFragment(), getContainer());
    }

    @Override
    public void invalidCurrentCardOrPinShowLogin() {
        // In annual-pass mode, this activity is replaced by the annual pass screen.
        if(isAnnualPass){
            Intent iPaseAnualActivity = new Intent(this, PaseAnualActivity.class);
            startActivity(iPaseAnualActivity);
            finish();
        }else {
            startNextFragment(new ClubCinepolisTarjetaFragment(), getContainer());
        }
    }

    @Override
    public void onGetTransactionsError(String message) {
        // Clears the stored card and pin before the dialog, so any card screen shown next starts
        // empty.
        App.getInstance().clearTCC("clubcinepolis.tarjeta");
        App.getInstance().clearTCCPin();

        AlertDialog.Builder alertBox = new AlertDialog.Builder(this);
        alertBox.setMessage(message);
        alertBox.setPositiveButton(R.string.accept, (dialog, which) -> {
            if(isAnnualPass) {
                Intent iPaseAnualActivity = new Intent(this, PaseAnualActivity.class);
                startActivity(iPaseAnualActivity);
                finish();
            }else {
                startNextFragment(new ClubCinepolisTarjetaFragment(), getContainer());
            }
        });

        // A dialog that cannot be cancelled makes the user press accept, which always runs the
        // navigation above.
        alertBox.setCancelable(false)
                .create()
                .show();
    }
}
