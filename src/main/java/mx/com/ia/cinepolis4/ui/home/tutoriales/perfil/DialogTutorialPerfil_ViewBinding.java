/*
 * Binds the dialog's twelve view fields to views in an inflated layout and clears them again on
 * unbind.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales.perfil;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class DialogTutorialPerfil_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as already cleared.
   */
  private DialogTutorialPerfil target;

  public DialogTutorialPerfil_ViewBinding(DialogTutorialPerfil target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the field's type. A view that is
    // missing from the layout, or of another type, makes the constructor throw with the field
    // named in the message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.rlStepMyPurchases = Utils.findRequiredViewAsType(source, R.id.rl_step_my_purchases, "field 'rlStepMyPurchases'", RelativeLayout.class);
    target.rlStepNotification = Utils.findRequiredViewAsType(source, R.id.rl_step_notification, "field 'rlStepNotification'", RelativeLayout.class);
    target.rlStepLoyalty = Utils.findRequiredViewAsType(source, R.id.rl_step_loyalty, "field 'rlStepLoyalty'", RelativeLayout.class);
    target.rlStepCards = Utils.findRequiredViewAsType(source, R.id.rl_step_cards, "field 'rlStepCards'", RelativeLayout.class);
    target.rlStepHelp = Utils.findRequiredViewAsType(source, R.id.rl_step_help, "field 'rlStepHelp'", RelativeLayout.class);
    target.handPurchases = Utils.findRequiredViewAsType(source, R.id.img_hand_purchases, "field 'handPurchases'", ImageView.class);
    target.handNotification = Utils.findRequiredViewAsType(source, R.id.img_hand_notification, "field 'handNotification'", ImageView.class);
    target.handLoyalty = Utils.findRequiredViewAsType(source, R.id.img_hand_loyalty, "field 'handLoyalty'", ImageView.class);
    target.handCards = Utils.findRequiredViewAsType(source, R.id.img_hand_cards, "field 'handCards'", ImageView.class);
    target.handHelp = Utils.findRequiredViewAsType(source, R.id.img_hand_help, "field 'handHelp'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogTutorialPerfil target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the dialog object no longer keeps the old views reachable.
    target.container = null;
    target.close = null;
    target.rlStepMyPurchases = null;
    target.rlStepNotification = null;
    target.rlStepLoyalty = null;
    target.rlStepCards = null;
    target.rlStepHelp = null;
    target.handPurchases = null;
    target.handNotification = null;
    target.handLoyalty = null;
    target.handCards = null;
    target.handHelp = null;
  }
}
