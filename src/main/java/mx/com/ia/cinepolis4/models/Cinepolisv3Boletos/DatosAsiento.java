/*
 * Serializable seat descriptor made only of public string fields.
 */
package mx.com.ia.cinepolis4.models.Cinepolisv3Boletos;

import java.io.Serializable;

public class DatosAsiento implements Serializable{
	public String idAsiento;
	public String Priority;
	public String Id;
	public String Status;
	public String SeatStyle;
	public String AreaCategoryCode;

	/**
	 * Sets every field except idAsiento to an empty string; idAsiento stays null until assigned.
	 */
	public DatosAsiento()
	{
		Priority = "";
		Id = "";
		Status = "";
		SeatStyle = "";
		AreaCategoryCode = "";
	}
}
