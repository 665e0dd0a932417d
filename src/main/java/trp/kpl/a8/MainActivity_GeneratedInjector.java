/*
 * Declares the injection method ActivityC implements to inject MainActivity.
 */
package trp.kpl.a8;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
