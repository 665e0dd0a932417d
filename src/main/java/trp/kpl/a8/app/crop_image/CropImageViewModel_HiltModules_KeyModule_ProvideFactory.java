package trp.kpl.a8.app.crop_image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CropImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CropImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module method returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CropImageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the one shared instance until first use; class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    private static final CropImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CropImageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
