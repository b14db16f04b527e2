/*
 * A callback interface with a single method, onCancelCompra, which takes no arguments and returns
 * nothing.
 */
package com.ia.alimentoscinepolis.notifications;

public interface NotificationListener {
  void onCancelCompra();
}
