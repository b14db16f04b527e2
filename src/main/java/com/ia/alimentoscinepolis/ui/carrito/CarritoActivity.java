/*
 * Hosts the cart screen and keeps it tied to the app-wide session timer. getInitialFragment copies
 * the launching intent's extras into a CarritoFragment's arguments. Every resume registers this
 * activity as the session listener. Session end, session cancel, or a checkout result that asks to
 * end the session all close the activity with RESULT_CANCELED and EndSession=true, so the activity
 * that started it receives the same signal.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentActivity;
import com.ia.alimentoscinepolis.models.AppDynamics;
import com.ia.alimentoscinepolis.models.ConcessionDataResponse;
import com.ia.alimentoscinepolis.models.SessionTimerListener;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;

import java.io.Serializable;
import java.util.List;

public class CarritoActivity extends BaseFragmentActivity implements SessionTimerListener {

    /*
     * DATOS RECIBIDOS POR PARAMETRO
     */
    private ConcessionDataResponse concessions;

    /*
     * METODOS BASE
     */

    @Override
    protected Fragment getInitialFragment() {
        // Forwards the extras as fragment arguments. TipoCompra, Boletos and AppDynamics are added
        // only when present, and BoletosComprados only when it has at least one entry, so the
        // fragment can rely on a missing key meaning "none". Concessions is kept in the field and
        // always forwarded, even when null.
        CarritoFragment carritoFragment = new CarritoFragment();
        Bundle bundle = new Bundle();
        Boletos boletos = (Boletos) getIntent().getSerializableExtra("Boletos");
        TipoCompra tipoCompra = (TipoCompra) getIntent().getSerializableExtra("TipoCompra");
        List<Delivery> boletosComprados = (List<Delivery>) getIntent().getSerializableExtra("BoletosComprados");
        concessions = (ConcessionDataResponse) getIntent().getSerializableExtra("Concessions");
        AppDynamics appDynamics = (AppDynamics) getIntent().getSerializableExtra("AppDynamics");

        bundle.putBoolean("isBuyWithAnnualPass", getIntent().getBooleanExtra("isBuyWithAnnualPass", false));
        bundle.putSerializable("Concessions", concessions);
        if (tipoCompra != null) {
            bundle.putSerializable("TipoCompra", tipoCompra);
        }
        if (boletos != null) {
            bundle.putSerializable("Boletos", boletos);
        }

        if (boletosComprados != null && !boletosComprados.isEmpty()) {
            bundle.putSerializable("BoletosComprados", (Serializable) boletosComprados);
        }

        if (appDynamics != null) bundle.putSerializable("AppDynamics", appDynamics);

        carritoFragment.setArguments(bundle);

        return carritoFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitleActionBar(getString(R.string.title_mi_orden));
        // Registered on every resume rather than once, so this activity takes over session
        // callbacks again after another screen has been in front.
        App.getInstance().setSessionListener(this, this );
    }

    /*
     * BOTONES DEL ACTIONBAR
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*
     * RESPUESTA DE OTRO ACTIVITY
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 100 is the code CarritoFragment uses to start CompraAlimentosActivity.
            // That call goes through getActivity(), so its result arrives here rather than in the
            // fragment.
            case 100:
                if( resultCode == Activity.RESULT_CANCELED && data != null ){
                    // The default is true, so a canceled result whose data lacks the flag still
                    // closes the cart.
                    boolean cerrarSesion = data.getBooleanExtra("EndSession", true);
                    if( cerrarSesion ){
                        // Passes the end-of-session signal one level further back. Otherwise the
                        // cart would stay open after checkout had closed the session.
                        Intent intent = new Intent();
                        intent.putExtra("EndSession", true);
                        setResult(Activity.RESULT_CANCELED, intent);
                        finish();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
    @Override
    public void refreshSession() {
        App.getInstance().restartSessionTimer();
    }

    @Override
    public void cancelSession() {
        // Sends the same RESULT_CANCELED plus EndSession=true result as onSessionEnd, so callers
        // cannot tell a canceled session from an expired one.
        Intent intent = new Intent();
        intent.putExtra("EndSession", true);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onSessionEnd() {
        Intent intent = new Intent();
        intent.putExtra("EndSession", true);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any touch or key event restarts the inactivity countdown, so only true idleness ends the
        // session.
        App.getInstance().refreshUserInactivityTimer();
    }
}
