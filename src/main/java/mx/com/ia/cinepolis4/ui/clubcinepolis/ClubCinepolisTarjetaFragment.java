/*
 * Shows a form for a card number and PIN and forwards user actions to an injected
 * ClubCinepolisTarjetaPresenter. It implements the contract's View so the presenter can fill
 * fields, show progress and report results. Once the view exists it binds widgets, injects the
 * presenter, registers itself and asks for the current card, contact email and PIN visibility.
 * Clicks on recover, email and save go to recoverPin, sendEmail and validateCard. When a card is
 * reported valid, the card and PIN are stored on the App instance and the hosting Callback, if
 * any, is told.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.ia.alimentoscinepolis.App;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.widgets.CinepolisEditText;

public class ClubCinepolisTarjetaFragment extends Fragment implements ClubCinepolisTarjetaContract.View, View.OnClickListener {

    /**
     * Implemented by the host context to learn of a saved card; picked up only in onAttach, and
     * only when the context implements it.
     */
    interface Callback {
        void onCardSaved(String cardNumber, String pin);
    }

    @Inject
    ClubCinepolisTarjetaPresenter clubCinepolisTarjetaPresenter;

    @BindView(R.id.num_tarjeta)
    CinepolisEditText edtCardNumber;

    @BindView(R.id.input_layout_pin)
    TextInputLayout tilPin;

    @BindView(R.id.pin)
    CinepolisEditText edtPin;

    @BindView(R.id.club_cinepolis_info)
    View clubCinepolisInfoContainer;

    @BindView(R.id.guardar_tarjeta)
    Button btnSaveCard;

    @BindView(R.id.btn_recover_nip)
    Button btnRecoverPin;

    @BindView(R.id.tv_enviar_correo)
    TextView tvSendEmail;

    private Callback callback;

    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_club_cinepolis_tarjeta, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before setView and the get calls, because the View methods those calls can
        // trigger write into these bound fields.
        ButterKnife.bind(this, view);
        // Injection happens here rather than in onAttach, so clubCinepolisTarjetaPresenter stays
        // null until the first onViewCreated.
        CinepolisApplication.getApplicationComponent().inject(this);
        clubCinepolisTarjetaPresenter.setView(this);
        clubCinepolisTarjetaPresenter.getCurrentCard();
        clubCinepolisTarjetaPresenter.getEmail();
        clubCinepolisTarjetaPresenter.getPinVisibility();
        btnRecoverPin.setOnClickListener(this);
        tvSendEmail.setOnClickListener(this);
        btnSaveCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recover_nip:
                clubCinepolisTarjetaPresenter.recoverPin();
                break;
            case R.id.tv_enviar_correo:
                clubCinepolisTarjetaPresenter.sendEmail();
                break;
            case R.id.guardar_tarjeta:
                clubCinepolisTarjetaPresenter.validateCard();

                // The analytics event is sent on every save tap, before and regardless of whether
                // validation later succeeds.
                App.getInstance().getGaController().sendSaveCardData(AnalyticsUtils.getSaveCardData(getString(R.string.payment_method_label_loyalty_points)));

                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback)
            callback = (Callback) context;

        // Null on the first attach because injection happens later in onViewCreated; on a later
        // reattach the existing presenter gets this fragment back as its view.
        if (clubCinepolisTarjetaPresenter != null)
            clubCinepolisTarjetaPresenter.setView(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the presenter's view, the callback and any progress dialog keeps later results
        // from reaching a detached fragment.
        if (clubCinepolisTarjetaPresenter != null)
            clubCinepolisTarjetaPresenter.setView(null);
        callback = null;
        hideProgress();
    }

    @Override
    public String getCardNumber() {
        // Never returns null: an unbound field or null text yields "", otherwise the trimmed text,
        // so " 1234 " becomes "1234".
        return edtCardNumber != null && edtCardNumber.getText() != null ? edtCardNumber.getText().toString().trim() : "";
    }

    @Override
    public String getPin() {
        return edtPin != null && edtPin.getText() != null ? edtPin.getText().toString().trim() : "";
    }

    @Override
    public void onCardValidated(String cardNumber, String pin) {
        // Card and PIN are stored on the App instance before the host callback runs, the card
        // under the "clubcinepolis.tarjeta" key.
        App.getInstance().setTCC("clubcinepolis.tarjeta", cardNumber);
        App.getInstance().setTCCPin(pin);

        App.getInstance().getAmazonAnalytics().sendAttributes(
                getString(R.string.segment_loyalty_member),
                getString(R.string.segment_loyalty_member)
        );

        if (callback != null)
            callback.onCardSaved(cardNumber, pin);
    }

    @Override
    public void onPinRecovered(String message) {
        // The recovery message is shown in a dialog and also logged as an error event under
        // "ClubCinepolisTarjeta" with the current time.
        DialogBuilder.showAlertDialog(message, getString(R.string.accept), getActivity(), true);

        App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("ClubCinepolisTarjeta", message, DateUtil.getNowTimeWithSeconds()));
    }

    @Override
    public void sendEmail(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showEmail(String email) {
        tvSendEmail.setText(email);
    }

    @Override
    public void showCurrentCard(String currentCard) {
        edtCardNumber.setText(currentCard);
    }

    @Override
    public void setPinVisibility(int visibility) {
        // One visibility value drives both the PIN input and the info container, so they always
        // show or hide together.
        tilPin.setVisibility(visibility);
        clubCinepolisInfoContainer.setVisibility(visibility);
    }

    @Override
    public void onError(String errorMessage) {
        DialogBuilder.showAlertDialog(errorMessage, getString(R.string.accept), getActivity(), true);

        App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("ClubCinepolisTarjeta", errorMessage, DateUtil.getNowTimeWithSeconds()));
    }

    @Override
    public void showProgress(int res) {
        // res is a string resource id; the new dialog replaces the stored reference.
        progressDialog = DialogBuilder.showProgressDialog(getString(res), getActivity(), false);
    }

    @Override
    public void hideProgress() {
        // The null check makes repeated calls harmless, as onDetach calls this even when no dialog
        // is showing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
