/*
 * Wraps the promotions list of the response. Each Promotion carries an id, a title, an image and a
 * url, with getters only.
 */
package mx.com.ia.cinepolis4.ui.home.models.requests;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * The promotion banners of the country.
 */
public class GetPromotionsResponse extends BaseBean {

    private List<Promotion> promotions;

    public List<Promotion> getPromotions() {
        return promotions;
    }

    /**
     * Declared static so Gson can build it without an enclosing GetPromotionsResponse instance.
     */
    public static class Promotion extends BaseBean {
        private int id;
        private String title;
        private String image;
        private String url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
