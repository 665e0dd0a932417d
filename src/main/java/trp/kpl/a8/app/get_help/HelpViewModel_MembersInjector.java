/*
 * Fills the Gson and Storage fields of a HelpViewModel that was built elsewhere, delegating both
 * to the base view-model injector. It creates no instances itself, and each injectMembers call
 * fetches new values from the providers.
 */
package trp.kpl.a8.app.get_help;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import trp.kpl.a8.base.BaseViewModel_MembersInjector;
import trp.kpl.a8.base.Storage;

public final class HelpViewModel_MembersInjector implements MembersInjector<HelpViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Storage> appPreManagerProvider;

  public HelpViewModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreManagerProvider = appPreManagerProvider;
  }

  public static MembersInjector<HelpViewModel> create(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider) {
    return new HelpViewModel_MembersInjector(gsonProvider, appPreManagerProvider);
  }

  /**
   * Sets the same two fields in the same order as the factory; neither assignment depends on the
   * other.
   */
  @Override
  public void injectMembers(HelpViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseViewModel_MembersInjector.injectAppPreManager(instance, appPreManagerProvider.get());
  }
}
