/*
 * Room access to battery_history_report: reads a time window, deletes by exact timestamp and
 * inserts rows.
 */
package trp.kpl.a8.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import trp.kpl.a8.data.local.entity.BatteryHistoryReport

@Dao
interface BatteryHistoryReportDao {

    /**
     * Bounds are inclusive under SQL BETWEEN, and the newest rows come first.
     */
    @Query("Select * from battery_history_report where timestamp between :start and :end order by timestamp desc")
    fun findReport(start: Long, end: Long): List<BatteryHistoryReport>

    @Query("Delete from battery_history_report where timestamp = :timestamp")
    suspend fun deleteItem(timestamp: Long)

    @Insert
    suspend fun save(batteryHistory: BatteryHistoryReport)
}
