/*
 * Collects a name and email for an unpaid reservation and, on Next, validates them and asks
 * CompraActivity to build the reservation request before moving to ConfirmacionFragment. userData
 * is read from the activity in onCreate and copied into the fields after ButterKnife binds the
 * views in onViewCreated. On Next, validaDatos checks the fields, the user data is filled from
 * them (creating it when the activity had none), and the request is built from it.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.Utils;

public class ReservaFragment extends BaseFragmentNoVMP {

    @BindView(R.id.et_name)
    EditText etNombre;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_previous)
    Button btnAtras;
    @BindView(R.id.btn_next)
    Button btnAdelante;

    /**
     * Bill-to data from the activity; may be null, in which case a new object is created on Next.
     */
    private DatosUsuarioNew userData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userData = ((CompraActivity)context).getBillTo();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reserva, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of the EditText or Button fields.
        ButterKnife.bind(this, view);

        if (userData != null) {
            etNombre.setText(userData.getFullName());
            etEmail.setText(userData.getEmail());
        }
        InstrumentationCallbacks.setOnClickListenerCalled(btnAtras, clickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(btnAdelante, clickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompraActivity) getActivity()).showBackArrow();
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) context).setTitle(getString(R.string.payment_method_label_unpaid_booking));
    }

    /**
     * Checks in order, and the first failure shows its own dialog and returns false: empty name,
     * empty email, then an email that does not match Patterns.EMAIL_ADDRESS, such as "abc@".
     */
    private boolean validaDatos() {
        if (etNombre.getText().toString().isEmpty())  {
            String msg = getString(R.string.user_data_name_empty);
            DialogBuilder.showAlertDialog(msg, getString(R.string.accept), context, true);
            return false;
        }
        if (etEmail.getText().toString().isEmpty()) {
            String msg = getString(R.string.user_data_email_empty);
            DialogBuilder.showAlertDialog(msg, getString(R.string.accept), context, true);
            return false;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
            String msg = getString(R.string.buzon_msg_email_invalido);
            DialogBuilder.showAlertDialog(msg, getString(R.string.accept), context, true);
            return false;
        }

        return true;
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_previous:
                    context.onBackPressed();
                    break;
                case R.id.btn_next:
                    Utils.hideSoftKeyboard(getActivity());
                    if (validaDatos()) {
                        // The name box was filled from getFullName, but its text is stored through
                        // setFirstName, and the email through setEmail.
                        if (userData == null) {
                            userData = new DatosUsuarioNew();
                        }
                        userData.setFirstName(etNombre.getText().toString());
                        userData.setEmail(etEmail.getText().toString());
                        ((CompraActivity)context).generarReservaRequest(userData);
                        ((CompraActivity)context).startNextFragment(new ConfirmacionFragment());
                    }
                    break;
            }
        }
    };
}
