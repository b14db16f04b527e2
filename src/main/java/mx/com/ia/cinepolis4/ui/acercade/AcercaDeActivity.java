/*
 * Hosts the About screen by handing its base activity a generic container layout, a container id
 * and an AcercaDeFragment as the first fragment, all through overrides. onCreate first sets the
 * action bar title and back arrow. It then keeps the root layout clear of the system bars by
 * turning window insets into margins.
 */
package mx.com.ia.cinepolis4.ui.acercade;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

public class AcercaDeActivity
        extends BaseActivityNoMVP {

    /**
     * Filled by setUpToolBar and null when the theme gives the activity no support action bar.
     */
    private ActionBar actionBar;

    /************************************************************/
    /*** Activity Lifecycle                                   ***/
    /************************************************************/



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();
        // The listener runs again on each inset dispatch, so the margins follow changes such as
        // rotation. The cast needs main_layout's layout params to be MarginLayoutParams, or it
        // throws ClassCastException.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Apply the system bar insets as margins on all four sides of the main layout.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = insets.left;
            mlp.bottomMargin = insets.bottom;
            mlp.rightMargin = insets.right;
            mlp.topMargin = insets.top;
            v.setLayoutParams(mlp);
            // The insets are not passed further down the view hierarchy.
            return WindowInsetsCompat.CONSUMED;
        });
    }


    /************************************************************/
    /*** BaseActivity Methods                                 ***/
    /************************************************************/

    @Override
    protected int getLayout() {
        // A generic layout with a single container, so the same layout can host any one fragment.
        return R.layout.activity_container_generic;
    }

    @Override
    protected int getContainer() {
        // Must be an id inside the layout returned by getLayout, or the initial fragment has
        // nowhere to go.
        return R.id.container;
    }

    @Override
    protected Fragment getInitialFragment() {
        // A fresh fragment each call. It takes no arguments.
        return AcercaDeFragment.newInstance();
    }

    /************************************************************/
    /*** Private Methods                                      ***/
    /************************************************************/


    private void setUpToolBar() {
        // getSupportActionBar returns null when the theme has no action bar, which is why the
        // setup below is guarded.
        actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.mi_perfil_acerca_de));
                actionBar.setDisplayHomeAsUpEnabled(true);
                // Replaces the default up arrow with a white back-button drawable.
                // setDisplayHomeAsUpEnabled above is what makes it show.
                actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
            }
    }



}
