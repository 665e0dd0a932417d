/*
 * Runs a foreground service that lays an EdgeLightView over the whole screen as a see-through
 * window that takes no focus or touches, and keeps it there until the service is destroyed.
 * onCreate builds the window and registers a receiver for six broadcast actions, each of which it
 * forwards to the view. onStartCommand resizes the window from the stored width and height and
 * posts the ongoing notification. The stored display-over-other-apps flag is true from the end of
 * onCreate until onDestroy.
 */
package trp.kpl.a8.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.google.gson.Gson

import trp.kpl.a8.EdgeLighting
import trp.kpl.a8.MainActivity
import trp.kpl.a8.R
import trp.kpl.a8.app.edge_lighting.view.EdgeLightView
import trp.kpl.a8.base.Storage
import trp.kpl.a8.data.local.AppPreManager
import trp.kpl.a8.util.BroadcastAction.CHANGE_BORDER
import trp.kpl.a8.util.BroadcastAction.CHANGE_COLORS
import trp.kpl.a8.util.BroadcastAction.CHANGE_NOTCH
import trp.kpl.a8.util.BroadcastAction.CHANGE_NOTCH_HEIGHT
import trp.kpl.a8.util.BroadcastAction.CHANGE_NOTCH_WIDTH
import trp.kpl.a8.util.BroadcastAction.CHANGE_SHAPE
import trp.kpl.a8.util.Constant.CHANGE_VALUE

/**
 * Draw-over-other-apps permission must be granted before this starts, since onCreate adds an
 * overlay window straight away.
 */
class WallpaperWindowService : Service() {

    /**
     * Set in onCreate; the other lifecycle methods and the receiver assume onCreate has already
     * run.
     */
    private lateinit var windowManager: WindowManager
    private lateinit var vEdgeLight: EdgeLightView
    /**
     * Kept so that onDestroy can unregister the same instance that was registered.
     */
    private var changeWindowManagerReceiver: ChangeWindowManagerReceiver? = null
    private lateinit var params: WindowManager.LayoutParams
    /**
     * Built when the service object is constructed, before onCreate, so EdgeLighting.context must
     * already be set by then.
     */
    private val pref: Storage = AppPreManager(EdgeLighting.context, Gson())

    override fun onCreate() {
        super.onCreate()
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        vEdgeLight = EdgeLightView(this)
        params = WindowManager.LayoutParams().apply {
            // The overlay type depends on API level: TYPE_APPLICATION_OVERLAY from Android O, and
            // the deprecated TYPE_SYSTEM_ALERT before it.
            @Suppress("DEPRECATION")
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            gravity = Gravity.TOP
            // TRANSLUCENT lets the window hold transparent pixels, so apps underneath stay
            // visible.
            format = PixelFormat.TRANSLUCENT
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT

        }
        // Not focusable and not touchable, so key and touch input go to whatever is underneath.
        // The two layout flags let the window cover the full screen, status bar area included,
        // instead of stopping at the decor insets.
        params.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        // Adds the view at full-screen size straight away; onStartCommand may resize it later.
        windowManager.addView(vEdgeLight, params)

        // CHANGE_BACKGROUND is not in this filter, so it never reaches this receiver.
        val filter = IntentFilter().apply {
            addAction(CHANGE_SHAPE.value)
            addAction(CHANGE_BORDER.value)
            addAction(CHANGE_NOTCH.value)
            addAction(CHANGE_NOTCH_WIDTH.value)
            addAction(CHANGE_NOTCH_HEIGHT.value)
            addAction(CHANGE_COLORS.value)
        }
        changeWindowManagerReceiver = ChangeWindowManagerReceiver()
        registerReceiver(changeWindowManagerReceiver, filter)
        // Set only after the view is added and the receiver registered, so a throw from addView
        // leaves the flag unchanged.
        pref.isDisplayOverOtherApp = true
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Runs on every start request, so each request re-reads the stored size and applies it to the
     * live window. Example: with no stored width, the width falls back to MATCH_PARENT (-1) and
     * the window stays full width.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        params.width = pref.getInt("width", ViewGroup.LayoutParams.MATCH_PARENT)
        params.height = pref.getInt("height", ViewGroup.LayoutParams.MATCH_PARENT)
        windowManager.updateViewLayout(vEdgeLight, params)
        // Follows the layout update on every start; the id is always the same, so repeated calls
        // replace one notification.
        startForeground(FOREGROUND_SERVICE_ID, createNotification())
        // START_STICKY asks the system to recreate the service after it is killed and call here
        // again with a null intent, which this method never reads.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on onCreate having added the view; the flag is cleared only after the view is
        // removed and the receiver unregistered.
        windowManager.removeView(vEdgeLight)
        changeWindowManagerReceiver?.let { unregisterReceiver(it) }
        pref.isDisplayOverOtherApp = false
    }

    /**
     * An inner class, so it can reach vEdgeLight. Each action calls one view method; the two
     * notch-size actions pass the int extra stored under CHANGE_VALUE, or 0 when it is absent.
     */
    private inner class ChangeWindowManagerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                CHANGE_COLORS.value -> vEdgeLight.changeColors()
                CHANGE_NOTCH.value -> vEdgeLight.changeNotch()
                // intent!! holds here because a matched action means intent was non-null.
                CHANGE_NOTCH_WIDTH.value -> vEdgeLight.changeNotchWidth(
                    intent!!.getIntExtra(
                        CHANGE_VALUE, 0
                    )
                )
                CHANGE_NOTCH_HEIGHT.value -> vEdgeLight.changeNotchHeight(
                    intent!!.getIntExtra(
                        CHANGE_VALUE, 0
                    )
                )
                CHANGE_BORDER.value -> vEdgeLight.changeBorder()
                CHANGE_SHAPE.value -> vEdgeLight.changeShape()
            }
        }
    }

    /**
     * On O and later the channel is created once and then reused by id; earlier versions build
     * without a channel. Tapping the notification opens MainActivity, and CLEAR_TOP drops any
     * activities above an existing instance.
     */
    private fun createNotification(): Notification {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val builder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val existingChannel: NotificationChannel? =
                notificationManager.getNotificationChannel(FOREGROUND_CHANNEL_ID)
            if (existingChannel == null) {
                val newChannel = NotificationChannel(
                    FOREGROUND_CHANNEL_ID,
                    SERVICE_NAME, NotificationManager.IMPORTANCE_DEFAULT
                )
                newChannel.enableVibration(false)
                notificationManager.createNotificationChannel(newChannel)
            }
            builder = NotificationCompat.Builder(this, FOREGROUND_CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            builder = NotificationCompat.Builder(this)
        }

        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val mainPendingIntent = PendingIntent.getActivity(
            this, 0, mainIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // The notification body uses the custom notification_service layout instead of a standard
        // title and text.
        val contentView = RemoteViews(packageName, R.layout.notification_service)
        contentView.setPendingIntentTemplate(R.id.lnOverlayWindow, mainPendingIntent)
        // setOnlyAlertOnce keeps repeat startForeground calls from alerting again, and setOngoing
        // keeps the notification from being swiped away.
        builder.setContent(contentView)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setAutoCancel(true)
            .setContentIntent(mainPendingIntent)
        return builder.build()
    }

    companion object {
        /**
         * startForeground rejects id 0, so this must stay nonzero. FOREGROUND_CHANNEL_ID must be
         * the same in channel creation and in the builder.
         */
        const val FOREGROUND_SERVICE_ID = 9899999
        const val FOREGROUND_CHANNEL_ID = "foreground_channel_id"
        const val SERVICE_NAME = "wallpaper service"
    }
}
