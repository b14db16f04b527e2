/*
 * Shows the signed-in profile header and fills it with Club Cinepolis loyalty data. initView reads
 * the country, user data, photo URL and card number from preferences, then initData shows the name
 * and photo. Each onResume reloads the pin and asks the presenter for loyalty details when enough
 * credentials are present. The reply arrives in onShowLoyaltyDetails, which reveals the points and
 * visits rows and fills in level, progress, points and visits. onPause pauses the presenter, and
 * the remaining error and pin callbacks of ClubCinepolisView do nothing.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;

import de.hdodenhof.circleimageview.CircleImageView;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisView;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.BillToNew;

public class HeaderSesionIniciada extends BaseFragment<LoyaltyDetailsResponse, ClubCinepolisView, ClubCinepolisPresenter> implements ClubCinepolisView {

    @BindView(R.id.profile_img)
    CircleImageView mProfileImg;
    @BindView(R.id.level)
    TextView mLevel;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.points)
    TextView mPoints;
    @BindView(R.id.balance)
    TextView mBalance;
    @BindView(R.id.progress_bar_container)
    LinearLayout mPprogressBarContainer;
    @BindView(R.id.points_container)
    LinearLayout pmPintsContainer;
    @BindView(R.id.visits_container)
    LinearLayout mVisitsContainer;
    @BindView(R.id.custom_progress_horizontal)
    ProgressBar mCustomProgressHorizontal;


    /**
     * Defaults to "ES" when nothing is stored. It decides whether a pin is needed before loyalty
     * details are requested.
     */
    private String countryCode;

    /**
     * Stays null when no KEY_USER_DATA entry exists, and the name view is then left as laid out.
     */
    private BillToNew billTo;

    private String photo;
    /**
     * Card number read through App.getTCC. When it is empty, no loyalty request is ever made.
     */
    private String tarjeta;
    private String pin;

    public static HeaderSesionIniciada newInstance() {
        return new HeaderSesionIniciada();
    }


    @Override public void initView(final View view, final Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);


        countryCode = preferencesHelper.getString("current.country", "ES");
        if (App.getInstance().getPrefs().contains("KEY_USER_DATA")){
            DatosUsuarioNew datosUser = (DatosUsuarioNew) App.getInstance().getPrefs().getSerializable("KEY_USER_DATA");
            billTo = new BillToNew(datosUser);
        }

        photo = preferencesHelper.getString("clubcinepolisid.photo", "");
        tarjeta = App.getInstance().getTCC("clubcinepolis.tarjeta");

        pin = App.getInstance().getPrefs().loadSensitiveData("clubcinepolis.pin", "");
        // Leaves pin empty after initView. onResume loads it again before it is used.
        pin = "";

        // Must run after the fields above are read, because initData only reads billTo and photo.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pin is read on every resume, so a pin saved while the fragment was paused is picked
        // up.
        pin = App.getInstance().getPrefs().loadSensitiveData("clubcinepolis.pin", "");
        // The points and visits rows stay hidden until a loyalty response arrives.
        pmPintsContainer.setVisibility(View.GONE);
        mVisitsContainer.setVisibility(View.GONE);
        // In Spain both card and pin are required, and elsewhere the card alone is enough. For
        // example, country "ES" with card "123" and an empty pin sends nothing, while "MX" with
        // the same card does send a request.
        if ((!TextUtils.isEmpty(tarjeta) && !TextUtils.isEmpty(pin) && countryCode.equals("ES"))
                || (!TextUtils.isEmpty(tarjeta) && !countryCode.equals("ES"))) {
            hideLoading();
            LoyaltyDetailsRequest loyaltyDetailRequest = new LoyaltyDetailsRequest();
            loyaltyDetailRequest.setCardNumber(tarjeta);
            loyaltyDetailRequest.setCountryCode(countryCode);
            loyaltyDetailRequest.setPin(pin);
            // The request also asks for transaction details.
            loyaltyDetailRequest.setTransacctionInclude(true);
            // The result comes back through onShowLoyaltyDetails or one of the onShowLoyaltyError
            // callbacks.
            getPresenter().getLoyaltyDetails(loyaltyDetailRequest);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the presenter together with the fragment, paired with the request made in
        // onResume.
        getPresenter().pause();
    }

    private void initData(){
        if (billTo != null) {
            mName.setText(billTo.getFullName());
        }
        // The photo URL is loaded as a bitmap, and the same drawable is shown while loading and on
        // failure. An empty URL leaves the image view as laid out.
        if (!TextUtils.isEmpty(photo)) {
            Glide.with(getActivity())
                    .load(photo)
                    .asBitmap()
                    .error(R.drawable.bg_vip_horizontal_small)
                    .placeholder(R.drawable.bg_vip_horizontal_small)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(mProfileImg));
        }

    }



    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected LoyaltyDetailsResponse createPresentationModel() {
        return new LoyaltyDetailsResponse();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mi_perfil_sesion_iniciada;
    }

    @Override
    public void onShowLoyaltyDetails(final LoyaltyDetailsResponse loyaltyDetailsResponse) {
        // The rows hidden in onResume become visible only once a response has arrived.
        pmPintsContainer.setVisibility(View.VISIBLE);
        mVisitsContainer.setVisibility(View.VISIBLE);
        LoyaltyDetailsResponse.level levelResponse = loyaltyDetailsResponse.getLevel();
        if (levelResponse != null) {
            mLevel.setText(levelResponse.getName());
            // Only a positive advance is animated, so zero or a negative value leaves the bar
            // untouched.
            if(levelResponse.getAdvancePercent() > 0) {
                ValueAnimator progressBarAnimation =
                        ValueAnimator.ofFloat(0, levelResponse.getAdvancePercent()).setDuration(1700);
                progressBarAnimation.addUpdateListener(valueAnimator -> {
                    // Each frame scales the animated value by 100 and truncates it. For example,
                    // an advance of 0.42 ends at progress 42 on both the primary and secondary
                    // bars after 1700 ms.
                    int valueAnim = (int) ((float) valueAnimator.getAnimatedValue() * 100);
                    mCustomProgressHorizontal.setProgress(valueAnim);
                    mCustomProgressHorizontal.setSecondaryProgress(valueAnim);
                });
                progressBarAnimation.start();
            }
        }
        // A null or empty balance list leaves the points and visits text unchanged.
        if ((loyaltyDetailsResponse.getBalanceList() != null) && (loyaltyDetailsResponse.getBalanceList().size() > 0)) {
            for (LoyaltyDetailsResponse.balanceList balanceList : loyaltyDetailsResponse.getBalanceList()) {
                if (!TextUtils.isEmpty(balanceList.getKey())) {
                    // Keys are trimmed and then matched against localized strings, so a key is
                    // only recognised if it equals the text of the current locale.
                    if (balanceList.getKey().trim().equals(getString(R.string.points))) {
                        mPoints.setText(String.format("%s", balanceList.getBalance()));
                    }
                    if (balanceList.getKey().trim().equals(getString(R.string.visits))) {
                        // Visits are truncated to an int before the label is appended. For
                        // example, a balance of 12.0 shows as "12" followed by the
                        // mi_perfil_visitas text.
                        mBalance.setText(String.format("%s %s", Integer.toString((int) balanceList.getBalance()),
                                getString(R.string.mi_perfil_visitas)));
                    }
                }
            }
        }
    }

    @Override
    public void onPinRecuperado(RecuperarPinResponse pinRecuperado) {

    }

    @Override
    public void showError(final String e, final boolean isInternet) {

    }

    @Override
    public void showLoading() {
        mPprogressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mPprogressBarContainer.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so it is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void onShowLoyaltyDetailsError(final String message) {

    }

    @Override
    public void onShowLoyaltyErrorInvalidData(final String message) {

    }

    @Override
    public void onShowLoyaltyErrorInactiveCard(final String message) {

    }
}
