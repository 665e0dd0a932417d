/*
 * Holds the field setters used by the Splash and Subscription view-model factories and injectors.
 * injectGson and injectAppPreManager write the gson and appPreManager fields of BaseViewModel, and
 * those classes call them instead of repeating the assignments. injectMembers applies both to a
 * plain BaseViewModel using this class's providers.
 */
package trp.kpl.a8.base;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Storage> appPreManagerProvider;

  public BaseViewModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreManagerProvider = appPreManagerProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    return new BaseViewModel_MembersInjector(gsonProvider, appPreManagerProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectGson(instance, gsonProvider.get());
    injectAppPreManager(instance, appPreManagerProvider.get());
  }

  // Being static with a BaseViewModel parameter lets the subclass injectors pass their own view
  // models without creating this injector.
  public static void injectGson(BaseViewModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAppPreManager(BaseViewModel instance, Storage appPreManager) {
    instance.appPreManager = appPreManager;
  }
}
