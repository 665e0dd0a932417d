package trp.kpl.a8.app.edge_lighting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdgeLightingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EdgeLightingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module method returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EdgeLightingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the one shared instance until create first runs; class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final EdgeLightingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EdgeLightingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
