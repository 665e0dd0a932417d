/*
 * Keeps a list of background-image observers with no duplicates and passes each selected path,
 * null included, to all of them in attach order.
 */
package trp.kpl.a8.app.edge_lighting.background_image_observe

class BackgroundImageSubject {
    private val observers: ArrayList<BackgroundImageObserve> = arrayListOf()

    fun attach(observer: BackgroundImageObserve) {
        if (!observers.contains(observer)){
            observers.add(observer)
        }
    }

    fun detach(observer: BackgroundImageObserve) {
        if (observers.contains(observer)) {
            observers.remove(observer)
        }
    }

    fun clear() {
        observers.clear()
    }

    /**
     * The list is iterated directly, so update must not attach or detach observers.
     */
    fun notifyChanged(selectedImagePath: String?) {
        for (observer in observers) {
            observer.update(selectedImagePath)
        }
    }
}
