/*
 * Home screen presenter that turns today's saved ticket purchases into Delivery entries and sends
 * or deletes the user's email and loyalty card attributes through CompraInteractor. The
 * constructor registers the presenter as the interactor's attribute listener, so sendAttributes
 * and deleteAttribute report back through onAttributeSended and onAttributeError. Both requests
 * are built from the same preferences: the current country, the stored user data and, when
 * available, the endpoint id from App.getPinpointManager(). A completed send is recorded by saving
 * the "attributes" preference as true.
 */
package mx.com.ia.cinepolis4.ui.home;

import android.text.TextUtils;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.base.EmptyModel;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.models.Attributes;
import com.ia.alimentoscinepolis.models.UserAttributesRequest;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.realm.RealmHelper;
import mx.com.ia.cinepolis4.ui.boletos.model.Boleto;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class HomePresenter extends SimpleDroidMVPPresenter<HomeView, EmptyModel> implements CompraInteractor.UserAttributesListener {

    private static final String TAG = HomePresenter.class.getSimpleName();
    private RealmHelper realmHelper;
    private CompraInteractor interactor;

    /**
     * Registering the listener here means every presenter the factory builds receives the
     * attribute callbacks; RealmHelper is created per presenter to read stored transactions.
     */
    @Inject
    public HomePresenter(CompraInteractor interactor) {
        this.interactor = interactor;
        this.interactor.setUserAttributesListener(this);
        realmHelper = new RealmHelper();
    }



    /**
     * Only transactions whose showtime falls today produce an entry; all others are skipped, so
     * the list may be empty.
     */
    public List<Delivery> getDatosEntrega() {
        List<String> sillas;
        List<Delivery> deliveriList = new ArrayList<>();
        List<Transaction> transactions = realmHelper.getTransactions();
        for (Transaction transaction : transactions) {

            if (DateUtil.isShowtimeToday(transaction.getShowtime())) {
                Delivery delivery = new Delivery();
                delivery.setIdCinema(transaction.getCinemaVistaId());
                delivery.setNombreCinema(transaction.getCinemaName());

                delivery.setPoster(transaction.getPoster());

                delivery.setIdPelicula(transaction.getMovieID());
                delivery.setNombrePelicula(transaction.getMovieName());
                delivery.setIdFuncion(transaction.getShowtimeID());
                delivery.setHoraFuncionServerFormat(transaction.getShowtime());
                delivery.setSala(Integer.toString(transaction.getScreen()));

                // Seats come as a comma-separated string: for "F7,F8", the first seat "F7" goes to
                // setAsiento and the full string goes to setAsientos.
                sillas = Arrays.asList(transaction.getSeats().split(","));
                delivery.setAsiento(sillas.get(0));
                delivery.setBookingID(transaction.getBookingId());

                delivery.setAsientos(transaction.getSeats());
                // Joins ticket descriptions with ", " and then cuts the last two characters, so
                // "Adult, Child, " becomes "Adult, Child"; with no tickets the string stays empty
                // and is not cut.
                String tickets = "";
                for (Boleto bol : (transaction.getTickets())) {

                    tickets += bol.getDescription() + ", ";
                }
                if (!TextUtils.isEmpty(tickets)) tickets = tickets.substring(0, tickets.length() - 2);
                delivery.setTickets(tickets);
                deliveriList.add(delivery);
            }
        }
        return deliveriList;
    }

    public void deleteAttribute() {
        if (interactor != null) {
            // Builds a fresh delete request on each call, and does nothing when no interactor is
            // present.
            interactor.deleteUserAttributes(buildAttributeToDelete());
        }
    }

    public void sendAttributes() {

        if (interactor != null) {
            UserAttributesRequest request = buildAttributes();
            // Attributes stay null when neither an email nor a card number is stored, so nothing
            // is sent in that case.
            if (request.getAttributes() != null && !request.getAttributes().isEmpty())
                interactor.sendUserAttributes(request);
        }
    }

    private UserAttributesRequest buildAttributes() {
        UserAttributesRequest request = new UserAttributesRequest();
        // Country falls back to "ES" when no current country was saved.
        String country = App.getInstance().getPrefs().getString("current.country", "ES");
        request.setCountryCode(country);
        DatosUsuarioNew datosUsuario;
        // Checks for the key before deserializing, and adds each attribute only when its value is
        // non-empty.
        if (App.getInstance().getPrefs().contains("KEY_USER_DATA")) {
            datosUsuario = (DatosUsuarioNew) App.getInstance().getPrefs().getSerializable("KEY_USER_DATA");
            if (datosUsuario != null) {
                String numeroTarjeta = datosUsuario.getTarjetaCC();
                String email = datosUsuario.getEmail();

                List<Attributes> attributes = new ArrayList<>();
                if (email != null && !email.isEmpty()) {
                    Attributes attrEmail = new Attributes();
                    attrEmail.setKey("email");
                    attrEmail.setValue(email);
                    attributes.add(attrEmail);
                }
                if (numeroTarjeta != null && !numeroTarjeta.isEmpty()) {
                    Attributes attrNumero = new Attributes();
                    attrNumero.setKey("loyaltyCard");
                    attrNumero.setValue(numeroTarjeta);
                    attributes.add(attrNumero);
                }

                // Left unset when empty, which is what sendAttributes tests before sending.
                if (!attributes.isEmpty()) request.setAttributes(attributes);
            }
        }

        String endPointId;
        // Each link of the chain is checked; if any is null, the request goes out without an
        // endpoint id.
        if (App.getPinpointManager() != null && App.getPinpointManager().getTargetingClient() != null && App.getPinpointManager().getTargetingClient().currentEndpoint() != null) {
            endPointId = App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId();
            request.setEndpointId(endPointId);
        }

        return request;
    }

    /**
     * Delete entries carry only keys, not values. "email" is always listed, and "loyaltyCard" only
     * when a non-empty card number is stored.
     */
    private UserAttributesRequest buildAttributeToDelete() {
        UserAttributesRequest request = new UserAttributesRequest();
        String country = App.getInstance().getPrefs().getString("current.country", "ES");
        List<Attributes> attrList = new ArrayList<>();

        DatosUsuarioNew datosUsuario = (DatosUsuarioNew) App.getInstance().getPrefs().getSerializable("KEY_USER_DATA");
        if(datosUsuario != null) {
            if (datosUsuario.getTarjetaCC() != null && !datosUsuario.getTarjetaCC().isEmpty()) {
                Attributes attributes = new Attributes();
                attributes.setKey("loyaltyCard");
                attrList.add(attributes);
            }
        }

        Attributes attributeEmail = new Attributes();
        attributeEmail.setKey("email");
        attrList.add(attributeEmail);

        request.setAttributes(attrList);
        request.setCountryCode(country);

        String endPointId;
        if (App.getPinpointManager() != null && App.getPinpointManager().getTargetingClient() != null && App.getPinpointManager().getTargetingClient().currentEndpoint() != null) {
            endPointId = App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId();
            request.setEndpointId(endPointId);
        }

        return request;
    }

    @Override
    public void onAttributeSended(com.ia.alimentoscinepolis.models.Error error) {
        // Saves the flag whenever this callback runs, whatever the error argument holds.
        CinepolisApplication.getInstance().getPreferences().saveBoolean("attributes", true);
    }

    @Override
    public void onAttributeError(Throwable throwable) {

    }

    public void stop() {
        if(interactor != null) {
            interactor.stop();
        }
    }
}
