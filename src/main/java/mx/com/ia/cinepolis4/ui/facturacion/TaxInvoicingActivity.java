/*
 * Hosts the tax invoicing form for one ticket purchase. It reads the transaction number and cinema
 * id from the launching intent's extras and hands them to the fragment, then returns the
 * transaction number and booking id to its caller when invoicing succeeds. The fragment turns the
 * back-press lock on and off through disableBackPress while a request is loading. The toolbar up
 * arrow goes through the same lock when no fragment is on the back stack.
 */
package mx.com.ia.cinepolis4.ui.facturacion;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

public class TaxInvoicingActivity extends BaseActivityNoMVP {

    /**
     * Result code passed to setResult by ticketsDetails, so the caller can tell a finished
     * invoicing apart from a plain back press, which leaves the default cancelled result.
     */
    public static final int ON_TAX_DONE = 4512;

    /**
     * While true, onBackPressed does nothing; the fragment sets it for as long as a request is
     * loading.
     */
    private boolean disableBackPress = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar();

        // Turns the system bar insets into margins on main_layout and returns CONSUMED, so the
        // same insets are not applied again further down the view tree.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            marginLayoutParams.leftMargin = insets.left;
            marginLayoutParams.bottomMargin = insets.bottom;
            marginLayoutParams.rightMargin = insets.right;
            marginLayoutParams.topMargin = insets.top;
            v.setLayoutParams(marginLayoutParams);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    protected Fragment getInitialFragment() {
        // Both extras must be present; if the launching intent has no extras, getExtras() returns
        // null and this line throws.
        return TaxInvoicingFragment.newInstance(getIntent().getExtras().getString("KEY_NUMBER_TRANSACTION_INVOICING"),
                getIntent().getExtras().getString("KEY_CINEMA_ID_INVOICING"));
    }

    @Override
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container_generic;
    }

    public void setUpToolbar() {
       final ActionBar actionBar = getSupportActionBar();

       if (actionBar != null) {
           actionBar.setTitle(getString(R.string.tax_invoicing_title));
           actionBar.setDisplayHomeAsUpEnabled(true);
           actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
       }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow pops a stacked fragment if there is one; otherwise it goes through
            // onBackPressed, so the loading lock blocks it too.
            case android.R.id.home:
                final FragmentManager fm = getSupportFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                } else {
                    onBackPressed();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void ticketsDetails(){
        final Intent intent = new Intent();
        // Copies the transaction number and booking id from the launching intent into the result,
        // then finishes back to the caller.
        intent.putExtra("KEY_NUMBER_TRANSACTION_INVOICING", getIntent().getExtras().getString("KEY_NUMBER_TRANSACTION_INVOICING"));
        intent.putExtra("KEY_BOOKING_ID", getIntent().getExtras().getString("KEY_BOOKING_ID"));
        setResult(ON_TAX_DONE, intent);
        finish();
    }

    public void disableBackPress(boolean disableBackPress) {
        this.disableBackPress = disableBackPress;
    }

    @Override
    public void onBackPressed() {
        if (!disableBackPress) {
            super.onBackPressed();
        }
    }



}
