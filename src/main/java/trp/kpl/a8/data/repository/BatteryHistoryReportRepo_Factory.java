/*
 * Supplies BatteryHistoryReportRepo objects to Dagger: create wraps a Provider of AppDatabase in
 * this factory, and each get call fetches a database from it and passes it to newInstance, so
 * every call constructs a new repository.
 */
package trp.kpl.a8.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import trp.kpl.a8.data.local.AppDatabase;

public final class BatteryHistoryReportRepo_Factory implements Factory<BatteryHistoryReportRepo> {
  private final Provider<AppDatabase> databaseProvider;

  public BatteryHistoryReportRepo_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BatteryHistoryReportRepo get() {
    return newInstance(databaseProvider.get());
  }

  public static BatteryHistoryReportRepo_Factory create(Provider<AppDatabase> databaseProvider) {
    return new BatteryHistoryReportRepo_Factory(databaseProvider);
  }

  public static BatteryHistoryReportRepo newInstance(AppDatabase database) {
    return new BatteryHistoryReportRepo(database);
  }
}
