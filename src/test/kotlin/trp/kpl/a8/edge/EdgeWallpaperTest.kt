/*
 * Follows the edge wallpaper from the edge tab through to its engine. The enable switch opens the
 * system live-wallpaper preview for AppWallpaperService, and the returned result decides the
 * switch state, the stored background and the dialog shown. The system picker is played by
 * Robolectric. previewIntent takes the launched intent, setLiveWallpaper makes a service current
 * as a confirmed pick would, and receiveResult returns the outcome. The engine test builds the
 * service by hand, gives it a SurfaceHolder backed by a bitmap, then follows visibility changes
 * and each edge broadcast into the engine's private state.
 */
package trp.kpl.a8.edge

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.Surface
import android.view.SurfaceHolder
import android.widget.TextView
import java.io.File
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.util.ReflectionHelpers
import trp.kpl.a8.AppStart
import trp.kpl.a8.MainActivity
import trp.kpl.a8.R
import trp.kpl.a8.account.Account
import trp.kpl.a8.app.edge_lighting.view.manager.ChangeWallpaperManager
import trp.kpl.a8.app.magical_live.lib.GLWallpaperService
import trp.kpl.a8.models.EdgeColor
import trp.kpl.a8.services.AppWallpaperService
import trp.kpl.a8.util.BroadcastAction
import trp.kpl.a8.util.Constant

@RunWith(RobolectricTestRunner::class)
class EdgeWallpaperTest {

