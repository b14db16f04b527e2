/*
 * Builds the rows of a single-choice list of saved cards: each row is a radio button labelled with
 * the card alias and last four digits, beside a trash icon. The chosen row is held in
 * selectedPosition. Checking a radio stores that row's position, rebinds every row so the others
 * uncheck, and reports the card to the listener. Tapping the trash icon reports the card for
 * deletion. Rows are built in code once and then reused, found again by fixed view ids.
 */
package pe.com.zenroren.lib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.util.ArrayList;

import pe.com.zenroren.api.tokenization.model.CardSummaryToken;

public class CardListAdapter extends BaseAdapter {

    /**
     * Fixed ids let a reused row find its radio and trash views again, and let the radio be placed
     * left of the trash icon by id.
     */
    private static final int RADIO_ID = 1000;
    private static final int TRASH_ID = 10001;

    /**
     * -1 matches no position, so while it holds every row renders unchecked with its trash icon
     * hidden.
     */
    private int selectedPosition = -1;
    private CardListItemListener listener;
    private ArrayList<CardSummaryToken> cardsList = new ArrayList<>();

    public interface CardListItemListener {
        void cardItemSelected(CardSummaryToken card);
        void cardItemDelete(CardSummaryToken card);
    }

    public void setCardListItemListener(CardListItemListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setList(ArrayList<CardSummaryToken> cardSummaryTokenList) {
        this.cardsList = cardSummaryTokenList;
    }

    @Override
    public int getCount() {
        return cardsList.size();
    }

    @Override
    public CardSummaryToken getItem(int position) {
        return cardsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Scales by the system display density and truncates, so 10 dp at density 1.5 gives 15 px.
     */
    public int dpToPx(Context context, int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView ivDelete;
        RadioButton selectOption;

        // New views and their listeners are created only when there is no row to reuse. The
        // listeners read the row's position from the view tag at click time, because a reused row
        // may later show a different card.
        if (convertView == null) {
            RelativeLayout relativeLayout1 = new RelativeLayout(parent.getContext());
            convertView = relativeLayout1;
            RelativeLayout relativeLayout = (RelativeLayout) convertView;

            ivDelete = new ImageView(parent.getContext());
            byte[] decodedString = Base64.decode(ZenroRenResources.imgTrash, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            // The bitmap's pixel width and height are treated as dp, so the icon's size follows
            // the screen density.
            RelativeLayout.LayoutParams layoutParamsIb = new RelativeLayout.LayoutParams(
                    ZenroRenPaymentActivity.dpToPx(convertView.getContext(), decodedByte.getWidth()), ZenroRenPaymentActivity.dpToPx(convertView.getContext(), decodedByte.getHeight()));

            layoutParamsIb.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParamsIb.addRule(RelativeLayout.CENTER_VERTICAL);
            ivDelete.setLayoutParams(layoutParamsIb);

            ivDelete.setImageBitmap(decodedByte);
            ivDelete.setId(TRASH_ID);
            // A tap is ignored when no listener has been set.
            InstrumentationCallbacks.setOnClickListenerCalled(ivDelete, view -> {
                if (listener != null) {
                    Integer index = (Integer) view.getTag();
                    listener.cardItemDelete(cardsList.get(index));
                }
            });
            relativeLayout.addView(ivDelete);

            selectOption = new RadioButton(parent.getContext());
            selectOption.setId(RADIO_ID);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParams.addRule(RelativeLayout.LEFT_OF, TRASH_ID);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            selectOption.setLayoutParams(layoutParams);

            selectOption.setTextColor(Color.BLACK);

            // Only the change to checked acts here. notifyDataSetChanged rebinds every row, which
            // unchecks the row selected before.
            selectOption.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    Integer index = (Integer) compoundButton.getTag();
                    selectedPosition = index;
                    notifyDataSetChanged();

                    if (listener != null) {
                        listener.cardItemSelected(cardsList.get(selectedPosition));
                    }
                }
            });

            relativeLayout.addView(selectOption);
        } else {
            ivDelete = convertView.findViewById(TRASH_ID);
            selectOption = convertView.findViewById(RADIO_ID);
        }

        CardSummaryToken card = getItem(position);
        // Left-pad with zeros so there are always four digits to show
        String last4Digits = "0000"+card.getLast4Digits();
        // For example, "0000" plus "42" gives "000042", which cuts to "0042". A longer value keeps
        // only its last four characters.
        last4Digits = last4Digits.substring(last4Digits.length() - 4);

        selectOption.setText(String.format("%s - **%s", card.getAlias(), last4Digits));
        // Tags are reset on every bind because the click and check listeners depend on them.
        selectOption.setTag(position);
        ivDelete.setTag(position);

        // Calling setChecked(true) fires the change listener again, so the isChecked guards call
        // setChecked only when the state actually differs.
        if (selectedPosition == position) {
            if (!selectOption.isChecked())
                selectOption.setChecked(true);
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            if (selectOption.isChecked())
                selectOption.setChecked(false);
            // INVISIBLE rather than GONE keeps the icon's space, so the radio's layout stays the
            // same on selected and unselected rows.
            ivDelete.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
