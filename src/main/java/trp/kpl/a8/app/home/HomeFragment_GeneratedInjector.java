package trp.kpl.a8.app.home;

/**
 * Fills the injected fields of an already created HomeFragment instance.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
