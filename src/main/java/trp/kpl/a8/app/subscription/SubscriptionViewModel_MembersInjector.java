/*
 * Injects Gson and Storage into a SubscriptionViewModel that already exists. It forwards to the
 * static setters of BaseViewModel_MembersInjector, matching what
 * SubscriptionViewModel_Factory.get() does after construction.
 */
package trp.kpl.a8.app.subscription;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import trp.kpl.a8.base.BaseViewModel_MembersInjector;
import trp.kpl.a8.base.Storage;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionViewModel_MembersInjector implements MembersInjector<SubscriptionViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Storage> appPreManagerProvider;

  public SubscriptionViewModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreManagerProvider = appPreManagerProvider;
  }

  public static MembersInjector<SubscriptionViewModel> create(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    return new SubscriptionViewModel_MembersInjector(gsonProvider, appPreManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionViewModel instance) {
    // Providers are read on every call, so injecting the same instance twice can replace its
    // fields with different objects if the providers are unscoped.
    BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseViewModel_MembersInjector.injectAppPreManager(instance, appPreManagerProvider.get());
  }
}
