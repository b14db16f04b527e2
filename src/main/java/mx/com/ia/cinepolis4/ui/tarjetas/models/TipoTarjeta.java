/*
 * The three card kinds TarjetasAdapter uses to pick a row's icon, text and target screen.
 */
package mx.com.ia.cinepolis4.ui.tarjetas.models;

public enum TipoTarjeta {
  BANCARIA,
  PASE_ANUAL,
  CLUB_CINEPOLIS
}
