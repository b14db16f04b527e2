/*
 * Supplies MyNotificationPresenter instances for Dagger; the presenter has no constructor
 * dependencies, so one shared factory, created lazily by the holder class, hands out a new
 * presenter on every get().
 */
package mx.com.ia.cinepolis4.ui.notifications.presenter;

import dagger.internal.Factory;

public final class MyNotificationPresenter_Factory implements Factory<MyNotificationPresenter> {
  @Override
  public MyNotificationPresenter get() {
    return newInstance();
  }

  public static MyNotificationPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyNotificationPresenter newInstance() {
    return new MyNotificationPresenter();
  }

  private static final class InstanceHolder {
    static final MyNotificationPresenter_Factory INSTANCE = new MyNotificationPresenter_Factory();
  }
}
