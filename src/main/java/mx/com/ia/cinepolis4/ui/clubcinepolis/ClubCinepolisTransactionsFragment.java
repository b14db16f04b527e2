/*
 * Shows the loyalty card screen: holder name, email, balance, points and level, an animated
 * progress indicator, a CODE_128 barcode of the card number and a list of transactions. In
 * onViewCreated it binds its views, has the presenter injected, registers itself as the
 * presenter's view and requests loyalty details; pulling down the swipe layout asks the presenter
 * to refresh. Results arrive through the View contract, mainly displayData, while error and
 * invalid-card cases are passed to the hosting context when that context implements Callback. The
 * is_annual_pass argument switches the screen to a reduced layout and changes where the barcode
 * number comes from.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.BitmapUtils;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.adapters.MovimientosAdapter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.widgets.CinepolisTextView;

public class ClubCinepolisTransactionsFragment extends Fragment implements ClubCinepolisTransactionsContract.View {

    /**
     * Key of the boolean argument read in onCreate; if the arguments or the key are missing,
     * isAnnualPass stays false.
     */
    public static final String IS_ANNUAL_PASS = "is_annual_pass";
    @BindView(R.id.tv_transactions_label)
    CinepolisTextView tvTransactionsLabel;
    @BindView(R.id.main_content)
    ConstraintLayout mainContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.movimientos)
    RecyclerView rvTransactions;
    @BindView(R.id.msg_sin_movimientos)
    CinepolisTextView tvEmptyTransactions;
    @BindView(R.id.img_tarjeta_club)
    ImageView imgTarjetaClub;
    @BindView(R.id.img_tarjeta_annual_pass)
    ImageView imgTarjetaAnnualPass;
    @BindView(R.id.name)
    CinepolisTextView tvName;
    @BindView(R.id.email)
    CinepolisTextView tvEmail;
    @BindView(R.id.points)
    CinepolisTextView tvPoints;
    @BindView(R.id.level_name)
    CinepolisTextView tvLevelName;
    @BindView(R.id.level_message)
    CinepolisTextView tvLevelMessage;
    @BindView(R.id.barcode_loyalty_text)
    TextView tvBarcodeLoyalty;
    @BindView(R.id.barcode_loyalty)
    ImageView ivBarcodeLoyalty;
    @BindView(R.id.balance)
    TextView mBalance;
    @BindView(R.id.balance_message)
    TextView mBalanceMessage;
    @BindView(R.id.animation_view)
    LottieAnimationView mLottieAnimationView;
    @BindView(R.id.divider)
    View divider;
    private MovimientosAdapter movimientosAdapter;
    /**
     * Set once in onCreate; it selects the layout branch in displayData and the barcode number
     * source in initBarCodeInformation.
     */
    private boolean isAnnualPass = false;
    /**
     * Non-null only between showProgress and hideProgress.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the host only if it implements Callback; it is set in onAttach and cleared in
     * onDetach.
     */
    private ClubCinepolisTransactionsFragment.Callback callback;

    /**
     * Package-visible rather than private, because the members injector assigns this field
     * directly.
     */
    @Inject
    ClubCinepolisTransactionsPresenter clubCinepolisTransactionsPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null)
            isAnnualPass = args.getBoolean(IS_ANNUAL_PASS, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_club_cinepolis_transactions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any access to a view field, including the RecyclerView and
        // swipe layout set up below.
        ButterKnife.bind(this, view);

        // Inject presenter
        CinepolisApplication.getApplicationComponent().inject(this);
        // Injection has to happen first, because the presenter field is null until then; the view
        // is registered before the load at the end so that results can reach this fragment.
        clubCinepolisTransactionsPresenter.setView(this);

        //the adapter
        movimientosAdapter = new MovimientosAdapter();
        //the list
        rvTransactions.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter starts empty and is filled by displayData through updateMovimientos.
        rvTransactions.setAdapter(movimientosAdapter);
        //set up the swipe handler
        swipeRefreshLayout.setOnRefreshListener(() -> clubCinepolisTransactionsPresenter.refreshLoyaltyDetails());

        // The first load passes the annual-pass flag; later loads come from the swipe listener
        // through refreshLoyaltyDetails, which takes no flag.
        clubCinepolisTransactionsPresenter.getLoyaltyDetails(isAnnualPass);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check makes Callback optional; a host that does not implement it simply
        // receives no error or invalid-card events.
        if (context instanceof ClubCinepolisTransactionsFragment.Callback) {
            callback = (ClubCinepolisTransactionsFragment.Callback) context;
        }

        // On the first attach the presenter is still null because injection happens in
        // onViewCreated; this branch only re-registers the view when the same instance is attached
        // again.
        if (clubCinepolisTransactionsPresenter != null) {
            clubCinepolisTransactionsPresenter.setView(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;

        // Hands null to the presenter as its view, so it is no longer given this detached
        // fragment.
        if (clubCinepolisTransactionsPresenter != null) {
            clubCinepolisTransactionsPresenter.setView(null);
        }
    }

    @Override
    public void showProgress() {
        // The returned dialog is kept so that hideProgress can dismiss it.
        progressDialog = DialogBuilder.showProgressDialog(
                getString(R.string.wait), getActivity(), false);
    }

    @Override
    public void hideProgress() {
        // The null check turns repeated or unmatched calls into no-ops.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void setRefreshing(boolean value) {
        swipeRefreshLayout.setRefreshing(value);
    }

    @Override
    public void setContentVisibility(int visibility) {
        mainContent.setVisibility(visibility);
    }

    @Override
    public void setTransactionsVisibility(int visibility) {
        rvTransactions.setVisibility(visibility);
    }

    @Override
    public void setEmptyMessageVisibility(int visibility) {
        tvEmptyTransactions.setVisibility(visibility);
    }

    @Override
    public void displayData(String cardNumber, String name, String email, String points, String levelName, String levelMessage, int levelImage, String accumulateBalance, String accumulateMessage,
                            float progress, List<LoyaltyDetailsResponse.transactions> movements) {
        // Annual-pass mode hides the level, points, empty message, transaction list and divider,
        // and ignores points, levelName, levelMessage and levelImage; INVISIBLE keeps the club
        // card image's layout space, unlike GONE.
        if (isAnnualPass) {
            tvLevelName.setVisibility(View.GONE);
            tvPoints.setVisibility(View.GONE);
            tvLevelMessage.setVisibility(View.GONE);
            tvEmptyTransactions.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
            tvTransactionsLabel.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            imgTarjetaClub.setVisibility(View.INVISIBLE);
            imgTarjetaAnnualPass.setVisibility(View.VISIBLE);
        } else {
            // points arrives as text already and is only placed into the points_format resource
            // string.
            String levelPoints = String.format(getString(R.string.points_format), points);
            tvPoints.setText(levelPoints);
            tvLevelName.setText(levelName);
            tvLevelMessage.setText(levelMessage);
            imgTarjetaClub.setImageResource(levelImage);
        }
        // These fields and the balance are filled in both modes.
        tvName.setText(name);
        tvEmail.setText(email);
        mBalance.setText(accumulateBalance);
        mBalanceMessage.setText(accumulateMessage);
        // The movements reach the adapter even in annual-pass mode, where their container has been
        // hidden.
        movimientosAdapter.updateMovimientos(movements);


        // Animates the Lottie progress from 0 to the given value over 2000 ms, setting it on each
        // frame; a progress of 0.5 ends with the animation halfway through.
        ValueAnimator baseAnimator = ValueAnimator.ofFloat(0f, progress).setDuration(2000);
        baseAnimator.addUpdateListener(valueAnimator -> mLottieAnimationView.setProgress((float) valueAnimator.getAnimatedValue()));
        baseAnimator.start();

        // The barcode comes last and is rebuilt on every displayData call.
        initBarCodeInformation(cardNumber);
    }

    private void initBarCodeInformation(String cardNumber) {
        // For a club card the cardNumber argument is replaced by the card stored in the App
        // instance under "clubcinepolis.tarjeta"; only annual passes use the number sent by the
        // presenter.
        if (!isAnnualPass)
            cardNumber = App.getInstance().getTCC("clubcinepolis.tarjeta");
        tvBarcodeLoyalty.setText(cardNumber);
        generateBarCode(cardNumber);
    }

    private void generateBarCode(String cardNumber) {
        // The image is cleared first, so a failed encoding leaves no barcode from an earlier card.
        ivBarcodeLoyalty.setImageBitmap(null);
        try {
            // The 400 by 50 size is in density-independent pixels, converted to pixels with a
            // truncating cast: density 2.0 gives 800 by 100, and 2.625 gives 1050 by 131.
            float density = getResources().getDisplayMetrics().density;
            int width = (int) (density * 400);
            int height = (int) (density * 50);
            Bitmap barcodeBitmap = BitmapUtils.encodeAsBitmap(cardNumber, BarcodeFormat.CODE_128, Color.BLACK, width, height);
            ivBarcodeLoyalty.setImageBitmap(barcodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void invalidCurrentCardOrPinShowLogin() {
        // This is a no-op when the host does not implement Callback.
        if (callback != null)
            callback.invalidCurrentCardOrPinShowLogin();
    }

    @Override
    public void onGetTransactionsError(String message) {
        if (callback != null)
            callback.onGetTransactionsError(message);
    }

    @Override
    public void onPause() {
        // Each lifecycle method reports the event to the instrumentation runtime before calling
        // super.
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }


    /**
     * Implemented by the hosting context to receive invalid-card and error events; it is
     * package-private, so only types in this package can implement it.
     */
    interface Callback {
        void invalidCurrentCardOrPinShowLogin();

        void onGetTransactionsError(String message);
    }
}
