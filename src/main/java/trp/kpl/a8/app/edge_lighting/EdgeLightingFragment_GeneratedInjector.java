/*
 * Declares the hook that Hilt calls to inject fields into an EdgeLightingFragment.
 */
package trp.kpl.a8.app.edge_lighting;

public interface EdgeLightingFragment_GeneratedInjector {
  void injectEdgeLightingFragment(EdgeLightingFragment edgeLightingFragment);
}
