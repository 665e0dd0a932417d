package trp.kpl.a8.app.edge_lighting.background_image_observe

class BackgroundImageSubject {
    private val subjects: ArrayList<BackgroundImageObserve> = arrayListOf()

    /**
     * Duplicates by equals are ignored, so each observer is notified once per change.
     */
    fun attach(observe: BackgroundImageObserve) {
        if (!subjects.contains(observe)){
            subjects.add(observe)
        }
    }

    fun detach(observe: BackgroundImageObserve) {
        if (subjects.contains(observe)) {
            subjects.remove(observe)
        }
    }

    fun clear() {
        subjects.clear()
    }

    fun notifyChanged(selectedImagePath: String?) {
        // The list is iterated directly, so update must not attach or detach observers.
        for (subject in subjects) {
            subject.update(selectedImagePath)
        }
    }
}
