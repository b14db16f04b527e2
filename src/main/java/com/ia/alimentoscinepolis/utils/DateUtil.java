package com.ia.alimentoscinepolis.utils;

import android.content.Context;

import com.ia.alimentoscinepolis.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers for the server formats (yyyy-MM-dd and yyyy-MM-dd'T'HH:mm:ss) and for localized
 * display text. The Catalan formats leave out the "de" between day and month.
 */
public class DateUtil {
    private static final String INPUT_FORMAT_DATE = "yyyy-MM-dd";
    private static final String OUTPUT_FORMAT_DATE = "EEEE, dd 'de' MMMM";
    private static final String OUTPUT_FORMAT_DATE_CA = "EEEE, dd MMMM";
    private static final String OUTPUT_FORMAT_DATE_DELIVERY = "EEEE dd 'de' MMMM";
    private static final String OUTPUT_FORMAT_DATE_CA_DELIVERY = "EEEE dd MMMM";
    private static final String OUTPUT_FORMAT_DATE_DELIVERY_CA = "EEEE dd MMMM";
    private static final String PEDIDO_FORMAT = "dd 'de' MMMM 'de' yyyy";
    private static final String PEDIDO_FORMAT_CA = "dd MMMM 'de' yyyy";
    private static final String OUTPUT_FORMAT_DATE_COMPLETE = "EEEE, dd 'de' MMMM 'de' yyyy";
    private static final String OUTPUT_FORMAT_DATE_COMPLETE_CA = "EEEE, dd MMMM 'de' yyyy";
    /**
     * The order is year, day, month, so June 30 2017 formats as "2017-30-06".
     */
    private static final String GET_SCHEDULE_FORMAT_DATE = "yyyy-dd-MM";

    private static final String SHOWTIME_ORIGIN_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String TIME_FORMAT = "HH:mm";

    /**
     * All formatters are shared static instances. The "es" or "ca" locale passed here decides the
     * day and month names.
     */
    private static final SimpleDateFormat inputDateFormat = new SimpleDateFormat(INPUT_FORMAT_DATE, new Locale("es", "ES"));
    private static final SimpleDateFormat outputDateFormat = new SimpleDateFormat(OUTPUT_FORMAT_DATE, new Locale("es", "ES"));
    private static final SimpleDateFormat outputDateFormatCa = new SimpleDateFormat(OUTPUT_FORMAT_DATE_CA, new Locale("ca", "ES"));
    private static final SimpleDateFormat outputDateFormatDelivery = new SimpleDateFormat(OUTPUT_FORMAT_DATE_DELIVERY, new Locale("es", "ES"));
    private static final SimpleDateFormat outputDateFormatCaDelivery = new SimpleDateFormat(OUTPUT_FORMAT_DATE_CA_DELIVERY, new Locale("ca", "ES"));
    private static final SimpleDateFormat getScheduleDateFormat = new SimpleDateFormat(GET_SCHEDULE_FORMAT_DATE, new Locale("es", "ES"));

