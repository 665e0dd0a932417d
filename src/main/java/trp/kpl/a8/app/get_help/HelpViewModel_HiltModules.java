/*
 * Registers HelpViewModel with Hilt's view-model lookup. BindsModule puts the instance into a map
 * keyed by the class name, and KeyModule adds that same name to the key set. The two strings must
 * match exactly for the binding to be found.
 */
package trp.kpl.a8.app.get_help;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HelpViewModel_HiltModules {
  private HelpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("trp.kpl.a8.app.get_help.HelpViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HelpViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // If HelpViewModel is renamed or moved, change this string together with the map key above.
      return "trp.kpl.a8.app.get_help.HelpViewModel";
    }
  }
}
