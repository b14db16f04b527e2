/*
 * Serializable per-area tally of ticket and seat counts, the area name and code, and the selected
 * seats; asientosSeleccionados stays null until assigned.
 */
package mx.com.ia.cinepolis4.models.Cinepolisv3Boletos;

import java.io.Serializable;
import java.util.ArrayList;

public class BoletoArea implements Serializable {
	private static final long serialVersionUID = 1L;
    public int totalBoletos;
	public int totalAsientos;
	public String nombreArea;
	public String codigoArea;
	public ArrayList<Asiento> asientosSeleccionados;
		
}
