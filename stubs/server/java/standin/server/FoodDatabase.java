/*
 * Stand-in for the food catalogue database the backend hands out per cinema, which cannot be had:
 * builds the SQLite file that DBHelper opens (tables VIP_*, Rutas) from alimentos.json, and prices
 * the products of an order from the same data.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

import static standin.server.StandInServer.arr;
import static standin.server.StandInServer.num;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.str;

/**
 * Loads alimentos.json and, on first request, builds a SQLite file from its "tables" under a lock,
 * in a temporary file that is read into memory and deleted. Each column's type comes from the
 * first row: TEXT unless the value is a number, then REAL if it has a point, else INTEGER.
 * Products are priced from the same JSON rows, not from that file. A product must exist and hold 1
 * in its tenth column, a size replaces its base price, found ingredients add their price, each
 * extra must be linked to the product, and the total is rounded to cents.
 */
final class FoodDatabase {
    private final JsonObject data;
    private final JsonObject tables;
    private byte[] file;

    FoodDatabase(StandInServer server) throws IOException {
        data = server.load("alimentos.json");
        tables = obj(data, "tables");
    }

    String version() {
        return str(data, "version");
    }

    /** The SQLite file, built once. */
    synchronized byte[] file() throws IOException {
        if (file == null) {
            Path db = Files.createTempFile("alimentos_cinepolis", ".sqlite");
            try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db)) {
                for (Map.Entry<String, JsonElement> table : tables.entrySet()) {
                    create(c, table.getKey(), table.getValue().getAsJsonObject());
                }
                try (Statement s = c.createStatement()) {
                    s.executeUpdate("PRAGMA user_version = 1");
                }
            } catch (SQLException e) {
                throw new IOException("No se pudo crear la base de alimentos", e);
            }
            file = Files.readAllBytes(db);
            Files.deleteIfExists(db);
        }
        return file;
    }

    private static void create(Connection c, String table, JsonObject spec) throws SQLException {
        JsonArray columns = arr(spec, "columns");
        JsonArray rows = arr(spec, "rows");
        StringBuilder ddl = new StringBuilder("CREATE TABLE \"" + table + "\" (");
        StringBuilder insert = new StringBuilder("INSERT INTO \"" + table + "\" VALUES (");
        for (int i = 0; i < columns.size(); i++) {
            JsonElement sample = rows.size() > 0 ? rows.get(0).getAsJsonArray().get(i) : null;
            String type = sample == null || !sample.getAsJsonPrimitive().isNumber() ? "TEXT"
                    : sample.getAsString().contains(".") ? "REAL" : "INTEGER";
            ddl.append(i == 0 ? "" : ", ").append('"').append(columns.get(i).getAsString()).append("\" ").append(type);
            insert.append(i == 0 ? "?" : ", ?");
        }
        try (Statement s = c.createStatement()) {
            s.executeUpdate(ddl.append(")").toString());
        }
        try (PreparedStatement p = c.prepareStatement(insert.append(")").toString())) {
            for (JsonElement row : rows) {
                JsonArray values = row.getAsJsonArray();
                for (int i = 0; i < values.size(); i++) {
                    JsonElement v = values.get(i);
                    if (v.getAsJsonPrimitive().isNumber()) {
                        p.setObject(i + 1, v.getAsString().contains(".") ? (Object) v.getAsDouble() : (Object) v.getAsLong());
                    } else {
                        p.setString(i + 1, v.getAsString());
                    }
                }
                p.executeUpdate();
            }
        }
    }

    /** The first row of a table whose named columns hold the given values, or null. */
    private JsonArray row(String table, Object... columnsAndValues) {
        JsonObject spec = obj(tables, table);
        JsonArray columns = arr(spec, "columns");
        for (JsonElement e : arr(spec, "rows")) {
            JsonArray row = e.getAsJsonArray();
            boolean match = true;
            for (int i = 0; i + 1 < columnsAndValues.length; i += 2) {
                int index = 0;
                while (!columns.get(index).getAsString().equals(columnsAndValues[i])) {
                    index++;
                }
                match &= row.get(index).getAsString().equals(String.valueOf(columnsAndValues[i + 1]));
            }
            if (match) {
                return row;
            }
        }
        return null;
    }

    private double price(String table, int priceColumn, Object... columnsAndValues) {
        JsonArray row = row(table, columnsAndValues);
        return row == null ? -1 : row.get(priceColumn).getAsDouble();
    }

    /**
     * Price in cents of one unit of an ordered product (a ProductToBuy): its size's price or its
     * own, plus paid ingredients and extras; -1 when the product or a size or extra is unknown.
     * Products inside a combo are included in the combo's price.
     */
    long unitPriceInCents(JsonObject product) {
        int id = num(product, "product_id", 0);
        JsonArray own = row("VIP_Producto", "Id", id);
        if (own == null || own.get(9).getAsInt() != 1) {
            return -1;
        }
        double price = own.get(7).getAsDouble();
        int size = num(product, "size_id", 0);
        if (size > 0) {
            price = price("VIP_Rel_Producto_Tamanio", 3, "IdProducto", id, "IdTamanio", size);
        }
        for (JsonElement ingredient : arr(product, "ingredients")) {
            double extra = price("VIP_Ingrediente", 2, "Id", ingredient.getAsInt());
            price += Math.max(extra, 0);
        }
        for (JsonElement e : arr(product, "extras")) {
            JsonObject extra = e.getAsJsonObject();
            int extraId = num(extra, "extra_id", 0);
            double extraPrice = row("VIP_Rel_Producto_Extras", "IdProducto", id, "IdExtra", extraId) == null ? -1
                    : price("VIP_Extras", 2, "Id", extraId);
            if (extraPrice < 0) {
                return -1;
            }
            price += extraPrice * Math.max(1, num(extra, "quantity", 1));
        }
        return price < 0 ? -1 : Math.round(price * 100);
    }
}
