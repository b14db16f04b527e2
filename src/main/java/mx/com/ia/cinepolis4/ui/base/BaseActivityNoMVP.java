/*
 * Base for screens that do not use the MVP framework: onCreate inflates the subclass layout, binds
 * ButterKnife views, fetches preferences from the application, and styles the toolbar when the
 * layout has one with id toolbar. Subclasses supply the layout, a container id and the first
 * fragment, which is added only on a fresh start; helpers then swap fragments into a container.
 * Each lifecycle, touch and configuration callback first reports to the AppDynamics
 * instrumentation hook and then defers to the superclass, and onResume records the activity as the
 * app's current one.
 */
package mx.com.ia.cinepolis4.ui.base;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public abstract class BaseActivityNoMVP extends AppCompatActivity {


    protected Toolbar toolbar;
    protected PreferencesHelper preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The instrumentation hook is called before super so it sees the event before any subclass
        // or framework work.
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding has to follow setContentView because the views it looks up only exist after
        // inflation.
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        preferences = CinepolisApplication.getInstance().getPreferences();
        // The toolbar is optional; without one no support action bar is set, so setTitleActionBar
        // and showNavigationIconBack need a layout that has it.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitleTextColor(Color.WHITE);
            // A null title leaves the bar blank until setTitleActionBar is called.
            toolbar.setTitle(null);
            toolbar.setNavigationIcon(R.drawable.btn_menu);
        }
        // On a fresh start, adds the initial fragment only when getContainer returns a positive id;
        // returning 0 leaves the container to the subclass.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    @Override
    protected void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
        App.getInstance().setCurrentActivity(this);
    }

    protected abstract int getLayout();

    protected abstract Fragment getInitialFragment();

    protected abstract int getContainer();

    /**
     * Uses plain commit, unlike the startNextFragment helpers, so it throws if state was already
     * saved; the call from onCreate runs before that point.
     */
    public void initFragment(){
        if(getContainer() > 0){
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(getContainer(), getInitialFragment());
            fragmentTransaction.commit();
        }
    }

    /**
     * Replaces whatever fragment is in resourceId without a back stack entry, so back does not
     * return to the previous fragment; commitAllowingStateLoss lets it run after state is saved,
     * but the change can be lost if the activity is restored.
     */
    public void startNextFragment(Fragment nextFragment, int resourceId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.replace(resourceId, nextFragment);
// set animations after replace
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same as the two-argument form but records a back stack entry named tag, so pressing back
     * pops to the previous fragment.
     */
    public void startNextFragment(Fragment nextFragment, String tag, int resourceId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.replace(resourceId, nextFragment);
        fragmentTransaction.addToBackStack(tag);
// set animations after replace
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Looks only in R.id.container, whatever getContainer returns, and yields null when that
     * container holds no fragment.
     */
    public Fragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment;
    }

    public void setTitleActionBar(String title) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);

    }

    public void showNavigationIconBack() {
        toolbar.setNavigationIcon(R.drawable.btn_atras_blanco);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events are reported before dispatch; the result from super is returned unchanged.
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        InstrumentationCallbacks.onRestartCalled(this);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }

}
