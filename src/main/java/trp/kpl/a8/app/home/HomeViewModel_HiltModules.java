/*
 * Registers HomeViewModel with Hilt through two Dagger modules. BindsModule puts the injected
 * instance into the ViewModel map under its class-name key. KeyModule adds that same key to the
 * set the Hilt factory checks before serving from the map.
 */
package trp.kpl.a8.app.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("trp.kpl.a8.app.home.HomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HomeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // If this key is missing from the set, HomeViewModel is created by the default factory
      // instead.
      return "trp.kpl.a8.app.home.HomeViewModel";
    }
  }
}
