/*
 * Shows the user's purchases in one RecyclerView split into sections, and lets a purchase be
 * swiped left to delete it with an undo window. Each onResume asks the presenter to load
 * purchases, and the presenter answers through onGetMyPurchases, which hands the sections to the
 * adapter. A swipe removes the row at once and stores the purchase's identifiers in fields. The
 * deletion reaches the presenter only when the Snackbar is dismissed without undo, or in onPause
 * if the Snackbar is still on screen. Tapping a row passes it to the host activity's detail
 * screen.
 */
package mx.com.ia.cinepolis4.ui.miscompras;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.ia.alimentoscinepolis.utils.FirebaseAnalyticsController;

import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.miscompras.adapter.MyPurchasesAdapter;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesModel;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesSection;

public class MyPurchasesFragment extends BaseFragment<MyPurchasesModel, MyPurchasesView, MyPurchasesPresenter> implements MyPurchasesAdapter.MyPurchasesSelectedListener, MyPurchasesView {

    @BindView(R.id.my_purchases_in_progress)
    RecyclerView rvMyPurchasesInProgress;

    private MyPurchasesAdapter myPurchasesInProgressAdapter;
    private Paint paint = new Paint();

    /**
     * Decides whether a pending swipe is really deleted. Each swipe sets it true. Undo clears it,
     * and so does onPause after it has already deleted, so onDismissed does not delete a second
     * time.
     */
    private boolean confirmDelete = true;
    private Snackbar snackbar;
    /**
     * Identifiers of the most recently swiped purchase. Each swipe overwrites them, and
     * onDismissed and onPause read them later to delete that purchase.
     */
    private String transactionNumber, orderType, bookingId;
    private FirebaseAnalyticsController firebaseAnalyticsController;


    public static MyPurchasesFragment newInstance() {
        return new MyPurchasesFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_my_purchases;
    }

    @Override
    public void initView(View initView, Bundle bundle) {
        super.initView(initView, bundle);
        initPurchasesAdapter();
        deletePurchasesOn();
        firebaseAnalyticsController = CinepolisApplication.getInstance().getGaController();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is rebuilt whenever the fragment returns to the
        // foreground. The result comes back through onGetMyPurchases.
        getPresenter().getMyPurchases();
    }

    @Override
    public void onMyPurchasesSelected(MyPurchasesModel myPurchasesModel) {
        // The analytics screen name depends on the record flag the presenter set, so in-progress
        // and history purchases report different names. The cast requires the host activity to be
        // MyPurchasesActivity.
        if(!myPurchasesModel.isPurchasesRecord())
            firebaseAnalyticsController.sendScreenName("Compra vigente");
        else
            firebaseAnalyticsController.sendScreenName("Compra historial");
        ((MyPurchasesActivity) getActivity()).showMyPurchasesDetailFragment(myPurchasesModel);
    }


    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected MyPurchasesModel createPresentationModel() {
        return new MyPurchasesModel();
    }

    @Override
    public void onGetMyPurchases(List<MyPurchasesSection> listMyPurchases) {
        orderPurchasesByDate(listMyPurchases);
    }

    @Override
    public void onPause() {
        // If the Snackbar is still visible when the fragment pauses, the delete is committed now
        // instead of waiting for dismissal. confirmDelete is then cleared so the later onDismissed
        // callback skips a second delete.
        if (snackbar != null && snackbar.isShown() && confirmDelete && (!transactionNumber.isEmpty() || !bookingId.isEmpty()))  {
            getPresenter().deleteMyPurchases(bookingId, transactionNumber, orderType);
            confirmDelete = false;
        }
        super.onPause();
    }

    //Adapters custom area

