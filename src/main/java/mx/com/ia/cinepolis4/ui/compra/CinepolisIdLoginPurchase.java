/*
 * Login screen used inside a purchase. After the parent sets up the view, it prefills the email
 * field from the emailPurchase argument and moves focus to the password; when the login step ends,
 * choseActivityAction just finishes the hosting activity.
 */
package mx.com.ia.cinepolis4.ui.compra;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdLogin;
import mx.com.ia.cinepolis4.utils.Utils;

public class CinepolisIdLoginPurchase extends CinepolisIdLogin {

    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.password)
    EditText mPassword;

    private String userEmail;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        userEmail = getArguments().getString("emailPurchase");
        // A null or empty email leaves both fields as the parent set them and does not move focus.
        if (userEmail != null && !userEmail.isEmpty()) {
            mEmail.setText(userEmail);
            Utils.showFocus(getContext(), mPassword);
        }
    }


    @Override
    protected void choseActivityAction() {
        getActivity().finish();
    }

}
