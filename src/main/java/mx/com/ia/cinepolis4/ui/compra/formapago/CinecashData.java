/*
 * Payment-method form that asks for an account email and password during a purchase. It only works
 * inside CompraActivity: onCreate takes the billing data from the activity, and onViewCreated asks
 * the activity for the loyalty card and pre-fills the email from that billing data. The next
 * button hides the keyboard and validates the form, showing an alert for the first problem found.
 * The back button delegates to the activity's back handling.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdView;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.Utils;
import mx.com.ia.cinepolis4.widgets.CinepolisEditText;

public class CinecashData extends BaseFragmentNoVMP implements CinepolisIdView {

    @BindView(R.id.email)
    CinepolisEditText email;
    @BindView(R.id.password)
    CinepolisEditText password;

    private String tcc;
    private DatosUsuarioNew billTo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires CompraActivity as host; any other context throws ClassCastException.
        // billTo must be set before onViewCreated uses it.
        billTo = ((CompraActivity) context).getBillTo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paymenc_method_cinecash, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        ((CompraActivity) context).getLoyaltyCard();

        // Pre-fills only an empty field, so an email already in the view is not overwritten.
        // billTo.getEmail() must not be null here.
        if (email.getText().toString().isEmpty() && !billTo.getEmail().isEmpty()) {
            email.setText(billTo.getEmail());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompraActivity) getActivity()).showBackArrow();
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) context).setTitle(getString(R.string.payment_method_label_cinecash));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onShowDataProfile(ProfileResponse profileResponse) {

    }

    @Override
    public void onShowDataProfileError(String s) {

    }

    @Override
    public void onPasswordTempError(String s) {

    }

    @OnClick(R.id.btn_previous)
    void onBack() {
        context.onBackPressed();
    }

    @OnTextChanged(R.id.email)
    void onEmailChange(Editable editable) {
    }

    @OnClick(R.id.btn_next)
    void onNext() {
        Utils.hideSoftKeyboard(getActivity());

        validateCinepolisIdForm();
    }

    /**
     * Email format is checked first with the platform's address pattern. The password is checked
     * for emptiness only when the email passes, so at most one alert appears per press.
     */
    private boolean validateCinepolisIdForm() {
        boolean isValid = false;
        if (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
            DialogBuilder.showAlertDialog(getString(R.string.buzon_msg_email_invalido), getString(R.string.accept), context, true);
        } else {
            if (password.getText().toString().isEmpty()) {
                DialogBuilder.showAlertDialog(getString(R.string.error_empty_cinepolis_pass), getString(R.string.accept), context, true);
            }
        }
        return isValid;
    }

    @Override
    public void onToken(OAuthTokenResponse oAuthTokenResponse) {
    }
}
