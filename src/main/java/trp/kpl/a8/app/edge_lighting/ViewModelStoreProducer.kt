/*
 * Adapts an owner-producing function into one that yields that owner's ViewModelStore.
 */
package trp.kpl.a8.app.edge_lighting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The owner is resolved anew on every call; nothing is cached.
        return ownerProducer().viewModelStore
    }
}
