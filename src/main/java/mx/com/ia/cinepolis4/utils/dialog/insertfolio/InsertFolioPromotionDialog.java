/*
 * Runs a bottom-sheet dialog where the user enters a card number or folio, plus a NIP when the
 * matched card range asks for one, to redeem a promotion. setData must run before the dialog is
 * built, because setupDialog reads the response and listeners at once. One TextWatcher on all
 * three fields updates the shared validation flags on each edit and turns the add button on or
 * off. A click submits through OnInsertFolioPromotionListener with input locked. The host then
 * calls statusResponseAnimate, which either plays chained success animations that end in
 * onCloseDialogAnimateCard or shows an error and unlocks the input.
 */
package mx.com.ia.cinepolis4.utils.dialog.insertfolio;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.EventsManager;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Bins;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.ParseUtil;
import mx.com.ia.cinepolis4.utils.Utils;
import mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans.OnCloseDialogAnimateCardListener;
import mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans.OnInsertFolioPromotionListener;
import mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans.OnShowLayoutHelpListener;
import mx.com.ia.cinepolis4.widgets.CinepolisEditText;
import mx.com.ia.cinepolis4.widgets.CreditCardView;

/**
 * This Dialog, show to insert card or add a folio for promotions
 */
public class InsertFolioPromotionDialog extends BottomSheetDialogFragment {

    @BindView(R.id.rl_add_ticket)
    ViewGroup rootLayout;
    @BindView(R.id.ll_add_card_folio)
    LinearLayout llAddCardFolio;
    @BindView(R.id.rl_card_folio_outstandings)
    RelativeLayout rlCardFolioOutstandings;
    @BindView(R.id.rl_card_folio_others)
    RelativeLayout rlCardFolioOthers;
    @BindView(R.id.ll_enter_nip_folio)
    LinearLayout llEnterNipContainer;
    @BindView(R.id.rl_progress_status)
    RelativeLayout rlProgressStatus;

    @BindView(R.id.et_enter_folio)
    CreditCardView etEnterFolio;
    @BindView(R.id.et_enter_folio_other)
    CinepolisEditText etEnterFolioOther;
    @BindView(R.id.et_nip)
    CinepolisEditText etNIP;

    @BindView(R.id.tv_add_benefits)
    TextView etAddBenefits;
    @BindView(R.id.tv_success_validate_data)
    TextView etSuccessValidateData;
    @BindView(R.id.tv_status_folio)
    AutofitTextView tvStatusFolio;

    @BindView(R.id.iv_confirm_data)
    ImageView ivConfirmData;
    @BindView(R.id.iv_card_folio)
    ImageView ivCardFolio;
    @BindView(R.id.iv_help)
    ImageView ivHelp;

    @BindView(R.id.ll_success_validate_data)
    LinearLayout llSuccessValidateData;
    @BindView(R.id.ll_error_validate_data)
    LinearLayout llErrorValidateData;

    @BindView(R.id.pb_checking_data)
    ProgressBar pbCheckingData;

    /**
     * Taken from the sheet container's CoordinatorLayout params; used only to register
     * bottomSheetCallback when it is a BottomSheetBehavior.
     */
    private CoordinatorLayout.Behavior behavior;
    private InputMethodManager inputMethodManager;

    private OnInsertFolioPromotionListener onInsertFolioPromotionListener;
    private OnCloseDialogAnimateCardListener onCloseDialogAnimateCardListener;
    private OnShowLayoutHelpListener onShowLayoutHelpListener;
    private FoliosRedemptionResponse foliosRedemption;

