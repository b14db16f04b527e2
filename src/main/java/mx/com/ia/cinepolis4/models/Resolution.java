/*
 * Three ordered size levels, SMALL, MEDIUM and LARGE, with ordinals 0 to 2.
 */
package mx.com.ia.cinepolis4.models;

/**
 * Enum resolution.
 */

public enum Resolution {
    SMALL, MEDIUM, LARGE;
}
