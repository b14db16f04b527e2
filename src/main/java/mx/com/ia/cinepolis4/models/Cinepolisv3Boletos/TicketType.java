/*
 * Serializable ticket type for one seating area: codes and descriptions, a price in cents,
 * quantities, a maximum, package settings and the seats selected for it. Fields are public and
 * only getters are provided, so callers set values by direct assignment.
 */
package mx.com.ia.cinepolis4.models.Cinepolisv3Boletos;

import java.io.Serializable;
import java.util.ArrayList;

public class TicketType implements Serializable{
	/**
	 * Public fixed stream identifier; changing it breaks deserialization of previously serialized
	 * instances.
	 */
	public static final long serialVersionUID = 134L;
	public int SeatsQty = 0;
	public int max = 0;
	public String HOcode = "";
	public String OptionalAreaCatSequence = "";
	public String areaDescription = "";
	public boolean areaAllowsSeatSelection = false;
	public int areaNumber = 0;
	public String TicketTypeCode = "";
	public String ticketTypeDescription = "";
	public int PriceInCents = 0;
	public int Qty = 0;
	public boolean isDynamicallyPriced;
	public boolean isPackage;
	public int seatsPerPackage;
	/**
	 * Starts as an empty list rather than null, so callers can add seats without creating it
	 * first.
	 */
	public ArrayList<Asiento> Asientos_Seleccionados = new ArrayList<>(); // Asientos que el usuario ha seleccionado
	public int totalBoletosArea = 0;
	/**
	 * Private, with no setter and no assignment in this class, so both promotion flags keep their
	 * default false.
	 */
	private boolean isVCOPromotion;
	private boolean isLatamMCPromotion;
    /**
     * Repeats the field initializers and then overrides two of them: max becomes -1 instead of 0
     * and seatsPerPackage becomes 1, so a new instance reports max -1 and one seat per package.
     */
    public TicketType() {

		SeatsQty = 0;
		max = 0;
		HOcode = "";
		OptionalAreaCatSequence = "";
		areaDescription = "";
		areaAllowsSeatSelection = false;
		areaNumber = 0;
		TicketTypeCode = "";
		ticketTypeDescription = "";
		PriceInCents = 0;
		Qty = 0;
		totalBoletosArea = 0;

		max = -1;

		isDynamicallyPriced = false;
		isPackage = false;
		seatsPerPackage = 1;

	}

	public String getOptionalAreaCatSequence() {
        return OptionalAreaCatSequence;
    }

	public boolean isAreaAllowsSeatSelection() {
        return areaAllowsSeatSelection;
    }

	public String getTicketTypeCode() {
        return TicketTypeCode;
    }

	public String getTicketTypeDescription() {
        return ticketTypeDescription;
    }

	public int getPriceInCents() {
        return PriceInCents;
    }

	public int getQty() {
        return Qty;
    }

	public int getSeatsQty() {
        return SeatsQty;
    }

	public int getMax() {
        return max;
    }

	public String getAreaDescription() {
        return areaDescription;
    }

	public int getAreaNumber() {
        return areaNumber;
    }

	public ArrayList<Asiento> getAsientos_Seleccionados() {
        return Asientos_Seleccionados;
    }

	public int getTotalBoletosArea() {
        return totalBoletosArea;
    }

	public boolean isDynamicallyPriced() {
        return isDynamicallyPriced;
    }

	public boolean isPackage() {
        return isPackage;
    }

	public int getSeatsPerPackage() {
        return seatsPerPackage;
    }

	public boolean isVCOPromotion() {
        return isVCOPromotion;
    }

	public boolean isLatamMCPromotion() {
        return isLatamMCPromotion;
    }

	public String getHOcode() {
        return HOcode;
    }

	public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
