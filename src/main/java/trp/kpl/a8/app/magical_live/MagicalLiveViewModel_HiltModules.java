/*
 * Makes MagicalLiveViewModel available to Hilt's view-model factory. BindsModule maps the injected
 * instance to its fully qualified class name. KeyModule contributes that name to the key set, and
 * a view model is served from the map only when its key appears in that set.
 */
package trp.kpl.a8.app.magical_live;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MagicalLiveViewModel_HiltModules {
  private MagicalLiveViewModel_HiltModules() {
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
    @StringKey("trp.kpl.a8.app.magical_live.MagicalLiveViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MagicalLiveViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Without this entry, the map binding above would never be used.
      return "trp.kpl.a8.app.magical_live.MagicalLiveViewModel";
    }
  }
}
