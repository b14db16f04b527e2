/*
 * Profile screen fragment. Each menu row opens another activity and most also send an analytics
 * event. Row visibility comes from a serialized ConfigurationResponse stored under "Settings". The
 * header switches between a logged-in and a logged-out child fragment depending on whether the
 * stored token is empty. onViewCreated binds views and registers click observers; onResume reloads
 * the configuration, reapplies visibility and the header, and asks the presenter for
 * notifications, whose result reaches the badge through showBadgeNotification. A host may register
 * a SendAttributes listener to request attributes and to delete them on logout.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.utils.EventsManager;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.acercade.AcercaDeActivity;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosActivity;
import mx.com.ia.cinepolis4.ui.buzon.BuzonActivity;
import mx.com.ia.cinepolis4.ui.cinecash.CineCashActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.configuracion.ConfiguracionActivity;
import mx.com.ia.cinepolis4.ui.home.tutoriales.perfil.DialogTutorialPerfil;
import mx.com.ia.cinepolis4.ui.miscompras.MyPurchasesActivity;
import mx.com.ia.cinepolis4.ui.notifications.MyNotificationsActivity;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualActivity;
import mx.com.ia.cinepolis4.ui.pedidos.MisPedidosActivity;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasActivity;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

/**
 * Implements MiPerfilPresenter.PerfilListener so the presenter can toggle the notification badge
 * through showBadgeNotification.
 */
