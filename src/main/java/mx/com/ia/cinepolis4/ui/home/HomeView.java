/*
 * Marker view contract for the home screen's DroidMVP presenter; it adds no methods of its own.
 */
package mx.com.ia.cinepolis4.ui.home;

import io.appflate.droidmvp.DroidMVPView;

public interface HomeView extends DroidMVPView {
}