    private boolean isOpenKeyboard = false;
    /**
     * Set when the matched Bins entry requires a PIN. addFolio then sends the NIP, and the add
     * button needs at least 4 NIP characters.
     */
    private boolean isEnterNIP = false;
    /**
     * Selects which field addFolio, isValidateForm and the watcher read: etEnterFolioOther when
     * true, etEnterFolio otherwise.
     */
    private boolean isEnterOtherFolio = false;
    /**
     * Either this flag or isAlphanumericValidationSuccessful is enough to enable the add button
     * and to let addFolio call the listener.
     */
    private boolean isBinValidationSuccessful = false;
    private boolean isAlphanumericValidationSuccessful = false;
    /**
     * Makes the prefix lookup in validateBin run once per five-character prefix until the flags
     * are reset.
     */
    private boolean inputBinWasValidated = false;
    private boolean isVisibleInvalidateBin = false;
    private boolean isError = false;
    /**
     * Set on the first submission and not cleared anywhere in this class. From then on the
     * keyboard listener and the collapse-to-dismiss callback do nothing.
     */
    private boolean isClickAddFolio = false;
    private boolean isResponseError = false;
    /**
     * Last Bins entry matched by validateBin; passed to the listener with the folio. It stays null
     * until a prefix matches.
     */
    private Bins bins;

    /**
     * Only stores the references and does no null checks, so every argument must be non-null
     * before setupDialog runs.
     */
    public void setData(FoliosRedemptionResponse response,
                        OnInsertFolioPromotionListener onInsertFolioPromotionListener,
                        OnCloseDialogAnimateCardListener onCloseDialogAnimateCardListener,
                        OnShowLayoutHelpListener showLayoutHelpListener) {
        this.foliosRedemption = response;
        this.onInsertFolioPromotionListener = onInsertFolioPromotionListener;
        this.onCloseDialogAnimateCardListener = onCloseDialogAnimateCardListener;
        this.onShowLayoutHelpListener = showLayoutHelpListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is created, for FolioDialogStyle to apply to it.
        setStyle(STYLE_NORMAL, R.style.FolioDialogStyle);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getActivity(), R.layout.dialog_insert_promotion, null);
        // Binding has to happen before any @BindView field is touched below.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        setCancelable(true);
        boolean isOutstanding = App.getInstance().getPrefs().getBoolean("KEY_IS_OUTSTANDING", false);
        // The content view only has a parent in the sheet's CoordinatorLayout after
        // setContentView, so this cast must follow that call.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        behavior = params.getBehavior();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }

