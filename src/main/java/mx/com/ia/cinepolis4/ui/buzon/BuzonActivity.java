/*
 * Shows a contact form where the user picks a message type, a service list that depends on that
 * type, a city and a cinema, then enters name, email, phone and message and submits them through
 * the presenter. onCreate binds the views, reads the country code and calls initData, which wires
 * the spinners and asks the presenter for cities. The presenter answers through onShowCities, and
 * each city selection calls getCinemas, which is answered through onShowCinemas. On send, isValid
 * gates enviar, which fills the presenter's BuzonRequest, calls sendInfo and reports analytics;
 * onSendInfo then disables the button and closes the screen once the snackbar goes away.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonRequest;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.Utils;

public class BuzonActivity extends BaseActivity<BuzonRequest, BuzonView, BuzonPresenter> implements BuzonView {

    @BindView(R.id.buzon_container)
    LinearLayout mBuzonContainer;
    @BindView(R.id.toolbar)
    Toolbar mTollbar;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.message)
    EditText mMessage;
    @BindView(R.id.spinner_type_message)
    MaterialSpinner spTypeMessage;
    @BindView(R.id.spinner_services)
    MaterialSpinner spServices;
    @BindView(R.id.spinner_cities)
    MaterialSpinner spCities;
    @BindView(R.id.spinner_complex)
    MaterialSpinner spComplex;
    @BindView(R.id.enviar)
    Button mEnviar;

    /**
     * Kept as fields because the city listener and the presenter callbacks change the backing
     * string lists and must then call notifyDataSetChanged on these adapters.
     */
    private ArrayAdapter adapterComplex;
    private ArrayAdapter adapterCities;


    /**
     * Model objects, kept in the same order as the name lists below, so a spinner position can be
     * mapped back to the City or Cinema it shows.
     */
    private List<City> citiesList = new ArrayList<>();
    private List<Cinema> cinemasList = new ArrayList<>();

    /**
     * The adapters in initData are built on these list objects, so the lists are cleared and
     * refilled in place rather than replaced, or the spinners would keep showing the old data.
     */
    private List<String> citiesListStr = new ArrayList<>();
    private List<String> cinemasListStr = new ArrayList<>();

    private ProgressDialog mProgressDialog;
    private String countryCode;
    /**
     * Updated on every city selection and read only when enviar sends the contact-form analytics.
     */
    private String cityName;

    /**
     * Reacts to a city choice by loading that city's cinemas; the result arrives later through
     * onShowCinemas.
     */
    private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            // A position of 0 or more is used directly as an index into citiesList; any other
            // value clears the cinema names so no cinemas from an earlier city stay listed.
            if (position >= 0) {
                getPresenter().getCinemas(countryCode,
                        Integer.toString(citiesList.get(position).getId()));
                cityName = citiesList.get(position).getName();
            }
            else {
                cinemasListStr.clear();
                adapterComplex.notifyDataSetChanged();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Rebuilds the services spinner whenever the message type changes; a negative position leaves
     * the current services in place.
     */
    private AdapterView.OnItemSelectedListener onTypeMessageItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if(position >= 0) {
                // The type labels are read again from the same array resource that initData gave
                // the type spinner, so a position maps to the label shown at that position.
                List<String> typeMessages = Arrays.asList(getResources().getStringArray(R.array.type_message));
                fillSpinnerServiceByTypeMessage(typeMessages.get(position));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setSupportActionBar, because mTollbar and every other bound field are
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        setSupportActionBar(mTollbar);
        setUpToolBar();
        // Read before initData, which passes the code to getCities; "ES" is used when no country
        // is stored.
        countryCode = preferencesHelper.getString("current.country", "ES");
        initData();

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Apply the system bar insets as margins on all four sides of the view.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = insets.left;
            mlp.bottomMargin = insets.bottom;
            mlp.rightMargin = insets.right;
            mlp.topMargin = insets.top;
            v.setLayoutParams(mlp);

            // Consume the insets so they are not passed down to descendant views.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the presenter stop its own work while the screen is not in the foreground.
        getPresenter().pause();
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_buzon;
    }

    @Override
    protected BuzonRequest createPresentationModel() {
        return new BuzonRequest();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R.id.enviar)
    public void enviar() {
        // Nothing reaches the presenter unless every check in isValid passes; a failing check has
        // already shown its own alert.
        if(isValid()) {
            getPresenter().getPresentationModel().setUserName(mName.getText().toString().trim());
            getPresenter().getPresentationModel().setUserEmail(mEmail.getText().toString());
            // The phone text is stored as a number, so only its digits are kept and not the text
            // as typed.
            getPresenter().getPresentationModel().setUserPhoneNumber(Long.parseLong(mPhone.getText().toString()));
            getPresenter().getPresentationModel().setUserMessage(mMessage.getText().toString().trim());
            // The cinema index is the selected position minus one, so position 0 is never a list
            // entry; for example, selected position 3 gives cinemasList.get(2). isValid has
            // already rejected positions below 1.
            Cinema cinema = cinemasList.get(spComplex.getSelectedItemPosition()-1);
            getPresenter().getPresentationModel().setCinema(cinema.getName());
            getPresenter().getPresentationModel().setCommentType(spTypeMessage.getSelectedItem().toString().trim());
            // At type position 8 the service is sent as an empty string, which matches isValid
            // skipping the service check for that same position.
            if(spTypeMessage.getSelectedItemPosition() == 8)
                getPresenter().getPresentationModel().setServiceType("");
            else
            getPresenter().getPresentationModel().setServiceType(spServices.getSelectedItem().toString().trim());
            getPresenter().getPresentationModel().setCinemaType("");
            getPresenter().getPresentationModel().setCountryCode(countryCode);
            getPresenter().getPresentationModel().setDeviceType(String.format("%s %s", Build.MANUFACTURER, Build.MODEL));
            getPresenter().getPresentationModel().setDeviceSOVersion(String.format("Android %s", Build.VERSION.RELEASE));
            getPresenter().getPresentationModel().setAppVersion(Utils.getVersionNameApp(this));
            // Called only after every field of the request is set; the analytics calls below read
            // the values back from the model, so they report the same trimmed strings that were
            // sent.
            getPresenter().sendInfo();
            //Envio de analitica
            App.getInstance().getGaController().sendMailBoxTracker(spCities.getSelectedItem().toString().trim(), getPresenter().getPresentationModel().getCommentType(),
                    getPresenter().getPresentationModel().getCinema(),
                    getPresenter().getPresentationModel().getServiceType(),
                    getPresenter().getPresentationModel().getUserMessage());
            // cityName comes from the last city selection, while the tracker call above uses the
            // text shown in the city spinner.
            App.getInstance().getGaController().sendContactForm(AnalyticsUtils.getSendContactFormData(
                    getPresenter().getPresentationModel().getServiceType(), getPresenter().getPresentationModel().getCommentType(),
                    getPresenter().getPresentationModel().getUserMessage(), getPresenter().getPresentationModel().getCinema(),
                    cityName));

        }
    }

    /**
     * Builds the adapters before the presenter is asked for cities, so onShowCities always has an
     * adapter to notify.
     */
    private void initData() {
        List<String> typeMessages = Arrays.asList(getResources().getStringArray(R.array.type_message));
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, typeMessages);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spTypeMessage.setAdapter(arrayAdapter);
        spTypeMessage.setOnItemSelectedListener(onTypeMessageItemSelectedListener);
        //Ciudades
        adapterCities = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, citiesListStr);
        adapterCities.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCities.setAdapter(adapterCities);
        //Cinemas
        adapterComplex = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, cinemasListStr);
        adapterComplex.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spComplex.setAdapter(adapterComplex);

        // The city listener is attached after the adapter is set, so it only reacts to selections
        // among the loaded cities.
        spCities.setOnItemSelectedListener(onItemSelectedListener);

        getPresenter().getCities(countryCode);
        // Fills the services for the first type entry, so the services spinner has an adapter
        // before the user picks any type.
        fillSpinnerServiceByTypeMessage(typeMessages.get(0));
    }

    private void setUpToolBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.mi_perfil_buzon));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }


    @Override
    public void hideLoading() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // Dismissing first means only one progress dialog is ever held in mProgressDialog, so
        // hideLoading can always close the current one.
        hideLoading();
        mProgressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), this, false);
    }

    @Override
    public void onShowCities(List<City> cities) {
        citiesListStr.clear();
        citiesList.clear();

        // -1 marks that no city matched the stored city name, so no selection is made.
        int currentCityPos = -1;

        if (cities != null) {
            citiesList.addAll(cities);

            String currentCityName = preferencesHelper.getString("current.city.name", "");

            for (int i = 0; i < cities.size(); i++) {
                City city = cities.get(i);
                citiesListStr.add(city.getName());
                // The spinner position is the list index plus one; a stored city found at index 2
                // is selected at position 3.
                if (city.getName().equals(currentCityName))
                    currentCityPos = i + 1;

            }


        }

        adapterCities.notifyDataSetChanged();

        // With a null cities list the position stays -1, so the short-circuit keeps cities.size()
        // from being called on null.
        if (currentCityPos != -1 && currentCityPos <= cities.size())
            spCities.setSelection(currentCityPos, true);
    }

    @Override
    public void onShowCinemas(List<Cinema> cinemas) {
        cinemasListStr.clear();
        cinemasList.clear();

        if (cinemas != null) {
            cinemasList.addAll(cinemas);
            for (Cinema cinema : cinemas) {
                cinemasListStr.add(cinema.getName());
            }
            // Resets the cinema choice to position 0, so a cinema picked for an earlier city is
            // not left selected.
            spComplex.setSelection(0);
        }
        adapterComplex.notifyDataSetChanged();
    }

    @Override
    public void onShowError(String error) {
        DialogBuilder.showAlertDialog(error, getString(R.string.accept), this, true);
        // Besides the alert, every presenter error is reported to analytics with the screen name
        // and the current time.
        App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("Buzon", error, DateUtil.getNowTimeWithSeconds()));
    }

    @Override
    public void onSendInfo(String message) {
        // Disabled at once so the form cannot be sent a second time while the confirmation
        // snackbar is still showing.
        mEnviar.setEnabled(false);
        Snackbar.make(mBuzonContainer, message, Snackbar.LENGTH_LONG).setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                // The screen closes only when the snackbar is dismissed, whether by timeout or by
                // the user.
                if (getContext() != null) {
                    finish();
                }
            }
        }).show();
    }

    /**
     * Picks the service list by comparing the shown type label with string resources, so the match
     * depends on the label text and not on the position; a label that matches none gets an empty
     * service list.
     */
    private void fillSpinnerServiceByTypeMessage(String typeMessage) {
        if(typeMessage.equals(getString(R.string.wrong_tickets))) {
            fillSpinnerServices(Arrays.asList(getResources().getStringArray(R.array.wrong_tickets_services)));
        } else if(typeMessage.equals(getString(R.string.code_problems))) {
            fillSpinnerServices(Arrays.asList(getResources().getStringArray(R.array.code_problems_services)));
        } else if(typeMessage.equals(getString(R.string.suggest_comments))) {
            fillSpinnerServices(Arrays.asList(getResources().getStringArray(R.array.suggests_comments_services)));
        } else if(typeMessage.equals(getString(R.string.yelmo_card))) {
            fillSpinnerServices(Arrays.asList(getResources().getStringArray(R.array.yelmo_card_services)));
        } else if(typeMessage.equals(getString(R.string.companies))) {
            fillSpinnerServices(Arrays.asList(getResources().getStringArray(R.array.companies_services)));
        } else if(typeMessage.equals(getString(R.string.room_rental))) {
            fillSpinnerServices(Arrays.asList(getResources().getStringArray(R.array.room_rental_services)));
        } else if(typeMessage.equals(getString(R.string.birth_day))) {
            fillSpinnerServices(Arrays.asList(getResources().getStringArray(R.array.birth_day_services)));
        } else if(typeMessage.equals(getString(R.string.collaborate_request))) {
            fillSpinnerServices(Arrays.asList(getResources().getStringArray(R.array.collaborate_request_services)));
        } else {
            fillSpinnerServices(Collections.<String>emptyList());
        }
    }

    /**
     * A new adapter is set on every call, so the previous service selection is always discarded
     * when the type changes.
     */
    private void fillSpinnerServices(List<String> services) {
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, services);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spServices.setAdapter(arrayAdapter);
    }

    /**
     * Checks the fields in screen order and stops at the first failure, showing an alert for that
     * field only; the spinner checks treat any position below 1 as no selection.
     */
    private boolean isValid() {
        if(spTypeMessage.getSelectedItemPosition() < 1) {
            DialogBuilder.showAlertDialog(getString(R.string.buzon_msg_type_message), getString(R.string.accept), this, true);
            return false;
        }
        if (TextUtils.isEmpty(mName.getText())) {
            DialogBuilder.showAlertDialog(getString(R.string.user_data_name_empty), getString(R.string.accept), this, true);
            return false;
        }
        if (TextUtils.isEmpty(mEmail.getText())) {
            DialogBuilder.showAlertDialog(getString(R.string.user_data_email_empty), getString(R.string.accept), this, true);
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(mEmail.getText().toString()).matches()) {
            DialogBuilder.showAlertDialog(getString(R.string.buzon_msg_email_invalido), getString(R.string.accept), this, true);
            return false;
        }
        if (TextUtils.isEmpty(mPhone.getText())) {
            DialogBuilder.showAlertDialog(getString(R.string.buzon_msg_phone), getString(R.string.accept), this, true);
            return false;
        }
        if(spCities.getSelectedItemPosition() < 1) {
            DialogBuilder.showAlertDialog(getString(R.string.buzon_msg_citie), getString(R.string.accept), this, true);
            return false;
        }
        if(spComplex.getSelectedItemPosition() < 1) {
            DialogBuilder.showAlertDialog(getString(R.string.buzon_msg_complex), getString(R.string.accept), this, true);
            return false;
        }
        if(spTypeMessage.getSelectedItemPosition() != 8) {
            // Only position 0 is rejected here, and the check is skipped for type position 8, just
            // as enviar sends no service for that type.
            if(spServices.getSelectedItemPosition() == 0) {
                DialogBuilder.showAlertDialog(getString(R.string.buzon_msg_service), getString(R.string.accept), this, true);
                return false;
            }
        }
        // The trim check also rejects a message of spaces only: "   " trims to "", which matches
        // the empty pattern.
        if (TextUtils.isEmpty(mMessage.getText()) || mMessage.getText().toString().trim().matches("")) {
            DialogBuilder.showAlertDialog(getString(R.string.buzon_msg_ingresa), getString(R.string.accept), this, true);
            return false;
        }
        return true;
    }
}
