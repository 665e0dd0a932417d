/*
 * Room database over three entity tables (themes, battery history, battery history reports),
 * exposing three DAO accessors and registering converters for dates and int arrays. Room supplies
 * the concrete class, and callers reach the tables only through the DAO functions.
 */
package trp.kpl.a8.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import trp.kpl.a8.data.local.dao.AppThemeDao
import trp.kpl.a8.data.local.dao.BatteryHistoryDao
import trp.kpl.a8.data.local.dao.BatteryHistoryReportDao
import trp.kpl.a8.data.local.dao.DateConverter
import trp.kpl.a8.data.local.entity.AppTheme
import trp.kpl.a8.data.local.entity.BatteryHistory
import trp.kpl.a8.data.local.entity.BatteryHistoryReport

@Database(
    entities = [AppTheme::class, BatteryHistory::class, BatteryHistoryReport::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(DateConverter::class, AppDatabase.IntArrayConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun appThemeDao(): AppThemeDao
    abstract fun batteryHistoryDao(): BatteryHistoryDao
    abstract fun batteryHistoryReportDao(): BatteryHistoryReportDao

    /**
     * AppTheme.colorInt is stored as comma-separated numbers.
     */
    class IntArrayConverter {
        @TypeConverter
        fun fromIntArray(value: IntArray?): String? = value?.joinToString(",")

        @TypeConverter
        fun toIntArray(value: String?): IntArray? =
            value?.split(",")?.filter { it.isNotEmpty() }?.map { it.toInt() }?.toIntArray()
    }

    companion object {
        /**
         * The on-disk file name that DataSourceModule passes to Room's builder.
         */
        const val DATABASE_NAME = "edge_lighting.db"
    }
}
