/*
 * Registers CropImageViewModel with Hilt's view-model lookup. BindsModule puts the instance into a
 * map keyed by the class name, and KeyModule adds the same name to a key set. The two strings must
 * match exactly, or the lookup will not find the binding.
 */
package trp.kpl.a8.app.crop_image;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CropImageViewModel_HiltModules {
  private CropImageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("trp.kpl.a8.app.crop_image.CropImageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CropImageViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * If the class is renamed or moved, change this string together with the map key above.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "trp.kpl.a8.app.crop_image.CropImageViewModel";
    }
  }
}
