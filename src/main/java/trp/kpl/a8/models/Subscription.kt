/*
 * Holds one purchase record as immutable values; any JSON mapping must match these property names
 * exactly.
 */
package trp.kpl.a8.models

data class Subscription (
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val quantity: Int,
    val autoRenewing: Boolean,
    val acknowledged: Boolean
)
