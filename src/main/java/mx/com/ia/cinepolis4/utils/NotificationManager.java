/*
 * Chooses where a tapped notification leads. sendInfo handles entries from the in-app notification
 * center: it parses the stored code text into a key-value map, keeps the raw text in the static
 * deepLink field, calls checkIfAppIsOpen and starts the result. The push service calls
 * checkIfAppIsOpen directly. That method sends users who are on a purchase screen to a
 * confirmation activity. Otherwise it falls through doIt and sendData, which pick a url view, deep
 * link or order detail target, and then records the open in analytics.
 */
package mx.com.ia.cinepolis4.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.realmobjects.app.NotificationCenter;
import com.ia.alimentoscinepolis.notifications.NotificationActivity;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.miscompras.MyPurchasesDetailActivity;
import com.ia.alimentoscinepolis.utils.FirebaseAnalyticsController;

import java.util.HashMap;
import java.util.Map;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;

public class NotificationManager {
    private static final String TAG = "FirebaseMessaginService";
    /**
     * Shared between sendInfo and sendData; sendInfo must run first so that the
     * center-notification branch strips the right text.
     */
    private static String deepLink = "";

    public enum ACTION {
        CENTER_NOTIFICATIONS, PUSH_NOTIFICAION
    }

    public NotificationManager() {
    }

    public void sendInfo(NotificationCenter notification) {

        Intent intent = new Intent(App.getInstance().getCurrentActivity(), SplashActivity.class);
        String code = notification.getCodigo();
        deepLink = notification.getCodigo();


        Map<String, String> mapData = new HashMap<>();

        if (code != null && !code.isEmpty() && !code.equals("")) {
            // Parsing expects text such as "{type=foods, order_id=123}". The outer characters are
            // dropped, pairs are split on commas and trimmed, and the result is type=foods and
            // order_id=123. Pairs without "=" are skipped.
            code = code.substring(1, code.length() - 1);
            String keyValuPairs[] = code.split(",");
            for (String pairs : keyValuPairs) {
                String[] entry = pairs.split("=");
                if (entry.length > 1) {
                    mapData.put(entry[0].trim(), entry[1].trim());
                }
            }
        }

        //Si es de tipo PINPOINT se usa su deeplink
        if (notification.getType().equals("PINPOINT")){
            // Pinpoint entries take their deep link from their own field rather than from the code
            // text.
            deepLink = notification.getDeepLink();
        }

        Intent target = checkIfAppIsOpen(intent, mapData, notification.getUrl(), notification.getTitle(),
                App.getInstance().getCurrentActivity(), ACTION.CENTER_NOTIFICATIONS);
        // An intent with neither component nor action is the empty one returned for the listings
        // deep link, so nothing is started.
        if (target.getComponent() != null || target.getAction() != null) {
            App.getInstance().getCurrentActivity().startActivity(target);
        }
    }

