package mx.com.ia.cinepolis4.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationModel;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationPresenter;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationView;
import mx.com.ia.cinepolis4.ui.base.geolocation.LocationBaseActivityMVP;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;

/**
 * Shown once, on the first run, in place of the splash. Going on locates the user as the splash
 * does: with a city the settings are loaded and home opens, otherwise the city choice opens.
 */
public class IntroActivity extends LocationBaseActivityMVP<BaseGeolocationModel, BaseGeolocationView,
        BaseGeolocationPresenter> implements BaseGeolocationView {

    private Button next;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        next = findViewById(R.id.next);
        progressBar = findViewById(R.id.progress_bar);
        next.setOnClickListener(v -> {
            next.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            startGeolocation();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_intro;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected BaseGeolocationModel createPresentationModel() {
        return new BaseGeolocationModel();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void startCityActivity() {
        startActivity(new Intent(this, CitiesActivity.class));
        finish();
    }

    @Override
    public void onGeolocationComplete() {
        consultaConfiguracion();
    }

    /**
     * The version was checked by the splash; the intro does not ask for it again.
     */
    @Override
    public void onGetVersion(VersionsResponse versionResponse) {
    }
}
