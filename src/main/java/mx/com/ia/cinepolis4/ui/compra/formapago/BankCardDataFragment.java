/*
 * Collects a bank card's number, expiry date and CVV, checks them, and either hands the card to
 * the purchase flow or stores it as the saved card. Setup runs in onViewCreated: it binds views,
 * attaches the click listener to both buttons, adjusts length limits as the number changes,
 * pre-fills any stored card and adapts the screen to the host activity. Pressing next runs
 * validaDatos, builds a TarjetaCredito from the fields and branches on the host. When hosted by
 * CompraActivity, the card goes to the purchase request and the confirmation step follows.
 * Otherwise the card is always saved and the activity is closed. The stored card lives in app
 * preferences under "KEY_BANK_CARD", written by guardarTarjeta and read back by loadCard.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.EventsManager;
import com.ia.alimentoscinepolis.widgets.ExpiryDateEditText;

import java.util.Calendar;
import java.util.Locale;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.TarjetaCredito;
import mx.com.ia.cinepolis4.ui.tarjetas.AgregarTarjetaBancariaActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.ParseUtil;
import mx.com.ia.cinepolis4.utils.Utils;
import mx.com.ia.cinepolis4.widgets.SimpleDatePicker;
import mx.com.ia.cinepolis4.widgets.SimpleDatePickerDialogFragment;

public class BankCardDataFragment extends BaseFragmentNoVMP {

    /**
     * Request code checked in onActivityResult; results carrying it are consumed here and are not
     * passed on to the superclass.
     */
    private static final int SCAN_REQUESTCODE = 1;
    @BindView(R.id.tv_label_save_card)
    TextView tvGuardarTarjeta;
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
    ImageView imgHeaderCard;


    /**
     * Read from the "isAmericanExpress" argument; it only chooses the header image and does not
     * affect length limits or validation.
     */
    boolean isAmericanExpress = false;

    /**
     * Shared handler for the previous and next buttons; the next branch does all of the work of
     * turning the form into a card.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_next:
                    Utils.hideSoftKeyboard(getActivity());
                    // Nothing is built unless every check passes; on failure validaDatos has
                    // already shown the matching alert.
                    if (validaDatos()) {
                        TarjetaCredito tarjetaCredito = new TarjetaCredito();
                        tarjetaCredito.setNumber(etCardNumber.getText().toString());
                        tarjetaCredito.setCvc(etCvv.getText().toString());

                        // The expiry text is split on "/", so "08/27" yields month "08" and year
                        // "2027" after the "20" prefix below.
                        String datesplited[] = etExpiryDate.getText().toString().split("/");

                        tarjetaCredito.setExpiryMonth(datesplited[0]);
                        tarjetaCredito.setExpiryYear("20" + datesplited[1]);

                        //Setteando tipo
                        if (etCardNumber.getText().toString().startsWith("3")) {
                            tarjetaCredito.setType(getString(R.string.amex));

                        } else {
                            if (etCardNumber.getText().toString().startsWith("5")) {
                                tarjetaCredito.setType(getString(R.string.mastercard));
                            } else {
                                tarjetaCredito.setType(getString(R.string.visa));
                            }
                        }

                        // In the purchase flow, saving is optional and follows the checkbox, and
                        // the card is passed on before moving to confirmation.
                        if (context instanceof CompraActivity) {
                            if (chGuardarTarjeta.isChecked()) {
                                guardarTarjeta(tarjetaCredito);
                            }
                            ((CompraActivity) context).generarCompraConTarjetaRequest(tarjetaCredito);
                            ((CompraActivity) context).startNextFragment(new ConfirmacionFragment());
                        } else {
                            // Any other host, such as the add-card screen, always saves the card
                            // and then closes.
                            guardarTarjeta(tarjetaCredito);
                            getActivity().finish();
                        }
                    }
                    break;
                case R.id.btn_previous:
                    context.onBackPressed();
                    break;
                case R.id.et_expiry_date:
                    displaySimpleDatePickerDialogFragment();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_datos_tarjeta, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Camera clicks are observed with this fragment as lifecycle owner and routed to scanCard.
        EventsManager.clickEvent(btnCamera)
                .observe(this, aVoid -> scanCard());

        // Bundle.getBoolean returns false when the key is absent, so a missing flag means the
        // non-amex header.
        if (getArguments() != null) {
            isAmericanExpress = getArguments().getBoolean("isAmericanExpress");
        }
        InstrumentationCallbacks.setOnClickListenerCalled(btnAtras, clickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(btnAdelante, clickListener);

        // The limits are set in beforeTextChanged, so they follow the text as it was before the
        // keystroke. When that text is empty, for example before the first digit or on a fresh
        // setText, the CVV field is cleared.
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() > 0) {
                    if (s.toString().startsWith("3")) {
                        // Numbers starting with 3 are capped at 15 digits with a 4-digit CVV. All
                        // other numbers get 16 digits and a 3-digit CVV. setFilters replaces any
                        // filters already on the field.
                        etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                        etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    } else {
                        etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    }
                } else {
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

        // Runs after the watcher is attached, so pre-filling the number also passes through it.
        loadCard();

        // On the add-card screen saving is unconditional, so the checkbox and its label are hidden
        // and the next button reads as save. In the purchase flow the checkbox is only disabled
        // when a card is already stored.
        if (context instanceof AgregarTarjetaBancariaActivity) {
            chGuardarTarjeta.setEnabled(false);
            chGuardarTarjeta.setVisibility(View.GONE);
            tvGuardarTarjeta.setVisibility(View.GONE);
            btnAdelante.setText(getString(R.string.save));
        } else {
            if (preferences.contains("KEY_BANK_CARD")) {
                chGuardarTarjeta.setEnabled(false);
            }
        }

        if (isAmericanExpress) {
            imgHeaderCard.setImageResource(R.drawable.bg_tarjeta_amex);
        } else {
            imgHeaderCard.setImageResource(R.drawable.tarjeta_credito_header);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().invalidateOptionsMenu();

        // Paired with stop() in onPause, so the expiry watcher is attached only while the fragment
        // is resumed.
        etExpiryDate.addTextWatcher();

        if (context instanceof CompraActivity) {
            ((CompraActivity) getActivity()).showBackArrow();
            ((CompraActivity) context).setTitle(getString(R.string.payment_method_label_bank_card));
        } else {
            context.setTitle(getString(R.string.payment_method_label_bank_card));
        }
    }

    @Override
    public void onPause() {
        etExpiryDate.stop();
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SCAN_REQUESTCODE:
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void scanCard() {
    }

    /**
     * Restores the saved card, when one exists, into the number and expiry fields. The CVV is left
     * blank, since guardarTarjeta stores it empty.
     */
    private void loadCard() {
        if (App.getInstance().getPrefs().contains("KEY_BANK_CARD")) {
            com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito tarjetaCredito =
                    (com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito) ParseUtil.jsonToObject(
                            App.getInstance().getPrefs().loadSensitiveData("KEY_BANK_CARD", ""),
                            com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito.class);
            // A stored value that does not parse into a card is removed, so later loads and the
            // checkbox check no longer see it.
            if (tarjetaCredito != null) {
                etCardNumber.setText(tarjetaCredito.getNumber());
                // Applies the same length limits as the text watcher, based on the restored
                // number's first digit.
                if (tarjetaCredito.getNumber().startsWith("3")) {
                    etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                } else {
                    etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                    etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                }
                String year = tarjetaCredito.getExpiryYear();
                // A four-digit year is cut to its last two digits, so "2027" shows as "08/27"; a
                // two-digit year is used as is.
                if (tarjetaCredito.getExpiryYear().length() == 4) {
                    year = tarjetaCredito.getExpiryYear().substring(2, 4);
                }
                etExpiryDate.setText(tarjetaCredito.getExpiryMonth() + "/" + year);
            } else {
                App.getInstance().getPrefs().clear("KEY_BANK_CARD");
            }
        }
    }

    /**
     * The picker opens on the current year and month. Calendar months are zero-based, so January
     * (0) is written as 1 through the expire_date format.
     */
    private void displaySimpleDatePickerDialogFragment() {
        // Create an instance of the dialog fragment and show it
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        SimpleDatePickerDialogFragment simpleDatePickerDialogFragment =
                SimpleDatePickerDialogFragment.getInstance(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
        simpleDatePickerDialogFragment.setOnDateSetListener(new SimpleDatePicker.OnDateSetListener() {
            @Override
            public void onDateSet(int year, int month) {
                etExpiryDate.setText(String.format(BankCardDataFragment.this.getString(R.string.expire_date), (month + 1), year));
            }
        });
        simpleDatePickerDialogFragment.show(getChildFragmentManager(), null);
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: empty number, fewer than
     * 15 digits, empty expiry, expiry shorter than 5 characters (as in "MM/YY"), then empty CVV.
     * The CVV length is checked against the number length last. For example, a 15-digit number
     * with CVV "123" fails the amex CVV check, while a 16-digit number needs exactly 3 digits.
     */
    private boolean validaDatos() {
        boolean isValid = false;
        if (etCardNumber.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.cardnumber_empty), getString(R.string.accept), context, true);
        } else {
            if (etCardNumber.getText().toString().length() < 15) {
                DialogBuilder.showAlertDialog(getString(R.string.invalid_cardnumber), getString(R.string.accept), context, true);
            } else {
                if (etExpiryDate.getText().toString().isEmpty()) {
                    DialogBuilder.showAlertDialog(getString(R.string.expiry_date_empty), getString(R.string.accept), context, true);
                } else {
                    if (etExpiryDate.getText().toString().length() < 5) {
                        DialogBuilder.showAlertDialog(getString(R.string.invalid_expiry_date), getString(R.string.accept), context, true);
                    } else {
                        if (etCvv.getText().toString().isEmpty()) {
                            DialogBuilder.showAlertDialog(getString(R.string.cvv_empty), getString(R.string.accept), context, true);
                        } else {
                            if (etCardNumber.getText().toString().length() == 15 && etCvv.getText().toString().length() < 4) {
                                DialogBuilder.showAlertDialog(getString(R.string.invalid_cvv_amex), getString(R.string.accept), context, true);
                            } else {
                                if (etCardNumber.getText().toString().length() == 16 && etCvv.getText().toString().length() != 3) {
                                    DialogBuilder.showAlertDialog(getString(R.string.invalid_cvv), getString(R.string.accept), context, true);
                                } else {
                                    isValid = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * Builds a separate model for storage that keeps only the last two digits of the year ("2027"
     * becomes "27") and blanks the CVC. It is written under the same key that loadCard reads and
     * parses.
     */
    private void guardarTarjeta(TarjetaCredito tarjetaCredito) {
        com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito tarjetaCreditoGuardada = new com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito();
        tarjetaCreditoGuardada.setExpiryMonth(tarjetaCredito.getExpiryMonth());
        tarjetaCreditoGuardada.setExpiryYear(tarjetaCredito.getExpiryYear().substring(tarjetaCredito.getExpiryYear().length() - 2, tarjetaCredito.getExpiryYear().length()));
        tarjetaCreditoGuardada.setNumber(tarjetaCredito.getNumber());
        tarjetaCreditoGuardada.setType(tarjetaCredito.getType());
        tarjetaCreditoGuardada.setCvc("");
        App.getInstance().getPrefs().saveSensitiveData("KEY_BANK_CARD", tarjetaCreditoGuardada.toString());
    }

}
