package mx.com.ia.cinepolis4.ui.base;

import android.content.Context;

import io.appflate.droidmvp.DroidMVPView;

/**
 * Base of the app's MVP views: presenters read strings and start dialogs through the view's
 * context.
 */
public interface BaseMvpView extends DroidMVPView {

    Context getContext();
}
