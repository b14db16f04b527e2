package mx.com.ia.cinepolis4.models;

/**
 * La moneda del pais, tal como la envian los settings. Se guarda en preferencias bajo
 * "KEY_CURRENCY", donde el modulo de alimentos la lee como su propio CurrencyCountry.
 */
public class CurrencyCountry extends com.ia.alimentoscinepolis.models.CurrencyCountry {
}
