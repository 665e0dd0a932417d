/*
 * Sets the jsonConverter and application fields of a BaseRepository. injectMembers does both at
 * once with values drawn from its two providers, while the public static setters allow one field
 * at a time to be assigned directly. The setters assign without checks, so a null argument leaves
 * the field null.
 */
package trp.kpl.a8.base;

import android.app.Application;

import com.vuonxa.worldhistory.data.remote.erros.JsonConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseRepository_MembersInjector implements MembersInjector<BaseRepository> {
  private final Provider<JsonConverter> jsonConverterProvider;

  private final Provider<Application> applicationProvider;

  public BaseRepository_MembersInjector(Provider<JsonConverter> jsonConverterProvider,
      Provider<Application> applicationProvider) {
    this.jsonConverterProvider = jsonConverterProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<BaseRepository> create(
      Provider<JsonConverter> jsonConverterProvider, Provider<Application> applicationProvider) {
    return new BaseRepository_MembersInjector(jsonConverterProvider, applicationProvider);
  }

  @Override
  public void injectMembers(BaseRepository instance) {
    // The converter is assigned before the application. The setters touch separate fields, so the
    // order only decides which provider's get() runs first.
    injectJsonConverter(instance, jsonConverterProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  // Needs write access to the jsonConverter field of BaseRepository, which is why this class sits
  // in the same package.
  public static void injectJsonConverter(BaseRepository instance, JsonConverter jsonConverter) {
    instance.jsonConverter = jsonConverter;
  }

  public static void injectApplication(BaseRepository instance, Application application) {
    instance.application = application;
  }
}
