/*
 * Builds HelpViewModel instances for Dagger. get() creates a bare object through newInstance(),
 * then sets a Gson and a Storage taken from its two providers through the base view-model
 * injector. Each get() call asks both providers again, so any sharing of these objects depends on
 * the providers' scopes.
 */
package trp.kpl.a8.app.get_help;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import trp.kpl.a8.base.BaseViewModel_MembersInjector;
import trp.kpl.a8.base.Storage;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Storage> appPreManagerProvider;

  public HelpViewModel_Factory(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreManagerProvider = appPreManagerProvider;
  }

  @Override
  public HelpViewModel get() {
    // The object is built before injection, so its constructor runs while gson and appPreManager
    // are still unset.
    HelpViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseViewModel_MembersInjector.injectAppPreManager(instance, appPreManagerProvider.get());
    return instance;
  }

  public static HelpViewModel_Factory create(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    return new HelpViewModel_Factory(gsonProvider, appPreManagerProvider);
  }

  /**
   * Takes no arguments because every dependency arrives through fields.
   */
  public static HelpViewModel newInstance() {
    return new HelpViewModel();
  }
}
