/*
 * Shows the user's notifications, lets them open one by tapping it, and lets them delete one by
 * swiping left with an undo snackbar. Each onResume asks the presenter to load the list, and the
 * presenter answers through getNotifications, which refills the adapter and switches between the
 * list and the empty view. The fragment's models list is the same object the adapter displays.
 * Swipes remove from it at once, but the presenter is told to delete only after the snackbar
 * closes without an undo. The flags nextDelete and confirmDelete coordinate the swipe, the undo
 * and the dismiss callbacks.
 */
package mx.com.ia.cinepolis4.ui.notifications.fragments;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.notifications.MyNotificationView;
import mx.com.ia.cinepolis4.ui.notifications.adapter.MyNotificationsAdapter;
import mx.com.ia.cinepolis4.ui.notifications.models.MyNotificationModel;
import mx.com.ia.cinepolis4.ui.notifications.presenter.MyNotificationPresenter;

public class MyNotificationFragment extends BaseFragment<MyNotificationModel, MyNotificationView, MyNotificationPresenter> implements MyNotificationView {

    /**
     * Reused for every swipe frame to paint the red background and the delete icon.
     */
    private Paint paint = new Paint();
    @BindView(R.id.my_notifications)
    RecyclerView recyclerViewNotificaciones;
    @BindView(R.id.viewNotificationEmpty)
    LinearLayout viewNotificationEmpty;
    private MyNotificationsAdapter adapter;
    /**
     * Shared with the adapter, so any change here is what the list shows once the adapter is
     * notified.
     */
    private ArrayList<MyNotificationModel> models;
    private ItemTouchHelper itemTouchHelper;
    /**
     * confirmDelete decides whether a dismissed snackbar commits the delete, and nextDelete is
     * false while a swiped item waits on its snackbar.
     */
    private boolean confirmDelete = true, nextDelete = true;
    private Snackbar snackbar;

    public MyNotificationFragment() {
        // Required empty public constructor
    }

