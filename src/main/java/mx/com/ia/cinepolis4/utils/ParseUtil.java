/*
 * Conversion helpers: Java-serialized objects to and from hex text, JSON to objects with Gson, and
 * a readable seat list built from a seat layout and a seat selection response. The two hex methods
 * are inverses. objectToHexString serializes an object and hex-encodes it with asHexStr;
 * hexStringToObject hex-decodes with asBytes and then deserializes.
 */
package mx.com.ia.cinepolis4.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.ui.compra.seats.model.Area;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Seat;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsLayout;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRow;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;

import rx.Observable;

public class ParseUtil {

    public static String objectToHexString(Serializable o) {
        // Null input and any write failure both give "", so the two cases can't be told apart.
        if (o == null) {
            return "";
        }

        String objectAsString = "";
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos;

            oos = new ObjectOutputStream(bos);
            // Closing before toByteArray flushes the object stream's buffered bytes.
            oos.writeObject(o);
            oos.close();
            byte[] data = bos.toByteArray();
            objectAsString = asHexStr(data);
        } catch (IOException e) {
        }

        return objectAsString;
    }

    public static Serializable hexStringToObject(String objectAsString) {
        if (objectAsString == null || objectAsString.length() == 0) {
            return null;
        }

        Serializable object = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(asBytes(objectAsString));
            ObjectInputStream ois = new ObjectInputStream(bis);
            // Any failure, including bad hex or a class that can't be loaded, returns null, just
            // as empty input does.
            object = (Serializable) ois.readObject();
        } catch (Exception e) {
        }
        return object;
    }

    public static String asHexStr(byte[] buf) {
        StringBuffer strbuf = new StringBuffer(buf.length * 2);
        int i;
        for (i = 0; i < buf.length; ++i) {
            // Each byte becomes exactly two lowercase hex digits: 0x0A gives "0a" because of the
            // leading zero, and -1 masks to 255 and gives "ff".
            if (((int) buf[i] & 0xff) < 0x10)
                strbuf.append("0");

            strbuf.append(Long.toString((int) buf[i] & 0xff, 16));
        }
        return strbuf.toString();
    }

    public static byte[] asBytes(String str) {
        // Reads two characters per byte, so "0aff" gives the bytes 10 and -1. An odd trailing
        // character is ignored, and non-hex text throws NumberFormatException.
        byte[] bytes = new byte[str.length() / 2];
        int i;
        for (i = 0; i < str.length() / 2; i++) {
            bytes[i] = (byte) (Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16) & 0xff);
        }
        return bytes;
    }

    /**
     * Returns a serializable object using gson
     *
     * @param request the JSON text
     * @param objectClass the target type
     * @return A serializable object
     */
    public static Serializable jsonToObject(String request, Type objectClass) {
        Gson gson = new GsonBuilder().create();
        // Gson returns null for null or empty text; a result that is not Serializable throws
        // ClassCastException.
        Serializable serializable = (Serializable) gson.fromJson(request, objectClass);
        return serializable;
    }

    /**
     * @param seatsLayout - the seat layout of the room
     * @param seatsSelectResponse - the seats selected by the user
     */
    public static String getSeatsLayoutFromSeatResponse(SeatsLayout seatsLayout,
               SeatsSelectResponse seatsSelectResponse) {

        String seatsName = "";

        if (seatsSelectResponse != null) {
            // Iterate all the tickets from the response
            for (SeatSelected seatSelected : seatsSelectResponse.getTickets()) {
                // Find the related category
                Area categoryRelated = seatsLayout.findArea(seatSelected.getAreaCategoryCode());
                if (categoryRelated != null) {
                    // Get the related row and seat
                    List<SeatsRow> matchingRows = new ArrayList<>();
                    // Rows are matched by the row index of their first seat, so each row in the
                    // area needs at least one seat. from() over a list emits synchronously, so
                    // matchingRows is filled before the next line runs.
                    Observable.from(categoryRelated.getRows())
                            .filter(row ->
                                    row.getSeats().get(0).getPosition().getRowIndex() ==
                                    seatSelected.getRowIndex()).subscribe(matchingRows::add);
                    String seatLabel = "";
                    if (matchingRows.size() > 0) {
                        SeatsRow matchingRow = matchingRows.get(0);
                        seatLabel = matchingRow.getPhysicalName();

                        List<Seat> matchingSeats = new ArrayList<>();
                        Observable.from(matchingRow.getSeats())
                                .filter(seat -> seat.getPosition().getColumnIndex() ==
                                        seatSelected.getColumnIndex()).subscribe(matchingSeats::add);
                        if (matchingSeats.size() > 0) {
                            Seat matchingSeat = matchingSeats.get(0);
                            // The label is the row's physical name followed by the seat id and a
                            // separator. Row F with seats 12 and 13 gives "F12, F13, ", which is
                            // trimmed to "F12, F13" below. A matched row with no matching seat
                            // adds only its name, with no separator.
                            seatLabel = seatLabel.concat(matchingSeat.getId() + ", ");
                        }
                    }
                    seatsName = seatsName.concat(seatLabel);
                }
            }
            if (seatsName.endsWith(", ")) {
                seatsName = seatsName.substring(0, seatsName.length() - 2);
            }
        }

        return seatsName;
    }
}
