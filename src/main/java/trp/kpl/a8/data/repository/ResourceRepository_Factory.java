/*
 * Supplies ResourceRepository objects to Dagger by pairing a stored Provider of ApiService with
 * newInstance: get pulls one ApiService from the provider per call and builds a new repository
 * around it, while newInstance builds one from an ApiService already in hand.
 */
package trp.kpl.a8.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import trp.kpl.a8.data.remote.service.ApiService;

public final class ResourceRepository_Factory implements Factory<ResourceRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public ResourceRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ResourceRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ResourceRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ResourceRepository_Factory(apiServiceProvider);
  }

  public static ResourceRepository newInstance(ApiService apiService) {
    return new ResourceRepository(apiService);
  }
}
