/*
 * Serializes a purchased subscription with Gson and stores the JSON in app preferences.
 */
package trp.kpl.a8.app.subscription

import javax.inject.Inject
import trp.kpl.a8.base.BaseViewModel
import trp.kpl.a8.models.Subscription

class SubscriptionViewModel @Inject constructor(): BaseViewModel() {
    fun saveSubscriptionInfo(item: Subscription) {
        appPreManager.subscriptionInfo = gson.toJson(item)
    }

}
