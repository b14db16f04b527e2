package mx.com.ia.cinepolis4.models;

/**
 * Base de los modelos de la aplicacion; comparte la del modulo de alimentos (Serializable y
 * toString en JSON).
 */
public abstract class BaseBean extends com.ia.alimentoscinepolis.base.BaseBean {
}
