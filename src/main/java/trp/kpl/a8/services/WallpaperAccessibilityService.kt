/*
 * Ties the overlay window's lifetime to this accessibility service. A receiver created on connect
 * turns the two broadcasts into calls to showOverlay, which starts or stops the window service and
 * then announces the change. The receiver lives from onServiceConnected to onDestroy.
 */
package trp.kpl.a8.services

import android.accessibilityservice.AccessibilityService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.accessibility.AccessibilityEvent
import trp.kpl.a8.extension.getDisplayOverOtherAppServiceIntent
import trp.kpl.a8.util.Constant.OVERLAY_CHANGE_DISPLAY_STATE
import trp.kpl.a8.util.Constant.OVERLAY_STATE_CHANGED
import trp.kpl.a8.util.Constant.STOP_OVERLAY

/**
 * Keeps the overlay window alive: "overlay_change_display_state" starts (true) or stops (false)
 * WallpaperWindowService, "stop_overlay" stops it and turns this service off. Each change is
 * reported with "overlay_state_changed".
 */
class WallpaperAccessibilityService : AccessibilityService() {

    /**
     * Kept so onDestroy can unregister the same instance; null before the service connects and
     * after it is destroyed.
     */
    private var overlayReceiver: BroadcastReceiver? = null

    override fun onServiceConnected() {
        super.onServiceConnected()
        // One filter carries both actions, so a single receiver handles start, stop and shutdown.
        val filter = IntentFilter(OVERLAY_CHANGE_DISPLAY_STATE).apply { addAction(STOP_OVERLAY) }
        overlayReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    OVERLAY_CHANGE_DISPLAY_STATE ->
                        showOverlay(intent.getBooleanExtra(OVERLAY_CHANGE_DISPLAY_STATE, false))
                    STOP_OVERLAY -> {
                        showOverlay(false)
                        // Runs only after the overlay is stopped and the state broadcast is sent,
                        // so the service is not turned off while the window service still runs.
                        disableSelf()
                    }
                }
            }
        }
        registerReceiver(overlayReceiver, filter)
    }

    private fun showOverlay(isShow: Boolean) {
        if (isShow) {
            startService(getDisplayOverOtherAppServiceIntent())
        } else {
            stopService(Intent(this, WallpaperWindowService::class.java))
        }
        // Sent after either branch, whatever startService or stopService did, so listeners re-read
        // the state on every request.
        sendBroadcast(Intent(OVERLAY_STATE_CHANGED))
    }

    /**
     * No events are handled; the service is used only for the receiver it hosts.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}

    override fun onDestroy() {
        // The null check skips unregistering when onServiceConnected never ran; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        overlayReceiver?.let { unregisterReceiver(it) }
        overlayReceiver = null
        super.onDestroy()
    }
}
