/*
 * Stand-in for the backend's sales services, which cannot be had: ticket types and prices of a
 * showing, seat maps and seat holds, food orders and the food database, order sessions, and every
 * purchase path. Seats held or sold stay so; payments go through the PaymentGateway, which
 * declines unless a test sets another.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.server.StandInServer.Reply;
import static standin.server.StandInServer.Request;
import static standin.server.StandInServer.arr;
import static standin.server.StandInServer.json;
import static standin.server.StandInServer.num;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.str;

final class Sales implements StandInServer.Handler {
    private static final Pattern ORDER = Pattern.compile("/v5/orders/([^/]+)");
    private static final Pattern FOOD_DB = Pattern.compile("/v5/foods/cinemas/([^/]+)/(version|database)");
    private static final Pattern COUNTER = Pattern.compile(".*/merchant/([^/]+)/nextCounter");
    private static final String PURCHASES = "/v5/purchases/";

    private final StandInServer server;
    private final JsonObject rooms;
    private final FoodDatabase food;
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private int counter = 1000;
    private String pendingLoyaltyCard;

    /** One order: the tickets of a showing and/or food, from creation to payment or cancellation. */
    static final class Session {
        String id;
        String cinemaVistaId;
        Catalogue.Showtime showtime;
        boolean annualPass;
        JsonObject folio;
        final List<JsonObject> tickets = new ArrayList<>();
        final List<JsonObject> seats = new ArrayList<>();
        final List<JsonObject> products = new ArrayList<>();
        JsonObject delivery;
        String loyaltyCard;
        String state = "open";
        Instant expires;
        String bookingNumber;
        int transactionNumber;
        long fee;

        int ticketCount() {
            int n = 0;
            for (JsonObject t : tickets) {
                n += num(t, "quantity", 0);
            }
            return n;
        }

        long ticketsTotal() {
            long total = 0;
            for (JsonObject t : tickets) {
                total += (long) num(t, "quantity", 0) * num(t, "price", 0);
            }
            return total;
        }

        long foodTotal() {
            long total = 0;
            for (JsonObject p : products) {
                total += (long) num(p, "quantity", 0) * num(p, "unit_price_in_cents", 0);
            }
            return total;
        }

        long bookingFee(int perTicket) {
            long fee = 0;
            for (JsonObject t : tickets) {
                fee += num(t, "price", 0) > 0 ? (long) num(t, "quantity", 0) * perTicket : 0;
            }
            return fee;
        }

        long total() {
            return ticketsTotal() + foodTotal() + fee;
        }
    }

    Sales(StandInServer server) throws IOException {
        this.server = server;
        rooms = server.load("salas.json");
        food = new FoodDatabase(server);
    }

    void close() {
        sessions.clear();
    }

    @Override
    public Reply handle(Request r) throws IOException {
        JsonObject body = r.json();
        switch (r.method + " " + r.path) {
            case "POST /v5/tickets":
                return tickets(body, false);
            case "POST /v5/tickets/annual_pass":
                return tickets(body, true);
            case "POST /v5/tickets/annual_pass/valid":
                return server.members.memberByPass(obj(body, "pass")) != null ? Reply.empty(200)
                        : Reply.error(400, 1405, "El número o el NIP del pase anual no son correctos.");
            case "POST /v5/seats/map":
                return seatMap(body);
            case "POST /v5/seats/selected":
                return selectSeats(body);
            case "POST /v5/foods/orders":
                return foodOrder(body);
            case "POST /v5/foods/orders/cancel":
                return cancelFood(body);
            case "POST /v5/members/loyalty/validate_pin":
                attachLoyaltyCard(body);
                return null;
            case "POST /v5/purchases/paytpv/orders":
                return clearOneOrder(body);
            case "POST /v5/purchases/redsys/generate_data":
            case "POST /v5/purchases/bizum/generate_data":
                return bankRedirect(body, r.path.contains("bizum") ? "bizum" : "redsys");
            case "POST /v5/purchases/paypal/order":
                return payPalOrder(body);
            case "POST /v5/purchases/visa_checkout/decrypt":
                return decryptVisaCheckout(body);
            default:
        }
        Matcher m = ORDER.matcher(r.path);
        if (m.matches() && (r.method.equals("PATCH") || r.method.equals("DELETE"))) {
            return r.method.equals("PATCH") ? refresh(m.group(1)) : cancel(m.group(1));
        }
        m = FOOD_DB.matcher(r.path);
        if (m.matches() && r.method.equals("GET")) {
            JsonObject cinema = server.catalogue.cinema(m.group(1));
            if (cinema == null || "none".equals(Catalogue.foodSales(cinema))) {
                return Reply.error(404, 4001, "Este cine no vende alimentos en la app.");
            }
            return m.group(2).equals("version") ? Reply.ok(json("version", food.version()))
                    : new Reply(200, "application/octet-stream", food.file());
        }
        m = COUNTER.matcher(r.path);
        if (m.matches() && r.method.equals("GET")) {
            return Reply.ok(new com.google.gson.JsonPrimitive(String.valueOf(++counter)));
        }
        if (r.method.equals("POST") && r.path.startsWith(PURCHASES)) {
            return purchase(r, body, r.path.substring(PURCHASES.length()).replaceAll("/$", ""));
        }
        return null;
    }

    private int bookingFee() {
        return num(rooms, "booking_fee", 0);
    }

    private Session newSession(String cinemaVistaId, Catalogue.Showtime showtime) {
        Session s = new Session();
        s.id = String.format("SES%07d", ++counter);
        s.cinemaVistaId = cinemaVistaId;
        s.showtime = showtime;
        s.expires = Instant.now().plusSeconds(sessionSeconds());
        sessions.put(s.id, s);
        return s;
    }

    private long sessionSeconds() {
        return 60L * num(server.catalogue.settings(), "purchase_session_time", 10);
    }

    /** The open, unexpired session of that id, or null. */
    private Session open(String id) {
        Session s = id == null ? null : sessions.get(id);
        if (s != null && s.state.equals("open") && s.expires.isBefore(Instant.now())) {
            s.state = "expired";
            s.seats.clear();
        }
        return s != null && s.state.equals("open") ? s : null;
    }

    private static Reply expired() {
        return Reply.error(404, 4002, "Tu sesión de compra ha caducado. Vuelve a empezar la compra.");
    }

    Session byTransaction(int transaction) {
        for (Session s : sessions.values()) {
            if (s.transactionNumber == transaction && s.transactionNumber != 0 && s.state.equals("paid")) {
                return s;
            }
        }
        return null;
    }

    private JsonObject screen(Session s) {
        return obj(obj(rooms, "screens"), String.valueOf(s.showtime.screen));
    }

    private JsonArray areasOf(JsonObject screen) {
        JsonArray out = new JsonArray();
        for (JsonElement a : arr(rooms, "areas")) {
            boolean premium = num(a.getAsJsonObject(), "extra", 0) > 0;
            if (!premium || arr(screen, "premium_rows").size() > 0) {
                out.add(a);
            }
        }
        return out;
    }

    private Reply tickets(JsonObject body, boolean annualPass) {
        String cinemaId = str(body, "cinema_vista_id");
        Catalogue.Showtime showtime = server.catalogue.showtime(String.valueOf(str(body, "showtime_vista_id")));
        if (showtime == null || cinemaId != null && !cinemaId.equals(str(showtime.cinema, "vista_id"))) {
            return Reply.error(404, 404, "La función ya no está a la venta.");
        }
        JsonObject folio = obj(body, "folio");
        if (folio != null && str(folio, "number") != null && !validFolio(folio)) {
            return Reply.error(400, 1701, "El folio " + str(folio, "number") + " no es válido.");
        }
        if (annualPass && server.members.memberByPass(obj(body, "pass")) == null) {
            return Reply.error(400, 1405, "El número o el NIP del pase anual no son correctos.");
        }
        Session s = newSession(str(showtime.cinema, "vista_id"), showtime);
        s.annualPass = annualPass;
        s.folio = folio != null && str(folio, "number") != null ? folio : null;
        JsonArray areas = new JsonArray();
        for (JsonElement a : areasOf(screen(s))) {
            JsonObject area = a.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject t : ticketTypes(s, area)) {
                list.add(t);
            }
            areas.add(json("area_name", str(area, "name"), "tickets", list));
        }
        return Reply.ok(json("session_id", s.id, "areas", areas));
    }

    private boolean validFolio(JsonObject folio) {
        for (JsonElement benefit : server.catalogue.benefits()) {
            for (JsonElement bin : arr(benefit.getAsJsonObject(), "bins")) {
                JsonObject b = bin.getAsJsonObject();
                if ((num(folio, "bin_id", 0) == 0 || num(folio, "bin_id", 0) == num(b, "id", -1))
                        && String.valueOf(str(folio, "number")).startsWith(str(b, "bin"))
                        && (!b.get("use_pin").getAsBoolean() || String.valueOf(str(folio, "pin")).matches("\\d{4}"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Ticket types of an area with their prices in cents for this showing. */
    private List<JsonObject> ticketTypes(Session s, JsonObject area) {
        List<JsonObject> out = new ArrayList<>();
        String large = server.url() + "/media/tickets/";
        if (s.annualPass || s.folio != null) {
            String code = s.annualPass ? "PA01" : "FOL1";
            out.add(json("description", s.annualPass ? "Pase anual" : "Folio " + str(s.folio, "number"), "code", code,
                    "price", 0, "min_quantity", 0, "max_quantity", 1, "images", json("large", large + code + ".png"),
                    "color", str(area, "color"), "is_folio", s.folio != null, "type", s.annualPass ? "annual_pass" : "folio"));
            if (s.annualPass) {
                return out;
            }
        }
        boolean special = obj(s.showtime.cinema, "settings").get("is_special_prices").getAsBoolean();
        int extra = num(area, "extra", 0) + num(obj(rooms, "format_extra"), String.valueOf(s.showtime.formatId), 0)
                - (special ? num(rooms, "special_price_discount", 0) : 0);
        for (JsonElement e : arr(rooms, "tickets")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            JsonElement days = t.remove("days");
            if (days != null && !days.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(s.showtime.at.getDayOfWeek().name()))) {
                continue;
            }
            t.addProperty("code", str(area, "prefix") + str(t, "code"));
            t.addProperty("price", num(t, "price", 0) + extra);
            t.addProperty("max_quantity", Math.min(num(t, "max_quantity", 10), num(rooms, "max_tickets", 10)));
            t.add("images", json("large", large + str(t, "code") + ".png"));
            t.addProperty("color", str(area, "color"));
            t.addProperty("is_folio", false);
            out.add(t);
        }
        return out;
    }

    private JsonObject ticketType(Session s, String areaName, String code) {
        for (JsonElement a : areasOf(screen(s))) {
            if (str(a.getAsJsonObject(), "name").equals(areaName)) {
                for (JsonObject t : ticketTypes(s, a.getAsJsonObject())) {
                    if (str(t, "code").equals(code)) {
                        return t;
                    }
                }
            }
        }
        return null;
    }

    private JsonObject areaByName(String name) {
        for (JsonElement a : arr(rooms, "areas")) {
            if (str(a.getAsJsonObject(), "name").equals(name)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** Seats of the showing held by other open sessions or sold, as "area:row:column". */
    private List<String> taken(Session self) {
        List<String> out = new ArrayList<>();
        for (Session other : sessions.values()) {
            if (other != self && other.showtime != null && other.showtime.vistaId.equals(self.showtime.vistaId)
                    && (open(other.id) != null || other.state.equals("paid") || other.state.equals("booked"))) {
                for (JsonObject seat : other.seats) {
                    out.add(key(seat));
                }
            }
        }
        return out;
    }

    private static String key(JsonObject seat) {
        return num(seat, "area_number", 0) + ":" + num(seat, "row_index", 0) + ":" + num(seat, "column_index", 0);
    }

    /**
     * The seat layout of a screen in the map's percent units (y grows upwards from the bottom):
     * front rows on top, seat 1 on the left, aisles as empty columns, premium rows as area 2.
     */
    private JsonObject layout(Session s) {
        JsonObject screen = screen(s);
        JsonArray rows = arr(screen, "rows");
        int seatsPerRow = num(screen, "seats", 10);
        List<Integer> aisles = new ArrayList<>();
        for (JsonElement a : arr(screen, "aisle_after")) {
            aisles.add(a.getAsInt());
        }
        int columns = seatsPerRow + aisles.size();
        int totalRows = rows.size() + 1;
        double cell = 100.0 / Math.max(columns, totalRows + 1);
        List<String> taken = taken(s);
        JsonArray areas = new JsonArray();
        double y = 0;
        int areaNumber = 0;
        for (JsonElement a : areasOf(screen)) {
            JsonObject area = a.getAsJsonObject();
            boolean premium = num(area, "extra", 0) > 0;
            List<String> names = new ArrayList<>();
            for (JsonElement row : rows) {
                if (arr(screen, "premium_rows").contains(row) == premium) {
                    names.add(row.getAsString());
                }
            }
            areaNumber++;
            JsonArray rowList = new JsonArray();
            for (int i = 0; i < names.size(); i++) {
                int rowIndex = names.size() - 1 - i;
                JsonArray seats = new JsonArray();
                int column = columns - 1;
                for (int n = 1; n <= seatsPerRow; n++) {
                    JsonObject position = json("area_number", areaNumber, "row_index", rowIndex, "column_index", column);
                    String status = taken.contains(key(position)) ? "Sold"
                            : arr(screen, "special").contains(new com.google.gson.JsonPrimitive(names.get(i) + n)) ? "Special" : "Empty";
                    seats.add(json("id", String.valueOf(n), "position", position, "status", status));
                    column -= aisles.contains(n) ? 2 : 1;
                }
                rowList.add(json("physical_name", names.get(i), "seats", seats));
            }
            double height = names.size() * cell;
            areas.add(json("area_number", areaNumber, "area_category_code", str(area, "code"), "row_count", names.size(),
                    "column_count", columns, "top", 100 - y - height, "left", 0, "width", columns * cell, "height", height,
                    "rows", rowList));
            y += height + cell;
        }
        JsonArray categories = new JsonArray();
        for (JsonElement a : areas) {
            String code = str(a.getAsJsonObject(), "area_category_code");
            int wanted = 0;
            for (JsonObject t : s.tickets) {
                JsonObject area = areaByName(str(t, "area_name"));
                wanted += area != null && str(area, "code").equals(code) ? num(t, "quantity", 0) : 0;
            }
            JsonArray held = new JsonArray();
            for (JsonObject seat : s.seats) {
                if (code.equals(str(seat, "area_category_code"))) {
                    held.add(json("area_number", num(seat, "area_number", 0), "row_index", num(seat, "row_index", 0),
                            "column_index", num(seat, "column_index", 0)));
                }
            }
            categories.add(json("area_category_code", code, "seats_to_allocate", wanted, "seats_allocated_count", held.size(),
                    "seats_not_allocated_count", wanted - held.size(), "selected_seats", held));
        }
        return json("areas", areas, "areas_categories", categories, "boundary_left", 0, "boundary_right", columns * cell,
                "boundary_top", 100 - y);
    }

    private Reply seatMap(JsonObject body) {
        Session s = open(str(body, "session_id"));
        if (s == null || s.showtime == null) {
            return expired();
        }
        List<JsonObject> chosen = new ArrayList<>();
        int count = 0;
        for (JsonElement e : arr(body, "tickets")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject type = ticketType(s, str(t, "area_name"), str(t, "ticket_type_code"));
            int quantity = num(t, "quantity", 0);
            if (type == null || quantity < 0 || quantity > num(type, "max_quantity", 10)) {
                return Reply.error(400, 1201, "La entrada " + str(t, "description") + " no está disponible para esta función.");
            }
            if (quantity > 0) {
                chosen.add(json("ticket_type_code", str(type, "code"), "description", str(type, "description"), "quantity", quantity,
                        "price", num(type, "price", 0), "area_name", str(t, "area_name"), "format_name", str(t, "format_name")));
                count += quantity;
            }
        }
        if (count == 0 || count > num(rooms, "max_tickets", 10)) {
            return Reply.error(400, 1202, "Elige entre 1 y " + num(rooms, "max_tickets", 10) + " entradas.");
        }
        if (!chosen.equals(s.tickets)) {
            s.tickets.clear();
            s.tickets.addAll(chosen);
            s.seats.clear();
        }
        s.fee = s.bookingFee(bookingFee());
        return Reply.ok(json("allocate_seating", true, "seats_layout", layout(s)));
    }

    private Reply selectSeats(JsonObject body) {
        Session s = open(str(body, "session_id"));
        if (s == null || s.showtime == null) {
            return expired();
        }
        JsonObject layout = layout(s);
        Map<String, JsonObject> seatsByKey = new LinkedHashMap<>();
        Map<String, String> seatNames = new LinkedHashMap<>();
        Map<Integer, String> codeByArea = new LinkedHashMap<>();
        for (JsonElement a : arr(layout, "areas")) {
            codeByArea.put(num(a.getAsJsonObject(), "area_number", 0), str(a.getAsJsonObject(), "area_category_code"));
            for (JsonElement row : arr(a.getAsJsonObject(), "rows")) {
                for (JsonElement seat : arr(row.getAsJsonObject(), "seats")) {
                    seatsByKey.put(key(obj(seat.getAsJsonObject(), "position")), seat.getAsJsonObject());
                    seatNames.put(key(obj(seat.getAsJsonObject(), "position")), str(row.getAsJsonObject(), "physical_name") + str(seat.getAsJsonObject(), "id"));
                }
            }
        }
        List<JsonObject> wanted = new ArrayList<>();
        Map<String, Integer> perCategory = new LinkedHashMap<>();
        for (JsonElement e : arr(body, "seats")) {
            JsonObject seat = seatsByKey.get(key(e.getAsJsonObject()));
            if (seat == null) {
                return Reply.error(400, 1301, "La butaca elegida no existe en esta sala.");
            }
            if (str(seat, "status").equals("Sold")) {
                return Reply.error(409, 1302, "La butaca " + seatNames.get(key(e.getAsJsonObject())) + " ya está ocupada. Elige otra.");
            }
            JsonObject position = obj(seat, "position");
            String code = codeByArea.get(num(position, "area_number", 0));
            perCategory.merge(code, 1, Integer::sum);
            wanted.add(json("area_category_code", code, "area_number", num(position, "area_number", 0),
                    "row_index", num(position, "row_index", 0), "column_index", num(position, "column_index", 0), "id", str(seat, "id")));
        }
        for (JsonElement c : arr(layout, "areas_categories")) {
            JsonObject category = c.getAsJsonObject();
            int chosen = perCategory.getOrDefault(str(category, "area_category_code"), 0);
            if (chosen != num(category, "seats_to_allocate", 0)) {
                return Reply.error(400, 1303, "Elige " + num(category, "seats_to_allocate", 0) + " butacas para tus entradas.");
            }
            perCategory.remove(str(category, "area_category_code"));
        }
        if (!perCategory.isEmpty()) {
            return Reply.error(400, 1304, "Hay butacas de una zona para la que no elegiste entradas.");
        }
        s.seats.clear();
        s.seats.addAll(wanted);
        JsonArray tickets = new JsonArray();
        wanted.forEach(tickets::add);
        return Reply.ok(json("session_id", s.id, "cinema_vista_id", s.cinemaVistaId, "showtime_vista_id", s.showtime.vistaId,
                "total_order_count", s.ticketCount(), "subtotal_value", s.ticketsTotal(), "booking_fee_value", s.fee,
                "total_value", s.ticketsTotal() + s.fee, "tickets", tickets));
    }

    private Reply refresh(String id) {
        Session s = open(id);
        if (s == null) {
            return expired();
        }
        s.expires = Instant.now().plusSeconds(sessionSeconds());
        return Reply.empty(200);
    }

    private Reply cancel(String id) {
        Session s = sessions.get(id);
        if (s == null || !s.state.equals("open") && !s.state.equals("expired")) {
            return Reply.error(404, 4003, "No hay ninguna compra abierta con ese número.");
        }
        s.state = "cancelled";
        s.seats.clear();
        return Reply.empty(200);
    }

    private Reply foodOrder(JsonObject body) {
        JsonObject delivery = obj(body, "delivery");
        String cinemaId = delivery != null && str(delivery, "cinema_vista_id") != null ? str(delivery, "cinema_vista_id") : null;
        Session s = open(str(body, "session_id"));
        if (str(body, "session_id") != null && sessions.containsKey(str(body, "session_id")) && s == null) {
            return expired();
        }
        JsonObject cinema = server.catalogue.cinema(cinemaId != null ? cinemaId : s != null ? s.cinemaVistaId : "");
        if (cinema == null || "none".equals(Catalogue.foodSales(cinema))) {
            return Reply.error(400, 4001, "Este cine no vende alimentos en la app.");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : arr(body, "products")) {
            JsonObject p = e.getAsJsonObject();
            long unit = food.unitPriceInCents(p);
            if (unit < 0 || num(p, "quantity", 0) <= 0) {
                return Reply.error(400, 4004, "El producto " + str(p, "name") + " no está disponible.");
            }
            JsonObject line = p.deepCopy();
            line.addProperty("unit_price_in_cents", unit);
            lines.add(line);
        }
        if (lines.isEmpty()) {
            return Reply.error(400, 4005, "Tu pedido está vacío.");
        }
        if (s == null) {
            s = newSession(str(cinema, "vista_id"), null);
            String showtimeId = delivery == null ? null : str(delivery, "showtime_vista_id");
            s.showtime = showtimeId == null ? null : server.catalogue.showtime(showtimeId);
        }
        s.products.clear();
        s.products.addAll(lines);
        s.delivery = delivery;
        JsonArray types = arr(obj(server.catalogue.data(), "delivery_by_food_sales"), Catalogue.foodSales(cinema));
        return Reply.ok(json("session_id", s.id, "delivery_types", types, "total_in_cents", s.foodTotal()));
    }

    private Reply cancelFood(JsonObject body) {
        Session s = open(str(body, "session_id"));
        if (s == null) {
            return expired();
        }
        s.products.clear();
        if (s.tickets.isEmpty()) {
            s.state = "cancelled";
        }
        return Reply.ok(json("session_id", s.id, "delivery_types", new JsonArray()));
    }

    /** A card validated for paying with points belongs to the session named, else to the next loyalty purchase. */
    private void attachLoyaltyCard(JsonObject body) {
        Session s = open(str(body, "session_id"));
        String pin = str(body, "pin");
        JsonObject m = str(body, "card_number") == null || pin == null ? null : server.members.memberByCard(str(body, "card_number"), pin);
        if (m != null && s != null) {
            s.loyaltyCard = str(m, "card_number");
        } else if (m != null) {
            pendingLoyaltyCard = str(m, "card_number");
        }
    }

    private Reply clearOneOrder(JsonObject body) {
        Session s = open(str(body, "session_id"));
        if (s == null) {
            return expired();
        }
        if (num(body, "total_in_cents", -1) != s.total()) {
            return Reply.error(400, 2002, "El importe no coincide con tu compra (" + s.total() + " céntimos).");
        }
        return Reply.ok(json("merchant_code", "STANDIN", "merchant_order_id", s.id, "terminal_code", "1",
                "merchant_url", server.url() + "/pages/paytpv?order=" + s.id, "people_soft_code", s.cinemaVistaId,
                "people_soft_name_code", str(server.catalogue.cinema(s.cinemaVistaId), "name")));
    }

    private Reply bankRedirect(JsonObject body, String bank) {
        Session s = open(str(body, "session_id"));
        if (s == null) {
            return expired();
        }
        JsonArray parameters = new JsonArray();
        parameters.add(json("name", "Ds_MerchantParameters", "value", s.id + ":" + s.total()));
        parameters.add(json("name", "Ds_SignatureVersion", "value", "HMAC_SHA256_V1"));
        return Reply.ok(json("merchant_order_id", s.id, "request_url", server.url() + "/pages/" + bank + "?order=" + s.id,
                "parameters", parameters));
    }

    /** The buyer and card of the wallet's payment data, which the wallet sends Base64 encoded. */
    private Reply decryptVisaCheckout(JsonObject body) {
        JsonObject data = null;
        try {
            data = JsonParser.parseString(new String(Base64.getDecoder().decode(String.valueOf(str(body, "data"))),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        JsonObject user = obj(data, "userData");
        JsonObject card = obj(data, "paymentInstrument");
        if (user == null || card == null || str(card, "lastFourDigits") == null) {
            return Reply.error(400, 2101, "No se pudieron leer los datos de Visa Checkout.");
        }
        return Reply.ok(json("bill_to", json("full_name", (str(user, "userFirstName") + " " + str(user, "userLastName")).trim(),
                "email", str(user, "userEmail"), "phone", str(user, "userPhone")),
                "card", json("card_number", "**** **** **** " + str(card, "lastFourDigits"))));
    }

    private Reply payPalOrder(JsonObject body) {
        Session s = open(str(body, "session_id"));
        if (s == null && str(body, "session_id") != null) {
            return expired();
        }
        String order = s != null ? s.id : "PP" + (++counter);
        return Reply.ok(json("url", server.url() + "/pages/paypal?order=" + order));
    }

    /** Every purchase path: unpaid booking, benefit and annual pass need no charge; the rest go through the gateway. */
    private Reply purchase(Request r, JsonObject body, String method) {
        Session s = open(str(body, "session_id"));
        if (s == null) {
            return expired();
        }
        if (!s.tickets.isEmpty() && s.seats.size() != s.ticketCount()) {
            return Reply.error(400, 1303, "Elige tus butacas antes de pagar.");
        }
        if (s.tickets.isEmpty() && s.products.isEmpty()) {
            return Reply.error(400, 4005, "No hay nada que pagar en esta compra.");
        }
        JsonObject member = buyer(r, body, s);
        long total = s.total();
        String state = "paid";
        switch (method) {
            case "unpaid_booking":
                if (s.showtime == null || s.showtime.at.isBefore(LocalDateTime.now().plusHours(1)) || !s.products.isEmpty()) {
                    return Reply.error(400, 2003, "Esta función ya no admite reservas sin pago.");
                }
                state = "booked";
                break;
            case "benefit":
            case "annual_pass":
                if (total - s.fee != 0 || method.equals("annual_pass") != s.annualPass) {
                    return Reply.error(400, 2004, "Tu " + (s.annualPass ? "pase anual" : "folio") + " no cubre esta compra.");
                }
                s.fee = 0;
                break;
            case "cinecash":
                if (member == null) {
                    return Members.unauthorized();
                }
                if (member.get("cinecash").getAsDouble() * 100 < total) {
                    return Reply.error(400, 1801, "Tu saldo Cinecash no alcanza para esta compra.");
                }
                if (!server.paymentGateway().charge(method, total, body)) {
                    return declined();
                }
                server.members.record(member, "cinecash", LocalDate.now().toString(), "Pago de la compra " + s.id, null, -total / 100.0);
                break;
            case "loyalty":
                String card = s.loyaltyCard != null ? s.loyaltyCard : pendingLoyaltyCard;
                JsonObject club = card == null ? null : server.members.memberByCard(card, null);
                if (club == null) {
                    return Reply.error(400, 1405, "Valida tu tarjeta del club antes de pagar con puntos.");
                }
                if (club.get("points").getAsDouble() * 100 < total) {
                    return Reply.error(400, 1802, "No tienes puntos suficientes para esta compra.");
                }
                if (!server.paymentGateway().charge(method, total, body)) {
                    return declined();
                }
                server.members.record(club, "points", LocalDateTime.now().withNano(0).toString(), "Pago con puntos " + s.id,
                        str(server.catalogue.cinema(s.cinemaVistaId), "name"), -total / 100.0);
                pendingLoyaltyCard = null;
                member = null;
                break;
            default:
                if (!server.paymentGateway().charge(method, total, body)) {
                    return declined();
                }
        }
        s.state = state;
        s.bookingNumber = "BK" + (++counter);
        s.transactionNumber = state.equals("paid") ? ++counter : 0;
        if (member != null && state.equals("paid") && total > 0) {
            server.members.record(member, "points", LocalDateTime.now().withNano(0).toString(),
                    (s.tickets.isEmpty() ? "Compra de alimentos " : "Compra de entradas ") + s.bookingNumber,
                    str(server.catalogue.cinema(s.cinemaVistaId), "name"), Math.round(total / 10.0) / 100.0);
        }
        String message = state.equals("booked") ? "Reserva confirmada. Paga en taquilla antes de la función."
                : "Compra realizada. Tu número de reserva es " + s.bookingNumber + ".";
        JsonObject confirmation = json("status", 0, "message", message, "booking_id", s.id, "booking_number", s.bookingNumber,
                "transaction_number", String.valueOf(s.transactionNumber));
        JsonObject out = json("booking_number", s.bookingNumber, "booking_id", s.id,
                "transaction_number", String.valueOf(s.transactionNumber), "status_code", 200, "message", message);
        if (!s.tickets.isEmpty()) {
            out.add("tickets_confirmation", confirmation);
        }
        if (!s.products.isEmpty()) {
            out.add("foods_confirmation", confirmation);
        }
        return Reply.ok(out);
    }

    /** The member paying: the signed-in one, else the one of the loyalty card or the e-mail given. */
    private JsonObject buyer(Request r, JsonObject body, Session s) {
        JsonObject m = server.members.signedIn(r);
        if (m == null && str(body, "loyalty_card") != null) {
            m = server.members.memberByCard(str(body, "loyalty_card"), null);
        }
        String email = str(obj(body, "bill_to"), "email");
        return m != null ? m : email == null ? null : server.members.memberByEmail(email);
    }

    private static Reply declined() {
        return Reply.error(402, 2001, "El pago ha sido rechazado. No se ha hecho ningún cargo.");
    }
}