    private fun previewIntent(activity: MainActivity): Intent {
        // Takes, rather than peeks at, the next activity started for a result. It checks that this
        // is the change-live-wallpaper action aimed at AppWallpaperService and returns the intent
        // so the test can answer it. Calling it twice therefore needs two launches.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(started)
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.action)
        val component = started.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        assertEquals(AppWallpaperService::class.java.name, component!!.className)
        return started.intent
    }

    /** What the system picker does when the user confirms: the live wallpaper becomes the current one. */
    private fun setLiveWallpaper(service: Class<*>) {
        // setWallpaperComponent is guarded by this platform permission, so the permission is
        // granted first.
        shadowOf(EdgeKit.app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        WallpaperManager.getInstance(EdgeKit.app).setWallpaperComponent(ComponentName(EdgeKit.app, service))
    }

    // Job 7
    @Test
    fun enableSwitchOpensTheLivePreviewAndItsResultSyncsSwitchesAndShowsSuccess() {
        // A magical live id is stored first, so the test can see it cleared once the edge
        // wallpaper is set.
        EdgeKit.prefs().setString("active_magical_live_id", "magical_1")
        val (activity, edge) = EdgeKit.toEdgeTab()
        val b = edge.binding

        // Turning the switch on first broadcasts that the overlay display is off, then opens the
        // preview.
        b.swEnableWallpaper.performClick()
        AppStart.idle()
        val overlayOff = EdgeKit.broadcasts(Constant.OVERLAY_CHANGE_DISPLAY_STATE).single()
        // The default is true, so a missing extra fails the check; an explicit false must have
        // been sent.
        assertFalse(overlayOff.getBooleanExtra(Constant.OVERLAY_CHANGE_DISPLAY_STATE, true))
        val intent = previewIntent(activity)

        // The wallpaper is made current before the result arrives, the order in which a device's
        // picker sets it and then returns.
        setLiveWallpaper(AppWallpaperService::class.java)
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
        AppStart.idle()

        assertTrue(b.swEnableWallpaper.isChecked)
        assertFalse(b.swDisplayOverOtherApp.isChecked)
        assertEquals("", EdgeKit.prefs().getString("active_magical_live_id"))
        // The success dialog is the latest one shown. Its message is compared with the string
        // resource, not with a literal.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(
            activity.getString(R.string.set_wallpaper_success),
            dialog.findViewById<TextView>(R.id.txtMessage).text.toString()
        )
        // Pressing OK in the dialog is expected to lead to an interstitial, which the Account
        // helper checks.
        Account.pressOkAndExpectInterstitial()
    }

    @Test
    fun previewLeftWithoutTheEdgeWallpaperClearsTheBackgroundAndTheSwitch() {
        // A stored background path is set up so the cancelled preview can be seen clearing it.
        EdgeKit.prefs().edgeBackgroundImage = "/data/bg.jpg"
        val (activity, edge) = EdgeKit.toEdgeTab()
        edge.binding.swEnableWallpaper.performClick()
        AppStart.idle()
        val intent = previewIntent(activity)

        // RESULT_CANCELED arrives without the edge wallpaper having been made current. The switch
        // therefore goes off, the background is dropped and one CHANGE_BACKGROUND broadcast goes
        // out.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null)
        AppStart.idle()

        assertFalse(edge.binding.swEnableWallpaper.isChecked)
        assertNull(EdgeKit.prefs().edgeBackgroundImage)
        assertEquals(1, EdgeKit.broadcasts(BroadcastAction.CHANGE_BACKGROUND.value).size)
    }

    @Test
    fun turningTheSwitchOffDropsTheEdgeWallpaperState() {
        // The edge wallpaper is both the current component and a running service, so the tab opens
        // with the switch on.
        setLiveWallpaper(AppWallpaperService::class.java)
        EdgeKit.setRunning(AppWallpaperService::class.java)
        EdgeKit.prefs().setString("active_magical_live_id", "magical_1")
        // the overlay flag is still stored, but accessibility was turned off in the settings
        EdgeKit.prefs().isDisplayOverOtherApp = true
        val (_, edge) = EdgeKit.toEdgeTab()
        assertTrue(edge.binding.swEnableWallpaper.isChecked)

        // Switching off needs no dialog. The edge state is dropped at once, including the
        // background-image switch and the magical id.
        edge.binding.swEnableWallpaper.performClick()
        AppStart.idle()

        assertFalse(edge.binding.swEnableWallpaper.isChecked)
        assertFalse(edge.binding.swSetBackgroundImage.isChecked)
        assertEquals("", EdgeKit.prefs().getString("active_magical_live_id"))
    }

    @Test
    fun aRunningMagicalLiveWallpaperAsksFirst() {
        // Only the GL magical-live service is marked running, so turning the edge switch on must
        // ask before it replaces that wallpaper.
        EdgeKit.setRunning(GLWallpaperService::class.java)
        EdgeKit.prefs().setString("active_magical_live_id", "magical_1")
        val (activity, edge) = EdgeKit.toEdgeTab()

        edge.binding.swEnableWallpaper.performClick()
        AppStart.idle()
        // Peeks rather than takes: nothing may be launched until the dialog is answered.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        var dialog = ShadowDialog.getLatestDialog()
        // Cancel turns the switch back off and still launches nothing.
        dialog.findViewById<TextView>(R.id.tvCancel).performClick()
        AppStart.idle()
        assertFalse(edge.binding.swEnableWallpaper.isChecked)
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())

        edge.binding.swEnableWallpaper.performClick()
        AppStart.idle()
        dialog = ShadowDialog.getLatestDialog()
        // Continue clears the magical id and then opens the same preview, which previewIntent
        // checks.
        dialog.findViewById<TextView>(R.id.tvContinue).performClick()
        AppStart.idle()
        assertEquals("", EdgeKit.prefs().getString("active_magical_live_id"))
        previewIntent(activity)
    }

    /** A surface whose canvas draws into a bitmap, as the wallpaper host hands one to the engine. */
    private class Holder(w: Int, h: Int) : SurfaceHolder {
        /**
         * Every frame lands in this one bitmap. Each lockCanvas wraps it in a fresh Canvas and
         * keeps that canvas, so the test can inspect the shadow of the last frame drawn.
         */
        val target: Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        /**
         * Counts unlockCanvasAndPost calls, that is, frames the engine finished. The test uses it
         * to tell whether the draw loop is running.
         */
        var posted = 0
        var canvas = Canvas(target)
        override fun lockCanvas(): Canvas { canvas = Canvas(target); return canvas }
        override fun lockCanvas(dirty: Rect?): Canvas = lockCanvas()
        override fun unlockCanvasAndPost(canvas: Canvas) { posted++ }
        override fun addCallback(callback: SurfaceHolder.Callback?) {}
        override fun removeCallback(callback: SurfaceHolder.Callback?) {}
        override fun isCreating() = false
        override fun setType(type: Int) {}
        override fun setFixedSize(width: Int, height: Int) {}
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) {}
        override fun setKeepScreenOn(screenOn: Boolean) {}
        /**
         * No Surface object is given, so the test relies on the engine drawing only through
         * lockCanvas.
         */
        override fun getSurface(): Surface? = null
        /**
         * The frame matches the bitmap, so it agrees with the 300 by 600 size passed to
         * onSurfaceChanged.
         */
        override fun getSurfaceFrame() = Rect(0, 0, target.width, target.height)
    }

    private fun backgroundFile(): String {
        // Writes a blank 40 by 60 PNG into the cache directory with ImageIO, so the stored
        // background is a real file that can be decoded.
        val file = File(EdgeKit.app.cacheDir, "bg.png")
        ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", file)
        return file.absolutePath
    }

    // Job 7: the engine
    @Test
    fun engineDrawsStoredBackgroundAndEdgeWhileVisibleAndFollowsEveryBroadcast() {
        val prefs = EdgeKit.prefs()
        prefs.edgeBackgroundImage = backgroundFile()
        prefs.edgeBorderSize = 18f
        prefs.saveSelectedEdgeColor(EdgeColor("c", "", "", "#FF0000", "#0000FF", "", ""))
        // The service is created without being bound. Its engine is driven by calling the
        // lifecycle methods in the order a host would: onCreate, onSurfaceChanged, then visibility
        // changes.
        val service = Robolectric.buildService(AppWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine()
        val holder = Holder(300, 600)
        engine.onCreate(holder)
        engine.onSurfaceChanged(holder, 0, 300, 600)
        // changeManager and bitmap are private and read by reflection. The edge drawing state
        // lives in the implementation that the manager holds.
        val manager: ChangeWallpaperManager = ReflectionHelpers.getField(engine, "changeManager")
        val impl = EdgeKit.impl(manager)
        // The background bitmap is not ready at once, so the test waits for it before checking any
        // drawing.
        EdgeKit.waitFor { ReflectionHelpers.getField<Bitmap?>(engine, "bitmap") != null }

        // hidden: nothing is drawn
        AppStart.idle(300)
        // 300 ms of idle time with the engine never made visible must post no frame.
        assertEquals(0, holder.posted)

        engine.onVisibilityChanged(true)
        AppStart.idle(50)
        assertTrue(holder.posted > 0)
        // The legacy canvas shadow records draw calls. Its description names a drawn Bitmap, the
        // background, and its path history holds the edge stroke, whose width is the stored 18.
        val canvas = shadowOf(holder.canvas) as ShadowLegacyCanvas
        assertTrue(canvas.description, canvas.description.contains("Bitmap"))
        assertTrue(canvas.pathPaintHistoryCount > 0)
        assertEquals(18f, canvas.getDrawnPathPaint(0).strokeWidth, 0.001f)
        assertArrayEquals(EdgeKit.prefs().selectedEdgeColor!!.getColorIntArray(), EdgeKit.field<IntArray>(impl, "colors"))

        // hidden again: the loop stops
        engine.onVisibilityChanged(false)
        // The frame count is taken right after hiding, and 100 ms more of idle time must not add
        // to it.
        val frames = holder.posted
        AppStart.idle(100)
        assertEquals(frames, holder.posted)

        // Sends an action through the app, adding the value under CHANGE_VALUE when one is given.
        // It then idles so receivers run before the next check.
        fun send(action: BroadcastAction, value: Int? = null) {
            val i = Intent(action.value)
            if (value != null) i.putExtra(Constant.CHANGE_VALUE, value)
            EdgeKit.app.sendBroadcast(i)
            AppStart.idle()
        }
        // Colour, border, notch, shape and background broadcasts carry no data, so prefs change
        // before each send and the engine picks the new values up. Notch width and height are the
        // exception and travel as the extra.
        prefs.saveSelectedEdgeColor(EdgeColor("d", "", "", "#00FF00", "#FFFFFF", "#000000", ""))
        send(BroadcastAction.CHANGE_COLORS)
        assertArrayEquals(prefs.selectedEdgeColor!!.getColorIntArray(), EdgeKit.field<IntArray>(impl, "colors"))

        prefs.edgeSpeed = 9f
        prefs.edgeBorderSize = 33f
        prefs.edgeTopRadius = 120
        send(BroadcastAction.CHANGE_BORDER)
        assertEquals(9f, EdgeKit.field<Float>(impl, "speed"), 0.001f)
        assertEquals(33f, EdgeKit.field<Float>(impl, "borderSize"), 0.001f)
        assertEquals(120, impl.topRadius)

        prefs.enableNotch = true
        prefs.edgeNotchTopRadius = 12
        send(BroadcastAction.CHANGE_NOTCH)
        assertTrue(EdgeKit.field(impl, "enableNotch"))
        assertEquals(12, EdgeKit.field<Int>(impl, "notchTopRadius"))
        send(BroadcastAction.CHANGE_NOTCH_WIDTH, 210)
        assertEquals(210, EdgeKit.field<Int>(impl, "notchWidth"))
        send(BroadcastAction.CHANGE_NOTCH_HEIGHT, 66)
        assertEquals(66, EdgeKit.field<Int>(impl, "notchHeight"))

        prefs.edgeBorderType = "file:///android_asset/border_types/icon_border_5.png"
        send(BroadcastAction.CHANGE_SHAPE)
        // The shape bitmap arrives later, hence the wait.
        EdgeKit.waitFor { EdgeKit.field<Bitmap?>(impl, "borderBitmap") != null }
        assertNotNull(EdgeKit.field<Bitmap?>(impl, "borderBitmap"))

        prefs.edgeBackgroundImage = null
        // Clearing the stored background and broadcasting drops the engine's bitmap with no wait.
        send(BroadcastAction.CHANGE_BACKGROUND)
        assertNull(ReflectionHelpers.getField<Bitmap?>(engine, "bitmap"))

        // Destroying the engine must unregister its receivers, so none is left for CHANGE_COLORS.
        engine.onDestroy()
        assertTrue(shadowOf(EdgeKit.app).getReceiversForIntent(Intent(BroadcastAction.CHANGE_COLORS.value)).isEmpty())
    }
}