public class MiPerfilFragment extends BaseFragmentNoVMP implements
        MiPerfilPresenter.PerfilListener {

    private static final String TAG = MiPerfilFragment.class.getSimpleName();
    @BindView(R.id.mis_boletos)
    LinearLayout mMisBoletos;
    @BindView(R.id.mis_pedidos)
    LinearLayout mMisPedidos;
    @BindView(R.id.mis_compras)
    LinearLayout mMisCompras;
    @BindView(R.id.mis_notificaciones)
    LinearLayout mMisNotificaciones;
    @BindView(R.id.club_cinepolis)
    LinearLayout mClubCinepolis;
    @BindView(R.id.annual_pass)
    LinearLayout mAnnualPass;
    @BindView(R.id.cinecash)
    LinearLayout mCinecash;
    @BindView(R.id.mis_tarjetas)
    LinearLayout mMisTarjetas;
    @BindView(R.id.alergenicos)
    TextView mAlergenicos;
    @BindView(R.id.cineticket)
    TextView mCineticket;
    @BindView(R.id.logout_container)
    LinearLayout mLogoutContainer;
    @BindView(R.id.buzon)
    TextView mTvBuzon;
    @BindView(R.id.acerca_de)
    TextView mTvAcercaDe;
    @BindView(R.id.cerrar_sesion)
    TextView mTvCerrarSesion;
    @BindView(R.id.notification_badge)
    ImageView imageViewBadge;
    @BindView(R.id.visita_guiada)
    TextView mTvVisitaGuiada;
    @BindView(R.id.ver_tutorial)
    TextView mTutorialYoutube;
    @BindView(R.id.setting)
    ImageView mSetting;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.header_container)
    FrameLayout mHeaderContainer;
    @BindView(R.id.title_custom)
    TextView mTitleCustom;
    @BindView(R.id.bg_toolbar)
    ImageView mBgToolbar;

    /**
     * Cached copy of the "Settings" preference, replaced by an empty instance when absent; its
     * profile, features and others fields can still be null and are checked wherever they are
     * read.
     */
    private ConfigurationResponse configuration;
    /**
     * Created lazily on the first onResume and reused on later resumes.
     */
    private MiPerfilPresenter presenter;
    /**
     * Set by the host through the public setListener; it can stay null, so every use is guarded.
     */
    private SendAttributes listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_mi_perfil, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before the private setListener call below, because the click
        // observers are registered on the bound views.
        ButterKnife.bind(this, view);

        // onResume reads this key again before visibility is applied, so the value loaded here
        // mainly ensures the field is non-null early.
        if ((configuration = (ConfigurationResponse) preferences.getSerializable("Settings")) == null) {
            configuration = new ConfigurationResponse();
        }

        setListener();
    }

    /**
     * Public overload that stores the host callback, unlike the private no-argument setListener
     * that wires clicks; it must be called before onResume for showHeader to request attributes.
     */
    public void setListener(SendAttributes listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // preferences can be null at this point, so it is taken from the application before any
        // read below.
        if (preferences==null){
            preferences= CinepolisApplication.getInstance().getPreferences();
        }
        // Reloaded on every resume, so a "Settings" value replaced while another screen was in
        // front is applied when the user returns.
        if ((configuration = (ConfigurationResponse) preferences.getSerializable("Settings")) == null) {
            configuration = new ConfigurationResponse();
        }
        // showHideConfiguration calls getString, which needs the fragment to be attached to a
        // context.
        if (isAdded()) {
            showHideConfiguration();
            setUpToolBar();
        }
        // Runs on every resume, so the header reflects a login or logout that happened on another
        // screen.
        showHeader();

        if (presenter == null) {
            presenter = new MiPerfilPresenter(this);

        }
        // Requested on every resume; the badge changes only through the showBadgeNotification
        // callback.
        presenter.getNotifications();
    }

    /**
     * Each observer is tied to this fragment; a row click opens its screen and, in most cases,
     * reports the section label from string resources to analytics.
     */
    private void setListener() {
        EventsManager.clickEvent(mSetting).observe(this, s ->
                startActivity(new Intent(getActivity(), ConfiguracionActivity.class)));

        EventsManager.clickEvent(mMisBoletos).observe(this, s -> {
            startActivity(new Intent(getActivity(), MisBoletosActivity.class));
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_mis_boletos)));
        });

        EventsManager.clickEvent(mMisPedidos).observe(this, s -> {
            startActivity(new Intent(getActivity(), MisPedidosActivity.class));
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_mis_pedidos)));
        });

        EventsManager.clickEvent(mMisCompras).observe(this, s -> {
            startActivity(new Intent(getActivity(), MyPurchasesActivity.class));
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_mis_compras)));
        });

        EventsManager.clickEvent(mMisNotificaciones).observe(this, s -> {
            startActivity(new Intent(getActivity(), MyNotificationsActivity.class));
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_mis_notificaciones)));
        });

        EventsManager.clickEvent(mClubCinepolis).observe(this, s -> {
            startActivity(new Intent(getActivity(), ClubCinepolisActivity.class));
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.payment_method_label_loyalty_points)));
        });

        // If "KEY_ANNUAL_PASS" exists in preferences, the club screen opens with "is_annual_pass"
        // set to true. Otherwise PaseAnualActivity opens, and that branch sends no analytics
        // event.
        EventsManager.clickEvent(mAnnualPass).observe(this, s -> {
            if (preferences.contains("KEY_ANNUAL_PASS")) {
                Intent intent = new Intent(getActivity(), ClubCinepolisActivity.class);
                intent.putExtra("is_annual_pass", true);
                startActivity(intent);
                App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.payment_method_label_loyalty_points)));
            } else {
                startActivity(new Intent(context, PaseAnualActivity.class));
            }
        });

        EventsManager.clickEvent(mCinecash).observe(this, s -> {
            startActivity(new Intent(getActivity(), CineCashActivity.class));
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.payment_method_label_cinecash)));

        });

        EventsManager.clickEvent(mMisTarjetas).observe(this, s -> {
            startActivity(new Intent(getActivity(), MisTarjetasActivity.class));
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.title_mis_tarjetas)));
        });

        EventsManager.clickEvent(mAlergenicos).observe(this, s -> {
            // getUrlAlergenos returns an empty string when the configuration has no allergen URL,
            // and that empty string is what the web view receives.
            startActivity(WebViewActivity.getIntent(context, getUrlAlergenos(), getString(R.string.alergenicos)));
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.alergenicos)));
        });

        // Asks for confirmation first; only the positive button acts. ACTION_DIAL fills the dialer
        // with the number and leaves placing the call to the user.
        EventsManager.clickEvent(mCineticket).observe(this, s ->
                DialogBuilder.showQuestionDialogMode(getString(R.string.mi_perfil_cineticket_question),
                        getString(R.string.call), getString(R.string.cancel), getActivity(), true,
                        new DialogBuilder.AlertAction() {
                            @Override
                            public void PositiveMethod(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse(String.format("tel:%s", getString(R.string.setting_phone_cineticket))));
                                startActivity(intent);
                                App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_cineticket)));
                            }

                            @Override
                            public void NegativeMethod(DialogInterface dialog, int id) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }));

        EventsManager.clickEvent(mTvBuzon).observe(this, s -> {
            startActivity(new Intent(getActivity(), BuzonActivity.class));
            App.getInstance().getGaController().sendPage(getString(R.string.mailbox_title));
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_buzon)));
        });

        EventsManager.clickEvent(mTvAcercaDe).observe(this, s -> {
            startActivity(new Intent(getActivity(), AcercaDeActivity.class));
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_acerca_de)));
        });

        EventsManager.clickEvent(mTvCerrarSesion).observe(this, s ->
                DialogBuilder.showQuestionDialogMode(getString(R.string.mi_perfil_question),
                        getString(R.string.mi_perfil_cerrar_sesion), getString(R.string.cancel), getActivity(), true,
                        new DialogBuilder.AlertAction() {
                            @Override
                            public void PositiveMethod(DialogInterface dialog, int id) {
                                // User data lives in the App preference store, which is separate
                                // from this fragment's preferences field.
                                DatosUsuarioNew usuarioNew = (DatosUsuarioNew) App.getInstance().getPrefs().getSerializable("KEY_USER_DATA");
                                // The stored card is cleared only when the user data holds a
                                // non-empty card number, so a null user, a null card or an empty
                                // card skips it.
                                if (usuarioNew != null && usuarioNew.getTarjetaCC() != null && !usuarioNew.getTarjetaCC().isEmpty()) {
                                    App.getInstance().clearTCC("clubcinepolis.tarjeta");
                                }

                                if (usuarioNew != null && usuarioNew.getTarjetaCC() != null && !usuarioNew.getTarjetaCC().isEmpty()) {
                                    App.getInstance().clearTCC("clubcinepolis.tarjeta");
                                }

                                // The host is told to delete attributes before the session is
                                // closed.
                                if (listener != null) {
                                    listener.deleteAttributes();
                                }
                                // After the session closes and the user data is removed,
                                // showHeader rereads the token to choose which header to show.
                                CinepolisApplication.getInstance().closeSession();
                                App.getInstance().getPrefs().clear("KEY_USER_DATA");
                                showHeader();
                                // getView is non-null here because the dialog is opened from a
                                // click on this fragment's view.
                                Snackbar.make(getView(), getString(R.string.mi_perfil_sesion_cerrada), Snackbar.LENGTH_LONG).show();
                                // Trackers are reset last, after the logout has already been
                                // reported to the user.
                                CinepolisApplication.getInstance().getGaController().resetTrackers();
                            }

                            @Override
                            public void NegativeMethod(DialogInterface dialog, int id) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }));

        // Removes the three intro keys from the two preference stores, then shows the tutorial
        // dialog as a child fragment so it follows this fragment's lifecycle.
        EventsManager.clickEvent(mTvVisitaGuiada).observe(this, s -> {
            preferences.clear("KEY_INTRO_CINEMAS");
            preferences.clear("KEY_INTRO_PELICULAS");
            App.getInstance().getPrefs().clear("KEY_INTRO_ALIMENTOS");
            new DialogTutorialPerfil().show(getChildFragmentManager(), DialogTutorialPerfil.class.getName());
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_visita_guiada)));
        });

        EventsManager.clickEvent(mTutorialYoutube).observe(this, s -> {
                    // Reads "Settings" fresh at click time into a local that shadows the field;
                    // without configuration or its others section the click does nothing.
                    ConfigurationResponse configuration = (ConfigurationResponse) preferences.getSerializable("Settings");
                    if (configuration == null || configuration.others == null) {
                        return;
                    }
                    // The tutorial ID is inserted into the resource format string; a null ID would
                    // be formatted as the text "null".
                    String url = String.format(getString(R.string.youtube_url_format), configuration.others.youtubeTutorialID);
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                    App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_tutorial_youtube)));
                }
        );
    }

    /**
     * Resets every row to a default first: annual pass and cards are visible and all other rows
     * are hidden. Entries in the profile list then reveal rows by exact match against resource
     * strings, and features can reveal cineticket. Example: if profile holds only the value equal
     * to setting_profile_my_tickets, the visible rows are tickets, annual pass and cards. Each
     * bound view is null-checked before use.
     */
    private void showHideConfiguration() {
        if (mMisBoletos != null) mMisBoletos.setVisibility(View.GONE);
        if (mMisPedidos != null) mMisPedidos.setVisibility(View.GONE);
        if (mMisCompras != null) mMisCompras.setVisibility(View.GONE);
        if (mMisNotificaciones != null) mMisNotificaciones.setVisibility(View.GONE);
        if (mClubCinepolis != null) mClubCinepolis.setVisibility(View.GONE);
        if (mAnnualPass != null) mAnnualPass.setVisibility(View.VISIBLE);
        if (mCinecash != null) mCinecash.setVisibility(View.GONE);
        if (mCineticket != null) mCineticket.setVisibility(View.GONE);
        if (mMisTarjetas!=null) mMisTarjetas.setVisibility(View.VISIBLE);

        if (configuration != null && configuration.profile != null) {
            // Unknown entries match no branch and are ignored; a repeated entry only sets the same
            // row visible again.
            for (String item : configuration.profile) {
                if (item.equals(getString(R.string.setting_profile_my_tickets))) {
                    if (mMisBoletos != null) mMisBoletos.setVisibility(View.VISIBLE);
                } else if (item.equals(getString(R.string.setting_profile_my_orders))) {
                    if (mMisPedidos != null) mMisPedidos.setVisibility(View.VISIBLE);
                } else if (item.equals(getString(R.string.setting_profile_my_purchases))) {
                    if (mMisCompras != null) mMisCompras.setVisibility(View.VISIBLE);
                } else if (item.equals(getString(R.string.setting_profile_my_notifications))) {
                    if (mMisNotificaciones != null)
                        mMisNotificaciones.setVisibility(View.VISIBLE);
                } else if (item.equals(getString(R.string.setting_profile_loyalty))) {
                    if (mClubCinepolis != null) mClubCinepolis.setVisibility(View.VISIBLE);
                } else if (item.equals(getString(R.string.setting_profile_cinecash))) {
                    if (mCinecash != null) mCinecash.setVisibility(View.VISIBLE);
                }else if(item.equals(getString(R.string.setting_profile_payment_cards))){
                    if(mMisTarjetas!=null) mMisTarjetas.setVisibility(View.VISIBLE);
                }
            }
        }

        // Only the cineticket entry is looked for here; other feature names have no effect on this
        // screen.
        if (configuration != null && configuration.features != null) {
            for (String item : configuration.features) {
                if (item.equals(getString(R.string.setting_profile_cineticket))) {
                    if (mCineticket != null) mCineticket.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Also asks the host for attributes when none are stored, then picks the header, background
     * and scrims from whether a token exists.
     */
    private void showHeader() {
        // A missing token defaults to an empty string, which counts as logged out below.
        String token = preferences.getString("clubcinepolisid.token", "");
        // Attributes are requested only when the "attributes" key is absent and a listener is
        // registered; otherwise nothing is sent.
        if (!preferences.contains("attributes")) {
            if (listener != null) {
                listener.sendAttributes();

            }
        }
        // An empty token hides the logout row and uses the closed-session background for the image
        // and both scrims; a non-empty token shows the logout row and uses the logged-in
        // background.
        if (TextUtils.isEmpty(token)) {
            mLogoutContainer.setVisibility(View.GONE);
            mBgToolbar.setImageResource(R.drawable.bg_perfil_sesion_cerrada);
            mCollapsingToolbar.setContentScrim(getResources().getDrawable(R.drawable.bg_perfil_sesion_cerrada));
            mCollapsingToolbar.setStatusBarScrim(getResources().getDrawable(R.drawable.bg_perfil_sesion_cerrada));
            // commitAllowingStateLoss lets the replacement run even after state has been saved,
            // for example from a dialog callback; in that case the transaction is not kept if the
            // state is restored.
            getChildFragmentManager().beginTransaction().replace(R.id.header_container,
                    HeaderSesionCerrada.newInstance()).commitAllowingStateLoss();
        } else {
            mLogoutContainer.setVisibility(View.VISIBLE);
            mBgToolbar.setImageResource(R.drawable.bg_logeado);
            mCollapsingToolbar.setContentScrim(getResources().getDrawable(R.drawable.bg_logeado));
            mCollapsingToolbar.setStatusBarScrim(getResources().getDrawable(R.drawable.bg_logeado));
            getChildFragmentManager().beginTransaction().replace(R.id.header_container,
                    HeaderSesionIniciada.newInstance()).commitAllowingStateLoss();
        }
    }

    private void setUpToolBar(){
        mTitleCustom.setText(R.string.tab_title_profile);
    }

    /**
     * Falls back to an empty string whenever the configuration, its others section or the URL is
     * missing.
     */
    private String getUrlAlergenos() {
        if (configuration != null && configuration.others != null && configuration.others.urlAlergenos != null) {
            return configuration.others.urlAlergenos;
        } else {
            return "";
        }
    }

    @Override
    public void showBadgeNotification(boolean visibility) {
        // Hidden badges use GONE, so they take no layout space.
        imageViewBadge.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Implemented by the host: sendAttributes is requested from showHeader when no attributes are
     * stored, and deleteAttributes runs during logout.
     */
    public interface SendAttributes {
        void sendAttributes();

        void deleteAttributes();
    }
}
