/*
 * Splash screen that runs the app's startup checks before handing off to the next screen. It
 * pulses the logo, records whether this is the first launch, clears stored products, and on each
 * resume copies deep-link or app-link data from the intent into the presenter's model.
 * `onGetVersion` then either shows a forced-update dialog or continues in one of two ways. On the
 * first run it opens the intro after a 500 ms timer. Otherwise it starts geolocation, whose
 * completion or failure callbacks both lead on to `consultaConfiguracion`.
 */
package mx.com.ia.cinepolis4.ui.splash;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.pm.PackageInfoCompat;

import com.ia.alimentoscinepolis.utils.CurrencyUtils;

import io.realm.Realm;

import java.util.Timer;
import java.util.TimerTask;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationModel;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationPresenter;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationView;
import mx.com.ia.cinepolis4.ui.base.geolocation.LocationBaseActivityMVP;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class SplashActivity extends LocationBaseActivityMVP<BaseGeolocationModel, BaseGeolocationView,
    BaseGeolocationPresenter> implements BaseGeolocationView {

  /**
   * Only created on the first-run path in `initApp`; `onDestroy` cancels it if it exists.
   */
  private Timer timer;
  private TimerTask timerTask;
  /**
   * Opened in `onCreate` and closed in `onDestroy`.
   */
  private Realm realm;
  private ImageView logo;
  private static final String TAG = "SplashActivity";


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    PreferencesHelper preferences = ((CinepolisApplication) getApplication()).getPreferences();
    // "first.time" is true only on the launch that creates the key; every later launch overwrites
    // it with false.
    if(!preferences.contains("first.time")){
      preferences.saveBoolean("first.time", true);
    } else {
      preferences.saveBoolean("first.time", false);
    }

    logo = findViewById(R.id.logo);
    showLoading();
    realm = Realm.getDefaultInstance();

    // Products stored from an earlier session are deleted, but only when there are any.
    if(CinepolisApplication.getInstance().getRealmHelper().getNumeroProductos() > 0){
      CinepolisApplication.getInstance().getRealmHelper().deleteProducts();
    }

    initAWSMobileClient();
  }

  @Override protected void performFieldInjection() {
    CinepolisApplication.getApplicationComponent().inject(this);
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops a pending intro launch from firing after this activity is gone.
    if (timer != null) {
      timer.cancel();
    }
    if (realm != null) {
      realm.close();
    }
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The link data is read before the version check, so the model already holds it when startup
    // continues.
    getIntentData();
    CinepolisApplication.getInstance().getGaController().sendPage("Splash");
    consultaVersion();
  }

  /**
   * A scheme starting with the https string resource is an app link and goes to `manageAppLink`;
   * any other scheme is read for the `utm_source` and `action` query parameters. In both cases the
   * handled URI is then cleared from the intent.
   */
  private void getIntentFromDeeplink(Uri uri) {
    if (uri != null) {
      if (uri.getScheme() != null
          && uri.getScheme().startsWith(getString(R.string.https))) {
        manageAppLink(uri.toString());
      } else {
        if (uri.toString().contains("utm_source") && uri.getQueryParameter("utm_source") != null) {
          CinepolisApplication.getInstance().getGaController().sendUtmCampaign(uri.toString());
        }
        if (uri.toString().contains("action") && uri.getQueryParameter("action") != null) {
          String action = uri.getQueryParameter("action");
          if(action != null){
            manageDeepLinkAction(action);
          }
        }
      }
      removeExtras(uri);
    }
  }

  /**
   * Each comma-separated entry is matched by substring in a fixed order, and the first match wins,
   * so "city" is tested before "cinema". For example, "city=5,cartelera" sets city "5" and
   * billboard true. Using `split` with limit -1 keeps an empty value, so "city=" sets "". "movie"
   * only sets an id when the entry starts with "movie=".
   */
  private void manageDeepLinkAction(String action){

    String[] actions = action.split(",");
    for (int i = 0; i < actions.length; i++) {
      if(actions[i].contains("city")){
        getPresenter().getPresentationModel().setCity(actions[i].split("=", -1)[1]);
      }else if(actions[i].contains("cinema")){
        getPresenter().getPresentationModel().setCinema(actions[i].split("=", -1)[1]);
      }else if(actions[i].contains("foodCat")){
        getPresenter().getPresentationModel().setCategory(actions[i].split("=", -1)[1]);
      }else if(actions[i].contains("prodId")){
        getPresenter().getPresentationModel().setProduct(actions[i].split("=", -1)[1]);
      }else if(actions[i].contains("cartelera")){
        getPresenter().getPresentationModel().setBillboard(true);
      }else if(actions[i].contains("movie")){
        if(actions[i].startsWith("movie=")){
          getPresenter().getPresentationModel().setMovieId(actions[i].split("=", -1)[1]);
        }
      }else if(actions[i].contains("Alimentos")){
        getPresenter().getPresentationModel().setFood(true);
      }else if(actions[i].contains("compra")){
        getPresenter().getPresentationModel().setPurchase(true);
      }else if(actions[i].contains("showtime")){
        getPresenter().getPresentationModel().setShowtime(actions[i].split("=", -1)[1]);
      }
    }
  }

  /**
   * Paths with the billboard marker give a country, and a city plus an optional cinema; paths with
   * the movie marker give a country and a movie id; any other app link just opens the billboard.
   */
  private void manageAppLink(String path) {
    if (path != null) {
      String city = null;
      String countryCode = null;
      String movieId = null;
      String cinema = null;
      if (path.contains(getString(R.string.cartelera))) {
        String[] slugsBillboard = path.split(getString(R.string.cartelera));
        countryCode = getCountryCode(slugsBillboard[0]);
        int length = slugsBillboard.length;
        if (length > 0) {
          // `String.split` drops trailing empty strings, so "a/" gives one slug (city "a") and
          // "a/b" gives city "a" and cinema "b". Three or more slugs leave both null.
          String[] slugs = slugsBillboard[length - 1].split("/");
          int i = slugs.length;
          if(i == 1){
            city = slugs[i - 1];
          }else if(i == 2){
            city = slugs[0];
            cinema = slugs[i-1];
          }
        }

        getPresenter().getPresentationModel().setCountryCode(countryCode);
        getPresenter().getPresentationModel().setCity(city);
        getPresenter().getPresentationModel().setCinema(cinema);
        getPresenter().getPresentationModel().setBillboard(true);
      } else if (path.contains(getString(R.string.pelicula))) {
        String[] slugsDetail = path.split(getString(R.string.pelicula));
        countryCode = getCountryCode(slugsDetail[0]);
        int length = slugsDetail.length;
        if (length > 0) {
          String[] slugs = slugsDetail[length - 1].split("/");
          int i = slugs.length;
          // Only a single slug after the movie marker is taken as the movie id; deeper paths leave
          // it null.
          if(i == 1 ){
            movieId = slugs[i - 1];
          }
        }

        // If the host does not yield a valid country code, the code falls back to the saved
        // "current.country", or "ES" if none is saved.
        if (!CurrencyUtils.isValidCountryCode(countryCode)) {
          countryCode = preferences.getString("current.country", "ES");
        }

        getPresenter().getPresentationModel().setCountryCode(countryCode);
        getPresenter().getPresentationModel().setMovieId(movieId);
      } else {
        getPresenter().getPresentationModel().setBillboard(true);
      }
    }
  }

  private String getCountryCode(String slugUrl) {
    String countryCode = null;
    if (slugUrl != null) {
      String[] slugs = slugUrl.split("\\.");
      if (slugs.length > 0) {
        countryCode = slugs[slugs.length - 1];
        if (countryCode.equals(getString(R.string.com))) {
          countryCode = getString(R.string.espana);
        } else {
          countryCode = countryCode.toUpperCase();
        }
      }
    }
    return countryCode;
  }

  private void removeExtras(Uri uri) {
    // The catch also covers an intent with no data. The data is cleared only when it equals the
    // URI just handled, so a later resume does not handle the same link twice.
    try {
      Uri compare = getIntent().getData();
      if (compare.equals(uri)) {
        getIntent().setData(null);
      }
    } catch (Exception exc) {
      exc.printStackTrace();
    }
  }

  private void getIntentData(){
    Intent appLinkIntent = getIntent();
    if(appLinkIntent != null) {
      getIntentFromDeeplink(appLinkIntent.getData());
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Links delivered to an already running activity are parsed straight from the new intent.
    getIntentFromDeeplink(intent.getData());
  }

  @Override protected BaseGeolocationModel createPresentationModel() {
    return new BaseGeolocationModel();
  }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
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

    @Override
    public void onGetCitiesException(String message) {
      // The error message is kept, and startup still continues to the configuration step.
      error = message;
      consultaConfiguracion();
    }


    @Override
    public void onGetVersion(VersionsResponse response) {
        long versionCode = getVersionCode();

        // A null response leaves the splash screen as it is, without moving on.
        if(response != null){
            // Builds whose version code is below the server's minimum must update. Because
            // `getVersionCode` returns 0 when the package cannot be found, any positive minimum
            // then forces the dialog.
            if(versionCode < response.minimum){
                showAlertUpdateApp();
            }else {
                initApp();
            }
        }

    }

    private long getVersionCode(){
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void showAlertUpdateApp(){
        DialogBuilder.showAlertDialog(getString(R.string.new_version_available), getString(R.string.accept), this, false,
                new DialogBuilder.SimpleAlertAction() {
                    @Override
                    public void OnAcept(DialogInterface dialogInterface, int i) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_play_store_url))));
                        finish();
                    }
                });
    }

    private void initApp(){
        // When the preference named by the `tutorial` resource is missing, "Tutorial" is saved and
        // the intro opens after 500 ms. Otherwise geolocation starts.
        if(!CinepolisApplication.getInstance().getPreferences().contains(getString(R.string.tutorial))){
            CinepolisApplication.getInstance().getPreferences().saveBoolean("Tutorial", true);
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, IntroActivity.class);
                    startActivity(intent);
                    finish();
                }
            };
            timer.schedule(timerTask, 500);
        }else{
            startGeolocation();
        }
    }

    private void showLoading(){
        // The animation is posted to the UI thread; `logo` must already be found, which `onCreate`
        // does just before this call.
        runOnUiThread(() -> {
            Animation mLoadAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);
            logo.startAnimation(mLoadAnimation);
        });
    }

}
