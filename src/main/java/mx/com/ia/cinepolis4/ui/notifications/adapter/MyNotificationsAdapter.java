/*
 * Displays a list of notifications in a RecyclerView, one card per model, and reports taps as the
 * tapped notification's id. onCreateViewHolder inflates a row and the holder caches its views.
 * onBindViewHolder then fills the date, time, title and body and styles the card by read state.
 * The model list is held by reference, so whoever passed it in and this adapter see the same data.
 * removeItem and setRefreshData change that list and redraw every row.
 */
package mx.com.ia.cinepolis4.ui.notifications.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.notifications.models.MyNotificationModel;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class MyNotificationsAdapter extends RecyclerView.Adapter<MyNotificationsAdapter.MyNotificationsViewHolder>{
        /**
         * The list object the caller passed in, never copied; setRefreshData refills it in place
         * so that reference stays valid.
         */
        private ArrayList<MyNotificationModel> models;
        /**
         * Static, so one listener is shared by every adapter instance and every holder; whichever
         * call to setOnItemClickListener came last wins.
         */
        private static ClickListener clickListener;
        private Context context;

        public MyNotificationsAdapter(ArrayList<MyNotificationModel> models, Context context) {
            this.models = models;
            this.context = context;
        }

        @Override
        public MyNotificationsViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
            // attachToRoot is false because the RecyclerView adds the row itself; passing the
            // parent still lets the row's layout params resolve.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification, viewGroup, false);
            return new MyNotificationsViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyNotificationsViewHolder holder, int i) {
            final MyNotificationModel model = models.get(i);
            // Date and time both come from the same model date, split by DateUtil into a full date
            // string and a time string.
            holder.fecha.setText(DateUtil.getDateNotificationComplete(model.getDate()));
            holder.hora.setText(DateUtil.getTimeNotification(model.getDate()));

            holder.titulo.setText(model.getTitle());
            holder.contenido.setText(model.getBody());
            // Holders are recycled, so the id must be reassigned on every bind or a tap would
            // report the previous row's notification.
            holder.id = model.getId();
            Log.v("Estatus ",model.getType()+" "+model.isRead());
            // Unread rows get a drawable background and no elevation, while read rows are white
            // with elevation 10. Both branches set both properties so a recycled holder never
            // keeps the other state.
            if (!model.isRead()) {
                holder.cardContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_notification_no_read));
                holder.cardView.setElevation(0);
            }else{
                holder.cardContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.cardView.setElevation(10);
            }

        }

    private String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11 ) {
            month = months[num];
        }
        return month;
    }

        @Override
        public int getItemCount() {
            return models.size();
        }

        public static class MyNotificationsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            TextView fecha;
            TextView titulo;
            TextView contenido;
           LinearLayout cardContainer;
            TextView hora;
           CardView cardView;
            String id;

            public MyNotificationsViewHolder(View itemView) {
                super(itemView);
                // The whole row is the click target, and the holder itself handles the tap.
                itemView.setOnClickListener(this);
                fecha = (TextView)itemView.findViewById(R.id.fecha);
                titulo = (TextView)itemView.findViewById(R.id.titulo);
                contenido = (TextView)itemView.findViewById(R.id.contenido);
                cardContainer=(LinearLayout)itemView.findViewById(R.id.cardContainerNotification);
                hora = (TextView)itemView.findViewById(R.id.horaNotifications);
                cardView = itemView.findViewById(R.id.cardViewNotification);
                // Stays empty until the first bind supplies a real id.
                id = "";
            }

            @Override
            public void onClick(View v) {
                // Throws a NullPointerException if a row is tapped before setOnItemClickListener
                // has been called.
                clickListener.onItemClick(id);
            }
        }

        public void setOnItemClickListener(ClickListener clickListener) {
            MyNotificationsAdapter.clickListener = clickListener;
        }


        /**
         * The position must be within the list or ArrayList.remove throws. Every row is redrawn,
         * with no removal animation.
         */
        public void removeItem(int position) {
            models.remove(position);
            notifyDataSetChanged();
        }
    /**
     * Clearing and adding into the existing list keeps the caller's reference in sync with what is
     * shown.
     */
    public void setRefreshData(ArrayList<MyNotificationModel> models) {
        this.models.clear();
        this.models.addAll(models);
        this.notifyDataSetChanged();
    }
    public interface ClickListener {
        void onItemClick(String id);
    }
    }
