/*
 * Injects Gson and Storage values into an already constructed MainViewModel. It delegates to the
 * base view model's member injector and fetches a value from each provider per call. It does the
 * same field work as MainViewModel_Factory.get, but without constructing the instance.
 */
package trp.kpl.a8;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import trp.kpl.a8.base.BaseViewModel_MembersInjector;
import trp.kpl.a8.base.Storage;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Storage> appPreManagerProvider;

  public MainViewModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreManagerProvider = appPreManagerProvider;
  }

  public static MembersInjector<MainViewModel> create(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    return new MainViewModel_MembersInjector(gsonProvider, appPreManagerProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseViewModel_MembersInjector.injectAppPreManager(instance, appPreManagerProvider.get());
  }
}
