/*
 * Builds SplashViewModel instances for Dagger. get() creates one through the no-argument
 * constructor, then fills its inherited Gson and Storage fields through the static setters of
 * BaseViewModel_MembersInjector. Each get() call asks both providers again, so whether instances
 * share those objects depends on how the providers are scoped.
 */
package trp.kpl.a8.app.splash;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import trp.kpl.a8.base.BaseViewModel_MembersInjector;
import trp.kpl.a8.base.Storage;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Storage> appPreManagerProvider;

  public SplashViewModel_Factory(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreManagerProvider = appPreManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    // The instance must exist before injection, because the static setters write straight into its
    // fields.
    SplashViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseViewModel_MembersInjector.injectAppPreManager(instance, appPreManagerProvider.get());
    return instance;
  }

  public static SplashViewModel_Factory create(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    return new SplashViewModel_Factory(gsonProvider, appPreManagerProvider);
  }

  public static SplashViewModel newInstance() {
    return new SplashViewModel();
  }
}
