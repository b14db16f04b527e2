/*
 * Supplies the three domain interactors to Dagger, each wrapping the entity Dagger passes in, so
 * bindings for ComboEntity, CompraEntity and FoodEntity must exist in the graph. No method carries
 * a scope annotation, so every injection builds a new interactor.
 */
package com.ia.alimentoscinepolis.connection.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.ComboEntity;
import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.domain.ComboInteractor;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;

import dagger.Module;
import dagger.Provides;

@Module
public class DomainModule {

    @Provides
    FoodInteractor providesFoodInteractor(FoodEntity foodEntity) {
        return new FoodInteractor(foodEntity);
    }

    @Provides
    CompraInteractor providesCompraInteractor(CompraEntity compraEntity){
        return new CompraInteractor( compraEntity);
    }

    @Provides
    ComboInteractor providesComboInteractor(ComboEntity comboEntity) {
        return new ComboInteractor(comboEntity);
    }

}
