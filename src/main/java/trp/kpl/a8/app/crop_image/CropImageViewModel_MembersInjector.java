/*
 * Fills the Gson and Storage fields of a CropImageViewModel that was built elsewhere. Both
 * assignments go through the base view-model injector. Unlike the factory, this class creates
 * nothing, and each injectMembers call fetches new values from the providers.
 */
package trp.kpl.a8.app.crop_image;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import trp.kpl.a8.base.BaseViewModel_MembersInjector;
import trp.kpl.a8.base.Storage;

public final class CropImageViewModel_MembersInjector implements MembersInjector<CropImageViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Storage> appPreManagerProvider;

  public CropImageViewModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreManagerProvider = appPreManagerProvider;
  }

  public static MembersInjector<CropImageViewModel> create(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    return new CropImageViewModel_MembersInjector(gsonProvider, appPreManagerProvider);
  }

  /**
   * Sets the same two fields in the same order as the factory, Gson first and then Storage;
   * neither call depends on the other.
   */
  @Override
  public void injectMembers(CropImageViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseViewModel_MembersInjector.injectAppPreManager(instance, appPreManagerProvider.get());
  }
}
