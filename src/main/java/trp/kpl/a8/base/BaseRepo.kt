/*
 * Runs a suspending block inside a Room transaction on the IO dispatcher, detached from the
 * caller.
 */
package trp.kpl.a8.base

import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import trp.kpl.a8.data.local.AppDatabase

abstract class BaseRepo {
    abstract val database: AppDatabase
    /**
     * Returns at once, and the block's result is discarded.
     */
    fun <R> databaseTransaction(block: suspend () -> R) {
        GlobalScope.launch(Dispatchers.IO) {
            database.withTransaction(block)
        }
    }
}