    /*
      Construye el intent a abrir para la notificacion.
      Si el usuario esta en el flujo de compra se abre NotificationActivity para confirmar,
      sin cerrar el flujo actual; en otro caso se abre directamente el destino.
   */
    public static Intent checkIfAppIsOpen(Intent intent, Map<String, String> mapData, String url,
                                           String title, Context context, ACTION notificationActions) {

        Intent alertIntent;

        if (App.getInstance() != null){
            Activity currentActivity = App.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                Log.e(TAG, "onMessageReceived: " + currentActivity.getLocalClassName());

                // A listings deep link without a city returns an empty intent before tracking, so
                // no analytics event is sent for it.
                if (mapData.get("pinpoint.deeplink") != null){
                    if (mapData.get("pinpoint.deeplink").contains("cartelera") && !mapData.get("pinpoint.deeplink").contains("city")){
                        alertIntent = new Intent();
                        Log.e(TAG, "checkIfAppIsOpen: deeplinlk cartelera" );
                        return alertIntent;
                    }
                }

                // In the purchase flow a deep link wins over an order id, and an order id wins
                // over a url; with none of them the confirmation screen gets no target extras.
                if (currentActivity instanceof CompraActivity || currentActivity instanceof CompraAlimentosActivity) {
                    //Si esta en el flujo de compra

                    alertIntent = new Intent(context,
                            NotificationActivity.class);

                    if (mapData.get("pinpoint.deeplink") != null) {
                        alertIntent.putExtra("deeplink", mapData.get("pinpoint.deeplink"));
                    } else if (mapData.get("order_id") != null) {
                        alertIntent.putExtra("Codigo", mapData.get("order_id"));
                        alertIntent.putExtra("text", "¿Deseas abrir el detalle de tu orden?");
                        alertIntent.putExtra("openText", "ABRIR DETALLE");
                    } else if (url != null && !url.isEmpty()) {
                        alertIntent.putExtra("url", url);
                    }

                } else {
                    Log.e(TAG, "checkIfAppIsOpen: no esta en el flujo de compra");
                    alertIntent = doIt(intent, mapData, url, context, notificationActions);
                }
            } else {
                alertIntent = doIt(intent, mapData, url, context, notificationActions);
            }
        }else{
            alertIntent = doIt(intent, mapData, url, context, notificationActions);
        }

        Log.e(TAG, "checkIfAppIsOpen: " + alertIntent);

        trackNotification(notificationActions, title);

        return alertIntent;

    }

    public static Intent sendData(Intent alertIntent, Map<String, String> mapData,
                                   Context context, ACTION action) {
        if (mapData.get("pinpoint.deeplink") != null) {
            if (action == ACTION.CENTER_NOTIFICATIONS){
                alertIntent.setData(Uri.parse(deepLink.replace("pinpoint.deeplink=", "").replace("{", "").replace("}", "").replace(" ", "")));
            }else{
                alertIntent.setData(Uri.parse(mapData.get("pinpoint.deeplink")));
            }
        } else if (mapData.get("order_id") != null) {
            if (action == ACTION.CENTER_NOTIFICATIONS){
                // Order detail replaces the incoming intent instead of adding data to it.
                alertIntent = new Intent(context, MyPurchasesDetailActivity.class);
                String code = mapData.get("order_id");
                if (code != null) {
                    alertIntent.putExtra("Codigo", code);
                } else {
                    alertIntent.putExtra("Codigo", deepLink.replace("order_id=", "")
                            .replace("{", "").replace("}", "").replace(" ", "")
                            .replace("type=foods,", ""));
                }
            }else {
                alertIntent = new Intent(context, MyPurchasesDetailActivity.class);
                alertIntent.putExtra("Codigo", mapData.get("order_id"));
            }

        }
        // When neither key is present, the intent passed in, usually the splash screen, is
        // returned unchanged.
        return alertIntent;
    }

    public static Intent doIt(Intent alertIntent, Map<String, String> mapData,
                               String url, Context context, ACTION action) {
        // A non-empty url takes priority and opens through ACTION_VIEW, ignoring the map.
        if (url != null && !url.isEmpty()) {
            alertIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            alertIntent = sendData(alertIntent, mapData, context, action);
        }
        return alertIntent;
    }

    public static void trackNotification(ACTION notificationActions, String title) {
        FirebaseAnalyticsController gaController = CinepolisApplication.getInstance().getGaController();
        // The category label follows the action, and both branches send the status "Leida".
        if (notificationActions == ACTION.CENTER_NOTIFICATIONS) {
            Log.v("Analytics", "Centro notificaciones");
            gaController.sendOpenNotification("Centro notificaciones", title, "Leida");
        } else if (notificationActions == ACTION.PUSH_NOTIFICAION) {
            Log.v("Analytics", "Push notification");
            gaController.sendOpenNotification("Push notification", title, "Leida");
        }
    }
}
