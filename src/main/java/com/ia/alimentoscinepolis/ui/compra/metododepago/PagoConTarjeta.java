/*
 * Collects a bank card's number, expiry date and CVV, checks them, and hands a TarjetaCredito with
 * a session id to the hosting CompraAlimentosActivity, which the casts here assume the context is.
 * Pressing continue runs validaDatos. When the KEY_SETTINGS configuration lists the cybersource
 * feature, a TrustDefenderProfiler is started and its onProfilerOk callback carries the session
 * on; otherwise onProfilerOk is called with an empty session. nextConfirmarCompraFragment builds
 * the card, stores a copy without CVV under KEY_BANK_CARD when the box is checked, and passes it
 * to the activity. The first digit sets the length limits: a leading 3 allows 15 digits and a
 * 4-digit CVV, anything else 16 and 3.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.EventsManager;
import com.ia.alimentoscinepolis.utils.ParseUtil;
import com.ia.alimentoscinepolis.utils.ViewUtils;
import com.ia.alimentoscinepolis.utils.purchase.TrustDefenderProfiler;
import com.ia.alimentoscinepolis.widgets.ExpiryDateEditText;
import com.ia.alimentoscinepolis.widgets.SimpleDatePicker;
import com.ia.alimentoscinepolis.widgets.SimpleDatePickerDialogFragment;
import com.lexisnexisrisk.threatmetrix.TMXProfiling;

import java.util.Calendar;
import java.util.Locale;

public class PagoConTarjeta extends BaseFragmentNoVMP implements TrustDefenderProfiler.TrustDefenderProfilerListener {

    /**
     * Request code matched in onActivityResult, so results for this code are not passed to the
     * superclass.
     */
    private static final int SCAN_REQUESTCODE = 1;

    @BindView(R.id.et_cardnumber)
    EditText etCardNumber;
    @BindView(R.id.et_expiry_date)
    ExpiryDateEditText etExpiryDate;
    @BindView(R.id.et_cvv)
    EditText etCvv;
    @BindView(R.id.btn_camera)
    ImageButton btnCamera;
    @BindView(R.id.btn_previous)
    Button btnAtras;
    @BindView(R.id.btn_next)
    Button btnAdelante;
    @BindView(R.id.cb_guardarTarjeta)
    CheckBox chGuardarTarjeta;

    @BindView(R.id.img_header)
    ImageView ivImgHeaderCard;

    private TMXProfiling profile;
    /**
     * Read from the "isAmericanExpress" argument and used only to pick the header image; the
     * length limits follow the typed digits instead.
     */
    private boolean isAmericanExpress = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profile = TMXProfiling.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_datos_tarjeta, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, because the click observer, the listeners and loadCard below
        // all touch the bound views.
        ButterKnife.bind(this, view);

        EventsManager.clickEvent(btnCamera).observe(this, (__) -> scanCard());

        if (getArguments() != null) {
            isAmericanExpress = getArguments().getBoolean("isAmericanExpress");
        }

        InstrumentationCallbacks.setOnClickListenerCalled(btnAtras, backClickListener);

        InstrumentationCallbacks.setOnClickListenerCalled(btnAdelante, continuarClickListener);

        // Amex numbers (starting with 3) take 15 digits and a 4-digit CVV
        etCardNumber.addTextChangedListener(new TextWatcher() {

            // Runs before the edit lands, so s is the old text. Typing "3" into an empty field
            // first clears the CVV, and the 15/4 limits only apply from the next keystroke, when s
            // is "3". Any edit that starts from an empty field clears the CVV, including the
            // setText done by loadCard.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(s.length()>0){
                    if (s.toString().startsWith("3")) {
                        etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                        etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    } else {
                        etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    }
                }else{
                    etCvv.setText("");
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Called after the watcher is attached, so its setText reaches the watcher with the old,
        // empty text. That clears the CVV but sets no limits, which is why loadCard sets the
        // filters itself.
        loadCard();

        // A card is already stored, so the save box can't be toggled here.
        if (preferences.contains("KEY_BANK_CARD")) {
            chGuardarTarjeta.setEnabled(false);
        }
        if(isAmericanExpress) {
            ivImgHeaderCard.setImageResource(R.drawable.bg_tarjeta_amex);
        }
        else {
            ivImgHeaderCard.setImageResource(R.drawable.bg_tarjeta_de_credito);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.payment_method_label_bank_card));

        // Attached on resume and stopped in onPause, matching the period the fragment is resumed.
        etExpiryDate.addTextWatcher();
    }

    @Override
    public void onPause() {
        super.onPause();
        etExpiryDate.stop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Card scan results are ignored
        if (requestCode != SCAN_REQUESTCODE) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the card once validaDatos has passed. The expiry is split on "/", so "07/27" gives
     * month "07" and year "2027". The session is empty when profiling was skipped.
     */
    private void nextConfirmarCompraFragment(String session) {

        TarjetaCredito tarjetaCredito = new TarjetaCredito();
        String[] dateList = etExpiryDate.getText().toString().split("/");

        tarjetaCredito.setExpiryMonth(dateList[0]);
        tarjetaCredito.setExpiryYear("20" + dateList[1]);
        tarjetaCredito.setNumber(etCardNumber.getText().toString());
        tarjetaCredito.setType(getType(tarjetaCredito.getNumber()));
        tarjetaCredito.setCvc(etCvv.getText().toString());

        if (chGuardarTarjeta.isChecked()) {
            guardarTarjeta(tarjetaCredito);
        }

        ((CompraAlimentosActivity) context).setDatosPago(tarjetaCredito, session);
    }

    /**
     * Maps the first digit to a brand label: 3 to amex, 4 to visa, 5 to master. A number starting
     * with 6 gets an empty type.
     */
    private String getType(String number) {
        if (number.startsWith("3")) {
            return getString(R.string.amex);
        } else if (number.startsWith("4")) {
            return getString(R.string.visa);
        } else if (number.startsWith("5")) {
            return getString(R.string.master);
        }
        return "";
    }

    /**
     * Restores a card saved by guardarTarjeta, read from sensitive storage and parsed from JSON.
     * The filters are set here because the watcher only sees the old text. A four-digit year is
     * cut to two, so month "07" with year "2027" shows as "07/27"; a two-digit year is used as is.
     */
    private void loadCard() {
        if (preferences.contains("KEY_BANK_CARD")) {
            TarjetaCredito tarjetaCredito = (TarjetaCredito) ParseUtil.jsonToObject(App.getInstance().getPrefs().loadSensitiveData("KEY_BANK_CARD", ""), TarjetaCredito.class);
            etCardNumber.setText(tarjetaCredito.getNumber());
            if (tarjetaCredito.getNumber().startsWith("3")) {
                etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            } else {
                etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }

            String year = tarjetaCredito.getExpiryYear().length() == 4 ? tarjetaCredito.getExpiryYear().substring(2, 4) : tarjetaCredito.getExpiryYear();
            etExpiryDate.setText(tarjetaCredito.getExpiryMonth() + "/" + year);
        }
    }

    private View.OnClickListener exoryDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            displaySimpleDatePickerDialogFragment();
        }
    };

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            context.onBackPressed();
        }
    };

    /**
     * Hides the keyboard, validates, then chooses the profiling path from the server configuration
     * stored under KEY_SETTINGS.
     */
    private View.OnClickListener continuarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewUtils.hideSoftKeyboard(getActivity());
            if (validaDatos()) {
                ConfigurationResponse configs = (ConfigurationResponse) preferences.getSerializable("KEY_SETTINGS");
                // The feature list is searched for the cybersource feature string. When it is
                // absent, onProfilerOk is called directly with an empty session id.
                boolean mustHost = configs.features.contains(getString(R.string.feature_cybersource));
                if (mustHost) {
                    obtenerFingerprintCybersource();
                } else {
                    onProfilerOk("");
                }
            }
        }
    };

    /**
     * The picker opens at the current year and month. Its zero-based month is shifted and padded,
     * so month 0 becomes "01", and the year is written in full.
     */
    private void displaySimpleDatePickerDialogFragment() {
        Calendar c = Calendar.getInstance(Locale.getDefault());
        SimpleDatePickerDialogFragment dialogFragment = SimpleDatePickerDialogFragment.getInstance(c.get(Calendar.YEAR), c.get(Calendar.MONTH));
        dialogFragment.setOnDateSetListener(new SimpleDatePicker.OnDateSetListener() {
            @Override
            public void onDateSet(int year, int month) {
                String monthStr = String.format("%02d", month + 1);
                String yearStr = String.valueOf(year);
                etExpiryDate.setText(monthStr + "/" + yearStr);

            }
        });
        dialogFragment.show(getChildFragmentManager(), null);
    }

    /**
     * Checks stop at the first failure, each showing its own alert. A number under 15 digits is
     * rejected before the expiry is looked at. The CVV rule depends on the number's length, not
     * its brand: a 15-digit number needs at least 4 CVV digits and a 16-digit one exactly 3, so a
     * 16-digit number with CVV "1234" fails.
     */
    private boolean validaDatos() {
        if (etCardNumber.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.cardnumber_empty), getString(R.string.accept), context, true);
            return false;
        }

        if (etCardNumber.getText().toString().length() < 15) {
            DialogBuilder.showAlertDialog(getString(R.string.invalid_cardnumber), getString(R.string.accept), context, true);
            return false;
        }

        if (etExpiryDate.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.expiry_date_empty), getString(R.string.accept), context, true);
            return false;
        }
        // Five characters is the "MM/YY" form.
        if (etExpiryDate.getText().toString().length() < 5) {
            DialogBuilder.showAlertDialog(getString(R.string.invalid_expiry_date), getString(R.string.accept), context, true);
            return false;
        }
        if (etCvv.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.cvv_empty), getString(R.string.accept), context, true);
            return false;
        }
        if (etCardNumber.getText().toString().length() == 15 && etCvv.getText().toString().length() < 4) {
            DialogBuilder.showAlertDialog(getString(R.string.invalid_cvv_amex), getString(R.string.accept), context, true);
            return false;
        }
        if (etCardNumber.getText().toString().length() == 16 && etCvv.getText().toString().length() != 3) {
            DialogBuilder.showAlertDialog(getString(R.string.invalid_cvv), getString(R.string.accept), context, true);
            return false;
        }

        return true;
    }

    private void scanCard() {
    }

    /**
     * Stores a copy with the CVC blanked and only the last two digits of the year, so "2027" is
     * kept as "27". loadCard reads it back under the same KEY_BANK_CARD key.
     */
    private void guardarTarjeta(TarjetaCredito tarjetaCredito) {
        TarjetaCredito savedCard = new TarjetaCredito();
        savedCard.setExpiryMonth(tarjetaCredito.getExpiryMonth());
        savedCard.setExpiryYear(tarjetaCredito.getExpiryYear().substring(tarjetaCredito.getExpiryYear().length() - 2, tarjetaCredito.getExpiryYear().length()));
        savedCard.setNumber(tarjetaCredito.getNumber());
        savedCard.setType(tarjetaCredito.getType());
        savedCard.setCvc("");
        App.getInstance().getPrefs().saveSensitiveData("KEY_BANK_CARD", savedCard.toString());
    }

    /**
     * Shows the loading view, then gives the profiler the activity's session id, the cinema's
     * vista id and the merchant id from the cinema settings before calling doProfile. The outcome
     * comes back through onProfilerOk or onProfilerError, since this fragment is passed as the
     * listener.
     */
    private void obtenerFingerprintCybersource() {
        ((CompraAlimentosActivity) context).showLoading();
        Cinema cinema = ((CompraAlimentosActivity) context).getCinema();

        String sessionId = ((CompraAlimentosActivity) context).getSessionId();
        App.getInstance().getTdcOrgId();
        TrustDefenderProfiler profiler = new TrustDefenderProfiler(context, this);

        profiler.setIdSesion(sessionId);
        profiler.setCinemaIdVista(cinema.getVistaId());
        profiler.setMerchantId(cinema.getSettings().getCsMerchantId());

        profiler.doProfile();
    }

    /**
     * The profiler's session id becomes the payment session passed to the activity.
     */
    @Override
    public void onProfilerOk(String sessionId) {
        nextConfirmarCompraFragment(sessionId);
    }

    /**
     * The error is posted through runOnUiThread, so showError runs on the UI thread whichever
     * thread delivers this callback.
     */
    @Override
    public void onProfilerError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((CompraAlimentosActivity) context).showError(getString(R.string.error_cybersource));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
