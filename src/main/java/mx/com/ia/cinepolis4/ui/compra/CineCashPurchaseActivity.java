/*
 * Opens the CineCash flow on a login screen that receives the purchase email. onCreate reads the
 * optional emailPurchase extra, and getInitialFragment hands it to the login fragment as an
 * argument.
 */
package mx.com.ia.cinepolis4.ui.compra;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import mx.com.ia.cinepolis4.ui.cinecash.CineCashActivity;

public class CineCashPurchaseActivity extends CineCashActivity {

    String eMail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing extra becomes an empty string, which the login fragment treats the same as no
        // email and skips the prefill.
        eMail = getIntent().hasExtra("emailPurchase")?getIntent().getExtras().getString("emailPurchase"):"";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment getInitialFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("emailPurchase", eMail);
        CinepolisIdLoginPurchase cinepolisIdLoginPurchase = new CinepolisIdLoginPurchase();
        cinepolisIdLoginPurchase.setArguments(bundle);
        return (cinepolisIdLoginPurchase);
    }
}
