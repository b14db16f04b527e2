/*
 * Puts a presenter into BaseFragmentActivityMVP instances. create wraps a Provider, and each
 * injectMembers call takes one presenter from provider.get() and hands it to injectPresenter. That
 * static helper can also be called directly with a ready presenter. It writes the field directly,
 * so the field must stay visible to this package.
 */
package com.ia.alimentoscinepolis.base;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

public final class BaseFragmentActivityMVP_MembersInjector<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
		implements MembersInjector<BaseFragmentActivityMVP<M, V, P>> {
	private final Provider<P> presenterProvider;

	public BaseFragmentActivityMVP_MembersInjector(Provider<P> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> MembersInjector<BaseFragmentActivityMVP<M, V, P>> create(
			Provider<P> presenterProvider) {
		return new BaseFragmentActivityMVP_MembersInjector<M, V, P>(presenterProvider);
	}

	@Override public void injectMembers(BaseFragmentActivityMVP<M, V, P> instance) {
		injectPresenter(instance, presenterProvider.get());
	}

	public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> void injectPresenter(
			BaseFragmentActivityMVP<M, V, P> instance, P presenter) {
		instance.presenter = presenter;
	}
}
