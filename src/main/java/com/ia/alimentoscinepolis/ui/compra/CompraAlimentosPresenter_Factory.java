/*
 * Dagger factory for CompraAlimentosPresenter: get() pulls a CompraInteractor from the provider
 * and passes it to newInstance, so each call builds a new presenter that registers itself on that
 * interactor. create wraps a provider, and newInstance builds a presenter directly.
 */
package com.ia.alimentoscinepolis.ui.compra;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompraAlimentosPresenter_Factory
        implements Factory<CompraAlimentosPresenter> {
    private final Provider<CompraInteractor> compraInteractorProvider;

    public CompraAlimentosPresenter_Factory(Provider<CompraInteractor> compraInteractorProvider) {
        this.compraInteractorProvider = compraInteractorProvider;
    }

    @Override
    public CompraAlimentosPresenter get() {
        return newInstance(compraInteractorProvider.get());
    }

    public static CompraAlimentosPresenter_Factory create(
            Provider<CompraInteractor> compraInteractorProvider) {
        return new CompraAlimentosPresenter_Factory(compraInteractorProvider);
    }

    public static CompraAlimentosPresenter newInstance(CompraInteractor compraInteractor) {
        return new CompraAlimentosPresenter(
                compraInteractor
        );
    }
}
