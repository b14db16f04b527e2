/*
 * Holds the string keys for analytics: Param groups the parameter names attached to events, and
 * Events groups the event names. Changing a value renames that key in the data that is sent, so
 * values must stay in step with whatever reads them.
 */
package mx.com.ia.cinepolis.core.utils;

public class AnalyticsConstants {
    /**
     * Parameter keys, used as names of values inside an event rather than as events themselves;
     * some, such as SEND_PAGE and SEND_ECOMMERCE, also read like event names.
     */
    public static class Param {
        public static final String SEND_PAGE = "pantalla_visitada";
        public static final String ARG_CURRENCY = "currency";
        public static final String MESSAGE = "message";
        public static final String STEP = "step";
        public static final String SERVICE = "service";
        public static final String ARG_SCREEN = "screen";
        public static final String USER_ID = "user_id";
        public static final String OUTBOUND = "outbound";
        public static final String SEND_ECOMMERCE = "send_ecommerce_step";
        public static final String SECTION = "section";
        public static final String LANGUAGE = "language";
        public static final String DESCRIPTION = "description";
        public static final String CITY_NAME = "city_name";
        public static final String CITYNAME_ID = "city_id";
        public static final String MOVIE_TIME = "movie_time";
        public static final String MOVIE_DATE = "movie_date";
        public static final String TIMES = "times";
        public static final String ARG_CAMPAIGN_FROM_URL = "campaign_params_from_url";
        public static final String SEND_UTM_CAMPAING = "send_utm_campaign";
        public static final String TYPE_CARD = "type_card";
        public static final String UTM_CAMPAIGN = "utm_campaign";
    }

    /**
     * Event names; an event logged under one of these can carry values keyed by the Param
     * constants.
     */
    public static class Events {
        public static final String SEND_CONTACT_FORM = "send_contact_form";
        public static final String EXCEPTION = "exception";
        public static final String OPEN_NOTIFICATION = "open_notification";
        public static final String CLICS_REDIRECTIONS = "clics_redirections";
        public static final String SAVE_CARD = "save_card";
        public static final String SELECT_SECTION_PROFILE = "select_section_profile";
    }
}
