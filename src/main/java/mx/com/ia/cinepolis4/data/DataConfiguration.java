/*
 * Holds the data layer's networking constants: HTTP cache header lines, absolute endpoint URLs,
 * slash-prefixed paths with no host, identifiers and locale codes. Every member except baseUrl is
 * a static constant, so an instance carries only that base address. The relative paths need a base
 * address joined in front of them to form a full request address.
 */
package mx.com.ia.cinepolis4.data;

public class DataConfiguration {

    /**
     * A complete header line with name and value together. Under HTTP cache rules, no-cache makes
     * a cache revalidate with the server instead of answering from a stored copy.
     */
    public static final String FORCE_NETWORK_HEADER = "Cache-Control: no-cache";
    public static final String STALE_CACHE_HEADER_KEY = "Cache-Control";
    /**
     * Under HTTP cache rules, only-if-cached forbids going to the network. max-stale accepts a
     * stored response up to 3600 seconds past expiry, so with no fitting copy the request gets an
     * error response rather than a fetch.
     */
    public static final String STALE_CACHE_HEADER_VALUE = "only-if-cached, max-stale=3600"; //one hour
    /**
     * Joins the key and value with a colon and a space, giving Cache-Control: only-if-cached,
     * max-stale=3600, so editing either part changes this line too.
     */
    public static final String STALE_CACHE_HEADER = STALE_CACHE_HEADER_KEY + ": " + STALE_CACHE_HEADER_VALUE;
    public static final String BASE_URL_CONSULTAS = "https://api.cinema-chain.example";
    public static final String BASE_URL_TRANSACCIONAL = "https://api.cinema-chain.example";
    public static final String SETTINGS_URL = "https://api.cinema-chain.example/v4/app/settings";
    public static final String VERSION_URL = "https://api.cinema-chain.example/v4/app/versions";
    public static final String COUNTRIES_URL = "https://api.cinema-chain.example/v4/locations/countries";
    public static final String CITIES_URL = "https://api.cinema-chain.example/v4/locations/cities";
    public static final String MOVIES_URL = "https://api.cinema-chain.example/v4/movies";
    /**
     * The {movie} segment is a template that must be replaced with a movie id before the address
     * is used.
     */
    public static final String MOVIE_URL = "https://api.cinema-chain.example/v4/movies/{movie}";
    public static final String SCHEDULES_URL_V2 = "https://api.cinema-chain.example/v5/schedules";
    public static final String TICKETS_SETTINGS = "https://api.cinema-chain.example/v4/showtimes";
    public static final String CINEMAS = "https://api.cinema-chain.example/v4/locations/cinemas";
    public static final String PROMOTIONS = "https://api.cinema-chain.example/v4/promotions/banners";
    public static final String FOLIOS = "https://api.cinema-chain.example/v5/tickets/benefits";

    public static final String ZENROREN_MERCHANT_ID = "YOUR_ZENROREN_MERCHANT_ID";
    public static final String ZENROREN_API_URL = "https://api.vnforapps.com/api.tokenization/api/v2";

    //Authentication
    public static final String OAUTH_TOKEN = "/v4/oauth/token";

    public static final String LOYALTY_URL = "/v5/purchases/loyalty";

    public static final String RESERVA_URL = "/v5/purchases/unpaid_booking";

    public static final String PASE_ANUAL_URL = "/v5/purchases/annual_pass";

    public static final String CYBERSOURCE_ORGID = "YOUR_CYBERSOURCE_ORG_ID";

    public static final String LOCALE_CODE = "es";
    public static final String LOCALE_CODE_CA = "ca";

    public static final String COUNTRY_CODE = "ES";

    public static final String APP_DYNAMICS_KEY = "YOUR_APP_DYNAMICS_KEY";

    public static final String CLIENT_ID = "YOUR_CLIENT_ID";

    //Beta pay PayPal
    public static final String BETA_URL_PAYPAL = "/v5/purchases/paypal/order";
    /**
     * Ends with a slash, unlike BETA_URL_PAYPAL, so a segment appended to it must not start with
     * one or the path gets a doubled slash; ZENROREN_PURCHASE and LOYALTY_DETAILS have the same
     * form.
     */
    public static final String BETA_COMPRA_PAYPAL = "/v5/purchases/paypal/";
    /**
     * The {session_id} segment must be filled with a session id before the path is requested.
     */
    public static final String REFRESH_SESSION_PURCHASE = "/v5/orders/{session_id}";

    public static final String SPREEDLY_PURCHASE = "/v5/purchases/spreedly";
    public static final String CINECASH_PURCHASE_URL = "/v5/purchases/cinecash";
    public static final String CINECASH = "/v5/members/cinecash";
    public static final String ZENROREN_PURCHASE = "/v5/purchases/zenroren/";
    public static final String BANK_CARD_URL = "/v5/purchases/bank_card";

    public static final String REDSYS_PURCHASE = "/v5/purchases/redsys/validate_data";
    public static final String BIZUM_PURCHASE = "/v5/purchases/bizum/validate_data";
    public static final String PROFILE = "/v5/members/profile";
    //Validate Tarjeta/Card
    public final static String VALIDA_TARJETA_CLUB_CINEPOLIS_URL = "/v5/members/loyalty/validate";
    public final static String CONTACT_URL = "/v4/services/contact";
    /**
     * NEXT_COUNTER_ZENROREN_URL repeats this prefix followed by {merchant_id}/nextCounter, and
     * both begin with ZENROREN_API_URL, so the three must be edited together.
     */
    public final static String NEXT_COUNTER_ZENROREN_BASE_URL = "https://api.vnforapps.com/api.tokenization/api/v2/merchant/";
    public final static String NEXT_COUNTER_ZENROREN_URL = "https://api.vnforapps.com/api.tokenization/api/v2/merchant/{merchant_id}/nextCounter";

    public final static String VALIDA_PASE_ANUAL_URL = "/v5/tickets/annual_pass/valid";

    public final static String BENEFIT_ZERO_FOLIO = "/v5/purchases/benefit";

    public final static String TICKETS_PASE_ANUAL_URL = "/v5/tickets/annual_pass";

    public final static String TICKETS_URL = "/v5/tickets";

    public static final String LOYALTY_DETAILS = "/v5/members/loyalty/";

    public final static  String VISA_CHECKOUT_DECRYPT = "/v5/purchases/visa_checkout/decrypt";

    public final static  String VISA_CHECKOUT = "/v5/purchases/visa_checkout";

    public final static String SEATS_URL = "/v5/seats/map";

    public final static String SEATS_SELECT_URL = "/v5/seats/selected";

    public final static boolean ZENROREN_TESTING = true;

    public final static String LOYALTY_VALIDATE_PIN = "/v5/members/loyalty/validate_pin";

    public final static String VALIDA_CARD = "/v5/members/loyalty/cards/validate";

    public final static String RECUPERAR_PIN = "/v5/members/loyalty/recover_pin";

    public static final String VISA_AK = "";

    public static final String VISA_SA = "";

    public static final String CLEAR_ONE_PURCHASE = "/v5/purchases/paytpv";

    public static final String ENDPOINT_TAX_INVOICING = "/v4/services/invoicing";

    /**
     * Final and set only in the constructor, so an instance's base address never changes after
     * creation.
     */
    private final String baseUrl;

    /**
     * Accepts any value, null included, without checks; getBaseUrl returns it as given.
     */
    public DataConfiguration(String baseUrl){
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl(){
        return this.baseUrl;
    }
}
