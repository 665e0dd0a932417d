package trp.kpl.a8.app.splash;

// Injected by Hilt code
public interface SplashFragment_GeneratedInjector {
  /**
   * Hilt's component implements this to inject the fragment's fields.
   */
  void injectSplashFragment(SplashFragment splashFragment);
}
