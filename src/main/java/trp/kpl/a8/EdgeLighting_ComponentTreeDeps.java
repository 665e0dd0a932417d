/*
 * Declares an empty package-private class with no members or behavior.
 */
package trp.kpl.a8;

class EdgeLighting_ComponentTreeDeps {
}
