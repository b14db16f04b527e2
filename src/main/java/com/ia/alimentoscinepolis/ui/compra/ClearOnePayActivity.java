/*
 * Opens a payment page in a JavaScript-enabled WebView for a purchase passed in its Intent.
 * onCreate reads the CompraRequest and a method string, asks the backend through CompraService for
 * a "REDSYS" or "BIZUM" order, and POSTs the returned signed parameters to the order's request
 * URL. The page reports back by calling resultPayTpv or errorPayTpv on the object exposed as
 * "MobileFunctions". A result finishes the activity with RESULT_OK and an Intent holding the order
 * response, the page's parsed response and the method. An error shows a dialog whose OK button
 * finishes it. Session and inactivity callbacks from App also close the screen, and
 * orderSubscription lets onDestroy drop a pending request.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.data.interfaces.CompraService;
import com.ia.alimentoscinepolis.models.ClearOneOrderRequest;
import com.ia.alimentoscinepolis.models.ClearOneWebViewResponse;
import com.ia.alimentoscinepolis.models.SessionTimerListener;
import com.ia.alimentoscinepolis.models.UserInactivityListener;
import com.ia.alimentoscinepolis.models.responses.ClearOneOrderResponse;
import com.ia.alimentoscinepolis.models.responses.CompraBizumResponse;
import com.ia.alimentoscinepolis.models.responses.CompraRedsysParametersResponse;
import com.ia.alimentoscinepolis.models.responses.CompraRedsysResponse;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraRequest;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class ClearOnePayActivity extends AppCompatActivity implements SessionTimerListener, UserInactivityListener {
    /**
     * These are result extra keys. On RESULT_OK the returned Intent holds
     * CLEAR_ONE_WEB_VIEW_RESPONSE and METHOD_PAY, plus one order key that depends on which flow
     * ran.
     */
    public static final String CLEAR_ONE_ORDER_RESPONSE = "CLEAR_ONE_ORDER_RESPONSE";
    public static final String REDSYS_ORDER_RESPONSE = "REDSYS_ORDER_RESPONSE";
    public static final String BIZUM_ORDER_RESPONSE = "BIZUM_ORDER_RESPONSE";
    public static final String CLEAR_ONE_WEB_VIEW_RESPONSE = "CLEAR_ONE_WEB_VIEW_RESPONSE";
    public static final String METHOD_PAY = "METHOD_PAY";
    public static final int REQUEST_CODE_CLEAR_ONE = 101;
    /**
     * Only createIntent writes this key, so callers must build the Intent through it for onCreate
     * to find the request.
     */
    private static final String CLEAR_ONE_REQUEST = "CLEAR_ONE_REQUEST";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.clear_one_web_view)
    WebView clearOneWebView;
    @BindView(R.id.progress_container)
    ConstraintLayout progressContainer;
    @Inject
    Retrofit retrofit;
  private AlertDialog sessionEndAlertDialog;

    /**
     * It starts empty, so a missing METHOD_PAY extra starts no order. When set, it is copied into
     * the result Intent so the caller knows which flow produced it.
     */
    private String metodoPago = "";

    /**
     * Holds the request started by createRedsysOrder or createBizumOrder, so onDestroy can
     * unsubscribe before a late response reaches views of a destroyed activity.
     */
    private Subscription orderSubscription;

    /**
     * The request travels as a Serializable extra. methodPay must be exactly "REDSYS" or "BIZUM"
     * to start an order; any other value opens the screen with nothing loaded.
     */
    public static Intent createIntent(final Context context, final CompraRequest clearOneOrderRequest, String methodPay) {
        Intent intent = new Intent(context, ClearOnePayActivity.class);
        intent.putExtra(CLEAR_ONE_REQUEST, clearOneOrderRequest);
        intent.putExtra(METHOD_PAY, methodPay);

        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        // Registers for inactivity callbacks first. The home and confirmed-back paths clear the
        // registration again before leaving.
        App.getInstance().setUserInactivityListener(this);
        setContentView(R.layout.activity_clear_one_pay);

        ButterKnife.bind(this);

        // Injection has to come before the extras handling below, because createRedsysOrder and
        // createBizumOrder immediately use retrofit.
        App.getAppComponent().inject(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The page needs JavaScript to call MobileFunctions. A plain WebViewClient keeps link
        // navigation inside this WebView instead of handing it to another app.
        clearOneWebView.getSettings().setJavaScriptEnabled(true);
        clearOneWebView.setWebViewClient(new WebViewClient());
        Bundle extras = getIntent().getExtras();
        CompraRequest clearOneOrderRequest;
        if (extras != null) {
            clearOneOrderRequest = (CompraRequest) extras.getSerializable(CLEAR_ONE_REQUEST);
            // An order starts only when both the method key and a non-null request are present.
            // The comparison is exact and case-sensitive, so "redsys" starts nothing.
            if (extras.containsKey(METHOD_PAY) && null != clearOneOrderRequest) {
                metodoPago = extras.getString(METHOD_PAY);
                if (metodoPago.equals("REDSYS")) {
                    createRedsysOrder(clearOneOrderRequest);
                } else {
                    if (metodoPago.equals("BIZUM")) {
                        createBizumOrder(clearOneOrderRequest);
                    }
                }
            }
        }

        // Applies system bar insets as margins on main_layout so content sits between the status
        // and navigation bars. Returning CONSUMED keeps child views from applying the same insets
        // again.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, compat) -> {
            Insets systemBars = compat.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = systemBars.left;
            mlp.bottomMargin = systemBars.bottom;
            mlp.rightMargin = systemBars.right;
            mlp.topMargin = systemBars.top;
            v.setLayoutParams(mlp);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar up arrow leaves without the confirmation that onBackPressed asks for. It
        // first clears the inactivity listener so App stops calling into a finishing activity.
        if (item.getItemId() == android.R.id.home) {
            App.getInstance().setUserInactivityListener(null);
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Follows the same flow as createRedsysOrder, but for a ClearOneOrderRequest. The page is
     * opened with a GET of the merchant URL, the result carries CLEAR_ONE_ORDER_RESPONSE, and the
     * subscription is not kept in orderSubscription.
     */
    private void createClearOneOrder(@NonNull final ClearOneOrderRequest clearOneOrderRequest) {
        progressContainer.setVisibility(View.VISIBLE);

        retrofit.create(CompraService.class).
            createClearOneOrder(clearOneOrderRequest).
            subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).
            subscribe(clearOneOrderResponse -> {
                progressContainer.setVisibility(View.GONE);

                // isSuccessful means an HTTP 2xx status. Any other status shows the response's
                // HTTP status message.
                if (clearOneOrderResponse.isSuccessful()) {
                    ClearOneOrderResponse clearOneOrder = clearOneOrderResponse.body();
                    if (clearOneOrderRequest != null && clearOneOrder != null) {
                        // The interface must be added before the page loads, because a WebView
                        // exposes added objects to JavaScript only from the next page load onward.
                        clearOneWebView.addJavascriptInterface(new ClearOneWebInterface<>(this, new ClearOneWebInterfaceCallback<ClearOneOrderResponse>() {
                            @Override
                            public void onResponse(ClearOneWebViewResponse clearOneWebViewResponse, ClearOneOrderResponse response) {
                                Intent intent = new Intent();
                                intent.putExtra(CLEAR_ONE_ORDER_RESPONSE, response);
                                intent.putExtra(CLEAR_ONE_WEB_VIEW_RESPONSE, clearOneWebViewResponse);
                                intent.putExtra(METHOD_PAY, metodoPago);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onError(String error) {
                                showError(error);
                            }
                        }, clearOneOrder), "MobileFunctions");
                        InstrumentationCallbacks.loadUrlCalled(clearOneWebView);
                        clearOneWebView.loadUrl(clearOneOrder.getMerchantUrl());
                    } else {
                        showError("Response is null");
                    }
                } else {
                    showError(clearOneOrderResponse.message());
                }
            }, throwable -> {
                progressContainer.setVisibility(View.GONE);
                showError(throwable.getLocalizedMessage());
            });
    }

    /**
     * Requests a "REDSYS" order. The call runs on the io scheduler and its callbacks run on the
     * main thread, so the lambdas below can touch views directly.
     */
    private void createRedsysOrder(@NonNull final CompraRequest clearOneOrderRequest) {
        progressContainer.setVisibility(View.VISIBLE);

        orderSubscription = retrofit.create(CompraService.class).
            createRedsysOrder(clearOneOrderRequest).
            subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).
            subscribe(compraRedsysResponseResponse -> {
                progressContainer.setVisibility(View.GONE);

                if (compraRedsysResponseResponse.isSuccessful()) {
                    // The body can be null even on a 2xx status, for example with an empty
                    // response, so it is checked before use.
                    CompraRedsysResponse clearOneOrder = compraRedsysResponseResponse.body();
                    if (clearOneOrderRequest != null && clearOneOrder != null) {
                        clearOneWebView.addJavascriptInterface(new ClearOneWebInterface<>(this, new ClearOneWebInterfaceCallback<CompraRedsysResponse>() {
                            @Override
                            public void onResponse(ClearOneWebViewResponse clearOneWebViewResponse, CompraRedsysResponse response) {
                                Intent intent = new Intent();
                                intent.putExtra(REDSYS_ORDER_RESPONSE, response);
                                intent.putExtra(CLEAR_ONE_WEB_VIEW_RESPONSE, clearOneWebViewResponse);
                                intent.putExtra(METHOD_PAY, metodoPago);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onError(String error) {
                                showError(error);
                            }
                        }, clearOneOrder), "MobileFunctions");
                        InstrumentationCallbacks.postUrlCalled(clearOneWebView);
                        // postUrl sends the body as a form post. The default charset of getBytes
                        // does not matter here, because the encoded string holds only ASCII
                        // characters.
                        clearOneWebView.postUrl(clearOneOrder.getRequestUrl(), getPostDatWebView(clearOneOrder.getParametersResponse()).getBytes());
                    } else {
                        showError("Response is null");
                    }
                } else {
                    showError(compraRedsysResponseResponse.message());
                }
            }, throwable -> {
                progressContainer.setVisibility(View.GONE);
                showError(throwable.getLocalizedMessage());
            });
    }

    /**
     * Builds the form body from the backend parameter list, comparing names in lower case.
     * Merchant parameters are matched by substring, while signature and version need an exact
     * name. A later duplicate overwrites an earlier one, and a missing name yields an empty value.
     * For example, a single entry named "Ds_Signature" with value "a+b" gives
     * "Ds_MerchantParameters=&Ds_Signature=a%2Bb&Ds_SignatureVersion=".
     */
    private String getPostDatWebView(List<CompraRedsysParametersResponse> listaParameters) {
        String params = "";
        String ds_merchantParameters = "";
        String ds_signature = "";
        String ds_signatureVersion = "";
        try {

            for(CompraRedsysParametersResponse parameters: listaParameters) {
                if(parameters.getName().toLowerCase().contains("ds_merchantparameters")){
                    ds_merchantParameters = parameters.getValue();
                }
                if(parameters.getName().toLowerCase().equals("ds_signature")){
                    ds_signature = parameters.getValue();
                }
                if(parameters.getName().toLowerCase().equals("ds_signatureversion")){
                    ds_signatureVersion = parameters.getValue();
                }
            }

            // URLEncoder turns '+', '/' and '=' into %2B, %2F and %3D and a space into '+', so
            // these characters are not read as form separators.
            params += "Ds_MerchantParameters=" + URLEncoder.encode(ds_merchantParameters, "UTF-8")
                    + "&Ds_Signature=" + URLEncoder.encode(ds_signature, "UTF-8")
                    + "&Ds_SignatureVersion=" + URLEncoder.encode(ds_signatureVersion, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            showError("Ocurrio un error.");
        }
        return params;
    }

    /**
     * Does the same as createRedsysOrder, but calls the Bizum endpoint and returns the response
     * under BIZUM_ORDER_RESPONSE. The same three parameter names are posted.
     */
    private void createBizumOrder(@NonNull final CompraRequest clearOneOrderRequest) {
        progressContainer.setVisibility(View.VISIBLE);

        orderSubscription = retrofit.create(CompraService.class).
            createBizumOrder(clearOneOrderRequest).
            subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).
            subscribe(compraBizumResponseResponse -> {
                progressContainer.setVisibility(View.GONE);

                if (compraBizumResponseResponse.isSuccessful()) {
                    CompraBizumResponse clearOneOrder = compraBizumResponseResponse.body();
                    if (clearOneOrderRequest != null && clearOneOrder != null) {
                        clearOneWebView.addJavascriptInterface(new ClearOneWebInterface<>(this, new ClearOneWebInterfaceCallback<CompraBizumResponse>() {
                            @Override
                            public void onResponse(ClearOneWebViewResponse clearOneWebViewResponse, CompraBizumResponse response) {
                                Intent intent = new Intent();
                                intent.putExtra(BIZUM_ORDER_RESPONSE, response);
                                intent.putExtra(CLEAR_ONE_WEB_VIEW_RESPONSE, clearOneWebViewResponse);
                                intent.putExtra(METHOD_PAY, metodoPago);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onError(String error) {
                                showError(error);
                            }
                        }, clearOneOrder), "MobileFunctions");
                        InstrumentationCallbacks.postUrlCalled(clearOneWebView);
                        clearOneWebView.postUrl(clearOneOrder.getRequestUrl(), getPostDatWebView(clearOneOrder.getParametersResponse()).getBytes());
                    } else {
                        showError("Response is null");
                    }
                } else {
                    showError(compraBizumResponseResponse.message());
                }
            }, throwable -> {
                progressContainer.setVisibility(View.GONE);
                showError(throwable.getLocalizedMessage());
            });
    }

    /**
     * A null or empty message falls back to error_clear_one, so a blank page error still shows
     * text. The dialog cannot be dismissed by tapping outside it. OK finishes without setResult,
     * so the caller receives RESULT_CANCELED.
     */
    private void showError(String error) {
        if (error == null || error.isEmpty()) {
            error = getString(R.string.error_clear_one);
        }

        new AlertDialog.Builder(this).
            setCancelable(false).
            setMessage(error).
            setPositiveButton(android.R.string.ok, (dialog, which) -> finish()).
            create().
            show();
    }


    @Override
    public void refreshSession() {
        // Lets App restart its session countdown while this screen is shown.
        App.getInstance().restartSessionTimer();
    }

    @Override
    public void cancelSession() {
        // Like onSessionEnd and endSession, this finishes without a result, which the caller sees
        // as RESULT_CANCELED.
        finish();
    }

    @Override
    public void onSessionEnd() {
       finish();
    }

    @Override
    public void onBackPressed() {
        // Back first asks for confirmation. OK clears the inactivity listener and then runs the
        // normal back handling, which finishes the activity. Cancel only closes the dialog.
        new AlertDialog.Builder(ClearOnePayActivity.this). setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                App.getInstance().setUserInactivityListener(null);
                ClearOnePayActivity.super.onBackPressed();
            }
        }).setNegativeButton(android.R.string.cancel, null).setMessage(R.string.exit_pay_message)
            .setCancelable(false)
            .create()
            .show();
    }

    @Override
    public void showInactivityAlert() {
       // The dialog is stored so cancelSessionEndAlertDialog can close it later. Continue hands
       // the dialog to App, and Cancel tells App and then finishes this screen.
       sessionEndAlertDialog = DialogBuilder.showQuestionDialog(com.ia.alimentoscinepolis.ui.compra.ClearOnePayActivity.this.getString(R.string.alert_session_title), com.ia.alimentoscinepolis.ui.compra.ClearOnePayActivity.this.getString(R.string.alert_session), com.ia.alimentoscinepolis.ui.compra.ClearOnePayActivity.this.getString(R.string.continue_string), com.ia.alimentoscinepolis.ui.compra.ClearOnePayActivity.this.getString(R.string.cancel), com.ia.alimentoscinepolis.ui.compra.ClearOnePayActivity.this, false, new DialogBuilder.AlertAction() {
            public void PositiveMethod(DialogInterface dialog, int id) {
                App.getInstance().onPositiveButtonSessionEndAlert(dialog);
            }

            public void NegativeMethod(DialogInterface dialog, int id) {
                App.getInstance().onNegativeButtonSessionEndAlert();
                ClearOnePayActivity.this.finish();
            }

            public void onCancel() {
            }
        });
    }


    @Override
    public void cancelSessionEndAlertDialog() {
        // This needs showInactivityAlert to have run first, because sessionEndAlertDialog is
        // assigned nowhere else.
        sessionEndAlertDialog.cancel();
    }

    @Override
    public void endSession() {
        finish();
    }

    public class ClearOneWebInterface<T> {
        private final Activity context;
        private final ClearOneWebInterfaceCallback clearOneWebInterfaceCallback;
        private final T responseMethodPay;

        ClearOneWebInterface(@NonNull final Activity context, @NonNull final ClearOneWebInterfaceCallback clearOneWebInterfaceCallback, T responseMethodPay) {
            this.context = context;
            this.clearOneWebInterfaceCallback = clearOneWebInterfaceCallback;
            this.responseMethodPay = responseMethodPay;
        }

        @JavascriptInterface
        public void resultPayTpv(String data) {
            try {
                if (!TextUtils.isEmpty(data)) {
                    ClearOneWebViewResponse clearOneWebViewResponse = new Gson().fromJson(data, ClearOneWebViewResponse.class);
                    if (clearOneWebViewResponse != null) {
                        context.runOnUiThread(() -> clearOneWebInterfaceCallback.onResponse(clearOneWebViewResponse, responseMethodPay));
                    } else {
                        context.runOnUiThread(() -> clearOneWebInterfaceCallback.onError(data));
                    }
                } else {
                    context.runOnUiThread(() -> clearOneWebInterfaceCallback.onError(data));
                }
            } catch (Exception ex) {
                context.runOnUiThread(() -> clearOneWebInterfaceCallback.onError(ex.getLocalizedMessage()));
            }
        }

        @JavascriptInterface
        public void errorPayTpv(String data) {
            try {
                if (!TextUtils.isEmpty(data)) {
                    ClearOneWebViewResponse clearOneWebViewResponse = new Gson().fromJson(data, ClearOneWebViewResponse.class);

                    if (clearOneWebViewResponse != null) {
                        context.runOnUiThread(() -> clearOneWebInterfaceCallback.onError(clearOneWebViewResponse.getMessage()));
                    } else {
                        context.runOnUiThread(() -> clearOneWebInterfaceCallback.onError(data));
                    }
                } else {
                    context.runOnUiThread(() -> clearOneWebInterfaceCallback.onError(data));
                }
            } catch (Exception ex) {
                context.runOnUiThread(() -> clearOneWebInterfaceCallback.onError(ex.getLocalizedMessage()));
            }
        }
    }

    /**
     * Each bridge call ends in exactly one of these two methods, always on the main thread.
     */
    interface ClearOneWebInterfaceCallback<T> {
        void onResponse(@Nullable final ClearOneWebViewResponse clearOneWebViewResponse, @Nullable T responseOrder);

        void onError(@Nullable final String message);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // This and the lifecycle overrides below report each event to InstrumentationCallbacks
        // before handing it to the superclass.
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this);
        // Unsubscribing drops a pending order request, so its callbacks never run against this
        // destroyed activity.
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        InstrumentationCallbacks.onRestartCalled(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }
}
