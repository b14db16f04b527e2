/*
 * Shows the user's stored ticket transactions in a vertical list, loading them through the
 * presenter on every resume and rendering the result in onGetBoletos. Swiping an item left removes
 * it from the adapter at once and shows a snackbar with an undo action. The stored record is
 * deleted only when that snackbar is dismissed without undo, or earlier in onPause if the fragment
 * leaves while it is still visible. The confirmDelete and bookingID fields carry that pending
 * deletion between the swipe handler, the snackbar callbacks and onPause. Tapping an item hands
 * its transaction to the host activity to show the detail.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.boletos.adapters.MisBoletosAdapter;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class MisBoletosFragment extends BaseFragment<MisBoletosModel, MisBoletosView, MisBoletosPresenter> implements OnBoletoSelected, MisBoletosView {

    @BindView(R.id.rl_main)
    RelativeLayout mainContent;

    @BindView(R.id.rv_mis_boletos)
    RecyclerView mRecyclerBoletos;

    @BindView(R.id.ll_no_hay_boletos)
    LinearLayout mMsgBoletos;

    @BindView(R.id.mis_boletos_progress_bar)
    ProgressBar mProgressBar;

    private MisBoletosAdapter mAdapter;
    /**
     * Handed to the adapter in initView; onGetBoletos clears and refills this same object and then
     * calls notifyDataSetChanged.
     */
    private List<Transaction> boletosdList = new ArrayList<>();
    private Snackbar snackbar;
    /**
     * True while the latest swipe's deletion is still pending; undo sets it false, and onPause
     * clears it after deleting so the later snackbar dismissal does not delete again. Each new
     * swipe resets it to true.
     */
    private boolean confirmDelete = true;
    /**
     * Booking id of the most recent swipe, kept for onPause, which has no access to the swiped
     * Transaction itself.
     */
    private String bookingID;
    /**
     * Reused for every swipe frame in onChildDraw instead of being allocated per draw.
     */
    private Paint paint = new Paint();

    public static MisBoletosFragment newInstance(){
        return new MisBoletosFragment();
    }

    @Override
    public void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        mAdapter = new MisBoletosAdapter(getActivity(), boletosdList, this);
        mRecyclerBoletos.setHasFixedSize(true);
        mRecyclerBoletos.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyclerBoletos.setAdapter(mAdapter);

        // Drag flags 0 and swipe flags LEFT: items cannot be dragged, and only a leftward swipe
        // removes one.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Position is captured before removal so undo can reinsert the item at the same
                // index.
                final int position = viewHolder.getAdapterPosition();
                confirmDelete = true;
                final Transaction transaction = mAdapter.getItem(position);

                bookingID = transaction.getBookingId();
                // The item leaves the list immediately, but storage is untouched until the
                // snackbar is dismissed.
                mAdapter.removeItem(position);

                // Show the empty-state message right away if this swipe removed the last ticket.
                if(mAdapter.getItemCount() == 0)
                    mMsgBoletos.setVisibility(View.VISIBLE);

                snackbar = Snackbar.make(mainContent, getString(R.string.boletos_eliminado), Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.deshacer), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancels the pending deletion for this swipe and puts the same
                                // Transaction back at its old position; the empty-state message is
                                // corrected later in onDismissed.
                                confirmDelete = false;
                                mAdapter.addItem(transaction, position);
                            }
                        });

                snackbar.setCallback(new Snackbar.Callback(){
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        // Dismissal happens on timeout and on the undo click alike, so this flag
                        // is what tells a confirmed removal from an undone one; the delete uses
                        // the id of the Transaction captured by this swipe, not the shared field.
                        if (confirmDelete) {
                            getPresenter().borrarBoletos(transaction.getBookingId());
                        }

                        // Recomputes the empty-state message after an undo, since the undo path
                        // only reinserts the item.
                        if(mAdapter.getItemCount() == 0) {
                            mMsgBoletos.setVisibility(View.VISIBLE);
                        } else {
                            mMsgBoletos.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onShown(Snackbar snackbar) {}
                });

                snackbar.show();
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Only the swipe state is painted; other action states fall straight through to
                // the default drawing below.
                if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    float marginEdges = 24 * Resources.getSystem().getDisplayMetrics().density;//convertir 24 de dp a px
                    float iconWidth = 30 * Resources.getSystem().getDisplayMetrics().density;//convertir 30 de dp a px
                    float marginIcon = 12 * Resources.getSystem().getDisplayMetrics().density;//convertir 12 de dp a px
                    // vertical inset that centers the icon within the item
                    float verticalInset = height / 2 - marginIcon;
                    paint.setColor(ContextCompat.getColor(getActivity(), R.color.rusty_red));
                    // dX is negative during a left swipe, so this rectangle runs from the item's
                    // right edge back to where the item has slid, widening as the swipe goes on.
                    RectF background =  new RectF((float) itemView.getRight() + dX,  (float) itemView.getTop(),  (float) itemView.getRight(), (float) itemView.getBottom());
                    c.drawRect(background, paint);
                    Bitmap delete = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white_48dp);
                    // At density 2 the icon box spans marginEdges (48 px) across and ends
                    // iconWidth (60 px) short of the right edge; for a 200 px tall item the inset
                    // is 100 - 24 = 76 px, leaving a 48 px tall box.
                    RectF deleteDest = new RectF( (float) itemView.getRight()  - iconWidth   - marginEdges,
                            (float) itemView.getTop() + verticalInset,
                            (float) itemView.getRight() - iconWidth ,
                            (float) itemView.getBottom() - verticalInset);
                    c.drawBitmap(delete, null, deleteDest, paint);
                }
                // The default call still translates the item view by dX, which uncovers the
                // background painted above.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerBoletos);
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only at creation, so the list is rebuilt from the
        // interactor each time the fragment returns to the foreground.
        getPresenter().getMisBoletos();
    }

    @Override
    public void onPause() {
        // If the user leaves while the undo snackbar is still showing, the deletion is committed
        // now using bookingID; setting confirmDelete false stops the snackbar's own dismissal from
        // deleting the same booking a second time.
        if (snackbar != null && snackbar.isShown() && confirmDelete && bookingID != null) {
            getPresenter().borrarBoletos(bookingID);
            confirmDelete = false;
        }
        super.onPause();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mis_boletos;
    }

    @Override
    protected MisBoletosModel createPresentationModel() {
        return new MisBoletosModel();
    }

    @Override
    public void onGetBoletos(List<Transaction> listBoletos) {
        boletosdList.clear();

        // Null and empty results are treated alike: the list stays cleared and the empty-state
        // message is shown.
        if(listBoletos != null && listBoletos.size() > 0){
            boletosdList.addAll(listBoletos);
            mMsgBoletos.setVisibility(View.GONE);
        }else {
            mMsgBoletos.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetBoletosError(String message) {
        // Failures are only reported to analytics, tagged with this class name and the current
        // time; no message is shown on screen, and the presenter has already hidden the progress
        // bar.
        App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("MisBoletosFragment", message, DateUtil.getNowTimeWithSeconds()));
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Assumes the host is MisBoletosActivity; the cast throws ClassCastException under any other
     * activity.
     */
    @Override
    public void onBoletoSelected(Transaction transaction) {
        ((MisBoletosActivity)getActivity()).showBoletoDetailFragment(transaction);
    }
}
