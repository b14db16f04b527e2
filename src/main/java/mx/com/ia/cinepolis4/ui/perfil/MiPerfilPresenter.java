/*
 * Decides whether the profile screen shows a notification badge. `getNotifications` registers this
 * presenter with the repository and asks for unread notifications. The result comes back through
 * `notifications`, which tells the view to show or hide the badge.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import com.ia.alimentoscinepolis.models.realmobjects.app.NotificationCenter;
import com.ia.alimentoscinepolis.notifications.NotificationRepository;
import com.ia.alimentoscinepolis.realm.RealmHelper;

import java.util.ArrayList;

public class MiPerfilPresenter implements NotificationRepository.NotificationRepositoryListener {
    private NotificationRepository repository;
    private PerfilListener view;

    public MiPerfilPresenter(PerfilListener view){
        repository = new NotificationRepository(new RealmHelper());
        this.view = view;
    }

    public void getNotifications(){
        // The listener is set before the query, so the callback has a receiver when results
        // arrive.
        repository.setListener(this);
        repository.getNotificationsNoRead();
    }

    @Override
    public void notifications(ArrayList<NotificationCenter> notifications) {
        // An empty list hides the badge, and any entry at all shows it.
        if(notifications.isEmpty()){
            view.showBadgeNotification(false);
        }else{
            view.showBadgeNotification(true);
        }
    }

    interface PerfilListener{
        void showBadgeNotification(boolean status);
    }

}
