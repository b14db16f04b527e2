/*
 * Base for fragments that have no presenter. onCreate caches the host activity and the app
 * preferences in protected fields for subclasses. Pause, resume, start and stop report to
 * InstrumentationCallbacks before calling super.
 */
package com.ia.alimentoscinepolis.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

public class BaseFragmentNoVMP extends Fragment {
	protected PreferencesHelper preferences;
	protected Activity context;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read in onCreate, so context and preferences are null in any code that runs before it.
		context = getActivity();
		preferences = App.getInstance().getPrefs();
	}

	@Override
	public void onPause() {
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
}
