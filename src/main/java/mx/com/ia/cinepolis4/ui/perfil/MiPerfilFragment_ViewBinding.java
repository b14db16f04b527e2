/*
 * Binds the profile fragment's view fields to views in its inflated layout, and releases them
 * again. The constructor looks up each resource id under the given root view with ButterKnife's
 * `Utils.findRequiredViewAsType`, which throws if a view is missing or has the wrong type. It then
 * writes the result straight into the fragment's fields, so those fields cannot be private.
 * `unbind` nulls every field and the stored target, so it must be called exactly once, after
 * binding and when the view is torn down.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import mx.com.ia.cinepolis4.R;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class MiPerfilFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it stays set until `unbind`, and null afterwards marks
   * the bindings as cleared.
   */
  private MiPerfilFragment target;

  /**
   * `source` must be the root of the inflated layout, holding every id below; one missing id stops
   * the whole binding with an exception.
   */
  public MiPerfilFragment_ViewBinding(MiPerfilFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the error message that is raised when the lookup fails.
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderContainer'", FrameLayout.class);
    target.mMisBoletos = Utils.findRequiredViewAsType(source, R.id.mis_boletos, "field 'mMisBoletos'", LinearLayout.class);
    target.mMisPedidos = Utils.findRequiredViewAsType(source, R.id.mis_pedidos, "field 'mMisPedidos'", LinearLayout.class);
    target.mMisCompras = Utils.findRequiredViewAsType(source, R.id.mis_compras, "field 'mMisCompras'", LinearLayout.class);
    // The field and id names differ here: `imageViewBadge` is the view with id
    // `notification_badge`.
    target.imageViewBadge = Utils.findRequiredViewAsType(source, R.id.notification_badge, "field 'imageViewBadge'", ImageView.class);
    target.mMisNotificaciones = Utils.findRequiredViewAsType(source, R.id.mis_notificaciones, "field 'mMisNotificaciones'", LinearLayout.class);
    target.mClubCinepolis = Utils.findRequiredViewAsType(source, R.id.club_cinepolis, "field 'mClubCinepolis'", LinearLayout.class);
    target.mAnnualPass = Utils.findRequiredViewAsType(source, R.id.annual_pass, "field 'mAnnualPass'", LinearLayout.class);
    target.mCinecash = Utils.findRequiredViewAsType(source, R.id.cinecash, "field 'mCinecash'", LinearLayout.class);
    target.mMisTarjetas = Utils.findRequiredViewAsType(source, R.id.mis_tarjetas, "field 'mMisTarjetas'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBgToolbar = Utils.findRequiredViewAsType(source, R.id.bg_toolbar, "field 'mBgToolbar'", ImageView.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mLogoutContainer = Utils.findRequiredViewAsType(source, R.id.logout_container, "field 'mLogoutContainer'", LinearLayout.class);
    target.mTitleCustom = Utils.findRequiredViewAsType(source, R.id.title_custom, "field 'mTitleCustom'", TextView.class);
    target.mCineticket = Utils.findRequiredViewAsType(source, R.id.cineticket, "field 'mCineticket'", TextView.class);
    target.mAlergenicos = Utils.findRequiredViewAsType(source, R.id.alergenicos, "field 'mAlergenicos'", TextView.class);
    // `mTutorialYoutube` is bound to the view with id `ver_tutorial`.
    target.mTutorialYoutube = Utils.findRequiredViewAsType(source, R.id.ver_tutorial, "field 'mTutorialYoutube'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mSetting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'mSetting'", ImageView.class);
    target.mTvAcercaDe = Utils.findRequiredViewAsType(source, R.id.acerca_de, "field 'mTvAcercaDe'", TextView.class);
    target.mTvCerrarSesion = Utils.findRequiredViewAsType(source, R.id.cerrar_sesion, "field 'mTvCerrarSesion'", TextView.class);
    target.mTvVisitaGuiada = Utils.findRequiredViewAsType(source, R.id.visita_guiada, "field 'mTvVisitaGuiada'", TextView.class);
    target.mTvBuzon = Utils.findRequiredViewAsType(source, R.id.buzon, "field 'mTvBuzon'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before nulling the views, so a second
    // `unbind` finds null and throws.
    MiPerfilFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference keeps the fragment from holding on to a destroyed view hierarchy;
    // every field bound in the constructor is cleared here.
    target.mHeaderContainer = null;
    target.mMisBoletos = null;
    target.mMisPedidos = null;
    target.mMisCompras = null;
    target.imageViewBadge = null;
    target.mMisNotificaciones = null;
    target.mClubCinepolis = null;
    target.mAnnualPass = null;
    target.mCinecash = null;
    target.mMisTarjetas = null;
    target.mToolbar = null;
    target.mBgToolbar = null;
    target.mCollapsingToolbar = null;
    target.mLogoutContainer = null;
    target.mTitleCustom = null;
    target.mCineticket = null;
    target.mAlergenicos = null;
    target.mTutorialYoutube = null;
    target.mAppBarLayout = null;
    target.mSetting = null;
    target.mTvAcercaDe = null;
    target.mTvCerrarSesion = null;
    target.mTvVisitaGuiada = null;
    target.mTvBuzon = null;
  }
}
