/*
 * Builds BatteryHistoryRepo objects for Dagger: the factory keeps a Provider of AppDatabase, and
 * each get call asks that provider for a database and hands it to newInstance, which calls the
 * repository constructor directly.
 */
package trp.kpl.a8.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import trp.kpl.a8.data.local.AppDatabase;

public final class BatteryHistoryRepo_Factory implements Factory<BatteryHistoryRepo> {
  private final Provider<AppDatabase> databaseProvider;

  public BatteryHistoryRepo_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BatteryHistoryRepo get() {
    return newInstance(databaseProvider.get());
  }

  public static BatteryHistoryRepo_Factory create(Provider<AppDatabase> databaseProvider) {
    return new BatteryHistoryRepo_Factory(databaseProvider);
  }

  public static BatteryHistoryRepo newInstance(AppDatabase database) {
    return new BatteryHistoryRepo(database);
  }
}
