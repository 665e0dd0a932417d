/*
 * Sets the jsonConverter and application fields of a BaseService. injectMembers assigns both from
 * its providers in one step, and the public static setters let callers assign either field
 * directly. No value is checked, so a null from a provider is stored as is.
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
public final class BaseService_MembersInjector implements MembersInjector<BaseService> {
  private final Provider<JsonConverter> jsonConverterProvider;

  private final Provider<Application> applicationProvider;

  public BaseService_MembersInjector(Provider<JsonConverter> jsonConverterProvider,
      Provider<Application> applicationProvider) {
    this.jsonConverterProvider = jsonConverterProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<BaseService> create(
      Provider<JsonConverter> jsonConverterProvider, Provider<Application> applicationProvider) {
    return new BaseService_MembersInjector(jsonConverterProvider, applicationProvider);
  }

  @Override
  public void injectMembers(BaseService instance) {
    // Each injectMembers call invokes both providers again, so repeated injection can swap in new
    // objects unless the providers are scoped.
    injectJsonConverter(instance, jsonConverterProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  // Writes the jsonConverter field of BaseService directly, relying on this class sharing its
  // package.
  public static void injectJsonConverter(BaseService instance, JsonConverter jsonConverter) {
    instance.jsonConverter = jsonConverter;
  }

  public static void injectApplication(BaseService instance, Application application) {
    instance.application = application;
  }
}
