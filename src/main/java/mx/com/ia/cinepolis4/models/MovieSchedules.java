package mx.com.ia.cinepolis4.models;

import java.util.List;

/**
 * cinema is typed with Cinema from com.ia.alimentoscinepolis.models, not from this package.
 */
public class MovieSchedules extends BaseBean {
    public com.ia.alimentoscinepolis.models.Cinema cinema;
    public int cityId;
    public Movie movie;
    public List<FormatShowTimes> schedule;
}
