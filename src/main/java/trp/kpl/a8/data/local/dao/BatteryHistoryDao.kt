/*
 * Room access to battery_history rows keyed by timestamp: an observed oldest-first stream, the
 * newest row, appends and a full wipe.
 */
package trp.kpl.a8.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import trp.kpl.a8.data.local.entity.BatteryHistory

@Dao
interface BatteryHistoryDao {

    @Query("Select * from battery_history order by timestamp asc")
    fun findAll(): Flow<List<BatteryHistory>>

    /**
     * Returns null when the table is empty.
     */
    @Query("Select * from battery_history order by timestamp desc limit 1")
    fun latestItem(): BatteryHistory?

    @Insert
    suspend fun save(batteryHistory: BatteryHistory)


    @Query("Delete from battery_history")
    suspend fun deleteAll()

}