        // The outstanding flag comes from preferences. searchTypeBin can set it to true, which
        // changes the layout the next time this dialog is built.
        if (isOutstanding) {
            if (!foliosRedemption.getName().equalsIgnoreCase(getString(R.string.club_carrefour_name))) {
                llEnterNipContainer.setVisibility(View.VISIBLE);
            }
            rlCardFolioOutstandings.setVisibility(View.VISIBLE);
            rlCardFolioOthers.setVisibility(View.GONE);
            Utils.setDrawableURL(foliosRedemption.getImages().getReference(), ivCardFolio, 2, getActivity());
            etAddBenefits.setText(getString(R.string.add_card_ticket));
            etSuccessValidateData.setText(getString(R.string.ticket_insert_success_validate_card));
        } else {
            rlCardFolioOthers.setVisibility(View.VISIBLE);
            rlCardFolioOutstandings.setVisibility(View.GONE);
            ivCardFolio.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bg_big));
            // The others layout reads the folio from etEnterFolioOther, so every later read is
            // switched to that field.
            isEnterOtherFolio = true;
            etAddBenefits.setText(getString(R.string.add_folio));
            etSuccessValidateData.setText(getString(R.string.ticket_insert_success_validate_folio));
            etNIP.setTransformationMethod(new NumericKeyBoardTransformationMethod());
        }

        etEnterFolio.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        etEnterFolioOther.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        etEnterFolio.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.black_opacity_30));
        etEnterFolioOther.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.black_opacity_30));

        Animation animationUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_add_ticket);
        rootLayout.startAnimation(animationUp);
        // Lets onGlobalLayoutListener watch the visible frame for the soft keyboard on every
        // layout pass.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        // Sharing one watcher means a NIP edit also re-validates the folio and recomputes the
        // button state.
        etNIP.addTextChangedListener(textWatcherListener);
        etEnterFolioOther.addTextChangedListener(textWatcherListener);
        etEnterFolio.addTextChangedListener(textWatcherListener);

        // This code path takes exactly 13 characters. The field is widened to 175dp, so at a
        // density of 2.0 the width is 2*175+0.5 = 350.5, which is cast to 350 px. The +0.5 rounds
        // to the nearest pixel.
        if(foliosRedemption.getCode().equalsIgnoreCase(getString(R.string.club_carrefour_code))) {
            etEnterFolio.setGravity(Gravity.CENTER);
            etEnterFolio.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            etEnterFolio.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            etEnterFolio.setHint("");
            etEnterFolio.setPadding(15, 40, 15, 0);
            // 175dp converted to pixels
            etEnterFolio.setWidth((int) (getContext().getResources().getDisplayMetrics().density * 175.0F + 0.5F));
        } else {
            etEnterFolio.setBackgroundResource(0);
        }

        // Hides the keyboard before handing control to the help layout listener.
        EventsManager.clickEvent(ivHelp).observe(this, clickEvent -> {
            inputMethodManager.hideSoftInputFromWindow(etNIP.getWindowToken(), 0);
            onShowLayoutHelpListener.showLayoutHelpListener();
        });

        // Prefills the card field for two codes. setText fires the watcher, so the prefilled
        // number is validated and the button state is set straight away.
        switch (foliosRedemption.getCode()) {
            case "movieyelmo":
                String personalCard = App.getInstance().getTCC("clubcinepolis.tarjeta");
                if (personalCard != null) {
                    etEnterFolio.setText(cardCopyFormatted(personalCard));
                }
                break;
            case "pase-anual":
                // Loads the stored pass JSON. Nothing is filled in when it parses to null or has
                // no number.
                PaseAnual paseAnual = (PaseAnual) ParseUtil.jsonToObject(CinepolisApplication.getInstance().getPreferences().loadSensitiveData("KEY_ANNUAL_PASS", ""), PaseAnual.class);
                if (paseAnual != null && paseAnual.getNumber() != null) {
                    etEnterFolio.setText(cardCopyFormatted(paseAnual.getNumber()));
                }
                break;
        }

    }

    /**
     * Disabling also hides the help icon, so validateBin has to show it again after a later match.
     */
    private void enableAddFolioBtn(Boolean isEnableAddCardBtn) {
        if (isEnableAddCardBtn) {
            InstrumentationCallbacks.setOnClickListenerCalled(llAddCardFolio, onClickListener);
            llAddCardFolio.setBackgroundColor(getActivity().getResources().getColor(R.color.black_button));
        } else {
            ivHelp.setVisibility(View.GONE);
            InstrumentationCallbacks.setOnClickListenerCalled(llAddCardFolio, null);
            llAddCardFolio.setBackgroundColor(getActivity().getResources().getColor(R.color.very_light_pink));
        }
    }

    /**
     * Keeps the text in groups of four digits with spaces at indexes 4, 9 and 14. Typing a fifth
     * digit turns "12345" into "1234 5". Backspacing "1234 5" to "1234 " removes the trailing
     * space, leaving "1234". Each insert or delete fires the watcher again, which stops because
     * the new length is not a multiple of 5.
     */
    private void arrangeDigits(Editable s) {
        if (s.length() > 0 && (s.length() % 5) == 0) {
            final char c = s.charAt(s.length() - 1);
            if (' ' == c) {
                s.delete(s.length() - 1, s.length());
            }
        }
        if (s.length() > 0 && (s.length() % 5) == 0) {
            char c = s.charAt(s.length() - 1);
            // The split check allows at most three spaces. A 17th digit in "1234 5678 9012 34567"
            // gives four groups, so no space is inserted.
            if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(' ')).length <= 3) {
                s.insert(s.length() - 1, String.valueOf(' '));
            }
        }
    }

    /**
     * Clears the keyboard flag, then checks the length. Past that point the dialog cannot be
     * cancelled and the input is locked until statusResponseAnimate or the alert's accept button
     * unlocks it.
     */
    private void addFolio() {
        isOpenKeyboard = false;
        if (!isValidateForm()) {
            return;
        }
        isClickAddFolio = true;
        // Spaces from arrangeDigits or cardCopyFormatted are stripped, so the listener gets the
        // raw digits.
        String folio = isEnterOtherFolio ? etEnterFolioOther.getText().toString().replace(" ", "") : etEnterFolio.getText().toString().replace(" ", "");
        String nip = isEnterNIP ? etNIP.getText().toString() : null;
        pbCheckingData.setVisibility(View.VISIBLE);
        setDialogCancelable(false);
        disableEnterFolio();

        // When no flag passed, the request is not sent. The progress is hidden and the alert's
        // accept button re-enables the fields.
        if (isBinValidationSuccessful || isAlphanumericValidationSuccessful) {
            onInsertFolioPromotionListener.onInsertFolioPromotion(foliosRedemption, bins, folio, nip);
        } else {
            pbCheckingData.setVisibility(View.GONE);
            DialogBuilder.showAlertDialog(getString(R.string.folio_invalidate), getString(R.string.accept), getContext(), true, (dialog, which) -> {
                enableEnterFolio();
                dialog.dismiss();
            });
        }
    }

    /**
     * Only checks that the active field holds at least 5 non-space characters, e.g. "1234 5"
     * passes and "1234" shows the toast. Bin and format checks are done by validateBin.
     */
    private boolean isValidateForm() {
        if (isEnterOtherFolio) {
            if (etEnterFolioOther.getText().toString().replace(" ", "").isEmpty() || etEnterFolioOther.getText().toString().replace(" ", "").length() < 5) {
                DialogBuilder.showToast("Ingrese una tarjeta valida");
                return false;
            }
        } else {
            if (etEnterFolio.getText().toString().replace(" ", "").isEmpty() || etEnterFolio.getText().toString().replace(" ", "").length() < 5) {
                DialogBuilder.showToast("Ingrese una tarjeta valida");
                return false;
            }
        }
        return true;
    }

    /**
     * Entry point for the host once the listener's request finishes. true starts the success
     * animation chain; false unlocks input and shows the message.
     */
    public void statusResponseAnimate(boolean isStatus, String message) {
        if (isStatus) {
            viewCheckValidateSuccess();
        } else {
            enableEnterFolio();
            viewCheckValidateConfirmError(message);
        }
    }

    /**
     * When no PIN is needed the NIP row is hidden and the status row gets a 30-pixel top margin in
     * raw pixels. isEnterNIP is not cleared here; validateBin resets it.
     */
    private void showEnterPin(Bins bins) {
        if (bins.isUsePin()) {
            llEnterNipContainer.setVisibility(View.VISIBLE);
            isEnterNIP = true;
        } else {
            llEnterNipContainer.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 30, 0, 0);
            rlProgressStatus.setLayoutParams(params);
        }
    }

    private void validateBin(String editFolio) {
        // The lookup key is the first five characters. Shorter input is kept whole but never
        // looked up.
        String bin = editFolio.length() >= 5 ? editFolio.substring(0, 5) : editFolio;
        if ((bin.length() == 5) & !inputBinWasValidated) {
            List<Bins> listBins = searchTypeBin(bin);
            // Every entry with an equal bin sets the flags, so with duplicates the last match
            // becomes this.bins. Its needHelp value shows the help icon.
            for (Bins bins : listBins) {
                if (bins.getBin().equals(bin)) {
                    isBinValidationSuccessful = true;
                    this.bins = bins;
                    if (bins.isNeedHelp()) {
                        ivHelp.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (isBinValidationSuccessful) {
                showEnterPin(this.bins);
            } else {
                isVisibleInvalidateBin = true;
            }
            inputBinWasValidated = true;
        }

        // Recomputed on every edit, unlike the bin result. The bin result holds once the prefix
        // has been looked up, so editing digits after the fifth does not recheck it.
        isAlphanumericValidationSuccessful = isAlphanumeric(editFolio);
        boolean binLessThanFive = editFolio.length() >= 5 ? false : true;

        // Dropping below five characters after a lookup clears the flags. For example, backspacing
        // "12345" to "1234" means the prefix is looked up again when it is retyped.
        if ((inputBinWasValidated & binLessThanFive)
                || ((editFolio.length() < 11
                || editFolio.length() > 16)
                && isAlphanumericValidationSuccessful)) {

            isEnterNIP = false;
            isBinValidationSuccessful = false;
            isAlphanumericValidationSuccessful = false;
            inputBinWasValidated = false;

            if (isVisibleInvalidateBin) {
                isVisibleInvalidateBin = false;
            }
        }
    }

    /**
     * The entry named "Otros" searches every other program's bins. When one contains the prefix,
     * that program's whole list is used and the outstanding preference is saved as true. With
     * several matches the last program wins. With none, it falls back to its own bins.
     */
    private List<Bins> searchTypeBin(String bin) {
        if (foliosRedemption.getName().equals("Otros")) {
            List<Bins> bins = new ArrayList<>();
            for (FoliosRedemptionResponse foliosRedemptionResponse : CinepolisApplication.getInstance().getFoliosRedemptionResponseList()) {
                if (!foliosRedemptionResponse.getName().equals("Otros")) {
                    for (Bins newBin : foliosRedemptionResponse.getBins()) {
                        if (newBin.getBin().equals(bin)) {
                            App.getInstance().getPrefs().saveBoolean("KEY_IS_OUTSTANDING", true);
                            bins = foliosRedemptionResponse.getBins();
                        }
                    }
                }
            }
            if (bins.size() == 0) {
                bins.addAll(foliosRedemption.getBins());
            }
            return bins;
        } else {
            return foliosRedemption.getBins();
        }
    }

    public static boolean isAlphanumeric(String str) {
        // Needs 11 to 16 ASCII letters or digits only. "AB12345678C" passes, "AB1234" is too
        // short, and empty or null input returns false before the regex runs.
        return !TextUtils.isEmpty(str) && str.matches("^[a-zA-Z0-9]{11,16}$");
    }

    /**
     * Also removes the add button's click listener through the instrumentation wrapper, so a
     * request in flight cannot be submitted twice.
     */
    private void disableEnterFolio() {
        etEnterFolio.setEnabled(false);
        etEnterFolioOther.setEnabled(false);
        etNIP.setEnabled(false);
        InstrumentationCallbacks.setOnClickListenerCalled(llAddCardFolio, null);
    }

    /**
     * Restores the same click listener that disableEnterFolio removed.
     */
    private void enableEnterFolio() {
        etEnterFolio.setEnabled(true);
        etEnterFolioOther.setEnabled(true);
        etNIP.setEnabled(true);
        InstrumentationCallbacks.setOnClickListenerCalled(llAddCardFolio, onClickListener);
    }

    private View.OnClickListener onClickListener = (View v) -> {
        if (v.getId() == R.id.ll_add_card_folio) {
            addFolio();
        }
    };

    /**
     * First link of the success chain. animationListenerViewCheck hides the progress bar and,
     * after a 200 ms delay, starts viewCheckValidateConfirmSuccess.
     */
    private void viewCheckValidateSuccess() {
        Animation animationGrowingCircle = AnimationUtils.loadAnimation(getContext(), R.anim.growing_circle);
        animationGrowingCircle.setAnimationListener(animationListenerViewCheck);
        ivConfirmData.setVisibility(View.VISIBLE);
        ivConfirmData.startAnimation(animationGrowingCircle);
    }

    /**
     * Second link. Its listener waits 1000 ms, then hides the keyboard and passes the dialog to
     * onCloseDialogAnimateCard.
     */
    private void viewCheckValidateConfirmSuccess() {
        Animation animationGrowingCircle = AnimationUtils.loadAnimation(getContext(), R.anim.expand_growing_circle);
        animationGrowingCircle.setAnimationListener(animationListenerCheckValidateSuccess);
        llSuccessValidateData.setVisibility(View.VISIBLE);
        llSuccessValidateData.startAnimation(animationGrowingCircle);
        ivConfirmData.setVisibility(View.GONE);
    }

    /**
     * Makes the dialog cancellable again, since addFolio locked it. It also reports the message
     * with a tag and the current time through the analytics controller.
     */
    private void viewCheckValidateConfirmError(String message) {
        isResponseError = true;
        pbCheckingData.setVisibility(View.GONE);
        setDialogCancelable(true);
        DialogBuilder.showAlertDialog(message, getString(R.string.accept), getContext(), true, (dialog, which) -> {
            dialog.dismiss();
        });
        App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("InsertFolioPromotion", message, DateUtil.getNowTimeWithSeconds()));
    }

    /**
     * Marks the keyboard as open when the visible frame shrinks by more than 15% of the root height
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            rootLayout.getWindowVisibleDisplayFrame(r);
            int rootHeight = rootLayout.getRootView().getHeight();
            // r.bottom is the bottom of the visible window area, so the keyboard's height shows up
            // in this difference.
            int heightDiff = rootHeight - r.bottom;
            if (isClickAddFolio) {
                return;
            }
            // With a root height of 2000 and r.bottom at 1200 the difference is 800, which is over
            // 300, so the keyboard counts as open.
            if (heightDiff > rootHeight * 0.15) {
                isOpenKeyboard = true;
            }
        }
    };

    /**
     * Animation listener to show view success check confirm
     */
    private Animation.AnimationListener animationListenerViewCheck = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            pbCheckingData.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The Handler is created in the animation callback, so the delayed step runs on that
            // thread's looper.
            Runnable runnable = () -> viewCheckValidateConfirmSuccess();
            Handler handler = new Handler();
            handler.postDelayed(runnable, 200);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Animation listener to close card and start animation to add card in ticket view
     */
    private Animation.AnimationListener animationListenerCheckValidateSuccess = new Animation.AnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            Runnable runnable = () -> {
                inputMethodManager.hideSoftInputFromWindow(etNIP.getWindowToken(), 0);
                onCloseDialogAnimateCardListener.onCloseDialogAnimateCard(getDialog());
            };
            Handler handler = new Handler();
            handler.postDelayed(runnable, 1000);
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Dragging the sheet down closes the dialog only before a submission. After that the
            // sheet stays open for the result.
            if ((newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) && !isClickAddFolio) {
                inputMethodManager.hideSoftInputFromWindow(etNIP.getWindowToken(), 0);
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    private TextWatcher textWatcherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // s is whichever of the three fields changed, so on this path a NIP edit is also
            // measured against 13.
            if (foliosRedemption.getCode().equalsIgnoreCase(getString(R.string.club_carrefour_code))) {
                isBinValidationSuccessful = s.length() == 13;
            } else {
                if (!isEnterOtherFolio) {
                    arrangeDigits(s);
                    // Reads the folio field rather than s, so the bin check always looks at the
                    // folio even when the edit was in the NIP.
                    validateBin(etEnterFolio.getText().toString().replace(" ", ""));
                } else {
                    validateBin(etEnterFolioOther.getText().toString().replace(" ", ""));
                }
            }
            // Enables the button when either check passed and, if a PIN is needed, the NIP has at
            // least 4 characters. For example, a matched bin with a NIP of "123" stays disabled.
            enableAddFolioBtn((!isBinValidationSuccessful && !isAlphanumericValidationSuccessful) || (etNIP.getText().toString().length() < 4 && isEnterNIP) ? false : true);
        }
    };

    private class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Returns the text unchanged, so the NIP is shown as typed and not masked.
            return source;
        }
    }

    /**
     * You use dialog setCancelable for make cancelable
     *
     * @param isCancelable
     */
    private void setDialogCancelable(Boolean isCancelable) {
        // getDialog() is null when the fragment has no dialog, so the call is skipped then.
        if (getDialog() != null) {
            getDialog().setCancelable(isCancelable);
        }
    }

    /** Format a string for a card view */
    private String cardCopyFormatted(String card) {
        // Puts a space before each character whose index is a positive multiple of 4.
        // "1234567890123456" becomes "1234 5678 9012 3456", a length of 19 that arrangeDigits
        // leaves unchanged when the watcher fires.
        StringBuilder stringBuilder = new StringBuilder();
        for(int i = 0; i < card.length(); i++) {
            if(i != 0 && (i % 4) == 0) {
                stringBuilder.append(" " + card.charAt(i));
            }else stringBuilder.append(card.charAt(i));
        }
        return stringBuilder.toString();
    }

}
