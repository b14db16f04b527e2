/*
 * Collects the buyer's name, last name, email and optional card number, then moves the purchase on
 * to the payment method screen. On view creation the fields are filled from saved user data or a
 * separately stored card. The next button validates the input locally and puts it into the
 * presenter's model. When a card is entered, the flow waits for the presenter's remote card check,
 * whose success callback continues it. siguienteFragmento either persists the data and card or
 * hands them only to the hosting CompraAlimentosActivity, then starts the next fragment.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.textfield.TextInputLayout;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoFragment;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.ui.compra.models.response.ValidaTarjetaClubCinepolisResponse;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.EventsManager;
import com.ia.alimentoscinepolis.utils.ViewUtils;

public class DatosUsuarioFragment
        extends BaseFragment<DatosUsuarioModel, DatosUsuarioView, DatosUsuarioPresenter>
        implements DatosUsuarioView {

	private final static String TAG = "DatosUsuarioFragment";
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
	TextInputLayout tilDataTCC;
	private ProgressDialog progressDialog;
	private UpdateUserDataListener updateUserDataListener;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// May be null; siguienteFragmento checks it before notifying.
		updateUserDataListener = App.getInstance().getUpdateUserDataListener();
	}

	private void sendStepThree(){
		App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.personal_data_analytics));
	}

	private void sendStepFourMix(){
		App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.personal_data_mix_analytics));
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_compra_alimentos_datos_usuario;
	}

	@Override
	protected void performFieldInjection() {
		App.getAppComponent().inject(this);
	}

	@Override
	protected DatosUsuarioModel createPresentationModel() {
		// Logs one analytics step per model creation. tipoCompra BOLETOS_ALIMENTOS logs the mix
		// event, and any other non-empty value logs the plain personal-data event. Nothing is
		// logged when the arguments or tipoCompra are missing or empty.
		if (getArguments() != null){
			String tipoCompra = getArguments().getString("tipoCompra");
			if (tipoCompra != null && !tipoCompra.isEmpty()){
				if (tipoCompra.equals("BOLETOS_ALIMENTOS")){
					sendStepFourMix();
				} else {
					sendStepThree();
				}
			}
		}
		return new DatosUsuarioModel();
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		InstrumentationCallbacks.setOnClickListenerCalled(btnAdelante, clickListenerSiguiente);
		// The observer is tied to this fragment's lifecycle, and the null check avoids casting the
		// activity of a detached fragment.
		EventsManager.clickEvent(btnAtras).observe(this, voidResource -> {
			if (getActivity() != null)
				((CompraAlimentosActivity)getActivity()).cancelBackFoodsOrder();
		});

		if (App.getInstance().getPrefs().getBoolean("KEY_FOLIO_PROMOTION", false)) {
			tilDataTCC.setVisibility(View.GONE);
		} else {
			tilDataTCC.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		DatosUsuarioNew datos =
				(DatosUsuarioNew) preferencesHelper.getSerializable("KEY_USER_DATA");
		// A saved record starts the save checkbox checked. If that record has no card, it borrows
		// the separately stored card, or gets an empty one when none is stored. Unlike the
		// presenter's consultaDatosUsuario, a non-empty saved card is kept even when it differs
		// from the stored card.
		if (datos != null) {
			chGuardarDatos.setChecked(true);
			if (datos.getTarjetaCC() == null || datos.getTarjetaCC().isEmpty()) {
				if(App.getInstance().isTCCSaved("clubcinepolis.tarjeta")) {
					datos.setTarjetaCC(App.getInstance().getTCC("clubcinepolis.tarjeta"));
				} else {
					datos.setTarjetaCC("");
				}
			}
		} else {
			chGuardarDatos.setChecked(false);
			datos = new DatosUsuarioNew();
			if(App.getInstance().isTCCSaved("clubcinepolis.tarjeta")) {
				datos.setTarjetaCC(App.getInstance().getTCC("clubcinepolis.tarjeta"));
			}
		}
		showDatosUsuario(datos);
	}

	@Override
	public void onResume() {
		super.onResume();
		getActivity().setTitle(getString(R.string.title_user_data));
	}

	private View.OnClickListener clickListenerSiguiente = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			ViewUtils.hideSoftKeyboard(getActivity());
			// The new record carries name, last name and email. The typed card reaches the model
			// only through the presenter's validaTarjetaCC, which siguienteFragmento later reads.
			if (validaDatos()) {
				DatosUsuarioNew datosUsuario = new DatosUsuarioNew();
				datosUsuario.setFirstName(etNombre.getText().toString());
				datosUsuario.setLastName(etApellidos.getText().toString());
				datosUsuario.setEmail(etEmail.getText().toString());
				getPresenter().setDatosUsuario(datosUsuario);
				String foodSession = ((CompraAlimentosActivity)getActivity()).getFoodSession();
				// The remote card check runs only for a non-empty card while
				// KEY_CHANGE_ZERO_TICKET is false; otherwise the flow continues at once without
				// it.
				if (!etTarjetaClubCinepolis.getText().toString().isEmpty() && !App.getInstance().getPrefs().getBoolean("KEY_CHANGE_ZERO_TICKET", false)) {
					getPresenter().validaTarjetaCC(etTarjetaClubCinepolis.getText().toString(),foodSession);
				} else {
					siguienteFragmento();
				}
			}
		}
	};

	/**
	 * Reached through the presenter after a successful card check.
	 */
	@Override
	public void onTarjetaCCValidada(ValidaTarjetaClubCinepolisResponse response) {
		siguienteFragmento();
	}

	@Override
	public void hideLoading() {
		// progressDialog is only assigned in showLoading, so this depends on showLoading having
		// run first.
		progressDialog.cancel();
	}

	@Override
	public void showLoading() {
		progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), getActivity(), false);
	}

	@Override
	public void showError(String message) {
		DialogBuilder.showAlertDialog(message, getString(R.string.accept), getActivity(), true);
	}

	@Override
	public void showDatosUsuario(DatosUsuarioNew datosUsuario) {
		etNombre.setText(datosUsuario.getFirstName());
		etApellidos.setText(datosUsuario.getLastName());
		etEmail.setText(datosUsuario.getEmail());
		etPhone.setText(datosUsuario.getPhone());
		etTarjetaClubCinepolis.setText(datosUsuario.getTarjetaCC());
	}

	/**
	 * Checks in a fixed order and shows an alert only for the first failing field. The card may be
	 * empty, but a non-empty card needs at least 16 characters. For example, 15 characters are
	 * rejected and 16 or more pass, since no upper limit is checked here.
	 */
	private boolean validaDatos() {
		if (etNombre.getText().toString().isEmpty()) {
			DialogBuilder.showAlertDialog(getString(R.string.user_data_name_empty), getString(R.string.accept), getActivity(), true);
			return false;
		} else if (etApellidos.getText().toString().isEmpty()) {
			DialogBuilder.showAlertDialog(getString(R.string.user_data_last_name_empty), getString(R.string.accept), getActivity(), true);
			return false;
		} else if (etEmail.getText().toString().isEmpty()) {
			DialogBuilder.showAlertDialog(getString(R.string.user_data_email_empty), getString(R.string.accept), getActivity(), true);
			return false;
		} else if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
			DialogBuilder.showAlertDialog(getString(R.string.user_data_email_invalid), getString(R.string.accept), getActivity(), true);
			return false;
		} else if (!etTarjetaClubCinepolis.getText().toString().isEmpty() && etTarjetaClubCinepolis.getText().toString().length() < 16) {
			DialogBuilder.showAlertDialog(getString(R.string.invalid_tcc), getString(R.string.accept), getActivity(), true);
			return false;
		}
		return true;
	}

	private void siguienteFragmento() {
		// With the save box checked, the card (if any) and the whole record are persisted and the
		// listener is told. Unchecked, the record goes only to the activity.
		if (chGuardarDatos.isChecked()) {
			if(getPresenter().getDatosUsuario().getTarjetaCC() != null &&
					!getPresenter().getDatosUsuario().getTarjetaCC().isEmpty()) {
				// A different card invalidates the stored PIN
				if (!App.getInstance().getTCC("clubcinepolis.tarjeta").equals(getPresenter().getDatosUsuario().getTarjetaCC()) &&
						App.getInstance().getPrefs().contains("clubcinepolis.pin")) {
					App.getInstance().getPrefs().clear("clubcinepolis.pin");
				}
				// Stored after the PIN check above, so that comparison still sees the previous
				// card.
				App.getInstance().setTCC("clubcinepolis.tarjeta", getPresenter().getDatosUsuario().getTarjetaCC());
			}
			preferencesHelper.saveSerializable("KEY_USER_DATA", getPresenter().getDatosUsuario());
			if(updateUserDataListener != null)
				updateUserDataListener.onUpdate(getPresenter().getDatosUsuario());
		} else {
			((CompraAlimentosActivity) getActivity()).setDatosUsuario(getPresenter().getDatosUsuario());
		}
		((CompraAlimentosActivity) getActivity()).startNextFragment(new MetodoPagoFragment(), "FRAGMENT_PAYMENT_METHODS");
	}
}
