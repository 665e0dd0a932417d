/*
 * Creates MainViewModel instances for injection. get builds one with the no-argument constructor,
 * then sets its Gson and Storage values through the base view model's member injector. It draws a
 * value from each provider on every call.
 */
package trp.kpl.a8;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import trp.kpl.a8.base.BaseViewModel_MembersInjector;
import trp.kpl.a8.base.Storage;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Storage> appPreManagerProvider;

  public MainViewModel_Factory(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreManagerProvider = appPreManagerProvider;
  }

  @Override
  public MainViewModel get() {
    MainViewModel instance = newInstance();
    // Injection runs only after construction, so these values are still unset while the
    // MainViewModel constructor runs.
    BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseViewModel_MembersInjector.injectAppPreManager(instance, appPreManagerProvider.get());
    return instance;
  }

  public static MainViewModel_Factory create(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    return new MainViewModel_Factory(gsonProvider, appPreManagerProvider);
  }

  public static MainViewModel newInstance() {
    return new MainViewModel();
  }
}
