/*
 * Declares the hook that Hilt calls to inject fields into a HelpFragment.
 */
package trp.kpl.a8.app.get_help;

public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment helpFragment);
}
