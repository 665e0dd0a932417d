/*
 * Covers the overlay path: the display-over-other-apps switch, the accessibility service that
 * starts and stops WallpaperWindowService, the window service itself, and the boot receiver that
 * schedules it. With accessibility on in Settings.Secure, the switch broadcasts
 * OVERLAY_CHANGE_DISPLAY_STATE; with it off, the switch shows ConfirmAccessibilityDialog instead.
 * The accessibility service reacts to that broadcast and to STOP_OVERLAY by starting or stopping
 * the window service, then reports with OVERLAY_STATE_CHANGED, which makes Home hide its own
 * preview. The window service adds an untouchable view sized from the stored screen size, keeps
 * isDisplayOverOtherApp in step with its lifetime, and applies edge broadcasts to that view.
 */
package trp.kpl.a8.edge

import android.app.AlarmManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers
import trp.kpl.a8.AppStart
import trp.kpl.a8.R
import trp.kpl.a8.app.dialog.ConfirmAccessibilityDialog
import trp.kpl.a8.services.WallpaperAccessibilityService
import trp.kpl.a8.services.WallpaperWindowService
import trp.kpl.a8.util.AppPermissionUtil
import trp.kpl.a8.util.BroadcastAction
import trp.kpl.a8.util.Constant

@RunWith(RobolectricTestRunner::class)
class OverlayTest {

    /** What the system does when the user turns the app's accessibility service on. */
    private fun enableAccessibility() {
        val resolver = EdgeKit.app.contentResolver
        // Writes the two secure settings the system keeps for enabled accessibility services. The
        // service entry uses the package/class form that the system list uses.
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(
            resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${EdgeKit.app.packageName}/${WallpaperAccessibilityService::class.java.name}"
        )
    }

    private fun connectAccessibilityService(): WallpaperAccessibilityService {
        val service = Robolectric.buildService(WallpaperAccessibilityService::class.java).create().get()
        // onServiceConnected is called by reflection, standing in for the system connecting the
        // service. The tests need it connected before they send broadcasts to it.
        ReflectionHelpers.callInstanceMethod<Any>(service, "onServiceConnected")
        return service
    }

    // Job 8
    @Test
    fun switchWithAccessibilityOnShowsTheOverlayAndHomeHidesItsPreview() {
        enableAccessibility()
        assertTrue(AppPermissionUtil.isAccessibilitySettingsOn(EdgeKit.app))
        val (activity, edge) = EdgeKit.toEdgeTab()
        // The service is connected after the tab opens, so the only display-state broadcast that
        // follows is the switch's.
        connectAccessibilityService()
        // Before the switch is used, Home shows its own edge preview.
        assertEquals(View.VISIBLE, EdgeKit.homeEdgeView(activity).visibility)

        edge.binding.swDisplayOverOtherApp.performClick()
        // The default is false, so only an explicit true from the switch passes.
        assertTrue(EdgeKit.broadcasts(Constant.OVERLAY_CHANGE_DISPLAY_STATE).single().getBooleanExtra(Constant.OVERLAY_CHANGE_DISPLAY_STATE, false))
        // the broadcast reaches the accessibility service, which starts the overlay service; the system
        // runs that start before it delivers the service's "overlay_state_changed"
        var steps = 0
        // Polls up to 1000 times, idling 5 ms and sleeping 2 ms each time, until a service start
        // is recorded. The bound keeps a start that never comes from hanging the test;
        // nextStartedService then fails on null.
        while (shadowOf(EdgeKit.app).peekNextStartedService() == null && steps++ < 1000) {
            AppStart.idle(5)
            Thread.sleep(2)
        }
        val start = shadowOf(EdgeKit.app).nextStartedService
        assertEquals(WallpaperWindowService::class.java.name, start.component!!.className)
        // Robolectric only records the start request, so the service is built from that intent and
        // its onCreate and onStartCommand are run by hand.
        val overlay = Robolectric.buildService(WallpaperWindowService::class.java, start).create().startCommand(0, 1).get()
        assertTrue(EdgeKit.prefs().isDisplayOverOtherApp)
        val params = EdgeKit.overlayView(overlay).layoutParams as WindowManager.LayoutParams
        // sized from the screen size MainActivity stored under "width"/"height"
        assertTrue(EdgeKit.prefs().screenWidth > 0)
        assertEquals(EdgeKit.prefs().screenWidth, params.width)
        assertEquals(EdgeKit.prefs().screenHeight, params.height)

        // "overlay_state_changed" makes Home re-check its preview; Robolectric may hand the service's
        // report to Home before the service above was created, so it is delivered again after it,
        // in the order the system keeps
        assertEquals(1, EdgeKit.broadcasts(Constant.OVERLAY_STATE_CHANGED).size)
        EdgeKit.app.sendBroadcast(Intent(Constant.OVERLAY_STATE_CHANGED))
        // Home's visibility changes on a later pass of the loop, hence the wait.
        EdgeKit.waitFor { EdgeKit.homeEdgeView(activity).visibility == View.GONE }
        assertEquals(View.GONE, EdgeKit.homeEdgeView(activity).visibility)
    }

