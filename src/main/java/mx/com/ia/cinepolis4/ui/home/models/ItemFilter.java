/*
 * Immutable holder pairing a filter's display title, an int icon value and a category string; all
 * three are set once in the constructor and are only read through getters afterward.
 */
package mx.com.ia.cinepolis4.ui.home.models;

public class ItemFilter {

    private String titleFilter;
    private int icon;
    private String category;

    public ItemFilter(String titleFilter, int icon, String category) {
        this.titleFilter = titleFilter;
        this.icon = icon;
        this.category = category;
    }

    public String getTitleFilter() {
        return titleFilter;
    }

    public int getIcon() {
        return icon;
    }

    public String getCategory() {
        return category;
    }
}
