/*
 * Builds CropImageViewModel instances for Dagger. get() creates a bare object through
 * newInstance(), takes a Gson and a Storage from its two providers, and sets them through the base
 * view-model injector. Each get() call asks both providers again, so any sharing of these objects
 * between instances depends only on how the providers are scoped.
 */
package trp.kpl.a8.app.crop_image;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import trp.kpl.a8.base.BaseViewModel_MembersInjector;
import trp.kpl.a8.base.Storage;

public final class CropImageViewModel_Factory implements Factory<CropImageViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Storage> appPreManagerProvider;

  public CropImageViewModel_Factory(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreManagerProvider = appPreManagerProvider;
  }

  @Override
  public CropImageViewModel get() {
    // The object is built before either dependency is set, so its constructor runs while gson and
    // appPreManager are still unset.
    CropImageViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseViewModel_MembersInjector.injectAppPreManager(instance, appPreManagerProvider.get());
    return instance;
  }

  public static CropImageViewModel_Factory create(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    return new CropImageViewModel_Factory(gsonProvider, appPreManagerProvider);
  }

  /**
   * Takes no arguments because this view model gets every dependency through fields rather than
   * its constructor.
   */
  public static CropImageViewModel newInstance() {
    return new CropImageViewModel();
  }
}
