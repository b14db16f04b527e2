/*
 * Declares the OnSwipeTouchListener type, which has no fields or methods.
 */
package com.ia.alimentoscinepolis.utils;

public class OnSwipeTouchListener {
}
