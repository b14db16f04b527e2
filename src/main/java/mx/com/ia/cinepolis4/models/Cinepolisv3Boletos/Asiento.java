/*
 * Plain serializable record for one seat on a seating map: a float X/Y position, row and column
 * label text, an area code and numbers, numeric row, column and area indexes, a status from
 * TipoAsiento and a separate special flag. Values arrive through the single all-arguments
 * constructor. There are getters but no setters, so any later change is made through the public
 * fields directly.
 */
package mx.com.ia.cinepolis4.models.Cinepolisv3Boletos;

import java.io.Serializable;

public class Asiento implements Serializable {
	public float X;
	public float Y;
	public String IdFisico;
	/** Fila representada por Letra*/ 
	public String TextoFila;
	/** Columna representada por Numero*/ 
	public String TextoColumna;
	public String CodigoArea;
	public TipoAsiento tipoAsiento;
	public int NumeroArea;
	public int IdFila;
	public int IdColumna;
	public int IndexArea;
	public boolean special;
	
	/** Tipo de asiento*/
	public enum TipoAsiento
	{
		SELECCIONADO, // Asiento seleccionado
		OCUPADO, // Asiento ocupado
		DISPONIBLE0, // Asiento disponible Orden 0
		DISPONIBLE1, // Asiento disponible Orden 1
		DISPONIBLE2, // Asiento disponible Orden 2
		DISPONIBLE3, // Asiento disponible Orden 3
		DISPONIBLE4, // Asiento disponible Orden 4
		DISPONIBLE5, // Asiento disponible Orden 5
        /**
         * SPECIAL is independent of the boolean special field; the constructor sets each from its
         * own argument and does not keep the two consistent.
         */
        SPECIAL
	}
	
	/**
	 * x and y are boxed Float and are unboxed on assignment, so passing null for either throws
	 * NullPointerException.
	 */
	public Asiento(Float x, Float y, TipoAsiento tipo, String idFisico, String textoFila, String textoColumna,
                   String codigoArea, int numeroArea, int idFila, int idColumna, int indexArea, boolean special) {
        X = x;
		Y = y;
		tipoAsiento = tipo;
		IdFisico = idFisico;
		TextoFila = textoFila;
		TextoColumna = textoColumna;
		CodigoArea = codigoArea;
		NumeroArea = numeroArea;
		IdFila = idFila;
		IdColumna = idColumna;
		IndexArea = indexArea;
		this.special = special;
	}
	
	public float getX() {
        return X;
    }

    public float getY() {
        return Y;
    }

    public TipoAsiento getTipoAsiento() {
        return tipoAsiento;
    }

    public String getIdFisico() {
        return IdFisico;
    }

    public String getTextoFila() {
        return TextoFila;
    }

    public String getTextoColumna() {
        return TextoColumna;
    }

    public String getCodigoArea() {
        return CodigoArea;
    }

    public boolean isSpecial() {
        return special;
    }

    public int getNumeroArea() {
        return NumeroArea;
    }

    public int getIdColumna() {
        return IdColumna;
    }

    public int getIdFila() {
        return IdFila;
    }

    public int getIndexArea() {
        return IndexArea;
    }
}
