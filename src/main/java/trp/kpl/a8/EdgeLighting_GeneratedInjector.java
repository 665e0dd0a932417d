/*
 * Declares the injection method that SingletonC implements to inject EdgeLighting instances.
 */
package trp.kpl.a8;

public interface EdgeLighting_GeneratedInjector {
  void injectEdgeLighting(EdgeLighting edgeLighting);
}
