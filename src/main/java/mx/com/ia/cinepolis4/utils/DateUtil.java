/*
 * Converts between the app's date and time text formats and produces localized labels, promotion
 * colors and discount texts from them. Input arrives as day-only text (yyyy-MM-dd), showtime text
 * (yyyy-MM-dd'T'HH:mm:ss) or notification text (dd-MM-yyyy HH:mm), and is parsed by shared static
 * formatters. The parsed values are then re-formatted, or passed through the private
 * day-difference helper, whose result picks the today/tomorrow labels, colors, discounts and
 * validity checks. Most methods never throw on bad input: they return the original text, an empty
 * string, false or -1 instead.
 */
package mx.com.ia.cinepolis4.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import mx.com.ia.cinepolis4.R;

/**
 * Utility class for parse dates and times from the app
 */
public class DateUtil {
    /**
     * Pattern strings used by the formatter fields below and by getTimeNotification; the "_CA"
     * patterns omit the first "de" that the Spanish day-and-month patterns contain.
     */
    private static final String OUTPUT_FORMAT_TIME_NOTIFICATION = "hh:mm a";
    private static final String ANALYTICS_FORMAT_DATE = "dd MM yy";
    private static final String TIME_FORMAT = "HH:mm";
    private static final String NOTIFICATION_ORIGIN_FORMAT = "dd-MM-yyyy HH:mm";
    private static final String INPUT_FORMAT_DATE = "yyyy-MM-dd";
    private static final String OUTPUT_FORMAT_DATE = "EEEE dd 'de' MMMM";
    private static final String OUTPUT_FORMAT_DATE_COMPLETE = "EEEE, dd 'de' MMMM 'de' yyyy";
    private static final String OUTPUT_FORMAT_DATE_COMPLETE2 = "dd MMMM yyyy";
    private static final String GET_SCHEDULE_FORMAT_DATE = "yyyy-dd-MM";
    private static final String SHOWTIME_ORIGIN_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * 86,400,000 milliseconds, which still fits in an int; getDaysAfterToday divides by it and
     * truncates.
     */
    private static final int MILLISECOND_IN_DAY = 1000 * 60 * 60 * 24;
    private static final String TIME_FORMAT_WITH_SECONDS = "HH:mm:ss";
    private static final String OUTPUT_FORMAT_DATE_CA = "EEEE dd MMMM";
    private static final String OUTPUT_FORMAT_DATE_COMPLETE_CA = "EEEE, dd MMMM 'de' yyyy";