    private static final SimpleDateFormat showtimeFormat = new SimpleDateFormat(SHOWTIME_ORIGIN_FORMAT, new Locale("es", "ES"));
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_FORMAT, new Locale("es", "ES"));
    private static final SimpleDateFormat pedidoFormat = new SimpleDateFormat(PEDIDO_FORMAT, new Locale("es", "ES"));
    private static final SimpleDateFormat pedidoFormatCa = new SimpleDateFormat(PEDIDO_FORMAT_CA, new Locale("ca", "ES"));
    private static final SimpleDateFormat outputDateFormatComplete = new SimpleDateFormat(OUTPUT_FORMAT_DATE_COMPLETE, new Locale("es", "ES"));
    private static final SimpleDateFormat outputDateFormatCompleteCa = new SimpleDateFormat(OUTPUT_FORMAT_DATE_COMPLETE_CA, new Locale("ca", "ES"));

    /**
     * This is 86,400,000 ms, which still fits in an int.
     */
    private static final int MILLISECOND_IN_DAY = 24 * 60 * 60 * 1000;


    /**
     * Convierte String fecha a formato date,
     * formato {@value #INPUT_FORMAT_DATE}
     *
     * @param date string fecha a convertir a Date
     *
     * @return Date objeto fecha
     */
    public static Date getDateSimpleFormat(String date) throws ParseException {
        return inputDateFormat.parse(date);
    }
    /**
     * Convierte String fecha a formato date,
     * formato {@value #SHOWTIME_ORIGIN_FORMAT}
     *
     * @param date string fecha a convertir a Date
     *
     * @return Date objeto fecha
     */
    public static Date getDateOriginFormat(String date) throws ParseException {
        return showtimeFormat.parse(date);
    }
    /**
     * Convierte objeto Date a formato String,
     * formato {@value #SHOWTIME_ORIGIN_FORMAT}
     *
     * @param date objeto Date
     *
     * @return String fecha
     */
    public static String getDateString(Date date){
        return showtimeFormat.format(date);
    }

    /**
     * Convierte objeto Date a formato String,
     * formato {@value #INPUT_FORMAT_DATE}
     *
     * @param date objeto Date
     *
     * @return String fecha
     */
    public static String getDateStringFromSchedules(Date date){
        return inputDateFormat.format(date);
    }

    /**
     * Retonar la hora actual en formato de origen
     * formato {@value #SHOWTIME_ORIGIN_FORMAT}
     *
     * @return String fecha hora de hoy en formato origen
     */
    public static String getTodayStringOriginFormat() {
        Calendar calendar = Calendar.getInstance();

        // Formato: 2017-06-30T00:00:00
        return showtimeFormat.format(calendar.getTime());
    }

    /**
     * Retonar la fecha con la hora enviada en formato de origen
     * formato {@value #SHOWTIME_ORIGIN_FORMAT}
     *
     * @return String fecha enviada en formato origen
     */
    public static String getHoraServerFormat(String time) {
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        try {
            // timeFormat parses only the hour and minute. The date part comes from today, seconds
            // are set to zero, and the output format does not show milliseconds.
            calendar.setTime(timeFormat.parse(time));
            today.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
            today.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
            today.set(Calendar.SECOND, 0);

            // Formato: 2017-06-30T00:00:00
            return showtimeFormat.format(today.getTime());
        } catch (ParseException ex) {
            // Input that is not HH:mm is returned unchanged.
            return time;
        }
    }

    /**
     * Retonar la hora enviada en formato de origen
     * formato {@value #SHOWTIME_ORIGIN_FORMAT}
     *
     * @return String fecha enviada en formato origen
     */
    public static String getHoraServerFormat(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Formato: 2017-06-30T00:00:00
        return showtimeFormat.format(calendar.getTime());
    }

    /**
     * Retonar la hora de la fecha enviada en formato origen,
     * formato {@value #TIME_FORMAT}
     *
     * @return String hora de la fecha enviada
     */
    public static String getShowTime(String time) {
        Date dateShowtime = null;
        try {
            dateShowtime = showtimeFormat.parse(time);
        } catch (ParseException ex) {
            // Input that does not parse is returned unchanged instead of throwing.
            return time;
        }
        // Formato: 07:45
        return timeFormat.format(dateShowtime).toLowerCase();
    }

    /**
     * Retornar una lista de horas disponibles para recoger la comida,
     * a partir de la hora de fin de la pelicula,
     * el usuario debe seleccionar una hora de la lista,
     *
     * @param horaFinPelicula hora de fin de la pelicula a partir de la cual se podra recoger
     * @param minutoMin minutos minimos apartir de la hora fin pelicula para seleccionar una hora
     * @param minutoPasos minutos entre cada hora disponible para seleccionar
     * 
     * @return lista de horas disponibles
     */
    public static List<String> getHorasEntrega(String horaFinPelicula, int minutoMin, int minutoPasos) {
        List<String> horas = new ArrayList<>();

        // Agregando la hora para recoger al momento de terminar la pelicula
        horas.add(horaFinPelicula);

        try {
            Calendar horaCalendar = Calendar.getInstance();
            horaCalendar.setTime(timeFormat.parse(horaFinPelicula));
            // Integer division sets the number of extra slots. For example, minutoMin 30 and
            // minutoPasos 10 give 3, so the list is end time, +10, +20, +30. A minutoPasos of 0
            // throws ArithmeticException, which is not caught here.
            int addHora = (minutoMin / minutoPasos);

            // Agregando la hora cada siguientes minutoPasos minutos
            for (int i = 1; i <= addHora; i++) {
                // Time of day wraps past midnight: 23:50 plus 20 minutes gives 00:10.
                horaCalendar.add(Calendar.MINUTE, minutoPasos);
                horas.add(timeFormat.format(horaCalendar.getTime()).toLowerCase());
            }
        } catch (ParseException ex) {
        }
        return horas;
    }

    /**
     * Retorna la fecha en formato String, para el elemento de proximamente <br>
     * ejemplo: Martes, 01 de junio
     *
     * @param datetime formato origen
     *
     * @return fecha formato String
     */
    public static String getDateComingSoon(String datetime) {
        String str = datetime;
        try {
            Date date = showtimeFormat.parse(datetime);
            // Any language other than Catalan gets the Spanish format.
            String lang = Locale.getDefault().getLanguage();
            switch (lang) {
                case "ca":
                    str =  outputDateFormatCa.format(date);
                    break;
                case "es":
                    str =  outputDateFormat.format(date);
                    break;
                default:
                    str =  outputDateFormat.format(date);
                    break;
            }
            // These locales give lowercase day names, so the first letter is capitalized. On a
            // parse failure the input is returned as it was, without this step.
            str = str.substring(0, 1).toUpperCase() + str.substring(1);
        } catch (ParseException ex) {
        }
        return str;
    }


    /**
     * Returns today's date in year-day-month order.
     */
    public static String getTodayScheduleFormat() {
        Calendar calendar = Calendar.getInstance();
        return getScheduleDateFormat.format(calendar.getTime());
    }

    /**
     * Retorna la fecha en formato String, para el elemento de proximamente <br>
     * ejemplo: Martes, 01 de junio de 2017
     *
     * @param datetime formato origen
     *
     * @return fecha formato String
     */
    public static String getDateComingSoonComplete(String datetime) {
        String str = datetime;
        try {
            Date date = showtimeFormat.parse(datetime);
            String lang = Locale.getDefault().getLanguage();
            switch (lang) {
                case "ca":
                    str =  outputDateFormatCompleteCa.format(date);
                    break;
                case "es":
                    str = outputDateFormatComplete.format(date);
                    break;
                default:
                    str = outputDateFormatComplete.format(date);
                    break;
            }
            // Capitalizes the first letter of the lowercase day name. Unparseable input skips this
            // step.
            str = str.substring(0, 1).toUpperCase() + str.substring(1);
        } catch (ParseException ex) {
        }
        return str;
    }
    
    public static String getToday(){
        Calendar calendar = Calendar.getInstance();
        return inputDateFormat.format(calendar.getTime());
    }

    /**
     * Returns today as dd 'de' MMMM 'de' yyyy, or the Catalan variant when the default language is
     * "ca".
     */
    public static String getTodayPedidoFormat(){
        Calendar calendar = Calendar.getInstance();

        String lang = Locale.getDefault().getLanguage();
        switch (lang) {
            case "ca":
                return pedidoFormatCa.format(calendar.getTime());
            case "es":
                return pedidoFormat.format(calendar.getTime());
            default:
                return pedidoFormat.format(calendar.getTime());
        }
    }

    /**
     * Takes yyyy-MM-dd and returns the delivery format, which has no comma after the weekday, with
     * the first letter capitalized. Input that fails to parse comes back unchanged.
     */
    private static String toOuputDateTimeFormat(String date) {
        String str = date;
        try {
            Date dateDelivery = inputDateFormat.parse(date);
            String lang = Locale.getDefault().getLanguage();
            switch (lang) {
                case "ca":
                    str = outputDateFormatCaDelivery.format(dateDelivery);
                    break;
                case "es":
                    str = outputDateFormatDelivery.format(dateDelivery);
                    break;
                default:
                    str = outputDateFormatDelivery.format(dateDelivery);
                    break;
            }
            str = str.substring(0, 1).toUpperCase() + str.substring(1);
        } catch (ParseException ex) {
        }
        return str;
    }

    /**
     * Parses HH:mm only, so the date part is 1970-01-01. Returns null when parsing fails.
     */
    public static Date toDateShowtimeFormat(String time) {
        try {
            return timeFormat.parse(time);
        } catch (ParseException e1) {
            return null;
        }
    }
    /**
     * Returns null when the string is not yyyy-MM-dd'T'HH:mm:ss.
     */
    public static Date toDateShowTime(String time) {
        try {
            return showtimeFormat.parse(time);
        } catch (ParseException e1) {
            return null;
        }
    }
    
    /**
     * Returns the milliseconds from payment to show. Returns -1 when payment is after the show,
     * and 0 when either string fails to parse or both are equal.
     */
    public static long getDifferenceInMilliSeconds(String showtime, String paymentTime){
        long diff = 0;
        try {
            Date showDate = showtimeFormat.parse(showtime);
            Date paymentDate = showtimeFormat.parse(paymentTime);
            if (paymentDate.after(showDate)) return -1;
            diff = (showDate.getTime() - paymentDate.getTime());
        } catch (ParseException ex) {
        }
        return diff;
    }

    /**
     * Returns whole minutes from now until the show, truncated, so 90 seconds gives 1. Returns -1
     * once the show time has passed and 0 on a parse failure.
     */
    public static long getDifferenceInMinuts(String showtime){
        long diff = 0;
        try {
            Date showDate = showtimeFormat.parse(showtime);
            Date paymentDate = Calendar.getInstance().getTime();
            if (paymentDate.after(showDate)) return -1;
            diff = (showDate.getTime() - paymentDate.getTime()) / 1000 / 60;
        } catch (ParseException ex) {
        }
        return diff;
    }

    /**
     * Same rules as above, but with a given payment time instead of now.
     */
    public static long getDifferenceInMinuts(String showtime, String paymentTime){
        long diff = 0;
        try {
            Date showDate = showtimeFormat.parse(showtime);
            Date paymentDate = showtimeFormat.parse(paymentTime);
            if (paymentDate.after(showDate)) return -1;
            diff = ((showDate.getTime() - paymentDate.getTime()) / 1000)/60;
        } catch (ParseException ex) {
        }
        return diff;
    }

    /**
     * True only when showtime2 is strictly earlier than showtime1. Equal times or a parse failure
     * give false.
     */
    public static boolean isBefore(String showtime1, String showtime2){
        try {
            Date showDate1 = showtimeFormat.parse(showtime1);
            Date showDate2 = showtimeFormat.parse(showtime2);
            if (showDate2.before(showDate1)) return true;
        } catch (ParseException ex) {
        }
        return false;
    }

    /**
     * True only when getDaysAfterToday returns 1. That means the date falls from tomorrow 00:00 up
     * to, but not including, 00:00 of the day after tomorrow. A null date gives false.
     */
    public static boolean isAfterDate(Date showDate){
        Boolean result = false;
        if( showDate != null) {
            Calendar showDateCalendar = Calendar.getInstance();
            showDateCalendar.setTime(showDate);
            int daysAfterToday = getDaysAfterToday(showDateCalendar);
            if(daysAfterToday != 0) {
                if (daysAfterToday == 1) result = true;
            }
        }
        return result;
    }

    /**
     * True only when more than 20 whole minutes remain before the show. A past show or an
     * unparseable string gives false.
     */
    public static boolean esCompraAnticipada(String showtime){
        long diff = 0;
        try {
            Date showDate = showtimeFormat.parse(showtime);
            Date paymentDate = Calendar.getInstance().getTime();
            if (paymentDate.after(showDate)) return false;
            diff = ((showDate.getTime() - paymentDate.getTime()) / 1000)/60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff > 20;
    }
    // Valida el showtime de hoy menos 60 mn
    public static boolean isPurchasesOn(Date showtime) {
        boolean response = false;
        long diff = 0;
        Date paymentDate = Calendar.getInstance().getTime();
        // The value goes negative once the show has started. Both divisions truncate toward zero,
        // so purchases stay on until exactly 60 minutes after the start. For example, 59 min 59 s
        // after the start gives -59, which is still on. A null showtime throws
        // NullPointerException.
        diff = ((showtime.getTime() - paymentDate.getTime()) / 1000)/60;
        if (diff > -60) response = true;
        return response;
    }


    private static Date toDate(String date) {
        try {
            return inputDateFormat.parse(date);
        } catch (ParseException e1) {
            return null;
        }
    }

    /**
     * Returns 0 for any time from today's midnight until tomorrow's midnight. For later dates it
     * returns the number of whole 24-hour periods of local clock time since today's midnight; for
     * example, tomorrow at 10:00 is 34 hours ahead, and 34/24 = 1. Anything before today's midnight
     * gives -1.
     */
    private static int getDaysAfterToday(Calendar daysForward){
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        // Calendar.equals also compares the calendar's settings, not only the instant. A later
        // time today still yields 0 through the division below.
        if(daysForward.equals(today))
            return 0;

        if(daysForward.after(today))
            return (int) ((daysForward.getTimeInMillis() + daysForward.get(Calendar.ZONE_OFFSET) + daysForward.get(Calendar.DST_OFFSET)
                    - today.getTimeInMillis() - today.get(Calendar.ZONE_OFFSET) - today.get(Calendar.DST_OFFSET)) / MILLISECOND_IN_DAY);

        return -1;
    }

    /**
     * A date-only string parses to midnight, so true means any day from today through six days
     * ahead. A bad string gives false.
     */
    public static boolean isValidShowtime(String showtime){
        try {
            Date showtimeDate = inputDateFormat.parse(showtime);
            Calendar showDateCalendar = Calendar.getInstance();
            showDateCalendar.setTime(showtimeDate);

            if(getDaysAfterToday(showDateCalendar) >= 0 && getDaysAfterToday(showDateCalendar) < 7){
                return true;
            }else{
                return false;
            }
        } catch (ParseException e1) {
            return false;
        }

    }

    /**
     * Retorna la fecha formateada para mostrar en la vista del usuario
     *
     * @param showDate objeto fecha
     * @return fecha formato {@value #OUTPUT_FORMAT_DATE_DELIVERY}, Hoy, formato {@value #OUTPUT_FORMAT_DATE_DELIVERY}, Mañana, formato {@value #OUTPUT_FORMAT_DATE_DELIVERY}
     */
    public static String getDateFormatted(Date showDate, Context context) {
        if (showDate == null) return "";
        String result = "";
        // Passing through yyyy-MM-dd keeps only the date for the display text. The day count below
        // still uses the full time.
        result = DateUtil.inputDateFormat.format(showDate);
        Calendar showDateCalendar = Calendar.getInstance();
        showDateCalendar.setTime(showDate);
        int daysAfterToday = getDaysAfterToday(showDateCalendar);
        switch (daysAfterToday){
            case 0:
                // The "today" and "tomorrow" labels are followed by the date in lowercase. Other
                // days keep the capitalized weekday.
                result = context.getString(R.string.schedule_today) + ", " + DateUtil.toOuputDateTimeFormat(result).toLowerCase();
                break;
            case 1:
                result = context.getString(R.string.schedule_tomorrow) + ", " + DateUtil.toOuputDateTimeFormat(result).toLowerCase();
                break;
            default:
                result = DateUtil.toOuputDateTimeFormat(result);
                break;
        }
        return result;
    }

    public static String getCurrentDate(){
        // This uses the device's default locale, unlike the shared formatters above.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        Date date = new Date();
        return simpleDateFormat.format(date);
    }

}
