/*
 * Fills the Gson, Storage and AppDatabase fields of an EdgeLightingViewModel that was built
 * elsewhere. The base fields go through the base view-model injector, and db goes through this
 * class's static injectDb, which the factory also calls. Each injectMembers call fetches new
 * values from all three providers.
 */
package trp.kpl.a8.app.edge_lighting;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import trp.kpl.a8.base.BaseViewModel_MembersInjector;
import trp.kpl.a8.base.Storage;
import trp.kpl.a8.data.local.AppDatabase;

public final class EdgeLightingViewModel_MembersInjector implements MembersInjector<EdgeLightingViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Storage> appPreManagerProvider;

  private final Provider<AppDatabase> dbProvider;

  public EdgeLightingViewModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider, Provider<AppDatabase> dbProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreManagerProvider = appPreManagerProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<EdgeLightingViewModel> create(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider, Provider<AppDatabase> dbProvider) {
    return new EdgeLightingViewModel_MembersInjector(gsonProvider, appPreManagerProvider, dbProvider);
  }

  /**
   * Sets the base fields first and db last, the same order the factory uses.
   */
  @Override
  public void injectMembers(EdgeLightingViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseViewModel_MembersInjector.injectAppPreManager(instance, appPreManagerProvider.get());
    injectDb(instance, dbProvider.get());
  }

  /**
   * Static, so the factory can call it without an injector instance. It assigns the field
   * directly, so db must stay reachable from this package. A null argument is stored as given.
   */
  public static void injectDb(EdgeLightingViewModel instance, AppDatabase db) {
    instance.db = db;
  }
}
