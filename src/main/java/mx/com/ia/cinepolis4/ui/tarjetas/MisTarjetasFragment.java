/*
 * Shows the user's saved cards in a vertical list and lets any row with a card number be deleted
 * by swiping left, drawing a red background and a trash icon under the row while it moves.
 * initView sets up the list with an empty adapter, and the rows arrive later when the presenter
 * calls onGetTarjetas. A swipe goes to the presenter's delete method for that card type and shows
 * a Snackbar whose undo action calls the matching restore method. Each of those presenter calls
 * ends by pushing a rebuilt list back through onGetTarjetas.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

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

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.tarjetas.adapter.TarjetasAdapter;
import mx.com.ia.cinepolis4.ui.tarjetas.models.Tarjeta;
import mx.com.ia.cinepolis4.ui.tarjetas.models.TipoTarjeta;

public class MisTarjetasFragment extends BaseFragment<TarjetasModel, MisTarjetasView, MisTarjetasPresenter> implements MisTarjetasView {

    @BindView(R.id.rv_mis_tarjetas)
    RecyclerView rvTarjetas;
    /**
     * Starts empty in initView, and update() replaces its rows on each onGetTarjetas call; the
     * swipe callback reads rows from it by adapter position.
     */
    private TarjetasAdapter adapter;
    /**
     * Reused across onChildDraw calls for both the background and the icon; its color is set again
     * on every draw.
     */
    private Paint paint = new Paint();

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        this.adapter = new TarjetasAdapter(getActivity(), new ArrayList<>());
        rvTarjetas.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTarjetas.setAdapter(adapter);
        rvTarjetas.setHasFixedSize(true);
        rvTarjetas.setNestedScrollingEnabled(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drag flags 0 and swipe flag LEFT mean rows can't be reordered and can only be swiped
        // toward the left.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                // A row whose card number is empty, such as the club card row before a card is
                // saved, gets no swipe directions and so can't be deleted.
                if (adapter.getItem(position).getNumeroTarjeta().isEmpty()) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                int position = viewHolder.getAdapterPosition();
                // The type is kept as its enum name so the undo listener below can choose the same
                // restore path after the list has been rebuilt.
                String tipoTarjeta = adapter.getItem(position).getTipoTarjeta().name();
                String msg = "";

                // If no type matches, no presenter call is made and msg stays empty.
                if (tipoTarjeta.equals(TipoTarjeta.BANCARIA.name())) {
                    getPresenter().borrarTarjetaBancaria();
                    msg = getString(R.string.tarjeta_eliminada);
                } else if (tipoTarjeta.equals(TipoTarjeta.PASE_ANUAL.name())) {
                    getPresenter().borrarPaseAnual();
                    msg = getString(R.string.pase_anual_eliminado);
                } else if (tipoTarjeta.equals(TipoTarjeta.CLUB_CINEPOLIS.name())) {
                    // For the club card, the remote loyaltyCard attribute delete is requested
                    // before the local card data is cleared.
                    getPresenter().deleteLoyaltyAttribute();
                    getPresenter().borrarTarjetaClubCinepolis();
                    msg = getString(R.string.tcc_eliminada);
                }

                // Undo is tied only to the deleted type: the presenter restores from the copy it
                // stored in the presentation model during the delete, so a later delete of the
                // same type replaces what undo brings back.
                Snackbar.make(rvTarjetas, msg, Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.deshacer), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (tipoTarjeta.equals(TipoTarjeta.BANCARIA.name())) {
                                    getPresenter().deshacerBorradoTarjetaBancaria();
                                } else if (tipoTarjeta.equals(TipoTarjeta.PASE_ANUAL.name())) {
                                    getPresenter().deshacerBorradoPaseAnual();
                                } else if (tipoTarjeta.equals(TipoTarjeta.CLUB_CINEPOLIS.name())) {
                                    getPresenter().deshacerBorradoTCC();
                                }
                            }
                        })
                        .show();
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    float width = height / 2;

                    // Margin that centers a 24dp icon vertically in the row
                    float margen = width - 12 * Resources.getSystem().getDisplayMetrics().density;
                    // Example: a 96px row on a density-2 screen gives width 48, margen 48 - 24 =
                    // 24 and size 48. icon_dest then spans right-72 to right-24 horizontally and
                    // top+24 to bottom-24 vertically, a 48px square. Density comes from the system
                    // display metrics, not from the activity.
                    float size = (Resources.getSystem().getDisplayMetrics().density * 24);

                    paint.setColor(ContextCompat.getColor(getActivity(), R.color.rusty_red));
                    // dX is negative when swiping left, so this rect grows leftward from the row's
                    // right edge by the swipe distance; at dX = -200 it covers the rightmost
                    // 200px.
                    RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(),
                            (float) itemView.getRight(), (float) itemView.getBottom());
                    c.drawRect(background, paint);

                    RectF icon_dest = new RectF((float) itemView.getRight() - (size + margen), (float) itemView.getTop() + margen, (float) itemView.getRight() - margen, (float) itemView.getBottom() - margen);
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white_48dp);
                    c.drawBitmap(icon, null, icon_dest, paint);

                }
                // Called after the custom drawing so the row itself is moved by dX on top of the
                // red background.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rvTarjetas);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mis_tarjetas;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected TarjetasModel createPresentationModel() {
        return new TarjetasModel();
    }

    /**
     * The presenter calls this after attach and after each delete or undo.
     */
    @Override
    public void onGetTarjetas(List<Tarjeta> tarjetas) {
        adapter.update(tarjetas);
    }
}