    @Test
    fun switchWithAccessibilityOffAsksAndAcceptOpensSettings() {
        // Accessibility is off by default, so the switch shows the dialog and sends no
        // display-state broadcast.
        val (activity, edge) = EdgeKit.toEdgeTab()
        edge.binding.swDisplayOverOtherApp.performClick()
        AppStart.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ConfirmAccessibilityDialog)
        assertTrue(EdgeKit.broadcasts(Constant.OVERLAY_CHANGE_DISPLAY_STATE).isEmpty())

        // Accept opens the accessibility settings by their action, records that the user went to
        // set it up, and closes the dialog.
        dialog.findViewById<TextView>(R.id.tvAccept).performClick()
        AppStart.idle()
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        assertTrue(EdgeKit.prefs().isUserSettingDisplayOverOtherApp)
        assertFalse(dialog.isShowing)

        // the settings screen as a device declares it, by its action alone, is found and opened
        val settings = ComponentName("com.android.settings", "com.android.settings.AccessibilitySettings")
        shadowOf(EdgeKit.app.packageManager).addActivityIfNotPresent(settings)
        shadowOf(EdgeKit.app.packageManager).addIntentFilterForActivity(settings,
            IntentFilter(Settings.ACTION_ACCESSIBILITY_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // checkActivities(true) makes Robolectric refuse intents that resolve to no activity. The
        // launch below therefore succeeds only because the filter just added matches the action
        // with the default category.
        shadowOf(EdgeKit.app).checkActivities(true)
        AppPermissionUtil.requestAccessibilitySetting(activity)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun denyingTheAccessibilityDialogUnchecksTheSwitch() {
        val (activity, edge) = EdgeKit.toEdgeTab()
        edge.binding.swDisplayOverOtherApp.performClick()
        AppStart.idle()
        // The switch is already checked while the dialog is up. Cancel turns it back off, opens
        // nothing and leaves the user-setting flag false.
        assertTrue(edge.binding.swDisplayOverOtherApp.isChecked)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvCancel).performClick()
        AppStart.idle()
        assertFalse(edge.binding.swDisplayOverOtherApp.isChecked)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(EdgeKit.prefs().isUserSettingDisplayOverOtherApp)
    }

    @Test
    fun accessibilityServiceStopsTheOverlayOnFalseAndOnStopOverlayTurnsItselfOff() {
        // Only the accessibility service runs here; the window service is never created, so stops
        // are checked as requests the shadow app recorded.
        connectAccessibilityService()
        val app = EdgeKit.app

        // An extra of false asks for the overlay to stop. The test expects a recorded stop of
        // WallpaperWindowService, no start, and one OVERLAY_STATE_CHANGED report.
        app.sendBroadcast(Intent(Constant.OVERLAY_CHANGE_DISPLAY_STATE).putExtra(Constant.OVERLAY_CHANGE_DISPLAY_STATE, false))
        AppStart.idle()
        assertEquals(WallpaperWindowService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(1, EdgeKit.broadcasts(Constant.OVERLAY_STATE_CHANGED).size)

        // STOP_OVERLAY has the same effect without any extra and adds a second report.
        app.sendBroadcast(Intent(Constant.STOP_OVERLAY))
        AppStart.idle()
        assertEquals(WallpaperWindowService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(2, EdgeKit.broadcasts(Constant.OVERLAY_STATE_CHANGED).size)
    }

    @Test
    fun overlayServiceRunsInTheForegroundAppliesBroadcastsAndUndoesItAllWhenDestroyed() {
        // The screen size is stored before the service starts, so the layout params can be checked
        // against 500 by 900.
        EdgeKit.prefs().screenWidth = 500
        EdgeKit.prefs().screenHeight = 900
        val controller = Robolectric.buildService(WallpaperWindowService::class.java).create().startCommand(0, 1)
        val service = controller.get()
        val view = EdgeKit.overlayView(service)
        // The window-manager shadow lists the views added, which shows the overlay view is added
        // on start and removed on destroy.
        val wm = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE))
        assertTrue(wm.views.contains(view))
        assertEquals(WallpaperWindowService.FOREGROUND_SERVICE_ID, shadowOf(service).lastForegroundNotificationId)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertTrue(EdgeKit.prefs().isDisplayOverOtherApp)
        val params = view.layoutParams as WindowManager.LayoutParams
        assertEquals(500, params.width)
        assertEquals(900, params.height)
        // FLAG_NOT_TOUCHABLE lets touches pass through the overlay to the apps beneath it.
        assertTrue(params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        // the window type the system accepts for an app's overlay
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type)
        // any later start asks, as the first, to be started again after the process is killed
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2))

