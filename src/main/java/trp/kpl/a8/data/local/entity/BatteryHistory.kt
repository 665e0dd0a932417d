/*
 * Room row for battery_history keyed by timestamp, so two records with the same timestamp conflict
 * on insert.
 */
package trp.kpl.a8.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "battery_history")
data class BatteryHistory(
    @PrimaryKey
    val timestamp: Long,
    var type: Int,
    val extraPlug: Int,
    var timeDischarging: Long,
    val levelStart: Int,
    var levelEnd: Int
)
