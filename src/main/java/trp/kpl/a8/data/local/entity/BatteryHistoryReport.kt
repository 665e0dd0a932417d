package trp.kpl.a8.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One report row, keyed by its timestamp.
 */
@Entity(tableName = "battery_history_report")
data class BatteryHistoryReport(
    @PrimaryKey
    val timestamp: Long
)
