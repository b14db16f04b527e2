/*
 * Screen for entering an annual pass card number and PIN, which are checked locally and then sent
 * to the presenter for server validation. Fragment arguments decide the flow: with a showtime id
 * the screen is part of a purchase and continues into ticket selection, while without arguments
 * the save-pass row is hidden and success opens the loyalty section. The presenter calls back
 * through the PaseAnualView methods to prefill the number, show or hide progress and report the
 * outcome. Both buttons are routed through one shared click listener.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class PaseAnualFragment extends BaseFragment<PaseAnualModel, PaseAnualView, PaseAnualPresenter> implements PaseAnualView {

    @BindView(R.id.et_numero_tarjeta)
    EditText etNumeroTarjeta;
    @BindView(R.id.et_pin)
    EditText etPin;
    @BindView(R.id.btn_cancel)
    Button btnCancelar;
    @BindView(R.id.btn_save)
    Button btnGuardar;
    @BindView(R.id.cb_save_anual_pass)
    CheckBox chSaveAnualPass;
    @BindView(R.id.ll_saveAnualPass)
    LinearLayout llAnualPass;
    /**
     * Holds the dialog from the latest showProgress call so hideProgress can close it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pase_anual;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        btnCancelar.setOnClickListener(clickListener);
        btnGuardar.setOnClickListener(clickListener);
        // Runs after the views are bound, since it toggles the save-pass row and the button label.
        hideAnualPassCheckbox();
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected PaseAnualModel createPresentationModel() {
        PaseAnualModel model = new PaseAnualModel();
        // Without arguments every model field stays unset, which later routes validation success
        // to the loyalty section instead of ticket selection.
        if (getArguments() != null) {
            model.setCinemaId(getArguments().getString("cinema_id"));
            model.setShowtimeDetails((ShowtimeDetails) getArguments().getSerializable("showtime_details"));
            model.setShowtimeId(getArguments().getString("showtime_id"));
            model.setFormatName(getArguments().getString("formatName"));
        }
        return model;
    }

    @Override
    public void setAnnualPass(String number) {
        etNumeroTarjeta.setText(number);
        // In the purchase flow the save button reads as continue, since validating leads on to
        // ticket selection.
        if (getPresenter().getPresentationModel().getShowtimeId() != null) {
            btnGuardar.setText(getString(R.string.continue_string));
        }
    }

    @Override
    public void onPaseAnualValidado() {
        // The pass is stored first so it is saved before the screen navigates away or finishes.
        saveAnualPass();
        if (getPresenter().getPresentationModel().getShowtimeId() != null) {
            // True passes the typed number and PIN on to ticket selection.
            startTicketSelection(true);
        } else {
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.payment_method_label_loyalty_points)));
            Intent intent = new Intent(getActivity(), ClubCinepolisActivity.class);
            intent.putExtra("is_annual_pass", true);
            // Clearing the top brings an existing ClubCinepolisActivity forward with the annual
            // pass extra instead of stacking a new one, and this screen then finishes.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void onValidaPasesError(String error) {
        DialogBuilder.showAlertDialog(error,
                getString(R.string.accept),
                getActivity(),
                true);
        // Each error shown is also reported to analytics with this screen's name and the current
        // time.
        App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("PaseAnualFragment",error, DateUtil.getNowTimeWithSeconds()));
    }

    @Override
    public void showProgress() {
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), getActivity(), false);
    }

    @Override
    public void hideProgress() {
        progressDialog.cancel();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    // Cancelling during a purchase asks first: continuing goes to ticket selection
                    // without a pass, while the other choice closes the screen.
                    if (((PaseAnualPresenter) getPresenter()).getPresentationModel().getShowtimeId() != null) {
                        DialogBuilder.showQuestionDialog(getString(R.string.cancel_add_annual_pass),
                                getString(R.string.continue_string),
                                getString(R.string.cancel),
                                getActivity(), true, new DialogBuilder.AlertAction() {
                                    @Override
                                    public void PositiveMethod(DialogInterface dialog, int id) {
                                        updateAnualPassPrefrerences();
                                        // False makes startTicketSelection send empty strings for
                                        // number and PIN.
                                        startTicketSelection(false);
                                    }

                                    @Override
                                    public void NegativeMethod(DialogInterface dialog, int id) {
                                        updateAnualPassPrefrerences();
                                        getActivity().finish();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    } else {
                        // Outside a purchase there is nothing to continue to, so cancel just
                        // closes the screen.
                        getActivity().finish();
                    }
                    break;
                case R.id.btn_save:
                    guardarPaseAnual();
                    break;
            }
        }
    };

    private void guardarPaseAnual() {
        if (validarCampos()) {
            // The server check starts only when every local check passes; its result returns
            // through onPaseAnualValidado or onValidaPasesError.
            getPresenter().validaPaseAnual(etNumeroTarjeta.getText().toString(), etPin.getText().toString());
        }
        // This analytics event is sent on every save tap, whether or not the fields passed the
        // checks.
        App.getInstance().getGaController().sendSaveCardData(AnalyticsUtils.getSaveCardData(getString(R.string.title_annual_pass)));
    }

    private void startTicketSelection(boolean saveAnualPass) {
        getPresenter().startTicketSelection(getActivity(),
                saveAnualPass ? etNumeroTarjeta.getText().toString() : "",
                saveAnualPass ? etPin.getText().toString() : "");
    }

    /**
     * Checks run in order and stop at the first failure, showing its message; a 15-digit card
     * number fails the length check and the PIN is not examined. Only lengths are checked, so a
     * 16-character number with a 4-character PIN passes.
     */
    private boolean validarCampos() {
        if (etNumeroTarjeta.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.card_number_empty),
                    getString(R.string.accept),
                    getActivity(),
                    true);
            return false;
        } else if (etNumeroTarjeta.getText().toString().length() < 16) {
            DialogBuilder.showAlertDialog(getString(R.string.card_number_invalid),
                    getString(R.string.accept),
                    getActivity(),
                    true);
            return false;
        } else if (etPin.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.pin_empty),
                    getString(R.string.accept),
                    getActivity(),
                    true);
            return false;
        } else if (etPin.getText().toString().length() < 4) {
            DialogBuilder.showAlertDialog(getString(R.string.pin_invalid),
                    getString(R.string.accept),
                    getActivity(),
                    true);
            return false;
        } else {
            return true;
        }
    }

    /**
     * No arguments means the screen was opened outside a purchase, where the save-pass choice is
     * not offered.
     */
    private void hideAnualPassCheckbox() {
        if (getArguments() == null) {
            llAnualPass.setVisibility(View.GONE);
            btnGuardar.setText(getString(R.string.continue_string));
        }
    }

    private void saveAnualPass() {

        boolean saveEnabled = chSaveAnualPass.getVisibility() == View.VISIBLE && chSaveAnualPass.isChecked();
        // True when the save row is hidden and there is no showtime id; in that flow the pass is
        // stored without asking, since no checkbox is shown.
        boolean called_from_purchases = llAnualPass.getVisibility() == View.GONE && ((PaseAnualPresenter) getPresenter()).getPresentationModel().getShowtimeId() == null;

        if (saveEnabled || called_from_purchases) {
            PaseAnual paseAnual = new PaseAnual();
            paseAnual.setNumber(etNumeroTarjeta.getText().toString());
            paseAnual.setPin(etPin.getText().toString());
            // The presenter reads this key back with ParseUtil.jsonToObject in attachView, so the
            // string form of PaseAnual must be something that parser accepts.
            preferencesHelper.saveSensitiveData("KEY_ANNUAL_PASS", paseAnual.toString());
        }
    }


    private void updateAnualPassPrefrerences() {
        // Placeholder: no preference is updated yet
        if (chSaveAnualPass.isChecked()) {
            if (!etNumeroTarjeta.getText().toString().isEmpty()) {
            }
        }
    }
}
