/*
 * Shows the invitation to join the loyalty club, with a title from the cached "Settings"
 * configuration or a default string. One button opens the registration page in a browser and logs
 * the redirect for analytics. The other button tells the host activity, through Callback, that the
 * user already has a card.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;

public class ClubCinepolisAfiliateFragment extends BaseFragmentNoVMP {
    /**
     * Set in onAttach only when the host implements Callback, and cleared in onDetach. Clicks are
     * ignored while it is null.
     */
    private Callback callback;

    @BindView(R.id.tv_title_membership)
    TextView tvTitleMembership;

    public static ClubCinepolisAfiliateFragment newInstance() {
        return new ClubCinepolisAfiliateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club_cinepolis, container, false);
        ButterKnife.bind(this, view);
        // Si tenemos el placeholder lo usamos.
        ConfigurationResponse config = (ConfigurationResponse) preferences.getSerializable("Settings");
        // Falls back to the default title when the configuration, its others section or
        // titleMembership is missing.
        if(config != null && config.others != null && config.others.titleMembership != null){
            tvTitleMembership.setText(config.others.titleMembership);
        }else{
            tvTitleMembership.setText(getString(R.string.club_cinepolis_afiliate_por));
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @OnClick(R.id.yo_la_quiero)
    public void yoLaQuiero() {
        String url = getString(R.string.url_webview_clubcinepolis_register_mx);
        // Opens the registration URL from resources in an external app by using an ACTION_VIEW
        // intent.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
        // Reports the click with the button label and the URL after the browser is launched.
        App.getInstance().getGaController().sendRedirectClickData(AnalyticsUtils.getRedirectClickData(getString(R.string.club_cinepolis_yo_la_quiero), url));

    }

    @OnClick(R.id.ya_tengo_tarjeta)
    public void yaTengoTarjeta() {
        if (callback != null) {
            callback.yaTengoTarjetaButtonPressed();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * Package-private, so only host activities in this package can implement it.
     */
    interface Callback {
        void yaTengoTarjetaButtonPressed();
    }
}
