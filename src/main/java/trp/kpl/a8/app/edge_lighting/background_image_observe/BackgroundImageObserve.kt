/*
 * Callback that receives the newly selected background image path, which may be null.
 */
package trp.kpl.a8.app.edge_lighting.background_image_observe

interface BackgroundImageObserve {
    fun update(selectedImagePath: String?)
}
