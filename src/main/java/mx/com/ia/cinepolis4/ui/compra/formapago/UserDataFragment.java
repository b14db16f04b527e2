/*
 * Collects the buyer's name, last name, phone, email and optional loyalty card number during a
 * purchase, then routes to the next step. onViewCreated binds the views, registers this fragment
 * with CompraActivity as its purchase callback, and prefills the form from saved preferences. It
 * also applies the zero-ticket and promotion flags and reads the "ShowTimeDetails" and
 * "TicketsSelected" arguments. On Next, validaDatos gates the flow. With a card, the activity
 * validates it; without one, the data is stored and the payment, zero-ticket or annual-pass path
 * starts. startPaymentMethodFragment passes the same two arguments on to PaymentMethodFragment.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.textfield.TextInputLayout;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;

import java.io.Serializable;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.Utils;

/**
 * Implementing the activity's purchase-service interface lets CompraActivity reach this fragment;
 * both callbacks continue to the payment method screen.
 */
public class UserDataFragment extends BaseFragmentNoVMP implements CompraActivity.CinepolisActivityPurchaseService {

    @BindView(R.id.et_name)
    EditText etNombre;

    @BindView(R.id.et_last_name)
    EditText etApellidos;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.et_tcc)
    EditText etTarjetaClubCinepolis;

    @BindView(R.id.btn_previous)
    Button btnAtras;

    @BindView(R.id.btn_next)
    Button btnAdelante;

    @BindView(R.id.cb_guardarDatos)
    CheckBox chGuardarDatos;

    @BindView(R.id.input_layout_tcc)
    TextInputLayout tilTCC;

    private ShowtimeDetails showtimeDetails;
    private List<TicketSelected> ticketSelecteds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_compra_datos_usuario, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Bound clicks
        InstrumentationCallbacks.setOnClickListenerCalled(btnAtras, clickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(btnAdelante, clickListener);

        ((CompraActivity)context).setCinepolisActivityPurchaseService(this);

        // Saved user data fills every field and leaves the save box checked. Otherwise only the
        // stored card number is restored and the box starts unchecked. The saved path reads the
        // card through App.getTCC, the other through a raw preference string.
        if(App.getInstance().getPrefs().contains("KEY_USER_DATA")){
            DatosUsuarioNew datosUsuarioNew = (DatosUsuarioNew) App.getInstance().getPrefs().getSerializable("KEY_USER_DATA");
            showDatosUsuario(datosUsuarioNew, App.getInstance().getTCC("clubcinepolis.tarjeta"));
            chGuardarDatos.setChecked(true);
        }else{
            if(App.getInstance().getPrefs().contains("clubcinepolis.tarjeta"))
                etTarjetaClubCinepolis.setText(App.getInstance().getPrefs().getString("clubcinepolis.tarjeta",""));
            chGuardarDatos.setChecked(false);
        }

        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.data_analytics));

        // The activity's zero-ticket flag is cleared unless KEY_CHANGE_ZERO_TICKET is set.
        if(!App.getInstance().getPrefs().getBoolean("KEY_CHANGE_ZERO_TICKET",false))
            ((CompraActivity)context).setZeroTicket(false);

        // Under a folio promotion the card field is hidden and emptied, so the card length check
        // and the card branch of the Next click never apply.
        if(App.getInstance().getPrefs().getBoolean("KEY_FOLIO_PROMOTION",false)) {
            tilTCC.setVisibility(View.GONE);
            etTarjetaClubCinepolis.setText("");
        } else {
            tilTCC.setVisibility(View.VISIBLE);
        }

        // Arguments are read last and without checks, so a fragment created without these two keys
        // passes nulls on to the payment screen and analytics.
        showtimeDetails = (ShowtimeDetails) getArguments().getSerializable("ShowTimeDetails");
        ticketSelecteds = (List<TicketSelected>) getArguments().getSerializable("TicketsSelected");
    }

    /**
     * Back arrow, options menu and title are reapplied on every resume, including on return from
     * the next screen.
     */
    @Override public void onResume() {
        super.onResume();
        ((CompraActivity)getActivity()).showBackArrow();
        getActivity().invalidateOptionsMenu();
        ((CompraActivity)context).setTitle(getString(R.string.title_user_data));
    }

    private void showDatosUsuario(DatosUsuarioNew datosUsuarioNew, String tarjetaCC){
        etNombre.setText(datosUsuarioNew.getFirstName());
        etApellidos.setText(datosUsuarioNew.getLastName());
        etEmail.setText(datosUsuarioNew.getEmail());
        etPhone.setText(datosUsuarioNew.getPhone());
        etTarjetaClubCinepolis.setText(tarjetaCC);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one dialog at a
     * time. Phone is never checked. The card is optional; when present, only a length under 16 is
     * rejected, so 15 characters fail and 16 or more pass whatever they contain.
     */
    private boolean validaDatos(){
        if(etNombre.getText().toString().isEmpty()){
            DialogBuilder.showAlertDialog(getString(R.string.user_data_name_empty),getString(R.string.accept),context,true);
            return false;
        }

        if(etApellidos.getText().toString().isEmpty()){
            DialogBuilder.showAlertDialog(getString(R.string.user_data_last_name_empty),getString(R.string.accept),context,true);
            return false;
        }

        if(etEmail.getText().toString().isEmpty()){
            DialogBuilder.showAlertDialog(getString(R.string.user_data_email_empty),getString(R.string.accept),context,true);
            return false;
        }

        if(!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()){
            DialogBuilder.showAlertDialog(getString(R.string.buzon_msg_email_invalido),getString(R.string.accept),context,true);
            return false;
        }

        if(!etTarjetaClubCinepolis.getText().toString().isEmpty()){
            if(etTarjetaClubCinepolis.getText().toString().length() < 16){
                DialogBuilder.showAlertDialog(getString(R.string.invalid_tcc),getString(R.string.accept),context,true);
                return false;
            }
        }

        return true;
    }

    /**
     * A new PaymentMethodFragment is built on each call, and the activity shows it under the
     * "FRAGMENT_PAYMENT_METHODS" tag.
     */
    private void startPaymentMethodFragment(){
        PaymentMethodFragment paymentMethodFragment = new PaymentMethodFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("ShowTimeDetails", showtimeDetails);
        arguments.putSerializable("TicketsSelected", (Serializable) ticketSelecteds);
        paymentMethodFragment.setArguments(arguments);

        ((CompraActivity)context).startNextFragment(paymentMethodFragment, "FRAGMENT_PAYMENT_METHODS");
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The keyboard is hidden before either button's action.
            Utils.hideSoftKeyboard(getActivity());
            switch (v.getId()){
                case R.id.btn_previous:
                    // The back press is posted 500 ms later on a Handler for the current thread,
                    // not run at once.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            context.onBackPressed();
                        }
                    }, 500);

                    break;
                case R.id.btn_next:
                    if(validaDatos()){
                        DatosUsuarioNew datosUsuarioNew = new DatosUsuarioNew();

                        // The card path needs a non-empty card and neither TYPE_FOLIO_LOYALTY nor
                        // KEY_CHANGE_ZERO_TICKET set. On this path the data is not written to
                        // KEY_USER_DATA here; the save choice is passed to the activity instead.
                        if(!etTarjetaClubCinepolis.getText().toString().isEmpty()
                                && !App.getInstance().getPrefs().getBoolean("TYPE_FOLIO_LOYALTY",false)
                                && !App.getInstance().getPrefs().getBoolean("KEY_CHANGE_ZERO_TICKET",false)){
                            datosUsuarioNew.setFirstName(etNombre.getText().toString());
                            datosUsuarioNew.setLastName(etApellidos.getText().toString());
                            datosUsuarioNew.setEmail(etEmail.getText().toString());
                            datosUsuarioNew.setPhone(etPhone.getText().toString());

                            // With an annual pass, the card is taken as already validated and
                            // onTarjetaCCValidada is called directly. Otherwise
                            // validaTarjetaClubCinepolis is called and the flow continues from the
                            // activity.
                            if(((CompraActivity) context).isBuyWithAnnualPass()){
                                ((CompraActivity)context).setUserData(datosUsuarioNew, etTarjetaClubCinepolis.getText().toString(), chGuardarDatos.isChecked());
                                ((CompraActivity)context).onTarjetaCCValidada();
                            }else
                                ((CompraActivity)context).validaTarjetaClubCinepolis(datosUsuarioNew, etTarjetaClubCinepolis.getText().toString(), chGuardarDatos.isChecked());
                        }else {
                            datosUsuarioNew.setFirstName(etNombre.getText().toString());
                            datosUsuarioNew.setLastName(etApellidos.getText().toString());
                            datosUsuarioNew.setEmail(etEmail.getText().toString());
                            datosUsuarioNew.setPhone(etPhone.getText().toString());

                            ((CompraActivity)context).setUserData(datosUsuarioNew, chGuardarDatos.isChecked());
                            // Leaving the box unchecked does not delete data saved earlier.
                            if(chGuardarDatos.isChecked())
                                App.getInstance().getPrefs().saveSerializable("KEY_USER_DATA",datosUsuarioNew);
                            // A positive purchase value goes to payment first. Otherwise the
                            // zero-ticket confirmation is tried, then the annual-pass one. If none
                            // applies, this click starts no navigation.
                            if(((CompraActivity)context).currentPurchaseValue > 0)
                                startPaymentMethodFragment();
                            else if(((CompraActivity)context).isZeroTicket()) {
                                ((CompraActivity)context).startConfirmationTicketZero(datosUsuarioNew);
                            } else if(((CompraActivity) context).isBuyWithAnnualPass()) {
                                ((CompraActivity)context).startConfirmationAnnualPass();
                            }
                        }

                        // These run on both paths once validation passes, including while a card
                        // validation is still pending. The checkout event is sent as step 3.
                        sendAppDynamicsUserData(datosUsuarioNew);
                        //enviar el evento para Google Analytics Begin checkout
                        App.getInstance().getGaController().sendBeginCheckout(AnalyticsUtils.
                                getBeginCheckoutData(showtimeDetails, ticketSelecteds, 3, getString(R.string.analytics_checkout_step_3)));
                    }
                    break;
            }
        }
    };

    /**
     * Both callbacks open the same payment method screen with the arguments received in
     * onViewCreated.
     */
    @Override
    public void onLoyaltyResponse() {
        startPaymentMethodFragment();
    }

    @Override
    public void onCinecashBalanceResponse() {
        startPaymentMethodFragment();
    }

    /**
     * Stores name, last name, email, the object's card value and the application session id as
     * AppDynamics user data under fixed keys.
     */
    private void sendAppDynamicsUserData(DatosUsuarioNew datosUsuarioNew){
        Instrumentation.setUserData("Name",datosUsuarioNew.getFirstName());
        Instrumentation.setUserData("LastName",datosUsuarioNew.getLastName());
        Instrumentation.setUserData("Email",datosUsuarioNew.getEmail());
        Instrumentation.setUserData("Loyalty",datosUsuarioNew.getTarjetaCC());
        Instrumentation.setUserData("SessionID", CinepolisApplication.getInstance().getSessionID());
    }
}
