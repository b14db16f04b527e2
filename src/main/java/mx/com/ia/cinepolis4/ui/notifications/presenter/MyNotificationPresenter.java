/*
 * Loads stored notifications, turns them into view models sorted newest first and hands them to
 * the attached view. It also forwards delete, mark-read and detail actions to the repository by
 * id. Loading runs through a callback: getNotifications registers this presenter as the repository
 * listener, and the list arrives later through notifications(), which drops the result if no view
 * is attached. The repository is built by the field initializer, so each presenter owns its own
 * instance.
 */
package mx.com.ia.cinepolis4.ui.notifications.presenter;

import com.ia.alimentoscinepolis.models.realmobjects.app.NotificationCenter;
import com.ia.alimentoscinepolis.notifications.NotificationRepository;
import com.ia.alimentoscinepolis.realm.RealmHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.ui.notifications.MyNotificationView;
import mx.com.ia.cinepolis4.ui.notifications.models.MyNotificationModel;
import mx.com.ia.cinepolis4.utils.NotificationManager;

/**
 * MyNotificationPresenter.java
 * class for My Notification view actions
 */
public class MyNotificationPresenter extends SimpleDroidMVPPresenter<MyNotificationView, MyNotificationModel> implements NotificationRepository.NotificationRepositoryListener {
    private NotificationRepository repository =  new NotificationRepository(new RealmHelper());

    @Inject
    public MyNotificationPresenter(){
        super();
    }
    /**
     * Function to delete a notification by  id
     *
     * @param id id of the notification to delete
     */
    public void deleteWithId(String id) {
        repository.deleteID(id);
    }
    /**
     * Function to get all notifications
     */
    public void getNotifications() {
        repository.setListener(this);
        // The listener is set before the request so the callback has a receiver when the list
        // comes back.
        repository.getNotifications();
    }
    /**@Override method of NotificationRepositoryListener interface*/
    @Override
    public void notifications(ArrayList<NotificationCenter> notifications) {
        // With no view attached the converted list has nowhere to go, so it is discarded rather
        // than kept for later.
        if (getMvpView() != null){
            ArrayList<MyNotificationModel> models = new ArrayList<>();
            for (NotificationCenter notification : notifications) {
                MyNotificationModel model = new MyNotificationModel();
                model.setDate(notification.getDate());
                model.setBody(notification.getBody());
                model.setTitle(notification.getTitle());
                model.setType(notification.getType());
                model.setId(notification.getId());
                model.setRead(notification.isRead());
                models.add(model);
            }
            // The list is sorted in place before it reaches the view.
            orderNotificacions(models);
            getMvpView().getNotifications(models);
        }
    }
    /**
     * Function to order all notifications
     */
    public void orderNotificacions(ArrayList<MyNotificationModel> models) {
        // The comparator's parameters are named in swapped order, so comparing o1 to o2 ranks the
        // later timestamp first; for two items at 09:00 and 18:00 on the same day, the 18:00 one
        // comes first.
        Collections.sort(models, new Comparator<MyNotificationModel>() {
            // One formatter per sort call is shared by every comparison in it, and each date
            // string must match day-month-year hours:minutes.
            DateFormat f = new SimpleDateFormat("dd-MM-yyyy HH:mm");

            @Override
            public int compare(MyNotificationModel o2, MyNotificationModel o1) {
                try {
                    return f.parse(o1.getDate()).compareTo(f.parse(o2.getDate()));
                } catch (ParseException e) {
                    // A date that fails to parse makes the pair compare as equal instead of
                    // aborting the sort.
                    return 0;
                }
            }
        });
    }
    /**
     * Function to get notifications details
     */
    public void showNotificationAction(String id) {
        NotificationCenter notification = repository.getNotification(id);
        // An id with no stored notification does nothing.
        if (notification != null) {
            NotificationManager manager = new NotificationManager();
            manager.sendInfo(notification);
        }
    }
    /**
     * Function to set notification read
     */
    public void markNotificationRead(String id) {
        repository.markNotificationRead(id);
    }
}
