/*
 * Shows a list of folio promotion cards in a bottom sheet and reports the user's choice to a
 * listener the caller supplies. The caller must call setData before the dialog is shown, because
 * setupDialog copies the list and every callback goes through the stored listener. setupDialog
 * inflates and binds the layout, and it hooks a bottom sheet callback so that hiding the sheet
 * dismisses the dialog. It then fills the RecyclerView through RVASelectCardPromotion with this
 * class as its listener and starts a slide-up animation. A card tap is passed on to the stored
 * listener and then dismisses the dialog.
 */
package mx.com.ia.cinepolis4.utils.dialog.selectticket;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;
import mx.com.ia.cinepolis4.utils.dialog.selectticket.adapter.RVASelectCardPromotion;
import mx.com.ia.cinepolis4.utils.dialog.selectticket.beans.OnSelectCardPromotionListener;

/*******************************************************************************
 * Clase encargada de mostrar el DialogSelectCardPromotion
 * @see com.google.android.material.bottomsheet.BottomSheetDialogFragment
 * @see OnSelectCardPromotionListener
 ******************************************************************************/

public class SelectCardPromotionDialog extends BottomSheetDialogFragment implements OnSelectCardPromotionListener {

    /**
     * Set by setData. A null list makes the copy in setupDialog throw.
     */
    private List<FoliosRedemptionResponse> foliosRedemptionResponseList;

    /**
     * Receives the chosen card and the close notices. It is used without a null check, so setData
     * must supply it.
     */
    private OnSelectCardPromotionListener onSelectCardPromotionListener;

    @BindView(R.id.ll_dialog_select_ticket)
    LinearLayout llDialogSelectTicket;

    @BindView(R.id.rv_card_promotion)
    RecyclerView rvCardPromotion;

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    /**
     * Only stores the references and draws nothing until setupDialog runs, so calling this after
     * the dialog is shown leaves the list on screen unchanged.
     */
    public void setData(List<FoliosRedemptionResponse> foliosRedemptionResponseList, OnSelectCardPromotionListener onSelectCardPromotionListener) {
        this.foliosRedemptionResponseList = foliosRedemptionResponseList;
        this.onSelectCardPromotionListener = onSelectCardPromotionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, for it to apply to the bottom
        // sheet.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogBottom);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getActivity(), R.layout.dialog_select_card_promotion, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        // The content view's parent exists only after setContentView. That parent is the bottom
        // sheet container, whose CoordinatorLayout params carry the BottomSheetBehavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
        Animation animSlideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        animSlideUp.setAnimationListener(animationListener);

        /** Se crea copia de la lista **/
        List<FoliosRedemptionResponse> foliosRedemptionResponseListAux = new ArrayList<>(foliosRedemptionResponseList);
        /** Inicializa Adapter RecyclerView con su Listener y lo asigna **/
        RVASelectCardPromotion rvaSelectCardPromotion = new RVASelectCardPromotion(foliosRedemptionResponseListAux, getActivity(), this);
        rvCardPromotion.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCardPromotion.setAdapter(rvaSelectCardPromotion);
        // When this slide-up ends, the animation listener calls onCloseFolioPromotion on the
        // stored listener.
        llDialogSelectTicket.startAnimation(animSlideUp);
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            // Only the hidden state dismisses, so dragging the sheet fully down closes the dialog
            // and other states are ignored.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View view, float slideOffset) {
        }
    };

    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            onSelectCardPromotionListener.onCloseFolioPromotion();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    @Override
    public void onSelectCardPromotion(FoliosRedemptionResponse foliosRedemptionResponse) {
        // The listener is told first and the dialog is dismissed after, so the caller gets the
        // choice before the sheet goes away.
        onSelectCardPromotionListener.onSelectCardPromotion(foliosRedemptionResponse);
        dismiss();
    }

    @Override
    public void onCloseFolioPromotion() {
        // Passes the adapter's close notice through unchanged.
        onSelectCardPromotionListener.onCloseFolioPromotion();
    }
}
