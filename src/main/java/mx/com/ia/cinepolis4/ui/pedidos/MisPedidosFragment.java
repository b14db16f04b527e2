/*
 * Lists the user's food orders in a vertical RecyclerView and reloads them through the presenter
 * on every resume. It shows the progress bar while loading and an empty message when there are
 * none. A left swipe removes an order from the adapter at once and shows a Snackbar with undo. The
 * delete goes to the presenter only when that snackbar is dismissed without undo, or on pause
 * while it is still shown. confirmDelete and codigoConfirmacion are shared by the swipe handler,
 * the snackbar callbacks and onPause to track that pending delete. Tapping an order asks the
 * hosting MisPedidosActivity to open its detail.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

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
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.pedidos.adapter.MisPedidosAdapter;

public class MisPedidosFragment extends BaseFragment<PedidoAlimentos, MisPedidosView, MisPedidosPresenter> implements MisPedidosView, MisPedidosAdapter.onClickPedidoListener {

    @BindView(R.id.rl_main) RelativeLayout mainContent;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.ll_no_hay_pedidos) LinearLayout mMsgPedidos;
    @BindView(R.id.rv_mis_pedidos) RecyclerView mRecyclerPedidos;

    /**
     * This same instance is handed to the adapter in initView. onGetPedidos refills it in place
     * and then notifies the adapter, so it must not be reassigned.
     */
    private List<PedidoAlimentos> pedidosList;
    private MisPedidosAdapter mAdapter;
    private Paint paint;
    /**
     * True while a swiped order should really be deleted. Undo sets it false, and so does onPause
     * after it has already sent the delete, so the later dismissal does not send it again.
     */
    private boolean confirmDelete;
    /**
     * Holds the code of the most recently swiped order, for onPause to commit.
     */
    private String codigoConfirmacion;
    private Snackbar snackbar;

    public MisPedidosFragment() {
        pedidosList = new ArrayList<>();
        paint = new Paint();
        confirmDelete = true;
    }

    public static MisPedidosFragment newInstance() {
        return new MisPedidosFragment();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        mAdapter = new MisPedidosAdapter(getActivity(), pedidosList, this);

        mRecyclerPedidos.setHasFixedSize(true);
        mRecyclerPedidos.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerPedidos.setAdapter(mAdapter);

        // There are no drag directions and only left swipes. onMove returning false means rows can
        // never be reordered.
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
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // The position is captured before removal so that undo can reinsert the order at
                // the same index.
                final int position = viewHolder.getAdapterPosition();
                // This is reset for each swipe. Showing a new snackbar dismisses any earlier one,
                // whose callback then deletes its own captured order.
                confirmDelete = true;

                final PedidoAlimentos pedido = mAdapter.getItem(position);
                codigoConfirmacion = pedido.getCodigoConfirmacion();
                mAdapter.removeItem(position);

                // Removing the last row shows the empty message right away, not after the snackbar
                // closes.
                if (mAdapter.getItemCount() == 0) {
                    mMsgPedidos.setVisibility(View.VISIBLE);
                }

                snackbar = Snackbar.make(mainContent, getString(R.string.pedido_eliminado), Snackbar.LENGTH_LONG).setAction(getString(R.string.deshacer), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDelete = false;
                        // The captured order goes back at its old position. confirmDelete is
                        // false, so the coming dismissal skips the delete.
                        mAdapter.addItem(pedido, position);
                    }
                });

                snackbar.setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        // onDismissed runs for timeout, swipe-away, action click or replacement.
                        // Only a dismissal without undo sends the delete.
                        if ( confirmDelete ) {
                            getPresenter().borrarPedido(pedido.getCodigoConfirmacion());
                        }

                        // The empty state is recomputed after a possible undo. With one order, a
                        // swipe shows the message, and undo brings the count back to 1 and hides
                        // it.
                        if (mAdapter.getItemCount() == 0) {
                            mMsgPedidos.setVisibility(View.VISIBLE);
                        } else {
                            mMsgPedidos.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onShown(Snackbar snackbar) {
                    }
                });

                snackbar.show();
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    // The icon is a 24 dp square centred vertically. At density 2 on a 200 px row,
                    // iconSize is 48 and the margin is 100 - 24 = 76, so the icon spans right-124
                    // to right-76 and top+76 to bottom-76, which is 48 px tall.
                    float iconMargin = height / 2 - (12 * Resources.getSystem().getDisplayMetrics().density);
                    float iconSize = 24 * Resources.getSystem().getDisplayMetrics().density;

                    paint.setColor(ContextCompat.getColor(getActivity(), R.color.rusty_red));
                    // dX is negative on a left swipe, so the red rectangle runs from the slid edge
                    // to the row's right edge and grows as the row moves.
                    RectF background = new RectF(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                    c.drawRect(background, paint);

                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white_48dp);
                    RectF icon_dest = new RectF(itemView.getRight() - (iconSize + iconMargin), itemView.getTop() + iconMargin,
                            itemView.getRight() - iconMargin, itemView.getBottom() - iconMargin);
                    c.drawBitmap(icon, null, icon_dest, paint);
                }

                // The superclass call translates the row by dX after the background and icon are
                // drawn beneath it.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };


        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(mRecyclerPedidos);
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected PedidoAlimentos createPresentationModel() {
        return new PedidoAlimentos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list when coming back from the detail
        // screen.
        getPresenter().getMisPedidos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Confirma el borrado pendiente si el snackbar aún se está mostrando
        if ( snackbar != null && snackbar.isShown() && confirmDelete && codigoConfirmacion != null ) {
            getPresenter().borrarPedido(codigoConfirmacion);
            // Clearing the flag keeps the snackbar's later onDismissed from sending the same
            // delete again.
            confirmDelete = false;
        }
    }

    @Override
    public void onGetPedidos(List<PedidoAlimentos> list) {
        //Valida Mis Pedidos
        pedidosList.clear();
        // A null or empty result shows the empty message. The list was already cleared, so stale
        // orders never remain.
        if ( list != null && list.size() > 0 ) {
            pedidosList.addAll(list);
            mMsgPedidos.setVisibility(View.GONE);
        } else {
            mMsgPedidos.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    // TODO: implementar
    @Override
    public void onGetPedidosError(String error) {}

    @Override public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * The cast requires the host to be MisPedidosActivity. Any other host throws
     * ClassCastException.
     */
    @Override
    public void onClickPedido(String codigoConfirmacion) {
        ((MisPedidosActivity)getActivity()).showDetallePedidoFragment(codigoConfirmacion);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mis_pedidos;
    }
}
