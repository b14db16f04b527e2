/*
 * Stores a list of recent search strings and converts it to and from JSON with Gson. toString
 * writes the object as JSON. The String constructor parses that JSON into a temporary RecentSearch
 * and keeps its list, so new RecentSearch(rs.toString()) restores the same entries. Example: a
 * list ["a","b"] becomes {"ultimasBusquedas":["a","b"]}.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecentSearch implements Serializable {

    private List<String> ultimasBusquedas;

    /**
     * Starts with an empty mutable list, so callers can add entries without a null check.
     */
    public RecentSearch() {
        ultimasBusquedas = new ArrayList<>();
    }

    /**
     * Expects the JSON form made by toString. A Gson parse failure propagates out of the
     * constructor.
     */
    public RecentSearch(String recentSearch) {
        Gson gson = new GsonBuilder().create();
        ultimasBusquedas = gson.fromJson(recentSearch, RecentSearch.class).getUltimasBusquedas();
    }

    public List<String> getUltimasBusquedas() {
        return ultimasBusquedas;
    }

    public void setUltimasBusquedas(List<String> ultimasBusquedas) {
        this.ultimasBusquedas = ultimasBusquedas;
    }

    @Override
    public String toString () {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }
}
