/*
 * Sets up a manual Visa Checkout session for one purchase and runs Trust Defender device
 * profiling, reporting both outcomes to a single VisaCheckoutResult listener.
 * initializeVisaCheckoutSdk builds the merchant profile and the purchase info, then opens the SDK
 * session. startVisaCheckout can launch only after the SDK has handed back its launch handler
 * through onReady. Checkout results arrive in onResult and are turned from status names into
 * listener calls with numeric codes. Profiling runs separately: doProfileVisaCheckout starts a
 * profiler with this object as its listener, and the profiler's callbacks are forwarded to the
 * same VisaCheckoutResult.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.utils.purchase.TrustDefenderProfiler;
import com.pelvinex.checkout.ManualCheckoutSession;
import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.PurchaseInfo;
import com.pelvinex.checkout.VisaCheckoutSdk;
import com.pelvinex.checkout.VisaPaymentSummary;

import java.math.BigDecimal;

import mx.com.ia.cinepolis.core.utils.NativeUtils;

public class ConfigureVisaPaymentInfo implements TrustDefenderProfiler.TrustDefenderProfilerListener {

    private static final String TAG = ConfigureVisaPaymentInfo.class.getSimpleName();

    private ConfigureVisaPaymentView mView;
    private PurchaseInfo purchaseInfo;
    private Profile profileVCO;
    /**
     * Replaced on every doProfileVisaCheckout call, so cancelProfileVisaCheckout reaches only the
     * most recent profiler.
     */
    private TrustDefenderProfiler trustDefenderProfiler;
    private Integer totalCompra;
    private String sessionId;
    private VisaCheckoutResult listener;
    private Activity activity;
    /**
     * Null until the SDK calls onReady, so startVisaCheckout silently does nothing before then.
     */
    private ManualCheckoutSession.ManualCheckoutLaunchHandler launchHandler;

    /**
     * Success receives the summary, and errors receive the summary plus the code chosen in
     * onResult. The two profile methods relay the profiler's outcome.
     */
    public interface VisaCheckoutResult {
        void onVisaCheckoutSuccess(VisaPaymentSummary summary);

        void onVisaCheckoutError(VisaPaymentSummary summary, int resultCode);

        void onVisaCheckoutProfileSuccess(String numberProfile);

        void onVisaCheckoutProfileError();
    }

    /**
     * Default Constructor
     *
     * @param totalCompra Total to Visa Checkout create request
     * @param sessionId   IdSession generator
     * @param activity    Activity where app is running
     */
    public ConfigureVisaPaymentInfo(VisaCheckoutResult listener, Activity activity, Integer totalCompra, String sessionId) {
        this.listener = listener;
        this.activity = activity;
        this.totalCompra = totalCompra;
        this.sessionId = sessionId;
    }

    /*
     * Create profile VPC
     * */
    public void initProfile() {
        String merchantApiKey = NativeUtils.getInstance().getAppVisaMerchantApiKey();
        String externalProfileId = "https://sandbox.secure.checkout.pelvinex.com";
        // Rebuilt on every initializeVisaCheckoutSdk call, so the session always gets a freshly
        // built profile.
        profileVCO = new Profile.ProfileBuilder(merchantApiKey, externalProfileId)
                .setProfileName("profile1").setEnableTokenization(true).setDataLevel("FULL").build();

    }

    /**
     * Create purchase information to Configure and start Visa Checkout SDK.
     */
    public void initializeVisaCheckoutSdk() {
        initProfile();

        // Must run after initProfile and before the session is opened, because both values are
        // passed to it. It also clears the SDK preferences as a side effect.
        purchaseInfo = getPurchaseInfo(totalCompra, sessionId);

        VisaCheckoutSdk.initManualCheckoutSession(activity, profileVCO, purchaseInfo, new ManualCheckoutSession() {
            @Override
            public void onReady(ManualCheckoutLaunchHandler manualCheckoutLaunchHandler) {
                launchHandler = manualCheckoutLaunchHandler;
            }

            @Override
            public void onResult(VisaPaymentSummary visaPaymentSummary) {
                // Status names are compared ignoring case. Success goes to onVisaCheckoutSuccess;
                // cancel, error and failure become codes 6, 5 and 1. Any other status produces no
                // callback at all.
                if ("payment.success".equalsIgnoreCase(visaPaymentSummary.getStatusName())) {
                    listener.onVisaCheckoutSuccess(visaPaymentSummary);
                } else if ("payment.cancel".equalsIgnoreCase(visaPaymentSummary.getStatusName())) {
                    listener.onVisaCheckoutError(visaPaymentSummary, 6);
                } else if ("payment.error".equalsIgnoreCase(visaPaymentSummary.getStatusName())) {
                    listener.onVisaCheckoutError(visaPaymentSummary, 5);
                } else if ("payment.failure".equalsIgnoreCase(visaPaymentSummary.getStatusName())) {
                    listener.onVisaCheckoutError(visaPaymentSummary, 1);
                }
            }
        });
    }

    public void startVisaCheckout() {
        if (this.launchHandler != null)
            launchHandler.launch();
    }

    /**
     * Returns a PurchaseInfo object prefilled with provided purchaseAmount.
     */
    private PurchaseInfo getPurchaseInfo(final Integer purchaseAmount, String sessionId) {
        resetPreferencesVisa();
        // The Integer is unboxed, so a null total throws NullPointerException. Tax is set to the
        // same value as the amount: a total of 150 gives an amount of 150 MXN and a tax of 150.
        // The session id becomes the order id.
        return new PurchaseInfo.PurchaseInfoBuilder(new BigDecimal(purchaseAmount), "MXN")
                .setTax(new BigDecimal(purchaseAmount))
                .setOrderId(sessionId)
                .setDescription(activity.getApplicationContext().getString(R.string.visa_checkout_payment_description))
                .setThreeDSSetup(true, true)
                .setUserReviewAction("Continue")
                .build();
    }

    // Clears the Visa Checkout SDK preferences, keeping only the visitor id
    private void resetPreferencesVisa() {
        SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("visacheckoutsdk", Context.MODE_PRIVATE);
        // Read before the clear, otherwise the id would be wiped along with everything else. When
        // none is stored, the default is what gets written back.
        String vcoVisitorId = preferences.getString("vco_visitor_id", "");
        // Committed synchronously before a second editor restores the id, so the restored value is
        // not lost to the clear.
        preferences.edit().clear().commit();
        preferences.edit().putString("vco_visitor_id", vcoVisitorId).apply();
    }


    /**
     * Initializated Method create profile Trust Defender
     *
     * @param sessionId    IdSesion
     * @param cinemaIdVista IdCinema
     * @param merchantId   IDMerchan to Trust Defender
     */
    public void doProfileVisaCheckout(String sessionId, String cinemaIdVista, String merchantId) {
        String orgId = App.getInstance().getTdcOrgId();
        // A new profiler on each call, with this object as listener, so onProfilerOk and
        // onProfilerError below receive its result.
        trustDefenderProfiler = new TrustDefenderProfiler(activity.getApplicationContext(), this);
        trustDefenderProfiler.setIdSesion(sessionId);
        trustDefenderProfiler.setCinemaIdVista(cinemaIdVista);
        trustDefenderProfiler.setMerchantId(merchantId);
        trustDefenderProfiler.setOrgId(orgId);
        trustDefenderProfiler.doProfile();
    }

    /**
     * Profiler success
     *
     * @param profiler Profile string returned by Trust Defender
     */
    @Override
    public void onProfilerOk(String profiler) {
        listener.onVisaCheckoutProfileSuccess(profiler);
    }

    /**
     * Profiler error
     */
    @Override
    public void onProfilerError() {
        listener.onVisaCheckoutProfileError();
    }

    public void cancelProfileVisaCheckout() {
        // Does nothing when profiling was never started.
        if (trustDefenderProfiler != null)
            trustDefenderProfiler.cancel();
    }
}
