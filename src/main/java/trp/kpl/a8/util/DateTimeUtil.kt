/*
 * Date helpers that work in the device's default time zone: today, yesterday and two days back as
 * Date values or dd/MM/yyyy strings, the millisecond bounds of a calendar day, and a timestamp's
 * minute within its day. Each call builds a fresh Calendar, so calls share no state and the
 * relative dates are recomputed at every read.
 */
package trp.kpl.a8.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateTimeUtil {
    fun today() = dateToString(today)

    fun yesterday() = dateToString(yesterday)

    fun beforeYesterday() = dateToString(beforeYesterday)

    val today: Date
        get() = Calendar.getInstance().time

    val yesterday: Date
        get() {
            val calendar = Calendar.getInstance()
            // Calendar.add rolls over month and year boundaries, so on March 1 this yields the
            // last day of February.
            calendar.add(Calendar.DATE, -1)
            return calendar.time
        }

    val beforeYesterday: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -2)
            return calendar.time
        }

    /**
     * Returns the epoch millis of 00:00:00.000 on the given day. Together with atEndOf it gives an
     * inclusive range covering that whole day.
     */
    fun atStartOf(day: Date): Long {
        val calendar = Calendar.getInstance()
        calendar.time = day
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * For 14:35 local time this returns 14 * 60 + 35 = 875, a value in 0..1439. Seconds and
     * milliseconds are dropped.
     */
    fun getMinutesInDay(timestamp: Long): Int {
        val hours = getHoursOf(timestamp)
        val mins = getMinuteOf(timestamp)
        return hours * 60 + mins
    }

    fun atEndOf(day: Date): Long {
        val calendar = Calendar.getInstance()
        calendar.time = day
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        return calendar.timeInMillis
    }

    private fun getHoursOf(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar[Calendar.HOUR_OF_DAY]
    }

    private fun getMinuteOf(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar[Calendar.MINUTE]
    }

    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun dateToString(date: Date): String {
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        return sdf.format(date)
    }
}
