/*
 * Registers MainViewModel with the view model injection setup under a string key equal to its
 * class name.
 */
package trp.kpl.a8;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds MainViewModel into the view model map. This key must match the string KeyModule adds,
     * or the map entry and the key set disagree.
     */
    @Binds
    @IntoMap
    @StringKey("trp.kpl.a8.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "trp.kpl.a8.MainViewModel";
    }
  }
}