        // Width arrives in CHANGE_VALUE, while the border size is read again from prefs when
        // CHANGE_BORDER arrives.
        EdgeKit.app.sendBroadcast(Intent(BroadcastAction.CHANGE_NOTCH_WIDTH.value).putExtra(Constant.CHANGE_VALUE, 90))
        AppStart.idle()
        assertEquals(90, EdgeKit.field<Int>(EdgeKit.impl(view), "notchWidth"))
        EdgeKit.prefs().edgeBorderSize = 41f
        EdgeKit.app.sendBroadcast(Intent(BroadcastAction.CHANGE_BORDER.value))
        AppStart.idle()
        assertEquals(41f, EdgeKit.field<Float>(EdgeKit.impl(view), "borderSize"), 0.001f)

        // destroy() must undo the start: the view is removed, the stored flag is cleared and the
        // receivers are unregistered.
        controller.destroy()
        assertFalse(wm.views.contains(view))
        assertFalse(EdgeKit.prefs().isDisplayOverOtherApp)
        assertTrue(shadowOf(EdgeKit.app).getReceiversForIntent(Intent(BroadcastAction.CHANGE_BORDER.value)).isEmpty())
    }

    @Test
    fun bootSchedulesTheOverlayTenSecondsLaterOnlyWhenItWasOn() {
        val app = EdgeKit.app
        // The alarm shadow lists the alarms set so far, so the test can see both the absence of an
        // alarm and the single expected one.
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        // With the stored flag off, boot schedules nothing.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppStart.idle()
        assertTrue(alarms.scheduledAlarms.isEmpty())

        EdgeKit.prefs().isDisplayOverOtherApp = true
        // The time is taken before sending, so the trigger can be checked as about ten seconds
        // later, within a one-second margin either way.
        val before = System.currentTimeMillis()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppStart.idle()
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertTrue(alarm.triggerAtTime - before in 9_000L..11_000L)
        // The PendingIntent shadow exposes its saved intent and whether it targets a service.
        // Together they show the alarm starts WallpaperWindowService directly.
        val target = shadowOf(alarm.operation).savedIntent
        assertTrue(shadowOf(alarm.operation).isServiceIntent)
        assertEquals(WallpaperWindowService::class.java.name, target.component!!.className)
    }
}
