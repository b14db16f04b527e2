/*
 * Sends app events to Firebase Analytics through a single FirebaseAnalytics instance that the
 * constructor obtains for the given Context. Most senders take a Bundle from the caller and log it
 * under a fixed event name. sendPage, sendUtmCampaign and sendEcommerceStep build their own Bundle
 * instead. sendEcommerceStep also reads the payment method and movie name held in fields, so
 * setPaymentMethod and setMovieName must be called first or those entries go out as null.
 */
package com.ia.alimentoscinepolis.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Pelicula;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;

import java.util.List;

public class FirebaseAnalyticsController {

    private Context context;
    /**
     * Set once in the constructor and shared by every logging method; getmFirebaseAnalytics
     * exposes it so callers can use the instance directly.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    private String bookingID;
    private String cinemaName;
    private String movieName;

    /**
     * Read only by sendEcommerceStep, so its value is whatever the last setter call stored, and
     * null until then.
     */
    private String paymentMethod;
    private Double total = 0D;

    public FirebaseAnalytics getmFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    /**
     * FirebaseAnalytics.getInstance returns the shared instance for the app, so creating several
     * controllers still logs through the same analytics client.
     */
    public FirebaseAnalyticsController(Context c) {
        context = c;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void initEcommerce (String id) {

    }

    private void getTracker() {

    }

    public void sendScreenName (String screenName) {

    }

    /**
     * Logs a "pantalla_visitada" event whose only parameter is the screen name under the key
     * "screen".
     */
    public void sendPage (String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("screen", screenName);
        mFirebaseAnalytics.logEvent("pantalla_visitada", bundle);
    }

    public void loginUser (String userId) {

    }

    public void resetTrackers() {
    }

    /**
     * Tags the event with the fixed screen value "utm_campaign" and passes the raw campaign text
     * under "campaign_params_from_url".
     */
    public void sendUtmCampaign(String campaingParams) {
        Bundle bundle = new Bundle();
        bundle.putString("screen", "utm_campaign");
        bundle.putString("campaign_params_from_url", campaingParams);

        mFirebaseAnalytics.logEvent("send_utm_campaign", bundle);
    }

    public void addProduct (String product_id, String productCode, String productName, String category, Double priceItem, int quantity) {

    }

    public void sendFoodImpression (String id, String categoryName, String productName) {

    }

    public void sendFoodAction (String type, String productId, String productName, String categoryName) {

    }

    public void setTotal (Double total) {
        this.total = total;
    }

    public void setMovieName (String movieName) {
        this.movieName = movieName;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setBookingID (String bookingID) {
        this.bookingID = bookingID;
    }

    /**
     * Only screen_name goes into the event; the currency comes from CurrencyUtils and the payment
     * method and movie name come from the stored fields. Bundle accepts null strings, so an unset
     * field is sent as null rather than failing.
     */
    public void sendEcommerceStep(int step, String step_name, String screen_name) {

        Bundle bundle = new Bundle();
        bundle.putString("currency", CurrencyUtils.getCurrencyISO());
        bundle.putString("screen", screen_name);
        bundle.putString("payment_method", paymentMethod);
        bundle.putString("movie_name", movieName);

        mFirebaseAnalytics.logEvent("send_ecommerce_step", bundle);
    }

    public void sendPurchasesConfirmation (String bookingId, Pelicula movie, List<TipoBoleto> tickets, List<Producto> concessions) {


    }

    public void sendMailBoxTracker (String mailbox_id, String name, String count, String url, String value) {


    }

    public void sendMovieImpression (String peliculaId, String peliculaNombre, String categoria, String subcategoria, String atributos, String lista, String posicion, String currency, String time, String scheduleID) {

    }

    public void sendMovieAction (String type, String peliculaId, String peliculaNombre, String categoria, String subcategoria, String atributos, String lista, String posicion, String currency, String time, String scheduleID) {

    }

    public void sendOpenNotification (String id, String action, String body) {

    }

    private String sendDetail () {
        return App.getInstance().getString(R.string.ga_detalle_pelicula);
    }

    /**
     * The methods below pass the caller's Bundle through unchanged, so the caller chooses the
     * parameter names and values and each method only fixes the event name.
     */
    public void sendAddToCart (Bundle bundle) {
        mFirebaseAnalytics.logEvent("add_to_cart", bundle);
    }

    public void sendBeginCheckout (Bundle bundle) {
        mFirebaseAnalytics.logEvent("begin_checkout", bundle);
    }

    public void sendOpenNotification (Bundle bundle) {
        mFirebaseAnalytics.logEvent("open_notification", bundle);
    }

    public void sendContactForm (Bundle bundle) {
        mFirebaseAnalytics.logEvent("send_contact_form", bundle);
    }

    public void sendViewProductDetailData (Bundle bundle) {
        mFirebaseAnalytics.logEvent("view_item", bundle);
    }

    public void sendOpenProfileSectionData (Bundle bundle) {
        mFirebaseAnalytics.logEvent("select_section_profile", bundle);
    }

    public void sendRedirectClickData (Bundle bundle) {
        mFirebaseAnalytics.logEvent("clics_redirections", bundle);
    }

    public void sendSaveCardData (Bundle bundle) {
        mFirebaseAnalytics.logEvent("save_card", bundle);
    }

    public void sendPurchase (Bundle bundle) {
        mFirebaseAnalytics.logEvent("purchase", bundle);
    }


    /**
     * Errors are logged as a regular analytics event named "exception" with whatever parameters
     * the caller put in the Bundle.
     */
    public void sendError (Bundle bundle) {
        mFirebaseAnalytics.logEvent("exception", bundle);
    }
}
