/*
 * Mediates between the user data screen, its model and CompraInteractor's card validation. The
 * constructor registers the presenter as the interactor's listener, so validaTarjetaCC sends a
 * request and the result returns through onValidaTarjeta or the exception callback. Both callbacks
 * hide loading, then either tell the view to continue or show an error. consultaDatosUsuario
 * rebuilds the form data from saved preferences.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.ui.compra.models.request.ValidaTarjetaClubCinepolisRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.ValidaTarjetaClubCinepolisResponse;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;

import javax.inject.Inject;

public class DatosUsuarioPresenter extends SimpleDroidMVPPresenter<DatosUsuarioView, DatosUsuarioModel> implements CompraInteractor.ClubcinepolisListener {

	private PreferencesHelper preferencesHelper;
	private RealmHelper realmHelper;
	private CompraInteractor compraInteractor;

	@Inject
	DatosUsuarioPresenter(CompraInteractor compraInteractor) {
		this.compraInteractor = compraInteractor;
		compraInteractor.setClubcinepolisListener(this);
		preferencesHelper = App.getInstance().getPrefs();
		realmHelper = App.getInstance().getRealmHelper();
	}

	@Override
	public void onValidaTarjeta(ValidaTarjetaClubCinepolisResponse validaTarjetaValidaTarjetaClubCinepolisResponse) {
		// The view may have been detached while the request ran; both callbacks then drop the
		// result.
		if (getMvpView() == null)
			return;
		getMvpView().hideLoading();
		getMvpView().onTarjetaCCValidada(validaTarjetaValidaTarjetaClubCinepolisResponse);
	}

	@Override
	public void onClubCinepolisException(Exception exception) {
		if (getMvpView() == null)
			return;
		getMvpView().hideLoading();
		// Network and unknown-host failures get the generic network message, and HTTP errors show
		// the exception's own message. Anything else gets the unknown error message.
		if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException)
			getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
		else if (exception instanceof CinepolisHttpException)
			getMvpView().showError(exception.getMessage());
		else {
			getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
		}
	}

	public void validaTarjetaCC(String numeroTarjeta, String foodSession) {
		ValidaTarjetaClubCinepolisRequest request = new ValidaTarjetaClubCinepolisRequest();
		request.setCardNumber(numeroTarjeta);
		request.setIncludeTransactions(false);
		// The country falls back to ES when none is stored; no PIN is sent and transactions are
		// not requested.
		request.setConuntryCode(preferencesHelper.getString("current.country", "ES"));
		request.setSessionId(foodSession);
		request.setOrderType(getMvpView().getContext().getString(R.string.order_type_foods));
		request.setPin(null);
		// The card goes into the model before the request is sent, so the fragment can read it
		// after success. setTCC needs the model record set first, which the fragment's click
		// handler does.
		getPresentationModel().setTCC(numeroTarjeta);
		compraInteractor.validaTarjeta(request);
		if (getMvpView() != null)
			getMvpView().showLoading();
	}

	public void setDatosUsuario(DatosUsuarioNew datosUsuario) {
		getPresentationModel().setDatosUsuario(datosUsuario);
	}

	public DatosUsuarioNew getDatosUsuario() {
		return getPresentationModel().getDatosUsuario();
	}

	public void consultaDatosUsuario() {
		DatosUsuarioNew datos = (DatosUsuarioNew) preferencesHelper.getSerializable("KEY_USER_DATA");
		if (datos != null) {
			// A saved card is replaced by the separately stored card whenever it is empty or
			// differs from it; with no stored card it becomes empty.
			if (datos.getTarjetaCC() == null || datos.getTarjetaCC().isEmpty()
					|| !datos.getTarjetaCC().equals(App.getInstance().getTCC("clubcinepolis.tarjeta"))) {
				if(App.getInstance().isTCCSaved("clubcinepolis.tarjeta")) {
					datos.setTarjetaCC(App.getInstance().getTCC("clubcinepolis.tarjeta"));
				} else {
					datos.setTarjetaCC("");
				}
			}
		} else {
			datos = new DatosUsuarioNew();
			if(App.getInstance().isTCCSaved("clubcinepolis.tarjeta")) {
				datos.setTarjetaCC(App.getInstance().getTCC("clubcinepolis.tarjeta"));
			}
		}
		getMvpView().showDatosUsuario(datos);
	}
}
