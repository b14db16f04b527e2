/*
 * Fills a BaseFragment with its presenter and its PreferencesHelper. Each injectMembers call takes
 * a fresh get() from each provider, presenter first and then preferences, and passes them to
 * static helpers that assign the fields directly. BaseFragment.createPresenter only returns the
 * presenter field, so injection must run before that method is used, or it yields null. The static
 * helpers let a caller set either field with a ready object.
 */
package com.ia.alimentoscinepolis.base;

import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.io.Serializable;

public final class BaseFragment_MembersInjector<M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
		implements MembersInjector<BaseFragment<M, V, P>> {
	private final Provider<P> presenterProvider;
	private final Provider<PreferencesHelper> preferencesHelperProvider;

	public BaseFragment_MembersInjector(
			Provider<P> presenterProvider,
			Provider<PreferencesHelper> preferencesHelperProvider) {
		this.presenterProvider = presenterProvider;
		this.preferencesHelperProvider = preferencesHelperProvider;
	}

	public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> MembersInjector<BaseFragment<M, V, P>> create(
			Provider<P> presenterProvider,
			Provider<PreferencesHelper> preferencesHelperProvider) {
		return new BaseFragment_MembersInjector<M, V, P>(presenterProvider, preferencesHelperProvider);
	}

	@Override public void injectMembers(BaseFragment<M, V, P> instance) {
		injectPresenter(instance, presenterProvider.get());
		injectPreferencesHelper(instance, preferencesHelperProvider.get());
	}

	public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> void injectPresenter(
			BaseFragment<M, V, P> instance, P presenter) {
		instance.presenter = presenter;
	}

	public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> void injectPreferencesHelper(
			BaseFragment<M, V, P> instance, PreferencesHelper preferencesHelper) {
		instance.preferencesHelper = preferencesHelper;
	}
}
