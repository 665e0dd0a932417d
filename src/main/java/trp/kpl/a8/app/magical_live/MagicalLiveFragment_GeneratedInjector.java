package trp.kpl.a8.app.magical_live;

/**
 * Fills the injected fields of an already created MagicalLiveFragment instance.
 */
public interface MagicalLiveFragment_GeneratedInjector {
  void injectMagicalLiveFragment(MagicalLiveFragment magicalLiveFragment);
}
