/*
 * Stand-in for the backend's catalogue services, which cannot be had: app settings and versions,
 * countries, cities, cinemas, movies, showtimes (computed from today), promotions, benefits, food
 * routes, and the images and web pages the app loads by URL.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import static standin.server.StandInServer.Reply;
import static standin.server.StandInServer.Request;
import static standin.server.StandInServer.arr;
import static standin.server.StandInServer.json;
import static standin.server.StandInServer.num;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.str;

/**
 * Answers GET requests by path from catalogo.json and peliculas.json, both loaded once at
 * construction, and returns null for any other method or any path it does not match. Showtimes are
 * rebuilt on every call from today's date and the "days" count, with those already past dropped,
 * and movie descriptions, schedules and ticket settings all derive from them, so answers change
 * with the clock. A null country means no filter, and country codes compare ignoring case. Paths
 * under /media/ get a one-pixel PNG coloured from a CRC32 of the path, and paths under /pages/ get
 * a small HTML page titled from the path.
 */
final class Catalogue implements StandInServer.Handler {
    static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter VISTA = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    private static final Pattern MOVIE = Pattern.compile("/v4/movies/([^/]+)");

    private final StandInServer server;
    private final JsonObject data;
    private final JsonObject movies;

    /** One showing, named by its vista id: cinema-movie-format-yyyyMMddHHmm. */
    static final class Showtime {
        String vistaId;
        JsonObject cinema;
        int movieId;
        int formatId;
        String language;
        int screen;
        LocalDateTime at;
    }

    Catalogue(StandInServer server) throws IOException {
        this.server = server;
        data = server.load("catalogo.json");
        movies = server.load("peliculas.json");
    }

