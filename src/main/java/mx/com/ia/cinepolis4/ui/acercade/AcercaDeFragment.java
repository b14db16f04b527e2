/*
 * Shows the About screen: the app version, a privacy policy title and five tappable links. One
 * link opens the external browser. The other four open WebViewActivity, and three of those also
 * send a redirect-click analytics event. The terms, cinecash-terms and privacy URLs come from a
 * ConfigurationResponse stored in preferences under "KEY_SETTINGS", and each falls back to its own
 * string resource when missing. A tap counter on the logo leads through a password prompt to
 * VariantsDialogFragment.
 */
package mx.com.ia.cinepolis4.ui.acercade;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.utils.EventsManager;
import com.ia.alimentoscinepolis.utils.StringUtils;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.Utils;
import mx.com.ia.cinepolis4.widgets.CinepolisTextView;

public class AcercaDeFragment
        extends BaseFragmentNoVMP {

    @BindView(R.id.imageViewCinepolis) ImageView imageViewCinepolis;
    @BindView(R.id.ll_soporte) LinearLayout mLlSoporte;
    @BindView(R.id.tv_aviso_privacidad) CinepolisTextView mPrivacyPolicy;

    @BindView(R.id.tv_ia) TextView mTvIA;
    @BindView(R.id.tv_tyc) TextView mTvTyc;
    @BindView(R.id.rl_tyc_cinecash) RelativeLayout mRlTycCinecash;
    @BindView(R.id.version) TextView mVersion;

    /**
     * Counts logo taps from 1 to 5. It lives only on this instance and is not saved, so a
     * recreated fragment starts again at 1.
     */
    private int clicksToShowAlert = 1;
    /************************************************************/
    /*** Fragment Lifecycle                               ***/
    /************************************************************/

    public static AcercaDeFragment newInstance() {

        return new AcercaDeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_acerca_de, container, false);
        // Must run before onViewCreated, which reads every bound field.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Version text comes from the host activity, which is attached by the time onViewCreated
        // runs.
        mVersion.setText(Utils.getVersionNameApp(getActivity()));
        setPolicyTitle();
        setListener();
        // Every fifth tap on the logo asks for a password that opens the variants dialog.
        InstrumentationCallbacks.setOnClickListenerCalled(imageViewCinepolis,
                view1 -> {
                    // Trace: the counter starts at 1, and taps one to four raise it to 5. The
                    // fifth tap sees 5, opens the prompt and resets the counter to 1, so five more
                    // taps are needed each time.
                    if (clicksToShowAlert == 5) {
                        clicksToShowAlert = 1;
                        FrameLayout container = new FrameLayout(getContext());
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        container.setLayoutParams(params);
                        // setPadding takes pixels, so the side inset is 72 px whatever the screen
                        // density.
                        container.setPadding(72, 8, 72, 8);
                        EditText editText = new EditText(getContext());
                        // Masks the typed characters like a password field.
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        container.addView(editText);
                        new AlertDialog.Builder(getContext())
                                .setTitle(R.string.cinepolis_id_text_contrasena)
                                .setView(container)
                                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                    // Surrounding spaces are trimmed, but the comparison is exact
                                    // and case-sensitive. A wrong entry just closes the prompt
                                    // with no message.
                                    String otp = editText.getText().toString().trim();
                                    if (otp.equals("VARIANTS_PASSWORD")) {
                                        // The child fragment manager ties the sheet to this
                                        // fragment rather than to the activity.
                                        new VariantsDialogFragment().show(getChildFragmentManager(), "VariantsDialogFragment");
                                    }
                                })
                                .setNegativeButton(android.R.string.cancel, null)
                                .create()
                                .show();
                    } else {
                        clicksToShowAlert += 1;
                    }
                });
    }


    private void setPolicyTitle() {
        String title = StringUtils.getPrivacePolicyTitle(getContext());
        mPrivacyPolicy.setText(title);
    }

    private void setListener() {
        // May yield null, which is handled below by leaving every URL at its resource default.
        ConfigurationResponse configResponse = (ConfigurationResponse) CinepolisApplication.getInstance().getPrefs().getSerializable("KEY_SETTINGS");
        String tyc = getString(R.string.url_terminos_y_condiciones);
        // Each URL is checked on its own, so one missing field falls back only for that link.
        if(configResponse != null && configResponse.purchases != null && configResponse.purchases.terms != null) {
            tyc = configResponse.purchases.terms;
        }
        String ppol = getString(R.string.url_aviso_privacidad);
        if(configResponse != null && configResponse.purchases != null && configResponse.purchases.privacyPolicy != null) {
            ppol = configResponse.purchases.privacyPolicy;
        }
        String tyc_cc = getString(R.string.url_terminos_y_condiciones_cinecash);
        if(configResponse != null && configResponse.purchases != null && configResponse.purchases.cinecash != null) {
            tyc_cc = configResponse.purchases.cinecash;
        }

        final  String urlSoporte = getString(R.string.support_customer_web);


        // Each observer uses this fragment as its lifecycle owner. This link goes to the device
        // browser and sends no analytics.
        EventsManager.clickEvent(mTvIA).observe(this, (event) -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_ia)));
            startActivity(browserIntent);
        });

        // The lambdas need effectively final locals, and tyc is reassigned above, so it is copied
        // first.
        String finalTyc = tyc;
        EventsManager.clickEvent(mTvTyc).observe(this, (event) -> {
            startActivity(WebViewActivity.getIntent(getActivity(), finalTyc, getString(R.string.web_title_tyc)));
            // The analytics label is the on-screen text of the terms link, paired with the URL
            // actually opened.
            App.getInstance().getGaController().sendRedirectClickData(AnalyticsUtils.getRedirectClickData(mTvTyc.getText().toString(), finalTyc));
        });

        String finalTyc_cc = tyc_cc;
        // The cinecash terms open in the web view with a fixed title and send no analytics event.
        EventsManager.clickEvent(mRlTycCinecash).observe(this, (event) -> {
            startActivity(WebViewActivity.getIntent(getActivity(),
                    finalTyc_cc,
                    getString(R.string.acerca_de_text_terminos_y_condiciones_cinecash)));
        });

        String finalPpol = ppol;
        EventsManager.clickEvent(mPrivacyPolicy).observe(this, (event) -> {
            // Uses the title that setPolicyTitle placed in the view as the web page title.
            startActivity(WebViewActivity.getIntent(getActivity(), finalPpol, mPrivacyPolicy.getText().toString()));
            App.getInstance().getGaController().sendRedirectClickData(AnalyticsUtils.getRedirectClickData(mPrivacyPolicy.getText().toString(), finalPpol));
        });

        EventsManager.clickEvent(mLlSoporte).observe(this, (event) -> {
            startActivity(WebViewActivity.getIntent(getActivity(), urlSoporte, getString(R.string.support_customer)));
            // Unlike the other links, the label here comes from the string resource, not from a
            // view's text.
            App.getInstance().getGaController().sendRedirectClickData(AnalyticsUtils.getRedirectClickData(getString(R.string.support_customer), urlSoporte));
        });
    }

}
