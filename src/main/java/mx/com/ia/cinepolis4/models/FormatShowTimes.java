package mx.com.ia.cinepolis4.models;

import java.util.List;

/**
 * Groups the showtimes that share one format label with an int image reference, through public
 * fields.
 */
public class FormatShowTimes extends BaseBean {
    public  String format;
    public int imageDrawable;
    public List<Showtime> showtimes;
}
