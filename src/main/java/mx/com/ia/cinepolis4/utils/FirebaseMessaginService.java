/*
 * Turns each incoming push message into a system notification. onMessageReceived stores the
 * message through the notification repository and reads the url, title and body from the data map
 * or the notification payload. It then asks NotificationManager.checkIfAppIsOpen for the intent to
 * open and wraps that intent in a PendingIntent for the tap. The channel is created again before
 * every post. onNewToken forwards refreshed tokens to the Pinpoint client when that client has
 * been set up.
 */
package mx.com.ia.cinepolis4.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.notifications.NotificationRepository;
import com.ia.alimentoscinepolis.realm.RealmHelper;

import java.util.Map;
import java.util.Random;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;

public class FirebaseMessaginService extends FirebaseMessagingService {

  private static final String NOTIFICATION_CHANNEL_NAME = "Cinepolis Notifications";
  private static final String NOTIFICATION_CHANNEL_ID = "testchannel";
  private static final String TAG = "FirebaseMessaginService";

  /**
   * Set from the data key on each message; it stays null when that key is absent, and the intent
   * builders treat null like an empty url.
   */
  private String url = "";

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {

    NotificationRepository notificationRepository = new NotificationRepository(new RealmHelper());
    Intent intent1 = new Intent(this, SplashActivity.class);
    //Asignamos los datos enviamos por el push a un mapa
    Map<String, String> mapData = remoteMessage.getData();
    BitmapFactory.decodeResource(FirebaseMessaginService.this.getResources(),
        R.drawable.ic_launcher_round);

    // The returned id travels with the opened intent as the "idNotification" extra.
    String idNotification = notificationRepository.notification(remoteMessage);

    //Validamos si el recurso estra nulo antes de asignar la url
    if (remoteMessage.getData() != null) {
      url = remoteMessage.getData().get("pinpoint.url");
    }

    //Validacion para el caso de que la informacion se envia tanto en el notification como data
    String title = "";
    //Validamos si el mapa contiene la key title
    if (mapData.containsKey("title")){
      //Si la contiene la asociamos a la variable title
      title = mapData.get("title");
    }else if(remoteMessage.getNotification() != null){
      // Data-map values win over the notification payload; the last fallback reads the Pinpoint
      // keys and may yield null.
      title = remoteMessage.getNotification().getTitle();
    }else {
      //Si no lo hay obtenermos de pinpoint
      title = remoteMessage.getData().get("pinpoint.notification.title");
    }

    String body = "";
    if (mapData.containsKey("body")){
      body = mapData.get("body");
    }else if (remoteMessage.getNotification() != null){
      body = remoteMessage.getNotification().getBody();
    }else {
      body = remoteMessage.getData().get("pinpoint.notification.body");
    }


    PendingIntent pendingIntent = null;

    // The splash screen is the default target. The helper may replace it with a url view, a deep
    // link, order detail or a confirmation screen, and it also logs the open to analytics.
    Intent intent = NotificationManager.checkIfAppIsOpen(intent1, mapData,
        url, title, FirebaseMessaginService.this,
        NotificationManager.ACTION.PUSH_NOTIFICAION);

    if (intent != null){
      intent.putExtra("idNotification", idNotification);
      intent.putExtra("title",title);
      intent.putExtra("message",body);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // The time-based request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does
      // not overwrite the extras of an earlier notification; the long value is cast to int.
      pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent,
          PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    // Fully qualified because this package has its own NotificationManager class.
    android.app.NotificationManager notificationManager;
    notificationManager =
        (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    Random random = new Random();
    // The id is drawn from 0 to 1000 inclusive; a repeated draw reuses an id and replaces the
    // notification that already has it.
    int m = random.nextInt(1000 + 1);

    Notification.Builder builder;

    if (notificationManager != null) {
      // The channel must exist before notify so that the notification is shown on it.
      builder = getChannel(notificationManager);
      builder.setContentTitle(title);
      builder.setContentText(body);
      builder.setStyle(new Notification.BigTextStyle().bigText(body));
      builder.setAutoCancel(true);
      builder.setSmallIcon(R.drawable.ic_cinepolis_stat_notification);
      builder.setColor(ContextCompat.getColor(FirebaseMessaginService.this, R.color.pink));
      builder.setContentIntent(pendingIntent);
      builder.setAutoCancel(true);
      notificationManager.notify(m, builder.build());
    }
  }


  @Override public void onNewToken(String token) {
    super.onNewToken(token);
    if (App.getPinpointManager() != null){
      App.getPinpointManager().getNotificationClient().registerDeviceToken(token);
    }
  }

  private Notification.Builder getChannel(android.app.NotificationManager notificationManager) {
    Notification.Builder builder = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID);
    createNotificationChannel(notificationManager);
    builder.setChannelId(NOTIFICATION_CHANNEL_ID);
    return builder;
  }

  /**
   * Creating a channel again with the same id is allowed; the system keeps the existing channel
   * and updates only its name and description.
   */
  private void createNotificationChannel(android.app.NotificationManager mNotificationManager) {
    NotificationChannel notificationChannel =
        new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
            android.app.NotificationManager.IMPORTANCE_DEFAULT);
    notificationChannel.setDescription("Channel description");
    notificationChannel.enableLights(true);
    notificationChannel.setLightColor(Color.BLUE);
    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    notificationChannel.enableVibration(true);
    mNotificationManager.createNotificationChannel(notificationChannel);
  }

}
