/*
 * An empty Serializable model with no fields or methods.
 */
package mx.com.ia.cinepolis4.ui.cinepolisid;

import java.io.Serializable;

public class CinepilisIdModel implements Serializable {
}
