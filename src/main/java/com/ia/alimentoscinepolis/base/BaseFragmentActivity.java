/*
 * Hosts one fragment container layout with an optional toolbar. On first creation it adds the
 * subclass's initial fragment, and later navigation replaces the content of a container and pushes
 * the change onto the back stack. It applies the system bar insets as margins on the main layout
 * and registers itself as the app's current activity on every resume. Each lifecycle override, and
 * the touch dispatch, reports to InstrumentationCallbacks first and then delegates to super,
 * keeping that order throughout.
 */
package com.ia.alimentoscinepolis.base;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

/**
 * Esta clase sirve de base para todos los Activity Container de la aplicacion, en ella se debe agregar todo lo comun
 * a todos estos Activities
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {
    protected Toolbar toolbar;
    protected PreferencesHelper preferences;

    @Override protected void onCreate(Bundle savedInstanceState) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmentactivity_container);

        // The layout may have no toolbar; findViewById then gives null and the setup below is
        // skipped, but setTitleActionBar still needs a non-null toolbar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        preferences = App.getInstance().getPrefs();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setNavigationIcon(R.drawable.btn_atras_blanco);
        }
        // Only on first creation: after a recreation the FragmentManager restores its fragments
        // itself, so adding here again would put a second initial fragment in the container.
        if (savedInstanceState == null) {
            initFragment();
        }
        // The insets become margins, for example a top system bar inset of 24 px gives topMargin
        // 24. Returning CONSUMED stops the insets from reaching child views, so they do not pad
        // again. The cast requires main_layout's parent to provide MarginLayoutParams.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Keep the layout clear of the system bars
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = systemBars.left;
            mlp.bottomMargin = systemBars.bottom;
            mlp.rightMargin = systemBars.right;
            mlp.topMargin = systemBars.top;
            v.setLayoutParams(mlp);

            return WindowInsetsCompat.CONSUMED;
        });

    }

    @Override
    protected void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
        // Set on every resume, so App holds the most recently resumed activity.
        App.getInstance().setCurrentActivity(this);
    }

    protected abstract Fragment getInitialFragment();

    /****
     * Method that will configure the FirstFragment in the Container
     */
    public void initFragment() {
        // commit() only schedules the transaction, so getCurrentFragment may not see the new
        // fragment right after this call.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, getInitialFragment());
        transaction.commit();
    }

    /**
     * Method that will replace the fragment in the Container and add it to the back stack
     *
     * @param container int that define the container were the fragment will be replace
     */
    public void startNextFragment(Fragment fragment, int container) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever is in the given container, and addToBackStack(null) lets Back
        // restore it. commitAllowingStateLoss does not throw after the state is saved, but the
        // change can then be lost if the activity is recreated.
        transaction.replace(container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public Fragment getCurrentFragment() {
        // Looks only in R.id.container, so a fragment that startNextFragment placed in another
        // container id is not returned.
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public void setTitleActionBar(String title) {
        // Sets both the toolbar title and the activity title, and fails if the layout had no
        // toolbar.
        toolbar.setTitle(title);
        setTitle(title);
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override protected void onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this);
        super.onDestroy();
    }

    @Override protected void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override protected void onRestart() {
        InstrumentationCallbacks.onRestartCalled(this);
        super.onRestart();
    }

    @Override protected void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override protected void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }
}
