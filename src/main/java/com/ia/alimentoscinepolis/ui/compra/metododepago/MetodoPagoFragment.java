/*
 * Shows the payment methods available for the current purchase and connects the Visa Checkout flow
 * to the host CompraAlimentosActivity. On each resume the presenter rebuilds the method list and
 * calls onGetMetodosPago. That method sets up a ConfigureVisaPaymentInfo the first time
 * VISA_CHECKOUT appears, then hands the list to the adapter. A selected method is passed to the
 * activity. Checkout and profiling results from ConfigureVisaPaymentInfo are routed back to the
 * activity or shown as a toast or dialog. startVisaCheckout and doProfileVisaCheckout are public
 * and depend on that setup having happened.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.base.EmptyModel;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.metododepago.adapters.MetodoPagoAdapter;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.pelvinex.checkout.VisaPaymentSummary;

import java.util.ArrayList;
import java.util.List;

public class MetodoPagoFragment extends BaseFragment<EmptyModel, MetodoPagoView, MetodoPagoPresenter> implements MetodoPagoView, MetodoPagoAdapter.PaymentMethodListener, ConfigureVisaPaymentInfo.VisaCheckoutResult {

    @BindView(R.id.btn_previous)
    Button btnBack;
    @BindView(R.id.rv_medios_pago)
    RecyclerView recyclerView;
    private MetodoPagoAdapter adapter;
    private ConfigureVisaPaymentInfo visaChekout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only this call checks the host type; the other methods cast unconditionally, so they
        // require CompraAlimentosActivity as host.
        if (getActivity() instanceof CompraAlimentosActivity) {
            ((CompraAlimentosActivity) getActivity()).trackPageEcommerce(getString(R.string.alimentos_pantalla_2));
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_medio_pago;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected EmptyModel createPresentationModel() {
        return new EmptyModel();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Starts empty; the real list arrives from the presenter in onGetMetodosPago.
        adapter = new MetodoPagoAdapter(getContext(), new ArrayList<MetodoPago>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        btnBack.setOnClickListener(clickListener);
    }

    /**
     * Delegates to the activity's back handling; the null check covers clicks arriving after the
     * fragment has been detached.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getActivity() != null)
                getActivity().onBackPressed();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but validateVisaCheckout creates the Visa session only once per
        // fragment instance because it checks visaChekout for null.
        getPresenter().obtenerMetodosPago();
        getActivity().setTitle(getString(R.string.title_payment_metjod));
    }

    @Override
    public void onGetMetodosPago(List<MetodoPago> metodosPagos) {
        // Runs before the adapter update so the SDK session begins setting up as soon as
        // VISA_CHECKOUT is known to be offered.
        validateVisaCheckout(metodosPagos);
        adapter.setMetodosDePago(metodosPagos);
    }

    @Override
    public void OnPaymentMethodSelected(MetodoPago metodoPago) {
        ((CompraAlimentosActivity) getActivity()).setMedioPago(metodoPago);
    }

    private void validateVisaCheckout(List<MetodoPago> metodosPagos) {

        for (MetodoPago metodoPago : metodosPagos) {
            // The null check makes only the first VISA_CHECKOUT entry trigger setup; later
            // iterations and later resumes skip it.
            if (visaChekout == null && metodoPago.equals(MetodoPago.VISA_CHECKOUT)) {
                initializateVisaCheckout();
            }
        }

    }

    /**
     * Throws NullPointerException when VISA_CHECKOUT was never in the list, since visaChekout is
     * then null. Otherwise it does nothing until the SDK is ready.
     */
    public void startVisaCheckout() {
        visaChekout.startVisaCheckout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the host activity, which the presenter casts to CompraAlimentosActivity. It is null
     * while detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDetach() {
        // Stops any pending profiling before the fragment loses its activity; visaChekout is null
        // when Visa Checkout was never offered.
        if (visaChekout != null)
            visaChekout.cancelProfileVisaCheckout();
        super.onDetach();
    }

    private void initializateVisaCheckout() {
        CompraAlimentosActivity compraAlimentosActivity = (CompraAlimentosActivity) getActivity();
        // Total and session id are captured once, when the SDK session is created.
        final Integer mTotalPayment = compraAlimentosActivity.getTotalPayment();
        final String mSessionId = compraAlimentosActivity.getSessionId();
        visaChekout = new ConfigureVisaPaymentInfo(this, compraAlimentosActivity, mTotalPayment, mSessionId);
        visaChekout.initializeVisaCheckoutSdk();
    }

    @Override
    public void onVisaCheckoutSuccess(VisaPaymentSummary summary) {
        ((CompraAlimentosActivity) getActivity()).startDecryptVisaCheckout(summary);
    }

    @Override
    public void onVisaCheckoutError(VisaPaymentSummary summary, int resultCode) {
        // Code 5, from an error status, falls to the default branch: "VisaPaymentInfo validation
        // failed, Result Code : 5".
        String errorMessage = "";

        // 6: cancelled by the user, 1: SDK not initialized
        switch (resultCode) {
            case 6:
                errorMessage = "";
                break;
            case 1:
                errorMessage = "Sdk not initialized  failed, Result Code : " + resultCode;
                break;
            default:
                errorMessage = "VisaPaymentInfo validation failed, Result Code : " + resultCode;
                break;
        }

        // A cancel (code 6) leaves the message empty, so no toast is shown.
        if (errorMessage.length() > 0) {
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    public void doProfileVisaCheckout(String sessionId, String cinemaIdVista, String merchantId) {
        // Same precondition as startVisaCheckout: visaChekout must already exist.
        visaChekout.doProfileVisaCheckout(sessionId, cinemaIdVista, merchantId);
    }

    @Override
    public void onVisaCheckoutProfileSuccess(String numberProfile) {
        // Profiling reports asynchronously and may finish after detach, so the activity is checked
        // before the loading indicator is hidden and the profile string is used to build the
        // request.
        if (getActivity() != null) {
            ((CompraAlimentosActivity) getActivity()).hideLoading();
            ((CompraAlimentosActivity) getActivity()).createVisaCheckoutRequest(numberProfile);
        }
    }

    @Override
    public void onVisaCheckoutProfileError() {
        if (getActivity() != null) {
            ((CompraAlimentosActivity) getActivity()).hideLoading();
            // Hides loading and offers a retry dialog instead of continuing the payment.
            DialogBuilder.showAlertDialog(getString(R.string.servicio_no_disponible_intenta_nuevamente), getString(R.string.accept), getActivity(), true);
        }
    }

}