    @Override
    public Reply handle(Request r) throws IOException {
        if (!r.method.equals("GET")) {
            return null;
        }
        String country = r.param("country_code");
        switch (r.path) {
            case "/v4/app/settings":
                return knownCountry(country) ? Reply.ok(data.get("settings")) : unknownCountry(country);
            case "/v4/app/versions":
                return Reply.ok(data.get("versions"));
            case "/v4/locations/countries":
                return Reply.ok(data.get("countries"));
            case "/v4/locations/cities":
                return Reply.ok(cities(country));
            case "/v4/locations/cinemas":
                return Reply.ok(cinemas(country, ids(r.param("cities")), r.param("type_food_sales")));
            case "/v4/movies":
                return knownCountry(country) ? Reply.ok(movies(country, ids(r.param("cities")))) : unknownCountry(country);
            case "/v5/schedules":
                return Reply.ok(schedules(r));
            case "/v4/showtimes":
                return ticketsSettings(r.param("showtime_vista_id"), r.param("cinema_vista_id"));
            case "/v4/promotions/banners":
                return Reply.ok(json("promotions", byCountry(arr(data, "promotions"), country)));
            case "/v5/tickets/benefits":
                return Reply.ok(byCountry(arr(data, "benefits"), country));
            case "/v5/foods/routes":
                return Reply.ok(data.get("food_routes"));
            default:
        }
        Matcher m = MOVIE.matcher(r.path);
        if (m.matches()) {
            JsonObject movie = movie(m.group(1));
            return movie == null ? Reply.error(404, 404, "La película no existe")
                    : Reply.ok(json("routes", routes(), "movie", movie));
        }
        if (r.path.startsWith("/media/")) {
            return new Reply(200, "image/png", png(r.path));
        }
        if (r.path.startsWith("/pages/")) {
            String title = r.path.substring(7).replace('_', ' ');
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>Página de " + r.host + r.path + "</p></body></html>";
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    JsonObject data() {
        return data;
    }

    JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    /** A picture of one solid colour that follows from its path, so that different pictures differ. */
    private static byte[] png(String path) throws IOException {
        CRC32 hash = new CRC32();
        hash.update(path.getBytes(StandardCharsets.UTF_8));
        long h = hash.getValue();
        BufferedImage picture = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, Color.HSBtoRGB((h & 0xffff) / 65536f, 0.35f + (h >> 16 & 0xff) / 640f, 0.6f + (h >> 24 & 0xff) / 1020f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    JsonArray benefits() {
        return arr(data, "benefits");
    }

    private boolean knownCountry(String code) {
        return code == null || country(code) != null;
    }

    private Reply unknownCountry(String code) {
        return Reply.error(400, 1001, "País no disponible: " + code);
    }

    JsonObject country(String code) {
        for (JsonElement e : arr(data, "countries")) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Set<String> ids(String list) {
        Set<String> ids = new TreeSet<>();
        if (list != null) {
            for (String id : list.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    private static JsonArray byCountry(JsonArray items, String country) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (country == null || country.equalsIgnoreCase(str(e.getAsJsonObject(), "country"))) {
                JsonObject copy = e.getAsJsonObject().deepCopy();
                copy.remove("country");
                out.add(copy);
            }
        }
        return out;
    }

    JsonObject city(int id) {
        for (JsonElement e : arr(data, "cities")) {
            if (num(e.getAsJsonObject(), "id", 0) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray cities(String country) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(data, "cities")) {
            JsonObject c = e.getAsJsonObject();
            if (country != null && !country.equalsIgnoreCase(str(c, "country"))) {
                continue;
            }
            boolean food = false;
            for (JsonObject cinema : cinemasOf(c)) {
                food |= !"none".equals(foodSales(cinema));
            }
            JsonObject city = c.deepCopy();
            city.add("country", country(str(c, "country")));
            city.add("settings", json("has_food_sales", food));
            out.add(city);
        }
        return out;
    }

    private List<JsonObject> cinemasOf(JsonObject city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(data, "cinemas")) {
            if (num(e.getAsJsonObject(), "city_id", 0) == num(city, "id", -1)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static String foodSales(JsonObject cinema) {
        return str(obj(cinema, "settings"), "type_food_sales");
    }

    /** Cinemas of a country, of the given cities if any; typeFoodSales "all" keeps those that sell food. */
    JsonArray cinemas(String country, Set<String> cityIds, String typeFoodSales) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(data, "cinemas")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject city = city(num(c, "city_id", 0));
            if (country != null && !country.equalsIgnoreCase(str(city, "country"))
                    || !cityIds.isEmpty() && !cityIds.contains(str(c, "city_id"))
                    || typeFoodSales != null && ("all".equals(typeFoodSales) ? "none".equals(foodSales(c)) : !typeFoodSales.equals(foodSales(c)))) {
                continue;
            }
            out.add(c);
        }
        return out;
    }

    JsonObject cinema(String vistaId) {
        for (JsonElement e : arr(data, "cinemas")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "vista_id").equals(vistaId) || str(c, "id").equals(vistaId)) {
                return c;
            }
        }
        return null;
    }

    JsonArray routes() {
        JsonArray out = new JsonArray();
        for (JsonElement code : arr(data, "route_codes")) {
            String base = server.url() + "/media/" + code.getAsString() + "/";
            out.add(json("code", code.getAsString(), "sizes", json("small", base + "small/", "medium", base + "medium/", "large", base + "large/")));
        }
        return out;
    }

    /** A movie by id or code, with the cinemas that show it, its cast and its media. */
    JsonObject movie(String idOrCode) {
        for (JsonElement e : arr(movies, "movies")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "id").equals(idOrCode) || str(m, "code").equalsIgnoreCase(idOrCode)) {
                return describe(m);
            }
        }
        return null;
    }

    private JsonObject describe(JsonObject m) {
        JsonObject movie = m.deepCopy();
        Set<Integer> cinemas = new TreeSet<>();
        for (Showtime s : showtimes()) {
            if (s.movieId == num(m, "id", 0)) {
                cinemas.add(num(s.cinema, "id", 0));
            }
        }
        JsonArray ids = new JsonArray();
        cinemas.forEach(ids::add);
        movie.add("cinemas", ids);
        JsonArray cast = new JsonArray();
        cast.add(json("label", "Dirección", "value", m.get("directors")));
        cast.add(json("label", "Reparto", "value", m.get("actors")));
        movie.add("cast", cast);
        String file = str(m, "code").toLowerCase();
        JsonArray media = new JsonArray();
        for (String code : new String[]{"poster", "poster_horizontal", "background_synopsis"}) {
            media.add(json("code", code, "type", "image", "resource", file + ".png"));
        }
        media.add(json("code", "trailer_mp4", "type", "video", "resource", file + ".mp4"));
        movie.add("media", media);
        return movie;
    }

    private JsonObject movies(String country, Set<String> cityIds) {
        Set<String> cinemaIds = new TreeSet<>();
        for (JsonElement c : cinemas(country, cityIds, null)) {
            cinemaIds.add(str(c.getAsJsonObject(), "id"));
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(movies, "movies")) {
            JsonObject movie = describe(e.getAsJsonObject());
            boolean showing = false;
            for (JsonElement id : arr(movie, "cinemas")) {
                showing |= cinemaIds.contains(id.getAsString());
            }
            boolean comingSoon = LocalDate.parse(str(movie, "release_date")).isAfter(LocalDate.now());
            if (showing || comingSoon) {
                list.add(movie);
            }
        }
        return json("routes", routes(), "movies", list);
    }

    /** The showings of the coming days (see peliculas.json "days"), the past ones of today left out. */
    List<Showtime> showtimes() {
        List<Showtime> out = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (int day = 0; day < num(movies, "days", 4); day++) {
            LocalDate date = LocalDate.now().plusDays(day);
            for (JsonElement e : arr(movies, "programacion")) {
                JsonObject p = e.getAsJsonObject();
                for (JsonElement time : arr(p, "times")) {
                    Showtime s = new Showtime();
                    s.cinema = cinema(str(p, "cinema"));
                    s.movieId = num(p, "movie", 0);
                    s.formatId = num(p, "format", 0);
                    s.language = str(p, "language");
                    s.screen = num(p, "screen", 1);
                    s.at = LocalDateTime.of(date, LocalTime.parse(time.getAsString()));
                    s.vistaId = str(p, "cinema") + "-" + s.movieId + "-" + s.formatId + "-" + VISTA.format(s.at);
                    if (s.at.isAfter(now)) {
                        out.add(s);
                    }
                }
            }
        }
        out.sort((a, b) -> a.at.compareTo(b.at));
        return out;
    }

    Showtime showtime(String vistaId) {
        for (Showtime s : showtimes()) {
            if (s.vistaId.equals(vistaId)) {
                return s;
            }
        }
        return null;
    }

    JsonObject format(int id) {
        for (JsonElement e : arr(movies, "formats")) {
            if (num(e.getAsJsonObject(), "id", 0) == id) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private JsonObject schedules(Request r) {
        String country = r.param("country_code");
        Set<String> movieIds = new TreeSet<>();
        for (String id : ids(r.param("movies"))) {
            for (JsonElement e : arr(movies, "movies")) {
                if (id.equals(str(e.getAsJsonObject(), "id")) || id.equalsIgnoreCase(str(e.getAsJsonObject(), "code"))) {
                    movieIds.add(str(e.getAsJsonObject(), "id"));
                }
            }
        }
        boolean anyMovie = r.param("movies") == null;
        Set<String> cinemaIds = ids(r.param("cinemas"));
        Set<String> cityIds = ids(r.param("cities"));
        Map<String, Map<String, Map<String, List<Showtime>>>> grouped = new LinkedHashMap<>();
        Set<String> dates = new TreeSet<>();
        Set<Integer> formats = new TreeSet<>();
        Map<String, JsonObject> cinemas = new LinkedHashMap<>();
        Set<Integer> movieSet = new TreeSet<>();
        for (Showtime s : showtimes()) {
            JsonObject city = city(num(s.cinema, "city_id", 0));
            if (country != null && !country.equalsIgnoreCase(str(city, "country"))
                    || !anyMovie && !movieIds.contains(String.valueOf(s.movieId))
                    || !cinemaIds.isEmpty() && !cinemaIds.contains(str(s.cinema, "vista_id")) && !cinemaIds.contains(str(s.cinema, "id"))
                    || !cityIds.isEmpty() && !cityIds.contains(str(s.cinema, "city_id"))) {
                continue;
            }
            String date = s.at.toLocalDate().toString();
            dates.add(date);
            formats.add(s.formatId);
            movieSet.add(s.movieId);
            cinemas.put(str(s.cinema, "id"), s.cinema);
            grouped.computeIfAbsent(str(s.cinema, "id") + "/" + s.movieId, k -> new LinkedHashMap<>())
                    .computeIfAbsent(date, k -> new LinkedHashMap<>())
                    .computeIfAbsent(s.formatId + "/" + s.language, k -> new ArrayList<>()).add(s);
        }
        JsonArray schedules = new JsonArray();
        for (Map.Entry<String, Map<String, Map<String, List<Showtime>>>> cm : grouped.entrySet()) {
            String[] key = cm.getKey().split("/");
            JsonArray byDate = new JsonArray();
            for (Map.Entry<String, Map<String, List<Showtime>>> d : cm.getValue().entrySet()) {
                JsonArray byFormat = new JsonArray();
                for (List<Showtime> list : d.getValue().values()) {
                    JsonArray showtimes = new JsonArray();
                    for (Showtime s : list) {
                        showtimes.add(json("vista_id", s.vistaId, "datetime", DATETIME.format(s.at), "screen", s.screen,
                                "early_morning", s.at.getHour() < 6, "date", d.getKey()));
                    }
                    Showtime first = list.get(0);
                    byFormat.add(json("format_id", first.formatId, "vista_id", str(format(first.formatId), "name"),
                            "language", first.language, "showtimes", showtimes));
                }
                byDate.add(json("date", d.getKey(), "formats", byFormat));
            }
            JsonObject cinema = cinemas.get(key[0]);
            schedules.add(json("movie_id", Integer.parseInt(key[1]), "cinema_id", num(cinema, "id", 0),
                    "city_id", num(cinema, "city_id", 0), "dates", byDate));
        }
        JsonObject out = json("dates", toArray(dates), "schedules", schedules, "routes", routes());
        JsonArray formatList = new JsonArray();
        formats.forEach(id -> formatList.add(format(id)));
        out.add("formats", formatList);
        if ("true".equals(r.param("include_cinemas"))) {
            JsonArray list = new JsonArray();
            cinemas.values().forEach(list::add);
            out.add("cinemas", list);
        }
        if ("true".equals(r.param("include_movies"))) {
            JsonArray list = new JsonArray();
            movieSet.forEach(id -> list.add(movie(String.valueOf(id))));
            out.add("movies", list);
        }
        return out;
    }

    private static JsonArray toArray(Iterable<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    /**
     * Sale settings of one showing: the alerts whose languages match it, and the payment methods
     * it does not take (no unpaid booking within the hour before it starts, no benefits where the
     * cinema has special prices).
     */
    private Reply ticketsSettings(String showtimeId, String cinemaId) {
        Showtime s = showtimeId == null ? null : showtime(showtimeId);
        if (s == null || cinemaId != null && !cinemaId.equals(str(s.cinema, "vista_id"))) {
            return Reply.error(404, 404, "La función no está disponible");
        }
        JsonArray alerts = new JsonArray();
        for (JsonElement e : arr(data, "alerts")) {
            JsonObject a = e.getAsJsonObject();
            if (arr(a, "languages").contains(new com.google.gson.JsonPrimitive(s.language))) {
                alerts.add(json("section", str(a, "section"), "title", str(a, "title"), "message", str(a, "message")));
            }
        }
        List<String> disabled = new ArrayList<>();
        if (s.at.isBefore(LocalDateTime.now().plusHours(1))) {
            disabled.add("unpaid_booking_tickets");
        }
        if (obj(s.cinema, "settings").get("is_special_prices").getAsBoolean()) {
            disabled.addAll(Arrays.asList("benefit", "loyalty_tickets"));
        }
        return Reply.ok(json("alerts", alerts, "payment_methods_disabled", toArray(disabled)));
    }
}
