/*
 * Registers EdgeLightingViewModel with Hilt's view-model lookup. BindsModule puts the instance
 * into a map keyed by the class name, and KeyModule adds the same name to the key set. Both
 * strings must stay identical for the lookup to resolve.
 */
package trp.kpl.a8.app.edge_lighting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EdgeLightingViewModel_HiltModules {
  private EdgeLightingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("trp.kpl.a8.app.edge_lighting.EdgeLightingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EdgeLightingViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string must match the StringKey in BindsModule character for character.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "trp.kpl.a8.app.edge_lighting.EdgeLightingViewModel";
    }
  }
}
