/*
 * Turns push payloads and in-app events into NotificationCenter records stored through
 * RealmHelper. It also reads, deletes, marks read and observes those records. The three
 * notification entry points each build a title, body, deep link, trace, url and type, and all of
 * them go through save. save stamps the current date and returns the id that RealmHelper gives
 * back. Every data operation calls realmHelper.open() first. The two observe methods attach a
 * Realm change listener that pushes fresh lists to the listener set with setListener.
 */
package com.ia.alimentoscinepolis.notifications;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.ia.alimentoscinepolis.models.realmobjects.app.NotificationCenter;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.utils.DateUtil;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Map;

@SuppressWarnings("ALL")
public class NotificationRepository {
  private NotificationRepositoryListener listener;
  private RealmHelper realmHelper;
  /**
   * Keeps its value across calls. It is reassigned only when a payload carries "_sid", and any
   * value other than "SFMC" sets it to false.
   */
  private boolean salesForcePush = false;

  public void setListener(NotificationRepositoryListener listener) {
    this.listener = listener;
  }

  public NotificationRepository(RealmHelper realmHelper) {
    this.realmHelper = realmHelper;
  }

  /**
   * A payload with "_sid" equal to "SFMC" is typed SALESFORCE and reads "_x", "title" and "alert".
   * Any other payload is typed FIREBASE, or PINPOINT when there is neither a data "title" nor a
   * notification block. For example, a data-only message holding just pinpoint.notification.title
   * "A" is saved with type PINPOINT and title "A".
   */
  public String notification(RemoteMessage message) {
    String title = "";
    String body = "";
    String deepLink = "";
    String url = "";
    String type = "";
    String trace = "";

    Map<String, String> data = message.getData();

    boolean data_null_check = message.getData() != null;

    if (data_null_check && message.getData().containsKey("_sid")) {
      String _sid = message.getData().get("_sid");

      salesForcePush = _sid.equals("SFMC");

      if (salesForcePush) {
        type = "SALESFORCE";
        // SALES FORCE -------------------------------------//
        url = message.getData().get("_x");
        title = message.getData().get("title");
        body = message.getData().get("alert");
      }
    }

    if (!salesForcePush) {
      if (message.getData() != null) {
        url = message.getData().get("pinpoint.url");
      }
      type = "FIREBASE";
      // Title and body are resolved separately, each trying the data key, then the notification
      // block, then the pinpoint key. Only the title path can change the type to PINPOINT.
      if (data.containsKey("title")) {
        title = data.get("title");
      } else if (message.getNotification() != null) {
        title = message.getNotification().getTitle();
      } else {
        type = "PINPOINT";
        title = message.getData().get("pinpoint.notification.title");
      }
      if (data.containsKey("body")) {
        body = data.get("body");
      } else if (message.getNotification() != null) {
        body = message.getNotification().getBody();
      } else {
        body = message.getData().get("pinpoint.notification.body");
      }

      // Non-Salesforce records use the whole data map's toString as their trace. Salesforce
      // records keep an empty trace.
      trace = data.toString();
    }

    // Cuando se trata de una notificacion de AWS Pinpoint se debe obtener el
    // deepLink como pinpoint.deeplink
    if (message.getData() != null && message.getData().containsKey("pinpoint.deeplink")) {
      deepLink = message.getData().get("pinpoint.deeplink");
    }

    // Pushes are saved as unread, not deleted, and not in-app.
    return save(title, body, deepLink, trace, url, false, false, type, false);
  }

  /**
   * The order id is stored as both the deep link and the trace, with inApp true. The new record's
   * id is returned.
   */
  public String notificationOrderId(String orderId, String message) {
    String deeplink = orderId;
    String url = "";
    String type = "FIREBASE";
    String trace = orderId;
    return save("Teatro Aurora®", message, deeplink, trace, url, false, false, type, true);
  }

  /**
   * The link is stored as both the deep link and the trace, with an empty body, type PINPOINT and
   * inApp true. The returned id is discarded.
   */
  public void notificationDeepLink(String link) {
    String body = "";
    String type = "PINPOINT";
    save("Teatro Aurora®", body, link, link, "", false, false, type, true);
  }

  private String save(
      String title,
      String body,
      String deepLink,
      String trace,
      String url,
      boolean read,
      boolean deleted,
      String type,
      boolean inApp
  ) {
    NotificationCenter newRealmNotification = new NotificationCenter(
        title,
        body,
        deepLink,
        trace,
        url,
        read,
        deleted,
        DateUtil.getCurrentDate(),
        type,
        inApp
    );
    realmHelper.open();
    String id = realmHelper.saveNotification(newRealmNotification);
    return id;
  }

  public ArrayList<NotificationCenter> getAll() {
    realmHelper.open();
    return realmHelper.getNotifications();
  }

  public void deleteID(String id) {
    realmHelper.open();
    realmHelper.deleteNotificationWithId(id);
  }

  /**
   * The async results and their listener are held in fields so they stay referenced after the
   * observe method returns.
   */
  RealmResults<NotificationCenter> results;

  RealmChangeListener<RealmResults<NotificationCenter>> listenerNotifications;

  public void getNotificationsNoRead() {
    realmHelper.open();
    listenerNotifications = new RealmChangeListener<RealmResults<NotificationCenter>>() {
      @Override
      public void onChange(RealmResults<NotificationCenter> notifications) {
        // Acts only once the async query has loaded. It then rebuilds the list with a separate
        // query instead of passing on the notifications argument.
        if (notifications.isLoaded()) {
          ArrayList<NotificationCenter> data = realmHelper.getNotificationsNotRead();
          if (listener != null) {
            listener.notifications(data);
          }
        }
      }
    };
    results = realmHelper.findAsyncNotificationsNoRead();
    // If RealmHelper returns null, no listener is attached and the callback never fires.
    if (results != null) {
      results.addChangeListener(listenerNotifications);
    }
  }

  /**
   * Follows the same pattern as getNotificationsNoRead, but over all records. Both methods share
   * the results and listenerNotifications fields, so a later call overwrites them while the
   * earlier listener stays attached to its own results.
   */
  public void getNotifications() {
    realmHelper.open();
    Log.v("Reactive", "setListenerNotifications");
    listenerNotifications = new RealmChangeListener<RealmResults<NotificationCenter>>() {
      @Override
      public void onChange(RealmResults<NotificationCenter> notifications) {
        Log.v("Reactive", "hubo un cambio");
        if (notifications.isLoaded()) {
          Log.v("Reactive", "isLoaded");
          ArrayList<NotificationCenter> data = realmHelper.getNotifications();
          if (listener != null) {
            listener.notifications(data);
          }
        }
      }
    };
    results = realmHelper.findAsyncNotifications();
    if (results != null) {
      results.addChangeListener(listenerNotifications);
    }
  }

  public NotificationCenter getNotification(String id) {
    realmHelper.open();
    return realmHelper.getNotificationWithId(id);
  }

  public void markNotificationRead(String id) {
    realmHelper.open();
    realmHelper.markNotificationRead(id);
  }

  /**
   * Receives the full recomputed list on every change.
   */
  public interface NotificationRepositoryListener {
    void notifications(ArrayList<NotificationCenter> notifications);
  }
}
