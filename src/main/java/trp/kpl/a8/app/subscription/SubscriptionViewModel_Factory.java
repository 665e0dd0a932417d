/*
 * Builds SubscriptionViewModel instances for Dagger. get() constructs one with no arguments and
 * then assigns its inherited gson and appPreManager fields through the shared
 * BaseViewModel_MembersInjector setters. Both providers are queried on every get() call, so
 * whether two view models share a Gson or Storage depends on provider scoping.
 */
package trp.kpl.a8.app.subscription;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import trp.kpl.a8.base.BaseViewModel_MembersInjector;
import trp.kpl.a8.base.Storage;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Storage> appPreManagerProvider;

  public SubscriptionViewModel_Factory(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreManagerProvider = appPreManagerProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Construction comes first because the setters need a live instance to assign into.
    SubscriptionViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseViewModel_MembersInjector.injectAppPreManager(instance, appPreManagerProvider.get());
    return instance;
  }

  public static SubscriptionViewModel_Factory create(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    return new SubscriptionViewModel_Factory(gsonProvider, appPreManagerProvider);
  }

  public static SubscriptionViewModel newInstance() {
    return new SubscriptionViewModel();
  }
}
