/*
 * Drives the Edge Lighting tab's background-image flows end to end: a gallery pick that a stored
 * subscription must unlock, cropping, a catalog thumbnail served by a local MockWebServer, and
 * switching the background off. Each test starts the app through AppStart, may splice entries into
 * the static HomeFragment.resource catalog, and clicks real views. It then checks the stored
 * edgeBackgroundImage path, the switch state and the live-wallpaper preview intent. Two tests end
 * by running AppWallpaperService's engine on a RecordingHolder to see which bitmaps reach the
 * canvas. The catalog is cleared before each test and any server is shut down after it.
 */
package trp.kpl.a8.media

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import trp.kpl.a8.AppStart
import trp.kpl.a8.MainActivity
import trp.kpl.a8.R
import trp.kpl.a8.app.crop_image.CropImageActivity
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.app.subscription.SubscriptionActivity
import trp.kpl.a8.extension.getImageDir
import trp.kpl.a8.models.EdgeBackgroundImage
import trp.kpl.a8.models.Subscription
import trp.kpl.a8.models.WallpaperRail
import trp.kpl.a8.services.AppWallpaperService

@RunWith(RobolectricTestRunner::class)
class BackgroundImageTest {
    private var server: MockWebServer? = null

    @Before
    fun freshCatalog() {
        // HomeFragment.resource is static and outlives a test, so a catalog edited by an earlier
        // test would otherwise carry over; tests read it back only after AppStart.toHome() has
        // filled it.
        HomeFragment.resource = null
    }

    @After
    fun stopServer() {
        // Only tests that assigned server have one to stop.
        server?.shutdown()
    }

    /**
     * Needed by the gallery flow, which opens SubscriptionActivity instead of the picker when
     * nothing is stored (see the first test).
     */
    private fun subscribe() {
        // The Subscription is serialised with Gson and written as the stored subscription info,
        // the form storage reads it back in.
        Media.storage().subscriptionInfo = Gson().toJson(
            Subscription("GPA.1", Media.app.packageName, "sub", 1L, 0, "token", 1, true, true)
        )
    }

    /**
     * The preview the app opens after a background is set is the system live-wallpaper change
     * screen, aimed at AppWallpaperService.
     */
    private fun assertPreviewOfEdgeWallpaper(intent: Intent) {
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.action)
        assertEquals(
            ComponentName(Media.app, AppWallpaperService::class.java),
            intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
    }

    /** Starts AppWallpaperService's engine on a recording surface, as the wallpaper host does. */
    private fun startEdgeEngine(holder: RecordingHolder): WallpaperService.Engine {
        // setupService creates the service and runs its onCreate, so the engine is made by a
        // service that is already attached to the application.
        val service = Robolectric.setupService(AppWallpaperService::class.java)
        val engine = service.onCreateEngine()
        engine.onCreate(holder)
        engine.onSurfaceCreated(holder)
        // The 120×200 size matches the RecordingHolder that both callers build.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 120, 200)
        // Visibility is reported last, after the surface exists and has a size, in the order a
        // wallpaper host reports them.
        engine.onVisibilityChanged(true)
        return engine
    }

    @Test
    fun galleryWithoutSubscriptionOpensOnlyTheSubscriptionScreen() {
        // Storage permission is granted first, so the missing subscription is the only thing the
        // click can stop on.
        Media.grantStorage()
        val activity = AppStart.toHome().get()
        Media.selectTab(activity, 1)
        val shadow = shadowOf(activity)
        // Drops the launches made during start-up, so the next started activity can only come from
        // the click below.
        Media.drainStarted(activity)

        Media.edge(activity).binding.vChooseImageFromGallery.performClick()
        AppStart.idle(16)

        // The click must start exactly one activity, the subscription screen, and no picker after
        // it; nothing is stored as a background.
        val started = shadow.nextStartedActivityForResult
        assertEquals(SubscriptionActivity::class.java.name, started.intent.component?.className)
        assertNull(shadow.nextStartedActivityForResult)
        assertNull(Media.storage().edgeBackgroundImage)
    }

