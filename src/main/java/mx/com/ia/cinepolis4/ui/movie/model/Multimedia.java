package mx.com.ia.cinepolis4.ui.movie.model;

/**
 * A media route (code and its large, medium and small URL prefixes), the same one the food module
 * reads.
 */
public class Multimedia extends com.ia.alimentoscinepolis.ui.compra.models.response.Multimedia {
}
