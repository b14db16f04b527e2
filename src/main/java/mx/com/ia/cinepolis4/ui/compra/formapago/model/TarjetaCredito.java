package mx.com.ia.cinepolis4.ui.compra.formapago.model;

/**
 * Tarjeta bancaria de la compra de boletos; los mismos datos que la del modulo de alimentos.
 */
public class TarjetaCredito extends com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito {
}
