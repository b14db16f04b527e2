/*
 * Contract the notifications screen fulfils so its presenter can deliver the loaded notification
 * list.
 */
package mx.com.ia.cinepolis4.ui.notifications;

import java.util.ArrayList;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.notifications.models.MyNotificationModel;

public interface MyNotificationView extends BaseMvpView {

    void getNotifications(ArrayList<MyNotificationModel> models);
}
