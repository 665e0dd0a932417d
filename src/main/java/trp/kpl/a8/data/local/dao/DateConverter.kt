/*
 * Room type converters mapping Date to epoch milliseconds and Joda LocalDateTime to its ISO text,
 * passing null straight through.
 */
package trp.kpl.a8.data.local.dao

import androidx.room.TypeConverter
import java.util.Date
import org.joda.time.LocalDateTime

class DateConverter {

    @TypeConverter
    fun toDate(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun convert2String(dateTime: LocalDateTime?): String? = dateTime?.toString()

    /**
     * Parses the ISO form written by convert2String.
     */
    @TypeConverter
    fun convert2LocalDateTime(dateTime: String?): LocalDateTime? = dateTime?.let {
        LocalDateTime.parse(dateTime)
    }

}