    public static MyNotificationFragment newInstance() {
        return new MyNotificationFragment();
    }


    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView,savedInstanceState);
        initAdapter();
        deleteNotification();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just on first display, so the list reloads after returning
        // from a notification's action.
        getPresenter().getNotifications();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_my_notification;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected MyNotificationModel createPresentationModel() {
        return new MyNotificationModel();
    }

    @Override
    public void onPause() {
        super.onPause();

    }
    private void initAdapter(){
        models = new ArrayList<>();
        adapter = new MyNotificationsAdapter(models, getContext());
        adapter.setOnItemClickListener(new MyNotificationsAdapter.ClickListener() {
            @Override
            public void onItemClick(String id) {
                // The tap marks the notification read first, then triggers the presenter's action
                // for that same id.
                getPresenter().markNotificationRead(id);
                getPresenter().showNotificationAction(id);

            }
        });
        recyclerViewNotificaciones.setAdapter(adapter);
        recyclerViewNotificaciones.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }


    private void deleteNotification() {
        // Drag directions are 0 and swipe is LEFT only, so rows can be swiped left but never
        // dragged.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT) {

            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder)
            {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // Only one delete can be pending at a time. Further swipes put the row back until
                // the snackbar is dismissed or undone.
                if (nextDelete) {
                    recyclerViewNotificaciones.setClickable(false);
                    nextDelete = false;
                    // The position is read before removal. For example, with item 3 swiped, index
                    // 3 is what undo reinserts at and what is removed here.
                    final int position = viewHolder.getAdapterPosition();
                    // A separate model with the same field values, kept for undo and for the
                    // delete request after the row is gone from the list.
                    final MyNotificationModel removedModel = auxModel(models.get(position));
                    models.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Reset on each new swipe so a false left behind by an earlier undo does not
                    // cancel this delete.
                    confirmDelete = true;

                    snackbar = Snackbar.make(recyclerViewNotificaciones, "Notificación Eliminada", Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.deshacer), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The snackbar still dismisses after its action is clicked.
                                // Clearing the flag first is what stops onDismissed from deleting
                                // the item that was just restored.
                                confirmDelete = false;
                                models.add(position, removedModel);
                                adapter.notifyDataSetChanged();
                                nextDelete = true;
                            }
                        });
                    snackbar.setCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            // Fires for timeout, swipe-away or replacement by another snackbar,
                            // and each of those commits the delete unless undo ran.
                            if (confirmDelete) {
                                getPresenter().deleteWithId(removedModel.getId());
                            }
                            // Unlocks swiping again only once this snackbar is gone, whether or
                            // not the item was deleted.
                            nextDelete = true;
                        }

                        @Override
                        public void onShown(Snackbar snackbar) {

                        }

                    });
                    snackbar.show();
                } else {
                    adapter.notifyItemChanged(viewHolder.getAdapterPosition());
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                    float dY, int actionState, boolean isCurrentlyActive) {

                // While a delete is pending, nothing is drawn and super is skipped, so the swiped
                // row does not visually slide.
                if (nextDelete) {
                    getOnChildDraw(viewHolder, actionState, dX, c);
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Never reached by a drag, since drag directions are 0.
                return true;
            }
        };

        itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recyclerViewNotificaciones);

    }

    private void getOnChildDraw(RecyclerView.ViewHolder viewHolder,int actionState, float dX, Canvas c) {

        // Draws only during swipes, not during other touch states such as idle.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            View itemView = viewHolder.itemView;
            // width is half the row height and serves as the vertical centre offset for the icon.
            float height = (float) itemView.getBottom() - itemView.getTop();
            float width = height / 2;

            // These are dp values turned into pixels with the system density. At density 2 they
            // give 24, 60 and 48 px.
            float iconToSpace = (Resources.getSystem().getDisplayMetrics().density * 12);
            float iconButtonMargin = (Resources.getSystem().getDisplayMetrics().density * 30);
            float iconWidth = (Resources.getSystem().getDisplayMetrics().density * 24);

            paint.setColor(ContextCompat.getColor(getActivity(), R.color.rusty_red));
            // dX is negative on a left swipe, so the red rectangle spans from the row's
            // dragged-back right edge to its original right edge and grows as the row moves.
            RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
            c.drawRect(background, paint);

            // Icon is vertically centred in the row, at a fixed margin from the right edge
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white_48dp);
            // The icon box is 2×iconToSpace tall and iconWidth wide. For a 200 px row at density
            // 2, it spans top+76 to bottom-76, which is 48 px, and from right-108 to right-60,
            // also 48 px.
            RectF rectF = new RectF((float) itemView.getRight() - (iconWidth + iconButtonMargin),
                    (float) itemView.getTop() + (width - iconToSpace), (float) itemView.getRight() - iconButtonMargin, (float) itemView.getBottom() - (width - iconToSpace));
            c.drawBitmap(icon, null, rectF, paint);

        }
    }

    /**
     * Each listed field is copied through its getter and setter into a fresh model, so later
     * changes to the list entry do not touch the saved one.
     */
    private MyNotificationModel auxModel(MyNotificationModel model){
        MyNotificationModel nModel = new MyNotificationModel();
        nModel.setId(model.getId());
        nModel.setTitle(model.getTitle());
        nModel.setBody(model.getBody());
        nModel.setDeepLink(model.getDeepLink());
        nModel.setCodigo(model.getCodigo());
        nModel.setUrl(model.getUrl());
        nModel.setCartelera(model.isCartelera());
        nModel.setCity(model.isCity());
        nModel.setDate(model.getDate());
        nModel.setType(model.getType());
        nModel.setRead(model.isRead());

        return nModel;
    }

    @Override
    public void getNotifications(ArrayList<MyNotificationModel> models) {

        // Refill first, then choose the visible view by whether the new list is empty.
        adapter.setRefreshData(models);
        if(models.isEmpty()){
            viewNotificationEmpty.setVisibility(View.VISIBLE);
            recyclerViewNotificaciones.setVisibility(View.GONE);
        }
        else{
            viewNotificationEmpty.setVisibility(View.GONE);
            recyclerViewNotificaciones.setVisibility(View.VISIBLE);
        }
    }
}