    @Test
    fun galleryImageIsCroppedStoredPreviewedAndDrawnByTheEngine() {
        // With a subscription stored, the same button opens the system content picker, restricted
        // to images.
        subscribe()
        Media.grantStorage()
        val activity: MainActivity = AppStart.toHome().get()
        Media.selectTab(activity, 1)
        val shadow = shadowOf(activity)

        Media.edge(activity).binding.vChooseImageFromGallery.performClick()
        AppStart.idle(20)
        val pick = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)

        val picked = Uri.fromFile(File(Media.app.getExternalFilesDir(null), "picked.png").apply { writeBytes(Media.png(40, 30, 0xFF0000)) })
        // Feeds the picker result back to the activity as if the user had chosen that file.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        AppStart.idle(20)

        val crop = shadow.nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component?.className)
        // Robolectric records the launch but does not run it, so the crop screen is built from the
        // exact intent the app sent.
        val cropActivity = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        AppStart.idle(20)
        val cropView = cropActivity.findViewById<CropImageView>(R.id.imgCrop)
        AppStart.idle(20)
        // The picked image must have loaded into the crop view before Done is tapped; otherwise
        // there would be nothing to crop.
        assertNotNull(cropView.drawable)
        cropActivity.findViewById<View>(R.id.tvDone).performClick()
        AppStart.idle(20)

        assertTrue(cropActivity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(cropActivity).resultCode)
        val result = shadowOf(cropActivity).resultIntent
        // The result carries the cropped file's path under "crop_image_path", and the file is
        // written to the app's cache dir.
        val cropped = File(result.getStringExtra("crop_image_path")!!)
        assertEquals(Media.app.cacheDir.absolutePath, cropped.parentFile!!.absolutePath)
        // The first two bytes 0xFF 0xD8 are the JPEG start-of-image marker, so the crop is stored
        // as JPEG although a PNG was picked.
        val head = cropped.readBytes().take(2).map { it.toInt() and 0xFF }
        assertEquals(listOf(0xFF, 0xD8), head)

        // Passes the crop result back to the activity that asked for it; only then is the path
        // stored, the switch set and the preview opened.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, result)
        AppStart.idle(20)
        assertEquals(cropped.absolutePath, Media.storage().edgeBackgroundImage)
        assertTrue(Media.edge(activity).binding.swSetBackgroundImage.isChecked)
        assertPreviewOfEdgeWallpaper(shadow.nextStartedActivityForResult.intent)

        val holder = RecordingHolder(120, 200)
        startEdgeEngine(holder)
        // The drawn bitmap is 40×30, the picked image's size, on a 120×200 surface.
        assertTrue(Media.waitFor { holder.drawn.isNotEmpty() })
        assertEquals(40, holder.drawn.last().width)
        assertEquals(30, holder.drawn.last().height)
    }

    @Test
    fun catalogThumbnailIsDownloadedStoredCheckedPreviewedAndSwitchedOff() {
        // The full image (24×16) and the thumbnail (8×8) differ, so the saved bytes show which URL
        // was downloaded.
        val full = Media.png(24, 16, 0x00FF00)
        // "/o/bg%2Fsea.png?alt=media" holds an encoded slash and a query; it is saved as
        // bg-sea.png (see DownloadRulesTest).
        val srv = Media.server(
            mapOf("/small/sea.png" to Media.png(8, 8, 0x0000FF), "/o/bg%2Fsea.png?alt=media" to full)
        ).also { server = it }
        Media.grantStorage()
        val activity = AppStart.toHome().get()
        val loaded = HomeFragment.resource!!
        val sea = Media.wallpaper("bg_srv_1", srv.url("/small/sea.png").toString(), srv.url("/o/bg%2Fsea.png?alt=media").toString())
        // The server's category goes first, so its rail and its one item sit at position 0 of the
        // lists below.
        val categories = listOf(EdgeBackgroundImage(listOf(WallpaperRail(null, listOf(sea), "Sea")), "Server", 1)) +
            loaded.backgroundImages
        // copy swaps only backgroundImages and keeps the rest of the loaded catalog.
        HomeFragment.resource = loaded.copy(backgroundImages = categories)

        Media.selectTab(activity, 1)
        Media.drainStarted(activity)
        val edge = Media.edge(activity)
        // The type list shows one entry per category, the loaded ones plus the added one.
        assertEquals(categories.size, edge.binding.rvImageType.adapter!!.itemCount)
        val rail = Media.itemView(edge.binding.rvImages, 0).findViewById<RecyclerView>(R.id.rvBackgroundImage)
        val item = Media.itemView(rail, 0)
        // Taps on a thumbnail that has not loaded are ignored (last test), so the thumbnail must
        // finish first.
        assertTrue(Media.waitFor { sea.loadSuccess })

        item.findViewById<View>(R.id.imgBackgroundImage).performClick()
        // The full image is downloaded on another thread, so the test polls storage instead of
        // idling a fixed time.
        assertTrue(Media.waitFor { Media.storage().edgeBackgroundImage != null })
        val saved = File(Media.app.getImageDir(), "bg-sea.png")
        assertEquals(saved.absolutePath, Media.storage().edgeBackgroundImage)
        // The saved file holds the full image's bytes, not the thumbnail's.
        assertArrayEquals(full, saved.readBytes())
        AppStart.idle(20)
        assertTrue(edge.binding.swSetBackgroundImage.isChecked)
        // The item is fetched again, because the adapter may have rebound it to show the check
        // mark.
        assertEquals(View.VISIBLE, Media.itemView(rail, 0).findViewById<View>(R.id.imgChecked).visibility)
        assertPreviewOfEdgeWallpaper(shadowOf(activity).nextStartedActivityForResult.intent)

        // The engine draws the stored image until the user turns the background switch off.
        val holder = RecordingHolder(120, 200)
        startEdgeEngine(holder)
        assertTrue(Media.waitFor { holder.drawn.isNotEmpty() })
        edge.binding.swSetBackgroundImage.performClick()
        AppStart.idle(16)
        assertNull(Media.storage().edgeBackgroundImage)
        assertFalse(edge.binding.swSetBackgroundImage.isChecked)
        // Counts are taken after the switch is off: later frames are still posted, but none draws
        // a bitmap.
        val drawnBefore = holder.drawn.size
        val framesBefore = holder.frames
        AppStart.idle(64)
        assertTrue(holder.frames > framesBefore)
        assertEquals(drawnBefore, holder.drawn.size)
    }

    @Test
    fun thumbnailThatDidNotLoadIgnoresTaps() {
        // Only the first thumbnail is served, so "/small/gone.png" gets a 404 and that item never
        // loads.
        val srv = Media.server(mapOf("/small/ok.png" to Media.png(8, 8, 0x0000FF))).also { server = it }
        Media.grantStorage()
        val activity = AppStart.toHome().get()
        val loaded = HomeFragment.resource!!
        val ok = Media.wallpaper("bg_ok", srv.url("/small/ok.png").toString(), srv.url("/o/ok.png").toString())
        val broken = Media.wallpaper("bg_broken", srv.url("/small/gone.png").toString(), srv.url("/o/gone.png").toString())
        HomeFragment.resource = loaded.copy(
            backgroundImages = listOf(EdgeBackgroundImage(listOf(WallpaperRail(listOf(ok, broken), null, "Rail")), "Server", 1))
        )

        Media.selectTab(activity, 1)
        val edge = Media.edge(activity)
        val rail = Media.itemView(edge.binding.rvImages, 0).findViewById<RecyclerView>(R.id.rvBackgroundImage)
        val brokenView = Media.itemView(rail, 1)
        // Waits until the good thumbnail has loaded and the broken one has been requested, so its
        // load has been tried.
        assertTrue(Media.waitFor { ok.loadSuccess && "/small/gone.png" in Media.requested })
        AppStart.idle(16)
        val shadow = shadowOf(activity)
        Media.drainStarted(activity)

        brokenView.findViewById<View>(R.id.imgBackgroundImage).performClick()
        // Real time passes too, giving a download started on another thread the chance to reach
        // the server.
        Thread.sleep(200)
        AppStart.idle(16)

        assertFalse(broken.loadSuccess)
        // The tap on the broken item fetched nothing, stored nothing and opened no preview.
        assertFalse("/o/gone.png" in Media.requested)
        assertNull(Media.storage().edgeBackgroundImage)
        assertNull(shadow.nextStartedActivityForResult)
    }
}
