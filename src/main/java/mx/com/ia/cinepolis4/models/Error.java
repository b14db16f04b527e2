package mx.com.ia.cinepolis4.models;

/**
 * Cuerpo de error del servidor (code y message), el mismo que usa el modulo de alimentos.
 */
public class Error extends com.ia.alimentoscinepolis.models.Error {
}
