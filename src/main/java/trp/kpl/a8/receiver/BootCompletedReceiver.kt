/*
 * On boot, reads the display-over-other-apps preference and, when it is on and AppWallpaperService
 * is not running, arms a one-shot exact alarm that starts the service from
 * getDisplayOverOtherAppServiceIntent ten seconds later.
 */
package trp.kpl.a8.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import trp.kpl.a8.EdgeLighting
import trp.kpl.a8.data.local.AppPreManager
import trp.kpl.a8.extension.getDisplayOverOtherAppServiceIntent
import trp.kpl.a8.extension.isServiceRunning
import trp.kpl.a8.services.AppWallpaperService

/**
 * Schedules the over-other-apps service (WallpaperWindowService) shortly after boot, but only
 * when the display-over-other-apps preference is on.
 */
class BootCompletedReceiver(
) : BroadcastReceiver() {


    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        Log.d("Boot Completed", "Hello world")
        // Preferences are read through the application-wide EdgeLighting.context, not the context
        // handed to this broadcast.
        val appPreManager = AppPreManager(EdgeLighting.context, Gson())

        val isDisplayOverOtherApp = appPreManager.isDisplayOverOtherApp
        Log.d("Boot Completed", "Hello world ${isDisplayOverOtherApp}")
        if (isDisplayOverOtherApp) {
            // Return early when the live wallpaper service (AppWallpaperService) is already running;
            // the overlay is then not scheduled.
            if (context.isServiceRunning(AppWallpaperService::class.java)) return

            val serviceIntent = context.getDisplayOverOtherAppServiceIntent()
            // Request code 0 with FLAG_ONE_SHOT lets the alarm send this intent once;
            // FLAG_IMMUTABLE keeps the alarm from changing it.
            val pendingIntent = PendingIntent.getService(
                context,
                0,
                serviceIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // RTC_WAKEUP wakes the device at wall-clock time now + 10000 ms, so the service starts
            // about ten seconds after this broadcast is handled.
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 10000,
                pendingIntent
            )
        }
    }

}
