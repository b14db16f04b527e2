/*
 * Fragment form for signing in with an email and password. The sign-in button sends the
 * credentials and the stored country code to the presenter, which answers through the
 * CinepolisIdView callbacks. A profile result is copied into the saved user data, loyalty card and
 * analytics, and then the host activity is finished or replaced. Error callbacks show dialogs and
 * log an error event. The forgot-password link opens a web view, and a temporary-password error
 * offers a page in an external browser.
 */
package mx.com.ia.cinepolis4.ui.cinepolisid;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.utils.EventsManager;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.cinecash.CineCashActivity;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.CurrencyUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class CinepolisIdLogin extends BaseFragment<CinepilisIdModel, CinepolisIdView, CinepolisIdPresenter>
        implements CinepolisIdView {

    /**
     * Page opened in an external browser from the temporary-password dialog.
     */
    private static final String URL_CHANGE_PASSWORD = "https://films.example/id/inicio-recuperar-contrasena";

    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.forgot_password)
    TextView mTvForgotPassword;

    /**
     * Current sign-in dialog, kept so showLoading and hideLoading can dismiss it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Country sent with each sign-in, read once in initView.
     */
    private String countryCode;

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected CinepilisIdModel createPresentationModel() {
        return new CinepilisIdModel();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Falls back to "ES" when no country has been saved.
        countryCode =  preferencesHelper.getString("current.country", "ES");
        // Each click event is observed with this fragment as owner and opens the forgot-password
        // page in WebViewActivity, titled with the sign-in title string.
        EventsManager.clickEvent(mTvForgotPassword).observe(this, event ->
                startActivity(WebViewActivity.getIntent(getActivity(), CurrencyUtils.getUrlForgotPassword(getActivity()), getString(R.string.cinepolis_id_titulo)))
        );
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_cinepolis_id_login;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the soft keyboard on every resume and focuses the email field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mEmail.requestFocus();
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so it is null while the fragment is detached; showLoading
        // passes it to ProgressDialog.
        return getActivity();
    }

    @OnClick(R.id.sing_in)
    public void singIn() {
        // Field text is passed untrimmed, empty strings included.
        getPresenter().loginCinepolisId(mEmail.getText().toString(), mPassword.getText().toString(), countryCode);
    }

    @Override
    public void showLoading() {
        // Dismisses any earlier dialog first, so repeated calls leave a single dialog on screen;
        // the new one is indeterminate and shows the signing-in text.
        hideLoading();
        mProgressDialog = ProgressDialog.show(getContext(), null, getString(R.string.cinepolis_id_text_iniciando_sesion), true);
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onShowDataProfile(ProfileResponse profileResponse) {
        // A null profile skips all saving but still reaches choseActivityAction, so the screen
        // closes either way.
        if (profileResponse != null) {
            DatosUsuarioNew datosUsuario = new DatosUsuarioNew();
            datosUsuario.setEmail(profileResponse.getEmail());
            datosUsuario.setFirstName(profileResponse.getFirstName());
            datosUsuario.setLastName(profileResponse.getLastName());
            datosUsuario.setPhone(profileResponse.getPhoneNumber());
            App.getInstance().getGaController().loginUser(profileResponse.getEmail());
            // A null card number becomes empty and others are trimmed, so " 1234 " gives "1234".
            String tarjeta = profileResponse.getCardNumber() == null ? "" : profileResponse.getCardNumber().trim();

            // A card already stored under clubcinepolis.tarjeta wins over the profile's card; the
            // profile card is stored only when none is saved or the saved one is empty. Example:
            // profile 1234 and saved 5678 put 5678 into the user data.
            if (!TextUtils.isEmpty(tarjeta)) {
                if(!App.getInstance().isTCCSaved("clubcinepolis.tarjeta") || App.getInstance().getTCC("clubcinepolis.tarjeta").isEmpty())
                    App.getInstance().setTCC("clubcinepolis.tarjeta", tarjeta);
                else
                    tarjeta = App.getInstance().getTCC("clubcinepolis.tarjeta");
            }

            datosUsuario.setTarjetaCC(tarjeta);
            // The user data is stored under KEY_USER_DATA with the card chosen above.
            App.getInstance().getPrefs().saveSerializable("KEY_USER_DATA", datosUsuario);
            preferencesHelper.saveString("clubcinepolisid.photo",profileResponse.getProfilePicture());
            // The loyalty segment attribute is sent only when a card number ended up set.
            if (tarjeta != null && !tarjeta.isEmpty()) {
                App.getInstance().getAmazonAnalytics().sendAttributes(getString(R.string.segment_loyalty_member), getString(R.string.segment_loyalty_member));
            }
            App.getInstance().getAmazonAnalytics().UserAttribute(profileResponse.getEmail());
        }
        choseActivityAction();
    }

    @Override
    public void onToken(OAuthTokenResponse oAuthTokenResponse) {
//Não faze  nada
    }

    /**
     * With a CineCashActivity host, a new CineCashActivity is started and the current one
     * finished, replacing it; any other host is just finished. A detached fragment does nothing.
     */
    protected void choseActivityAction() {
        if (getActivity() != null) {
            if (getActivity() instanceof CineCashActivity) {
                startActivity(new Intent(getActivity(), CineCashActivity.class));
                getActivity().finish();
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onShowDataProfileError(String error) {
        // Clears only the password, so the email stays for another try, before the alert and the
        // error event with the current time.
        mPassword.setText("");
        DialogBuilder.showAlertDialog(error, getString(R.string.accept),
                getActivity(), true);
        App.getInstance().getGaController().sendError(
                AnalyticsUtils.getSendErrorData("CinepolisIdLogin", error, DateUtil.getNowTimeWithSeconds()));

    }

    @Override
    public void onPasswordTempError(String error) {
        // The positive button opens URL_CHANGE_PASSWORD in whichever app handles ACTION_VIEW, and
        // the negative one just closes the dialog.
        DialogBuilder.showQuestionDialog(error, getString(R.string.change_password), getString(R.string.cancel),
                getActivity(), false, new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(URL_CHANGE_PASSWORD));
                        startActivity(intent);
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

        // Logged the same way as other sign-in errors, tagged with the fragment name and the
        // current time.
        App.getInstance().getGaController().sendError(
                AnalyticsUtils.getSendErrorData("CinepolisIdLogin", error, DateUtil.getNowTimeWithSeconds()));

    }


}