    private void initPurchasesAdapter() {
        myPurchasesInProgressAdapter = new MyPurchasesAdapter();
        rvMyPurchasesInProgress.setNestedScrollingEnabled(false);
        myPurchasesInProgressAdapter.setCompraSelectedListener(this);
        rvMyPurchasesInProgress.setAdapter(myPurchasesInProgressAdapter);
        rvMyPurchasesInProgress.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void orderPurchasesByDate(List<MyPurchasesSection> listMyPurchases) {
        myPurchasesInProgressAdapter.setMyPurchasesModel(listMyPurchases);
    }

    private void deletePurchasesOn() {

        // No drag flags and only the LEFT swipe direction, so rows can be swiped left but never
        // reordered.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int pos = viewHolder.getAdapterPosition();
                // Returning 0 blocks swiping for positions the adapter reports as not deletable.
                // Other rows get the LEFT direction given to the constructor.
                return myPurchasesInProgressAdapter.canDeleteItem(pos) ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {

                final int pos = viewHolder.getAdapterPosition();
                // The section position and the in-section position are captured before removal, so
                // undo can reinsert the item at the same place.
                final int headerPos = myPurchasesInProgressAdapter.getHeaderPosition(pos);
                final int itemPos = myPurchasesInProgressAdapter.getItemPosition(pos);
                confirmDelete = true;
                final MyPurchasesModel myPurchasesModel = myPurchasesInProgressAdapter.getItem(pos);
                transactionNumber = myPurchasesModel.getTransactionNumber();
                orderType = myPurchasesModel.getOrderType();
                bookingId = myPurchasesModel.getBookingId();

                // The row disappears immediately, while the stored purchase is only deleted later,
                // through onDismissed or onPause.
                myPurchasesInProgressAdapter.removeItem(pos);

                snackbar = Snackbar.make(rvMyPurchasesInProgress, getString(R.string.purchase_deleted), Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.deshacer), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Undo cancels the pending delete and restores the row at the
                                // saved header and item positions.
                                confirmDelete = false;
                                myPurchasesInProgressAdapter.addItem(myPurchasesModel, headerPos, itemPos);
                            }
                        });
                snackbar.setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        // Runs on every kind of dismissal, including timeout and the undo click
                        // itself. Only undo, or an earlier commit in onPause, leaves confirmDelete
                        // false here.
                        if (confirmDelete) {
                            getPresenter().deleteMyPurchases(bookingId, transactionNumber, orderType);
                        }
                    }

                    @Override
                    public void onShown(Snackbar snackbar) {

                    }
                });
                snackbar.show();
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
                return false;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // The red strip and the icon are painted on the canvas first, and super then
                // offsets the row by dX over them.
                getOnChildDraw(viewHolder, actionState, dX, c);
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(rvMyPurchasesInProgress);
    }

    private void getOnChildDraw(RecyclerView.ViewHolder viewHolder, int actionState, float dX, Canvas c) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;

            int heightItem = itemView.getBottom() - itemView.getTop();
            // Every size is in dp scaled by screen density. For example, with density 2 and a
            // 100px row: heightIcon = 50 - 24 = 26, so the icon spans 48px, a 24dp-tall box
            // centred vertically.
            float heightIcon = ((float) heightItem / 2) - (12 * Resources.getSystem().getDisplayMetrics().density);
            float widthIcon = 30 * Resources.getSystem().getDisplayMetrics().density;
            float marEndIcon = 24 * Resources.getSystem().getDisplayMetrics().density;

            paint.setColor(ContextCompat.getColor(getActivity(), R.color.rusty_red));
            // dX is negative during a left swipe, so the rectangle runs from the row's right edge
            // back by the swipe distance. For example, dX -200 fills the rightmost 200px.
            RectF background = new RectF(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            c.drawRect(background, paint);

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white_48dp);
            // The icon box runs from right-(24dp+30dp) to right-30dp, giving a 24dp width that
            // matches the 24dp height. With density 2 this is right-108 to right-60.
            RectF icon_dest = new RectF(itemView.getRight() - (marEndIcon + widthIcon), itemView.getTop() + heightIcon, itemView.getRight() - widthIcon, itemView.getBottom() - heightIcon);
            c.drawBitmap(bitmap, null, icon_dest, paint);
        }
    }

}
