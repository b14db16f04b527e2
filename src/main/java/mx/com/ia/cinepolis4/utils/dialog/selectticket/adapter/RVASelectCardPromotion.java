/*
 * Adapter that shows one row per folio promotion card and reports a tapped card to the listener.
 * It keeps its own copy of the list and inflates item_ticket_card_promotion for each holder. It
 * picks the row image from the item's name, and on each bind it attaches a tap handler that passes
 * on that row's item.
 */
package mx.com.ia.cinepolis4.utils.dialog.selectticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;
import mx.com.ia.cinepolis4.utils.Utils;
import mx.com.ia.cinepolis4.utils.dialog.selectticket.beans.OnSelectCardPromotionListener;

/*******************************************************************************
 * Clase encargada de mostrar el RecyclerView con las tarjetas de los folios disponibles
 * @see RecyclerView.Adapter
 ******************************************************************************/
public class RVASelectCardPromotion extends RecyclerView.Adapter<RVASelectCardPromotion.ViewHolder> {

    private Context context;

    private List<FoliosRedemptionResponse> foliosRedemptionResponseList;

    private OnSelectCardPromotionListener onSelectCardPromotionListener;

    public RVASelectCardPromotion(List<FoliosRedemptionResponse> foliosRedemptionResponseList, Context context, OnSelectCardPromotionListener onSelectCardPromotionListener) {
        this.context = context;
        // Because of this copy, later changes to the caller's list do not change getItemCount or
        // what the rows show. A null list throws here.
        this.foliosRedemptionResponseList = new ArrayList<>(foliosRedemptionResponseList);
        /** Listener --> Clic en tarjeta **/
        this.onSelectCardPromotionListener = onSelectCardPromotionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ticket_card_promotion, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        /** Recuperando objeto **/
        FoliosRedemptionResponse foliosRedemptionResponse = foliosRedemptionResponseList.get(i);
        // An item named exactly "Otros" uses the local placeholder drawable, and any other name
        // loads images.getSelect() by URL.
        if (!foliosRedemptionResponse.getName().equals("Otros")) {
            Utils.setDrawableURL(foliosRedemptionResponse.getImages().getSelect(), viewHolder.ivTicketPromotionCard, 1, context);
        }else{
            viewHolder.ivTicketPromotionCard.setImageDrawable(context.getResources().getDrawable(R.drawable.folio_placeholder_other_promotion));
        }
        // The handler captures this position's item, so when a recycled row is bound to another
        // position, its tap reports the new item.
        InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.llLeague, view -> {
            /** Envío de objeto al ser presionado el tap **/
            onSelectCardPromotionListener.onSelectCardPromotion(foliosRedemptionResponse);
        });
    }

    @Override
    public int getItemCount() {
        return foliosRedemptionResponseList.size();
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_league_select)
        LinearLayout llLeague;

        @BindView(R.id.iv_ticket_card_promotion)
        ImageView ivTicketPromotionCard;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
