/*
 * Central table of string constants for the networking layer: two base URLs with the same value,
 * endpoint paths for food orders, card, PayPal, Visa Checkout, Redsys, Bizum and paytpv purchases,
 * member attributes and loyalty validation, plus country and locale codes and an offline cache
 * header. Most paths start with a slash and are relative to a base URL. CINEMAS, ROUTES,
 * SCHEDULES_URL and the Visa Checkout environment are complete URLs, and the two pinpoint
 * attribute paths start without a slash.
 */
package com.ia.alimentoscinepolis.connection.data.utils;

public class DataConfiguration {
    public static final String BASE_URL_CONSULTAS = "https://eu-global-api.movietheater.example";
    public static final String BASE_URL_TRANSACCIONAL = "https://eu-global-api.movietheater.example";
    public static final String BETA_URL_PAYPAL = "/v5/purchases/paypal/order";
    public static final String BIZUM_PURCHASE = "/v5/purchases/bizum/validate_data";
    public static final String CANCEL_FOODS_ORDEN = "/v5/foods/orders/cancel";
    public static final String CINEMAS = "https://eu-global-api.movietheater.example/v4/locations/cinemas";
    public static final String CLEAR_ONE_PURCHASE = "/v5/purchases/paytpv";
    public static final String COUNTRY_CODE = "ES";
    public static final String CREATE_BIZUM_ORDER = "/v5/purchases/bizum/generate_data";
    public static final String CREATE_CLEAR_ONE_ORDER = "/v5/purchases/paytpv/orders";
    public static final String CREATE_REDSYS_ORDER = "/v5/purchases/redsys/generate_data";
    public static final String CYBERSOURCE_ORGID = "YOUR_CYBERSOURCE_ORG_ID";
    /**
     * Brace segments such as {cinema} here and {session_id} below are literal text, so a caller
     * has to put the real cinema or session id in their place.
     */
    public static final String DATABASE = "/v5/foods/cinemas/{cinema}/database";
    public static final String DATABASE_VERSION = "/v5/foods/cinemas/{cinema}/version";
    public static final String DELETE_SESSION_PURCHASE = "/v5/orders/{session_id}";
    public static final String DELETE_USER_ATTRIBUTES = "v5/members/pinpoint/unregister_attributes";
    public static final String ENDPOINT_CYBERSOURCE_PROFILE = "h.online-metrix.net";
    public static final String GENERAR_ORDEN = "/v5/foods/orders";
    public static final String LOCALE_CODE = "es";
    public static final String LOCALE_CODE_CA = "ca";
    public static final String PAGO_CON_PAYPAL = "/v5/purchases/paypal/";
    public static final String PAGO_CON_TARJETA = "/v5/purchases/bank_card";
    public static final String PAGO_CON_VISA_CHECKOUT = "/v5/purchases/visa_checkout";
    public static final String PAGO_PASEANUAL_PAYPAL = "/v5/purchases/annual_pass/paypal";
    public static final String PAGO_PASEANUAL_TARJETA = "/v5/purchases/annual_pass/bank_card";
    public static final String PAGO_PASEANUAL_VISA_CHECKOUT = "/v5/purchases/annual_pass/visa_checkout";
    public static final String REDSYS_PURCHASE = "/v5/purchases/redsys/validate_data";
    /**
     * This is the same path as DELETE_SESSION_PURCHASE, so the two constants differ only in name.
     */
    public static final String REFRESH_SESSION_PURCHASE = "/v5/orders/{session_id}";
    public static final String ROUTES = "https://eu-global-api.movietheater.example/v5/foods/routes";
    public static final String SCHEDULES_URL = "https://eu-global-api.movietheater.example/v5/schedules";
    public static final String SEND_USER_ATTRIBUTES = "v5/members/pinpoint/register_attributes";
    public static final String STALE_CACHE_HEADER_KEY = "Cache-Control";
    /**
     * FoodInterceptor reads this for offline requests: only-if-cached forbids a network fetch, and
     * max-stale=3600 accepts a cached copy up to 3600 seconds old.
     */
    public static final String STALE_CACHE_HEADER_VALUE = "only-if-cached, max-stale=3600";
    public static final String VALIDA_TARJETA_CLUB_CINEPOLIS_URL = "/v5/members/loyalty/validate";
    public static final String VISA_CHECKOUT_DECRYPT = "/v5/purchases/visa_checkout/decrypt";
    public static final String VISA_CHECKOUT_ENVIRONMENT_CONFIG = "https://sandbox.secure.checkout.pelvinex.com";
    public static final String VISA_PROFILE_NAME = "profile1";

    /**
     * Returns the same literal as both BASE_URL constants, but as an instance method it needs a
     * DataConfiguration object.
     */
    public String getBaseUrl() {
        return "https://eu-global-api.movietheater.example";
    }
}
