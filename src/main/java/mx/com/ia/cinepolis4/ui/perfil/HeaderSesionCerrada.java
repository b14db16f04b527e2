/*
 * Shows the signed-out profile header, with two ways in. Tapping the "already have an account"
 * text opens CinepolisIdActivity. Tapping the create-profile button hands a registration URL to
 * whichever app handles ACTION_VIEW. The view fields are filled by ButterKnife during
 * onCreateView, before either handler is wired.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ia.alimentoscinepolis.utils.EventsManager;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdActivity;
import mx.com.ia.cinepolis4.utils.CurrencyUtils;

public class HeaderSesionCerrada extends BaseFragmentNoVMP {

    @BindView(R.id.ya_tengo_cuenta)
    TextView mYaTengoCuenta;
    @BindView(R.id.crear_perfil)
    Button mCrearPerfil;


    public static HeaderSesionCerrada newInstance() {
        return new HeaderSesionCerrada();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mi_perfil_sesion_cerrada, container, false);
        ButterKnife.bind(this, view);
        // The fragment is the lifecycle owner here, so this only works after ButterKnife.bind has
        // filled mYaTengoCuenta on the line above.
        EventsManager.clickEvent(mYaTengoCuenta).observe(this,aBoolean -> {
            startActivity(new Intent(getActivity(), CinepolisIdActivity.class));
        });
        return view;
    }

    @OnClick(R.id.crear_perfil)
    public void crearCuenta() {
        // The URL comes from CurrencyUtils using the current activity. If no installed app can
        // view it, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CurrencyUtils.getUrlRegister(getActivity()))));
    }
}
