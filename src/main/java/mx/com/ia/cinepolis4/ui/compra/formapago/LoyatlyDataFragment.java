/*
 * Collects a loyalty card number and PIN for paying with points and checks them locally. It then
 * hands a request to the hosting CompraActivity, which performs the real validation or PIN
 * recovery. Views and click handlers are wired through ButterKnife, and clicks arrive through the
 * generated binding class. Once the view exists, the support e-mail from the stored configuration
 * is shown, and half a second later the card field is prefilled from the activity when it holds a
 * number. Tapping the e-mail text reads the same configuration entry again and opens a mail
 * chooser.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinRequest;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.Utils;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoyatlyDataFragment extends BaseFragmentNoVMP {

    @BindView(R.id.num_tarjeta)
    TextView mNumTarjeta;
    @BindView(R.id.pin)
    TextView mPin;
    @BindView(R.id.tv_enviar_correo)
    TextView tvEnviarCorreo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_method_loyalty, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must run before any @BindView field is used, because the timer callback and the
        // click handlers all read those fields.
        ButterKnife.bind(this, view);

        ConfigurationResponse configuration = (ConfigurationResponse) preferences.getSerializable("Settings");
        String correo = configuration.others.clubCinepolisEmail;

        tvEnviarCorreo.setText(correo);
        // Waits 500 ms on the io scheduler and then delivers on the main thread, because setText
        // must run on the UI thread. Errors go to the empty second handler and are not shown.
        Completable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The activity must return a non-null string here, since isEmpty is called on
                    // it directly. An empty string leaves the field as it is.
                    String tccClubCinepolis = ((CompraActivity) context).getTccClubCinepolis();
                    if (!tccClubCinepolis.isEmpty()) {
                        mNumTarjeta.setText(tccClubCinepolis);
                    }
                }, throwable -> {
                });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the activity rebuild its options menu for this screen each time it resumes.
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) getActivity()).showBackArrow();
        ((CompraActivity) context).setTitle(getString(R.string.payment_method_label_loyalty_points));
    }

    @OnClick(R.id.btn_siguiente)
    public void onNext() {
        // isValid already shows an alert for the first rule that fails, so nothing else happens
        // here when it returns false.
        if (isValid()) {
            Utils.hideSoftKeyboard(getActivity());
            LoyaltyDetailsRequest loyaltyDetailsRequest = new LoyaltyDetailsRequest();
            loyaltyDetailsRequest.setCardNumber(mNumTarjeta.getText().toString().trim());
            loyaltyDetailsRequest.setPin(mPin.getText().toString().trim());
            // The order type sent is the text of the tickets string resource.
            loyaltyDetailsRequest.setOrderType(getString(R.string.order_type_tickets));
            ((CompraActivity) context).validatePinLoyalty(loyaltyDetailsRequest);
        }
    }

    @OnClick(R.id.btn_recuperar_pin)
    public void onRecuperarPin() {
        // Recovering a PIN needs only the card number, so this path uses the card-only check and
        // ignores the PIN field.
        if (isValidTarjet()) {
            Utils.hideSoftKeyboard(getActivity());
            RecuperarPinRequest recuperarPin = new RecuperarPinRequest();
            recuperarPin.setCardNumber(mNumTarjeta.getText().toString().trim());
            // Falls back to "ES" when no "current.country" preference has been stored.
            recuperarPin.setCountryCode(preferences.getString("current.country", "ES"));
            ((CompraActivity) context).recuperarPin(recuperarPin);
        }
    }

    @OnClick(R.id.tv_enviar_correo)
    public void onAyuda() {

        ConfigurationResponse configuration = (ConfigurationResponse) preferences.getSerializable("Settings");
        String correo = configuration.others.clubCinepolisEmail;
        Intent emailIntent;
        String[] recipients = new String[]{correo};
        emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle e-mail. The recipient
        // goes in EXTRA_EMAIL as a one-element array.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
        try {
            // When no app can handle the intent, startActivity throws ActivityNotFoundException,
            // which is turned into a short toast.
            startActivity(Intent.createChooser(emailIntent,
                    "Enviar E-mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No hay ningun cliente de correo instalado.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the rules in a fixed order and stops at the first failure, showing one alert: card
     * empty, card shorter than 16 characters, PIN empty, PIN shorter than 4 characters. Only
     * minimum lengths are enforced. For example, a 16-character card with a 3-character PIN passes
     * the card rules and fails at the PIN length rule.
     */
    private boolean isValid() {
        if (mNumTarjeta.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.cardnumber_empty), getString(R.string
                    .accept), getActivity(), true);
            return false;
        } else if (mNumTarjeta.getText().toString().length() < 16) {
            DialogBuilder.showAlertDialog(getString(R.string.invalid_card_tcc), getString(R.string
                    .accept), getActivity(), true);
            return false;
        } else if (mPin.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.pin_empty), getString(R.string
                    .accept), getActivity(), true);
            return false;
        } else if (mPin.getText().toString().length() < 4) {
            DialogBuilder.showAlertDialog(getString(R.string.pin_invalid), getString(R.string
                    .accept), getActivity(), true);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Applies the same two card rules as isValid, but an empty card shows the cardnumber_empty_pin
     * message instead of cardnumber_empty.
     */
    private boolean isValidTarjet() {
        if (mNumTarjeta.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.cardnumber_empty_pin), getString(R.string
                    .accept), getActivity(), true);
            return false;
        } else if (mNumTarjeta.getText().toString().length() < 16) {
            DialogBuilder.showAlertDialog(getString(R.string.invalid_card_tcc), getString(R.string
                    .accept), getActivity(), true);
            return false;
        } else {
            return true;
        }
    }
}
