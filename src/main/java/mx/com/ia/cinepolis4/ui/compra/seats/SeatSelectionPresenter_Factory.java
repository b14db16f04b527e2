/*
 * Supplies SeatSelectionPresenter instances to Dagger. create returns one shared factory held in a
 * lazily loaded holder class, while every get builds a fresh presenter with the no-argument
 * constructor, so this factory never hands out the same presenter twice.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import dagger.internal.Factory;

public final class SeatSelectionPresenter_Factory implements Factory<SeatSelectionPresenter> {
    @Override
    public SeatSelectionPresenter get() {
        return newInstance();
    }

    public static SeatSelectionPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SeatSelectionPresenter newInstance() {
        return new SeatSelectionPresenter();
    }

    private static final class InstanceHolder {
        static final SeatSelectionPresenter_Factory INSTANCE = new SeatSelectionPresenter_Factory();
    }
}
