/*
 * Stand-in for the backend's member services, which cannot be had: the account sign-in and token
 * refresh, profile, loyalty club card, Cinecash balance, the mailbox, tax invoices and push
 * attributes. Members come from socios.json; what the app sends is kept while the server runs.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.server.StandInServer.Reply;
import static standin.server.StandInServer.Request;
import static standin.server.StandInServer.arr;
import static standin.server.StandInServer.json;
import static standin.server.StandInServer.num;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.str;

final class Members implements StandInServer.Handler {
    static final Duration TOKEN_LIFE = Duration.ofHours(1);

    private final StandInServer server;
    private final List<JsonObject> members = new ArrayList<>();
    private final Map<String, JsonObject> accessTokens = new HashMap<>();
    final Map<String, Instant> expiries = new HashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> invoices = new ArrayList<>();
    final Map<String, JsonArray> pushAttributes = new HashMap<>();

    Members(StandInServer server) throws IOException {
        this.server = server;
        for (JsonElement e : arr(server.load("socios.json"), "members")) {
            members.add(e.getAsJsonObject());
        }
    }

    @Override
    public Reply handle(Request r) {
        switch (r.method + " " + r.path) {
            case "POST /v4/oauth/token":
                return token(r.form());
            case "GET /v5/members/profile":
                return profile(r);
            case "POST /v5/members/loyalty/":
            case "POST /v5/members/loyalty/validate_pin":
                return loyalty(r.json(), true);
            case "POST /v5/members/loyalty/validate":
                return loyalty(r.json(), false);
            case "POST /v5/members/loyalty/cards/validate":
                return loyalty(r.json(), false);
            case "POST /v5/members/loyalty/recover_pin":
                return recoverPin(r.json());
            case "GET /v5/members/cinecash":
                return cinecash(r);
            case "POST /v4/services/contact":
                return contact(r.json());
            case "POST /v4/services/invoicing":
                return invoice(r.json());
            case "POST /v5/members/pinpoint/register_attributes":
            case "POST /v5/members/pinpoint/unregister_attributes":
                return attributes(r.json(), r.path.endsWith("/register_attributes"));
            default:
                return null;
        }
    }

    private Reply token(Map<String, String> form) {
        JsonObject member = null;
        if ("password".equals(form.get("grant_type"))) {
            for (JsonObject m : members) {
                if (str(m, "email").equalsIgnoreCase(String.valueOf(form.get("username")).trim())
                        && str(m, "password").equals(form.get("password"))) {
                    member = m;
                }
            }
            if (member == null) {
                return Reply.error(400, "81", "El correo o la contraseña no son correctos.");
            }
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            member = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
            if (member == null) {
                return Reply.error(401, 100, "La sesión ha caducado. Inicia sesión de nuevo.");
            }
        } else {
            return Reply.error(400, "80", "Tipo de autorización no admitido.");
        }
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, member);
        expiries.put(access, Instant.now().plus(TOKEN_LIFE));
        refreshTokens.put(refresh, member);
        return Reply.ok(json("access_token", access, "refresh_token", refresh, "token_type", "Bearer",
                "expires_in", TOKEN_LIFE.getSeconds()));
    }

    /** The member whose unexpired token the request carries in Authorization ("Bearer token"), or null. */
    JsonObject signedIn(Request r) {
        String auth = r.header("Authorization");
        if (auth == null) {
            return null;
        }
        String token = auth.substring(auth.lastIndexOf(' ') + 1);
        Instant expiry = expiries.get(token);
        return expiry != null && expiry.isAfter(Instant.now()) ? accessTokens.get(token) : null;
    }

    static Reply unauthorized() {
        return Reply.error(401, 100, "Inicia sesión con tu cuenta.");
    }

    private Reply profile(Request r) {
        JsonObject m = signedIn(r);
        if (m == null) {
            return unauthorized();
        }
        return Reply.ok(json("email", str(m, "email"), "first_name", str(m, "first_name"), "last_name", str(m, "last_name"),
                "phone_number", str(m, "phone_number"), "card_number", str(m, "card_number"),
                "profile_picture", str(m, "profile_picture")));
    }

    /** The member whose club card or annual pass has this number and, when pin is given, this PIN. */
    JsonObject memberByCard(String card, String pin) {
        for (JsonObject m : members) {
            JsonObject pass = obj(m, "annual_pass");
            if (str(m, "card_number").equals(card) && (pin == null || pin.equals(str(m, "pin")))
                    || pass != null && str(pass, "number").equals(card) && (pin == null || pin.equals(str(pass, "pin")))) {
                return m;
            }
        }
        return null;
    }

    JsonObject memberByEmail(String email) {
        for (JsonObject m : members) {
            if (str(m, "email").equalsIgnoreCase(email.trim())) {
                return m;
            }
        }
        return null;
    }

    JsonObject memberByPass(JsonObject pass) {
        for (JsonObject m : members) {
            JsonObject own = obj(m, "annual_pass");
            if (own != null && pass != null && str(own, "number").equals(str(pass, "number")) && str(own, "pin").equals(str(pass, "pin"))) {
                return m;
            }
        }
        return null;
    }

    /**
     * The member of a card and PIN; with details, the loyalty details the club screens show. As in
     * the app's card screen, the details ask for a PIN only in Mexico; a PIN that is given must match.
     */
    private Reply loyalty(JsonObject body, boolean details) {
        String card = str(body, "card_number");
        String pin = str(body, "pin");
        if (details && pin != null && pin.isEmpty()) {
            pin = null;
        }
        JsonObject m = card == null ? null : memberByCard(card.replace(" ", ""), pin);
        if (m == null || pin == null && details && "MX".equals(str(body, "country_code"))) {
            return Reply.error(400, 1405, "El número de tarjeta o el NIP no son correctos.");
        }
        if (!details) {
            return Reply.empty(200);
        }
        JsonArray balances = new JsonArray();
        balances.add(json("key", "points", "balance", m.get("points"), "message", "Puntos disponibles"));
        balances.add(json("key", "visits", "balance", m.get("visits"), "message", "Visitas este año"));
        balances.add(json("key", "cinecash", "balance", m.get("cinecash"), "message", "Saldo Cinecash"));
        JsonObject out = json("name", str(m, "first_name") + " " + str(m, "last_name"), "email", str(m, "email"),
                "level", m.get("level"), "balance_list", balances);
        JsonElement include = body.get("transaction_include");
        if (include != null && include.getAsBoolean()) {
            out.add("transactions", arr(m, "transactions"));
        }
        return Reply.ok(out);
    }

    private Reply recoverPin(JsonObject body) {
        JsonObject m = memberByCard(String.valueOf(str(body, "card_number")).replace(" ", ""), null);
        if (m == null) {
            return Reply.error(404, 1405, "No hay ninguna tarjeta con ese número.");
        }
        String email = str(m, "email");
        String masked = email.charAt(0) + "***" + email.substring(email.indexOf('@'));
        return Reply.ok(json("message", "Hemos enviado tu NIP a " + masked + ".", "status_code", 200));
    }

    private Reply cinecash(Request r) {
        JsonObject m = signedIn(r);
        if (m == null) {
            return unauthorized();
        }
        JsonObject out = json("credits_available", m.get("cinecash"));
        if ("true".equals(r.param("transaction_include"))) {
            out.add("transactions", arr(m, "cinecash_movements"));
        }
        return Reply.ok(out);
    }

    /** Adds a movement to the member's points or Cinecash history and balance. */
    void record(JsonObject m, String kind, String date, String message, String cinema, double amount) {
        if (kind.equals("cinecash")) {
            m.addProperty("cinecash", Math.round((m.get("cinecash").getAsDouble() + amount) * 100) / 100.0);
            if (!m.has("cinecash_movements")) {
                m.add("cinecash_movements", new JsonArray());
            }
            m.getAsJsonArray("cinecash_movements").add(json("date", date, "description", message,
                    "credits", String.format(java.util.Locale.ROOT, "%.2f", amount)));
        } else {
            m.addProperty("points", Math.round((m.get("points").getAsDouble() + amount) * 100) / 100.0);
            if (!m.has("transactions")) {
                m.add("transactions", new JsonArray());
            }
            m.getAsJsonArray("transactions").add(json("date", date, "message", message, "cinema", cinema,
                    "points", String.format(java.util.Locale.ROOT, "%.1f", amount)));
        }
    }

    private Reply contact(JsonObject body) {
        List<String> missing = new ArrayList<>();
        for (String field : new String[]{"user_name", "user_email", "user_message"}) {
            if (str(body, field) == null || str(body, field).trim().isEmpty()) {
                missing.add(field);
            }
        }
        if (missing.size() > 0) {
            return Reply.error(400, 1002, "Faltan datos en el comentario: " + String.join(", ", missing));
        }
        JsonObject comment = body.deepCopy();
        comment.addProperty("folio", comments.size() + 1);
        comments.add(comment);
        return Reply.ok(json("message", "Gracias, " + str(body, "user_name") + ". Hemos recibido tu comentario con el folio "
                + comments.size() + " y te responderemos en " + str(body, "user_email") + "."));
    }

    /** An invoice for a paid purchase of this server, once per transaction number. */
    private Reply invoice(JsonObject body) {
        int transaction = num(body, "transaction_number", 0);
        Sales.Session paid = server.sales.byTransaction(transaction);
        if (paid == null || str(body, "cinema_vista_id") != null && !str(body, "cinema_vista_id").equals(paid.cinemaVistaId)) {
            return Reply.error(404, 1501, "No encontramos la compra " + transaction + " en ese cine.");
        }
        if (str(body, "tax_number") == null || str(body, "email") == null) {
            return Reply.error(400, 1502, "Faltan el NIF o el correo de la factura.");
        }
        for (JsonObject done : invoices) {
            if (num(done, "transaction_number", 0) == transaction) {
                return Reply.error(409, 1503, "La compra " + transaction + " ya tiene factura.");
            }
        }
        JsonObject invoice = body.deepCopy();
        invoice.addProperty("total_in_cents", paid.total());
        invoices.add(invoice);
        return Reply.ok(json("Response", 1, "EdicomId", "ED" + transaction + "-" + invoices.size()));
    }

    private Reply attributes(JsonObject body, boolean register) {
        String endpoint = str(body, "endpoint_id");
        if (endpoint == null) {
            return Reply.error(400, 1601, "Falta el endpoint_id.");
        }
        if (register) {
            pushAttributes.put(endpoint, arr(body, "attributes"));
        } else {
            pushAttributes.remove(endpoint);
        }
        return Reply.ok(json("code", 200, "message", (register ? "Registrados " : "Eliminados ") + endpoint));
    }
}