    /**
     * Formatters built once and shared by every method; the es_ES locale fixes Spanish day and
     * month names whatever the device locale is, and the ca_ES instances give Catalan names.
     */
    private static final SimpleDateFormat inputDateFormat = new SimpleDateFormat(INPUT_FORMAT_DATE, new Locale("es", "ES"));
    private static final SimpleDateFormat outputDateFormat = new SimpleDateFormat(OUTPUT_FORMAT_DATE, new Locale("es", "ES"));
    private static final SimpleDateFormat outputDateFormatCa = new SimpleDateFormat(OUTPUT_FORMAT_DATE_CA, new Locale("ca", "ES"));
    private static final SimpleDateFormat outputDateFormatComplete = new SimpleDateFormat(OUTPUT_FORMAT_DATE_COMPLETE, new Locale("es", "ES"));
    private static final SimpleDateFormat outputDateFormatCompleteCa = new SimpleDateFormat(OUTPUT_FORMAT_DATE_COMPLETE_CA, new Locale("ca", "ES"));
    private static final SimpleDateFormat outputDateFormatComplete2 = new SimpleDateFormat(OUTPUT_FORMAT_DATE_COMPLETE2, new Locale("es", "ES"));
    private static final SimpleDateFormat getScheduleDateFormat = new SimpleDateFormat(GET_SCHEDULE_FORMAT_DATE, new Locale("es", "ES"));
    private static final SimpleDateFormat showtimeFormat = new SimpleDateFormat(SHOWTIME_ORIGIN_FORMAT, new Locale("es", "ES"));
    private static final SimpleDateFormat notificationFormat = new SimpleDateFormat(NOTIFICATION_ORIGIN_FORMAT, new Locale("es", "ES"));
    private static final SimpleDateFormat analyticsTimeFormat = new SimpleDateFormat(ANALYTICS_FORMAT_DATE, new Locale("es", "ES"));
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_FORMAT, new Locale("es", "ES"));
    private static final SimpleDateFormat timeFormatWithSeconds = new SimpleDateFormat(TIME_FORMAT_WITH_SECONDS, new Locale("es", "ES"));

    public static Date getDateSimpleFormat(String date) throws ParseException {
        return inputDateFormat.parse(date);
    }

    public static Date getDateOriginFormat(String date) throws ParseException {
        return showtimeFormat.parse(date);
    }

    /**
     * Looks for today and tomorrow dates and replace with today or tomorrow text, otherwise returns the respective date formated
     *
     * @param date    Date using Input format (yyyy-MM-dd)
     * @param context Application context for getting texts from resources
     * @return Returns formated date
     */
    public static String getDateFormated(String date, Context context) {
        // A null input or one that does not parse as yyyy-MM-dd yields an empty string rather than
        // an exception.
        if (date != null) {
            Date dateFormatted = toDate(date);
            if (dateFormatted != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateFormatted);

                int daysAfterToday = getDaysAfterToday(calendar);

                // Only 0 and 1 get a prefix; past days (-1) and days further ahead fall to the
                // plain capitalized date.
                switch (daysAfterToday) {
                    case 0:
                        // The formatted date is lowercased after the label, so its weekday loses
                        // the capital that toOuputDateTimeFormat added.
                        return context.getString(R.string.schedule_today) + ", " + toOuputDateTimeFormat(date).toLowerCase();
                    case 1:
                        return context.getString(R.string.schedule_tomorrow) + ", " + toOuputDateTimeFormat(date).toLowerCase();
                    default:
                        return toOuputDateTimeFormat(date);
                }
            }
        }
        return "";
    }

    /**
     * Returns the correspondent color for the promotion
     *
     * @param date    Date using Input format (yyyy-MM-dd)
     * @param context Application context for getting colors from resources
     * @return Returns int of the color
     */
    public static int getDiscountColor(String date, Context context) {
        if (date != null) {
            Date dateFormatted = toDate(date);
            if (dateFormatted != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateFormatted);

                int daysAfterToday = getDaysAfterToday(calendar);

                // The default label shares the colorPrimary branch with 0, so today, past dates
                // and anything more than 3 days ahead all map to it; only 1, 2 and 3 days ahead
                // get a distinct color.
                switch (daysAfterToday) {
                    case 0:
                    default:
                        return ContextCompat.getColor(context, R.color.colorPrimary);
                    case 1:
                        return ContextCompat.getColor(context, R.color.avocado);
                    case 2:
                        return ContextCompat.getColor(context, R.color.pumpkin);
                    case 3:
                        return ContextCompat.getColor(context, R.color.rusty_red);
                }
            }
        }
        // Reached when the date is null or unparseable, and gives the same fallback color as
        // today.
        return ContextCompat.getColor(context, R.color.colorPrimary);
    }

    /**
     * Returns the correspondent discount for the promotion
     *
     * @param date    Date using Input format (yyyy-MM-dd)
     * @param context Application context for getting texts from resources
     * @return Returns String of the discount
     */
    public static String getDiscount(String date, Context context) {
        if (date != null) {
            Date dateFormatted = toDate(date);
            if (dateFormatted != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateFormatted);

                int daysAfterToday = getDaysAfterToday(calendar);

                // Mirrors getDiscountColor: 1, 2 and 3 days ahead map to the twenty, thirty and
                // fifty percent texts, and every other value gives an empty string.
                switch (daysAfterToday) {
                    case 0:
                    default:
                        return "";
                    case 1:
                        return context.getString(R.string.twenty_percent);
                    case 2:
                        return context.getString(R.string.thirty_percent);
                    case 3:
                        return context.getString(R.string.fifty_percent);
                }
            }
        }
        return "";
    }

    /**
     * Returns the given time properly formatted
     *
     * @param time    Date using format (yyyy-MM-dd'T'HH:mm:ss)
     * @param context Application context for getting texts from resources
     * @return Returns String of the time formatted
     */
    public static String getShowTime(String time, Context context) {
        Date date = null;
        try {
            // On a parse failure the raw input is returned unchanged, so callers may show
            // unformatted text.
            date = showtimeFormat.parse(time);
        } catch (ParseException ex) {
            return time;
        }

        // The pattern comes from resources and uses the device default locale, unlike the
        // fixed-locale fields above.
        SimpleDateFormat modifiedDate = new SimpleDateFormat(context.getString(R.string.hours_minutes), Locale.getDefault());

        // Lowercasing happens before the replacements, so the am and pm resource strings only
        // match if they are written in lowercase.
        return modifiedDate.format(date).toLowerCase().replace(context.getString(R.string.am), context.getString(R.string.a_m)).replace(context.getString(R.string.pm), context.getString(R.string.p_m));
    }

    public static String getDateComingSoon(String date) {
        try {
            Date fromFormat = showtimeFormat.parse(date);

            String outputFormat;

            // Any language other than Catalan, including Spanish, uses the Spanish formatter.
            switch (Locale.getDefault().getLanguage()) {
                case "es":
                    outputFormat = outputDateFormat.format(fromFormat);
                    break;
                case "ca":
                    outputFormat = outputDateFormatCa.format(fromFormat);
                    break;
                default:
                    outputFormat = outputDateFormat.format(fromFormat);
            }
            // Capitalizes just the first character, which turns the lowercase weekday name that
            // begins the pattern into, for example, "Viernes 05 de marzo".
            return outputFormat.substring(0, 1).toUpperCase().concat(outputFormat.substring(1));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Same flow as getDateComingSoon, but with the full weekday, month and year pattern.
     */
    public static String getDateComingSoonComplete(String date) {
        try {
            Date fromFormat = showtimeFormat.parse(date);

            String outputFormat;

            switch (Locale.getDefault().getLanguage()) {
                case "es":
                    outputFormat = outputDateFormatComplete.format(fromFormat);
                    break;
                case "ca":
                    outputFormat = outputDateFormatCompleteCa.format(fromFormat);
                    break;
                default:
                    outputFormat = outputDateFormatComplete.format(fromFormat);
            }
            return outputFormat.substring(0, 1).toUpperCase().concat(outputFormat.substring(1));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Same output as getDateComingSoonComplete, but the input is notification text (dd-MM-yyyy
     * HH:mm) instead of showtime text.
     */
    public static String getDateNotificationComplete(String date) {
        try {
            Date fromFormat = notificationFormat.parse(date);

            String outputFormat;

            switch (Locale.getDefault().getLanguage()) {
                case "es":
                    outputFormat = outputDateFormatComplete.format(fromFormat);
                    break;
                case "ca":
                    outputFormat = outputDateFormatCompleteCa.format(fromFormat);
                    break;
                default:
                    outputFormat = outputDateFormatComplete.format(fromFormat);
            }
            return outputFormat.substring(0, 1).toUpperCase().concat(outputFormat.substring(1));
        } catch (ParseException e) {
            return date;
        }
    }

    public static String getTimeNotification(String date) {
        // Symbols with a fixed "AM"/"PM" pair make the marker the same in every locale, so an
        // input time of 19:30 formats as "07:30 PM".
        DateFormatSymbols dfs = new DateFormatSymbols();
        dfs.setAmPmStrings(new String[]{"AM", "PM"});
        try {
            Date fromFormat = notificationFormat.parse(date);
            return new SimpleDateFormat(OUTPUT_FORMAT_TIME_NOTIFICATION, dfs).format(fromFormat);
        } catch (ParseException e) {
            return date;
        }
    }

    public static String getDateComingSoonComplete2(String date) {
        try {
            Date fromFormat = showtimeFormat.parse(date);
            // The date is formatted twice, once for each part; the first character is a day digit,
            // so uppercasing leaves it as it is, and replaceFirst only puts a comma after the day,
            // giving "05, marzo" followed by the year.
            return outputDateFormatComplete2.format(fromFormat).substring(0, 1).toUpperCase().concat(outputDateFormatComplete2.format(fromFormat).substring(1)).replaceFirst(" ", ", ");
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Returns true if Showtime (yyyy-MM-dd'T'HH:mm:ss format) corresponds with today's date
     *
     * @param date Date using format (yyyy-MM-dd'T'HH:mm:ss)
     * @return Returns true if date is today, false otherwise
     */
    public static boolean isShowtimeToday(String date) {
        Date dateFormatted = null;
        try {
            dateFormatted = showtimeFormat.parse(date);
            Calendar calendar = Calendar.getInstance();

            calendar.setTime(dateFormatted);
            // A showtime at any hour of the current day is between 0 and 24 hours after midnight,
            // so it truncates to 0 days and counts as today.
            int daysAfterToday = getDaysAfterToday(calendar);

            return (daysAfterToday == 0);
        } catch (ParseException e) {
            return false;
        }
    }

    public static String getTodayScheduleFormat() {
        Calendar calendar = Calendar.getInstance();
        // Gives today in the same yyyy-MM-dd form that getDateFormated, getDiscount and
        // getDiscountColor accept.
        return inputDateFormat.format(calendar.getTime());
    }

    /**
     * Parses day-only text and formats it with a localized weekday, day and month, capitalizing
     * the first letter; the input text is returned unchanged if it does not parse.
     */
    private static String toOuputDateTimeFormat(String dateInput) {
        try {
            Date fromFormat = inputDateFormat.parse(dateInput);

            String outputFormat;

            switch (Locale.getDefault().getLanguage()) {
                case "es":
                    outputFormat = outputDateFormat.format(fromFormat);
                    break;
                case "ca":
                    outputFormat = outputDateFormatCa.format(fromFormat);
                    break;
                default:
                    outputFormat = outputDateFormat.format(fromFormat);
            }
            return outputFormat.substring(0, 1).toUpperCase().concat(outputFormat.substring(1));
        } catch (ParseException e) {
            return dateInput;
        }
    }

    /**
     * Returns null instead of throwing, which is why the callers above check the result for null
     * before building a Calendar.
     */
    private static Date toDate(String dateInput) {
        try {
            return inputDateFormat.parse(dateInput);
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean isValidShowtime(String timeInput, long minutesInAdvance) {
        try {
            Date fromFormat = showtimeFormat.parse(timeInput);

            Calendar currentCalendar = Calendar.getInstance();
            Calendar validCalendar = Calendar.getInstance();

            // The cast makes the multiplication long; with 30 minutes, a showtime at 20:00 moves
            // to 19:30, so the result is true only while the current time is before 19:30.
            validCalendar.setTimeInMillis(fromFormat.getTime() - (long) (60 * 1000) * minutesInAdvance);

            return validCalendar.after(currentCalendar);
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean isValidShowtimeFoods(String date) {
        Date dateFormatted = null;
        try {
            dateFormatted = inputDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();

            calendar.setTime(dateFormatted);
            int daysAfterToday = getDaysAfterToday(calendar);

            // getDaysAfterToday returns -1 for days before today, so past dates also pass this
            // check along with today and the next six days; 7 or more days ahead gives false.
            return (daysAfterToday < 7);
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Parses showtime text, not day-only text; a parse failure returns -1, the same value given
     * for dates before today.
     */
    public static int getDaysAfterToday(String dateInput) {
        try {
            Date dateFormatted = showtimeFormat.parse(dateInput);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateFormatted);
            return getDaysAfterToday(calendar);
        } catch (ParseException e) {
            return -1;
        }
    }

    public static boolean isToday(Date date) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);

        return getDaysAfterToday(calendar) == 0;
    }

    /**
     * Calculates the amount of days after today for the selected date based on a calendar
     *
     * @param calendar Calendar object to be analyzed
     * @return Returns the amount of days after today that the calendar date represents
     */
    private static int getDaysAfterToday(Calendar calendar) {
        // Today is truncated to local midnight, so every comparison below is against the start of
        // the current day.
        Calendar calendarToday = Calendar.getInstance();

        calendarToday.set(Calendar.HOUR_OF_DAY, 0);
        calendarToday.set(Calendar.MINUTE, 0);
        calendarToday.set(Calendar.SECOND, 0);
        calendarToday.set(Calendar.MILLISECOND, 0);
        // Calendar.equals also compares calendar settings besides the instant; both calendars here
        // come from Calendar.getInstance, so a day-only input parsed to today's midnight matches.
        if (calendar.equals(calendarToday)) {
            return 0;
        } else if (calendar.after(calendarToday)) {
            // Adding the zone and DST offsets moves both instants onto local wall-clock time, so a
            // span that crosses a DST change, and so lasts 23 or 25 real hours, still divides into
            // whole days; for example, midnight tomorrow after a spring-forward night still gives
            // 1.
            long timeDayScheduled = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
            long timeDayToday = calendarToday.getTimeInMillis() + calendarToday.get(Calendar.ZONE_OFFSET) + calendarToday.get(Calendar.DST_OFFSET);
            // Integer division truncates, so 47 hours ahead gives 1 and 48 hours gives 2.
            return (int) ((timeDayScheduled - timeDayToday) / MILLISECOND_IN_DAY);
        } else {
            // Any instant before today's midnight gives -1, however many days back it is.
            return -1;
        }
    }

    public static String getFormatDateCinepolisV3(String date, String time, Context context) {
        // The input and output patterns and the locale name all come from string resources.
        SimpleDateFormat input24 = new SimpleDateFormat(context.getString(R.string.hours_minutes), new Locale(context.getString(R.string.es_ES)));
        SimpleDateFormat output24 = new SimpleDateFormat(context.getString(R.string.hours_minutes_seconds), new Locale(context.getString(R.string.es_ES)));
        String timeHour = "";
        try {
            // If the time does not parse, the stack trace is printed and timeHour stays empty, so
            // the date is still combined with an empty time.
            timeHour = output24.format(input24.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The date comes first and the converted time second, as the two arguments of the
        // time_with_T resource format.
        return String.format(context.getString(R.string.time_with_T), date, timeHour);
    }

    public static String getDateTimeSimple(String dateInput) {
        try {
            // Keeps only the day part of showtime text in yyyy-MM-dd form, for example to pass to
            // the day-only methods above; the input is returned unchanged if it does not parse.
            Date fromFormat = showtimeFormat.parse(dateInput);

            return inputDateFormat.format(fromFormat);
        } catch (ParseException e) {
            return dateInput;
        }
    }

    /**
     * Unlike getDateComingSoon, the weekday keeps the formatter's own casing, without a capital
     * first letter.
     */
    public static String getShowTimeMidnightFormat(String dateInput) {
        try {
            Date fromFormat = showtimeFormat.parse(dateInput);

            switch (Locale.getDefault().getLanguage()) {
                case "es":
                    return outputDateFormat.format(fromFormat);
                case "ca":
                    return outputDateFormatCa.format(fromFormat);
                default:
                    return outputDateFormat.format(fromFormat);
            }
        } catch (ParseException e) {
            return dateInput;
        }
    }

    public static String getShowTimeMidnightNextDayFormat(String dateInput) {
        try {
            Date fromFormat = showtimeFormat.parse(dateInput);

            Calendar baseCalendar = Calendar.getInstance();

            baseCalendar.setTime(fromFormat);

            // Calendar.add carries over month and year ends, so the last day of a month moves to
            // the first day of the next one.
            baseCalendar.add(Calendar.DAY_OF_YEAR, 1);

            switch (Locale.getDefault().getLanguage()) {
                case "es":
                    return outputDateFormat.format(baseCalendar.getTime());
                case "ca":
                    return outputDateFormatCa.format(baseCalendar.getTime());
                default:
                    return outputDateFormat.format(baseCalendar.getTime());
            }
        } catch (ParseException e) {
            return dateInput;
        }
    }

    public static String getShowTimeMidnightPreviousDayFormat(String dateInput) {
        try {
            Date fromFormat = showtimeFormat.parse(dateInput);

            Calendar baseCalendar = Calendar.getInstance();

            baseCalendar.setTime(fromFormat);

            // Steps back one calendar day, carrying over month and year starts the same way as the
            // next-day variant.
            baseCalendar.add(Calendar.DAY_OF_YEAR, -1);

            switch (Locale.getDefault().getLanguage()) {
                case "es":
                    return outputDateFormat.format(baseCalendar.getTime());
                case "ca":
                    return outputDateFormatCa.format(baseCalendar.getTime());
                default:
                    return outputDateFormat.format(baseCalendar.getTime());
            }
        } catch (ParseException e) {
            return dateInput;
        }
    }

    /**
     * Gives the showtime's day as "dd MM yy" digits, or an empty string when the text does not
     * parse.
     */
    public static String getAnalyticsDate(String dateInput) {
        String date = "";
        try {
            Date fromFormat = showtimeFormat.parse(dateInput);
            if (fromFormat != null) {
                date = analyticsTimeFormat.format(fromFormat).toLowerCase();
            }
        } catch (ParseException ex) {/* Swallow exception */}
        return date;
    }

    /**
     * Gives the 24-hour HH:mm part of a showtime, or an empty string when the text does not parse.
     */
    public static String getAnalyticsTime(String dateInput) {
        String date = "";
        try {
            Date fromFormat = showtimeFormat.parse(dateInput);
            if (fromFormat != null) {
                date = timeFormat.format(fromFormat).toLowerCase();
            }
        } catch (ParseException ex) {/* Swallow exception */}
        return date;
    }

    /**
     * Current local time as HH:mm:ss; only the time part is kept.
     */
    public static String getNowTimeWithSeconds() {
        Calendar calendar = Calendar.getInstance();
        return timeFormatWithSeconds.format(calendar.getTime());
    }
}
