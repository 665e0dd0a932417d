/*
 * Builds EdgeLightingViewModel instances for Dagger from three providers. get() creates a bare
 * object, sets the Gson and Storage fields through the base view-model injector, and then sets the
 * AppDatabase field through this view model's own members injector. The database is the only
 * dependency beyond the base pair, and each get() call asks all three providers again.
 */
package trp.kpl.a8.app.edge_lighting;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import trp.kpl.a8.base.BaseViewModel_MembersInjector;
import trp.kpl.a8.base.Storage;
import trp.kpl.a8.data.local.AppDatabase;

public final class EdgeLightingViewModel_Factory implements Factory<EdgeLightingViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Storage> appPreManagerProvider;

  private final Provider<AppDatabase> dbProvider;

  public EdgeLightingViewModel_Factory(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider, Provider<AppDatabase> dbProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreManagerProvider = appPreManagerProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public EdgeLightingViewModel get() {
    EdgeLightingViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseViewModel_MembersInjector.injectAppPreManager(instance, appPreManagerProvider.get());
    // The db field belongs to this subclass, so the base injector cannot set it;
    // EdgeLightingViewModel_MembersInjector.injectDb does. The field stays unset until this line
    // runs.
    EdgeLightingViewModel_MembersInjector.injectDb(instance, dbProvider.get());
    return instance;
  }

  public static EdgeLightingViewModel_Factory create(Provider<Gson> gsonProvider,
      Provider<Storage> appPreManagerProvider, Provider<AppDatabase> dbProvider) {
    return new EdgeLightingViewModel_Factory(gsonProvider, appPreManagerProvider, dbProvider);
  }

  public static EdgeLightingViewModel newInstance() {
    return new EdgeLightingViewModel();
  }
}
