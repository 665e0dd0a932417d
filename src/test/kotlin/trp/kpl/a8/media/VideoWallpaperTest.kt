/*
 * Covers two video wallpaper flows: Edge Lighting presets, played by PresetWallpaperService, and
 * Magical Live items, played by GLWallpaperService. Each test starts the app, puts a server-backed
 * item into the static HomeFragment.resource catalog and taps it. The flow is then followed
 * through loading or confirm dialogs, the download, storage and the system live-wallpaper picker,
 * whose result is fed back with receiveResult. The running-service list set on
 * ShadowActivityManager decides whether the other wallpaper's confirm dialog comes first.
 * playEngine finally runs the matching engine and checks that its MediaPlayer loops the stored
 * file.
 */
package trp.kpl.a8.media

import android.app.Activity
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import trp.kpl.a8.AppStart
import trp.kpl.a8.MainActivity
import trp.kpl.a8.R
import trp.kpl.a8.account.Account
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.app.magical_live.lib.GLWallpaperService
import trp.kpl.a8.extension.getImageDir
import trp.kpl.a8.models.Preset
import trp.kpl.a8.models.Wallpaper
import trp.kpl.a8.services.AppWallpaperService
import trp.kpl.a8.services.PresetWallpaperService

@RunWith(RobolectricTestRunner::class)
class VideoWallpaperTest {
    private var server: MockWebServer? = null

    @Before
    fun freshCatalog() {
        // The catalog is static and one test edits it in place, so it is cleared to make the app
        // load a fresh one.
        HomeFragment.resource = null
    }

    @After
    fun stopServer() {
        server?.shutdown()
    }

    /**
     * Replaces ShadowActivityManager's list of running services with the given classes; with no
     * arguments, nothing appears to run.
     */
    private fun running(vararg services: Class<*>) {
        val am = Media.app.getSystemService(ActivityManager::class.java)
        shadowOf(am).setServices(services.map { clazz ->
            ActivityManager.RunningServiceInfo().also { it.service = ComponentName(Media.app, clazz) }
        })
    }

    /**
     * Checks an intent is the system live-wallpaper change screen aimed at the given service.
     */
    private fun assertLiveWallpaperChange(intent: Intent, service: Class<*>) {
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.action)
        assertEquals(
            ComponentName(Media.app, service),
            intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
    }

    /** Runs a video wallpaper engine as the wallpaper host does and returns the player it started. */
    private fun playEngine(service: WallpaperService, video: Uri): MediaPlayer {
        // ShadowMediaPlayer must know a data source before it can prepare it; this registers a
        // 1000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Media.app, video), ShadowMediaPlayer.MediaInfo(1000, 0))
        var player: MediaPlayer? = null
        // The create listener captures whichever player the engine makes.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        // Unlike the background engine, no surface size is reported before visibility.
        val holder = RecordingHolder(120, 200)
        val engine = service.onCreateEngine()
        engine.onCreate(holder)
        engine.onSurfaceCreated(holder)
        engine.onVisibilityChanged(true)
        AppStart.idle(20)
        // Fails here if the engine created no player.
        return player!!
    }

    private fun assertPlaysInLoop(player: MediaPlayer, video: Uri) {
        // The data source must equal the Uri the caller passes, so the Uri form matters.
        assertEquals(DataSource.toDataSource(Media.app, video), shadowOf(player).dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
        assertTrue(player.isLooping)
    }

    // region presets

    private fun presetStart(preset: Wallpaper): Pair<ActivityController<MainActivity>, List<Preset>> {
        Media.grantStorage()
        val controller = AppStart.toHome()
        val loaded = HomeFragment.resource!!
        // The server's preset category goes first, so it is position 0 in the category list.
        val presets = listOf(Preset(listOf(preset), "Server")) + loaded.presets
        HomeFragment.resource = loaded.copy(presets = presets)
        Media.selectTab(controller.get(), 1)
        // Drops start-up launches so the next started activity is the one the preset tap causes.
        Media.drainStarted(controller.get())
        return controller to presets
    }

    /**
     * The thumbnail and the video are served; any other path is a 404.
     */
    private fun presetServer(delayMillis: Long = 0) = Media.server(
        mapOf("/thumb/neon.png" to Media.png(8, 8, 0xFF00FF), "/presets/neon.mp4" to NEON), delayMillis
    ).also { server = it }

    /**
     * The last two arguments are the preset's two edge colours, checked against the preview at
     * 620.
     */
    private fun neon(srv: MockWebServer) = Media.wallpaper(
        "preset_srv", srv.url("/thumb/neon.png").toString(), srv.url("/thumb/neon.png").toString(),
        srv.url("/presets/neon.mp4").toString(), "#FF0000", "#00FF00"
    )

    private fun tapPreset(activity: MainActivity) {
        Media.itemView(Media.edge(activity).binding.rvPreset, 0).findViewById<View>(R.id.imgPreset).performClick()
    }

    @Test
    fun presetVideoIsDownloadedStoredAndPreviewedAndItsEnginePlaysIt() {
        // A 400 ms delay before each response keeps the download running long enough to see the
        // loading dialog.
        val srv = presetServer(delayMillis = 400)
        val (controller, presets) = presetStart(neon(srv))
        val activity = controller.get()
        val edge = Media.edge(activity)
        // An edge colour is stored first to show that applying a preset clears it.
        Media.storage().saveSelectedEdgeColor(HomeFragment.resource!!.colorCategories[0].edgeColors[0])

        // Category 1 lists the first loaded preset group; going back to category 0 shows only the
        // added preset.
        Media.itemView(edge.binding.rvPresetCategory, 1).findViewById<View>(R.id.tvCategoryName).performClick()
        AppStart.idle(20)
        assertEquals(presets[1].wallpapers.size, edge.binding.rvPreset.adapter!!.itemCount)
        Media.itemView(edge.binding.rvPresetCategory, 0).findViewById<View>(R.id.tvCategoryName).performClick()
        AppStart.idle(20)
        assertEquals(1, edge.binding.rvPreset.adapter!!.itemCount)

        tapPreset(activity)
        AppStart.idle(20)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        assertNotNull(loading.findViewById<View>(R.id.ll_loadingContent))

        // The preset is stored only after the video has downloaded, and the loading dialog closes
        // then.
        assertTrue(Media.waitFor { Media.storage().preset != null })
        AppStart.idle(20)
        assertFalse(loading.isShowing)
        val video = File(Media.app.getImageDir(), "neon.mp4")
        assertArrayEquals(NEON, video.readBytes())
        assertEquals("preset_srv", Media.storage().preset!!.imageId)
        assertEquals(video.absolutePath, Media.storage().preset!!.videoPath)
        assertNull(Media.storage().selectedEdgeColor)
        val preview = AppStart.home(activity)!!.binding.vEdgeLight
        // The preview's colours are read through two private fields (changeManager, then animate)
        // by reflection.
        val colors: IntArray = ReflectionHelpers.getField(ReflectionHelpers.getField<Any>(preview.changeManager, "animate"), "colors")
        assertArrayEquals(intArrayOf(Color.parseColor("#FF0000"), Color.parseColor("#00FF00")), colors)
        assertLiveWallpaperChange(shadowOf(activity).nextStartedActivityForResult.intent, PresetWallpaperService::class.java)

        val videoUri = Uri.parse(video.absolutePath)
        val player = playEngine(Robolectric.setupService(PresetWallpaperService::class.java), videoUri)
        assertPlaysInLoop(player, videoUri)
    }

    @Test
    fun presetNotLeftCurrentIsDroppedAndTappingTheCheckedPresetClearsIt() {
        val srv = presetServer()
        val (controller, _) = presetStart(neon(srv))
        val activity = controller.get()
        val shadow = shadowOf(activity)

        tapPreset(activity)
        // The picker is opened after the download ends on another thread, so the test polls for
        // it.
        assertTrue(Media.waitFor { shadow.peekNextStartedActivityForResult() != null })
        // A cancelled picker leaves the preset unapplied: nothing is stored and the check mark
        // stays hidden.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        AppStart.idle(20)
        assertNull(Media.storage().preset)
        assertEquals(View.GONE, Media.itemView(Media.edge(activity).binding.rvPreset, 0).findViewById<View>(R.id.imgChecked).visibility)

        tapPreset(activity)
        assertTrue(Media.waitFor { shadow.peekNextStartedActivityForResult() != null })
        // The second tap reuses the file from the first download; the video was requested once in
        // all.
        assertEquals(1, Media.requested.count { it == "/presets/neon.mp4" })
        val wallpaperManager = WallpaperManager.getInstance(Media.app)
        // The preset service is made the current wallpaper component before RESULT_OK, so the
        // result is checked against a wallpaper that is really set.
        shadowOf(Media.app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        wallpaperManager.setWallpaperComponent(ComponentName(Media.app, PresetWallpaperService::class.java))
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        AppStart.idle(20)
        assertEquals("preset_srv", Media.storage().preset!!.imageId)
        assertEquals(View.VISIBLE, Media.itemView(Media.edge(activity).binding.rvPreset, 0).findViewById<View>(R.id.imgChecked).visibility)
        Account.pressOkAndExpectInterstitial()

        // A stale Magical Live id is stored to show that clearing the checked preset also resets
        // it to an empty string.
        Media.storage().setString("active_magical_live_id", "stale")
        tapPreset(activity)
        AppStart.idle(20)
        // Tapping the checked preset clears it and opens no picker.
        assertNull(Media.storage().preset)
        assertEquals("", Media.storage().getString("active_magical_live_id"))
        assertNull(shadow.nextStartedActivityForResult)
        // an engine made without a stored preset plays nothing and does not crash
        val engine = Robolectric.setupService(PresetWallpaperService::class.java).onCreateEngine()
        engine.onCreate(RecordingHolder(120, 200))
        engine.onVisibilityChanged(true)
        AppStart.idle(20)
        engine.onDestroy()
    }

    @Test
    fun presetAsksFirstWhileMagicalLiveRuns() {
        val srv = presetServer()
        val (controller, _) = presetStart(neon(srv))
        val activity = controller.get()
        // With GLWallpaperService reported as running, tapping a preset shows a confirm dialog
        // before anything is downloaded.
        running(GLWallpaperService::class.java)

        tapPreset(activity)
        AppStart.idle(16)
        assertFalse("/presets/neon.mp4" in Media.requested)
        assertNull(Media.storage().preset)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        // Continue starts the usual download, store and picker steps.
        dialog.findViewById<View>(R.id.tvContinue).performClick()
        assertTrue(Media.waitFor { Media.storage().preset != null })
        AppStart.idle(20)
        assertLiveWallpaperChange(shadowOf(activity).nextStartedActivityForResult.intent, PresetWallpaperService::class.java)
    }

    // endregion

    // region magical live

    /**
     * Starts the app; the Magical Live tab lists the loaded catalog. The first item of its first
     * category is then given the server's video, and the user leaves and comes back to the app,
     * so the tab shows the list again.
     */
    private fun magicalStart(item: Wallpaper): ActivityController<MainActivity> {
        val controller = AppStart.toHome()
        // The cast is unchecked: the first item of the first category is replaced in place, so the
        // catalog must hold a MutableList.
        @Suppress("UNCHECKED_CAST")
        (HomeFragment.resource!!.magicalLiveWallPaper[0].wallpapers as MutableList<Wallpaper>)[0] = item
        // Leaving and returning to the app makes the tab show the list again with the replaced
        // item.
        controller.pause().stop().restart().start().resume()
        AppStart.idle(16)
        Media.drainStarted(controller.get())
        return controller
    }

    private fun magicalItem(activity: MainActivity, category: Int, position: Int): View {
        val row = Media.itemView(Media.magical(activity).binding.rvMagicalLiveCategories, category)
        return Media.itemView(row.findViewById<RecyclerView>(R.id.rvHorizontalCategory), position)
    }

    /**
     * Only the item's video is served; the thumbnail paths get 404s.
     */
    private fun magicalServer() = Media.server(mapOf("/magical/m1.mp4" to MAGIC)).also { server = it }

    /**
     * path lets a test point the item at a video the server does not have.
     */
    private fun m1(srv: MockWebServer, path: String = "/magical/m1.mp4") = Media.wallpaper(
        "ml_srv_1", srv.url("/thumb/m1.png").toString(), srv.url("/thumb/m1.png").toString(), srv.url(path).toString()
    )

    @Test
    fun magicalLiveItemIsDownloadedSetThroughThePickerAndMarkedAndItsEnginePlaysIt() {
        val srv = magicalServer()
        val controller = magicalStart(m1(srv))
        val activity = controller.get()
        val catalog = HomeFragment.resource!!.magicalLiveWallPaper
        val categories = Media.magical(activity).binding.rvMagicalLiveCategories
        assertEquals(catalog.size, categories.adapter!!.itemCount)
        val firstRow = Media.itemView(categories, 0).findViewById<RecyclerView>(R.id.rvHorizontalCategory)
        assertEquals(catalog[0].wallpapers.size, firstRow.adapter!!.itemCount)
        val edge = Media.edge(activity).binding
        // The edge wallpaper switch is turned on so the test can show that setting a Magical Live
        // item turns it off.
        edge.swEnableWallpaper.isChecked = true

        magicalItem(activity, 0, 0).findViewById<View>(R.id.imgMagicalLive).performClick()
        AppStart.idle(20)
        // The selection is stored on tap, before the download, while a loader with a circular
        // progress bar shows.
        assertEquals("ml_srv_1", Media.storage().selectedMagicalLive!!.imageId)
        val loader = ShadowDialog.getLatestDialog()
        assertTrue(loader.isShowing)
        assertNotNull(loader.findViewById<View>(R.id.circularProgressbar))
        AppStart.idle(1100)

        val shadow = shadowOf(activity)
        assertTrue(Media.waitFor { shadow.peekNextStartedActivityForResult() != null })
        // The video is saved as filesDir/video/<id>.mp4, the path FileUtil uses for the item's id.
        val video = File(Media.app.filesDir, "video/ml_srv_1.mp4")
        assertArrayEquals(MAGIC, video.readBytes())
        val picker = shadow.nextStartedActivityForResult.intent
        assertLiveWallpaperChange(picker, GLWallpaperService::class.java)

        // On RESULT_OK the item's id becomes the active one, the edge switch goes off and only
        // that item shows the active mark.
        shadow.receiveResult(picker, Activity.RESULT_OK, null)
        AppStart.idle(16)
        assertEquals("ml_srv_1", Media.storage().getString("active_magical_live_id"))
        assertFalse(edge.swEnableWallpaper.isChecked)
        assertEquals(View.VISIBLE, magicalItem(activity, 0, 0).findViewById<View>(R.id.imgMagicalLiveActive).visibility)
        assertEquals(View.GONE, magicalItem(activity, 0, 1).findViewById<View>(R.id.imgMagicalLiveActive).visibility)

        val player = playEngine(Robolectric.setupService(GLWallpaperService::class.java), Uri.fromFile(video))
        assertPlaysInLoop(player, Uri.fromFile(video))
    }

    @Test
    fun magicalLiveAsksFirstWhileEdgeLightingRunsAndACancelledPickerSetsTheRefreshFlag() {
        val srv = magicalServer()
        val activity = magicalStart(m1(srv)).get()
        // With AppWallpaperService reported as running, the tap shows a confirm dialog and nothing
        // is downloaded until Continue.
        running(AppWallpaperService::class.java)

        magicalItem(activity, 0, 0).findViewById<View>(R.id.imgMagicalLive).performClick()
        AppStart.idle(20)
        assertFalse("/magical/m1.mp4" in Media.requested)
        val confirm = ShadowDialog.getLatestDialog()
        assertNotNull(confirm.findViewById<View>(R.id.btnContinue))
        confirm.findViewById<View>(R.id.btnContinue).performClick()

        val shadow = shadowOf(activity)
        assertTrue(Media.waitFor { shadow.peekNextStartedActivityForResult() != null })
        // The refresh flag is "true" while the picker is open; a cancel sets it to "false" and
        // leaves no active id.
        assertEquals("true", Media.storage().getString("refresh_magical_live_data"))
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        AppStart.idle(20)
        assertEquals("false", Media.storage().getString("refresh_magical_live_data"))
        assertEquals("", Media.storage().getString("active_magical_live_id"))
    }

    @Test
    fun existingVideoSkipsTheDownloadAndAFailedDownloadShowsTheError() {
        val srv = magicalServer()
        // The item points at a path the server lacks, so the first download gets a 404.
        val activity = magicalStart(m1(srv, "/magical/missing.mp4")).get()
        val shadow = shadowOf(activity)

        magicalItem(activity, 0, 0).findViewById<View>(R.id.imgMagicalLive).performClick()
        AppStart.idle(1100)
        assertTrue(Media.waitFor { ShadowToast.getTextOfLatestToast() != null })
        // A failed download shows the error string as a toast and opens no picker.
        assertEquals(Media.app.getString(R.string.error), ShadowToast.getTextOfLatestToast())
        assertNull(shadow.nextStartedActivityForResult)

        val video = File(Media.app.filesDir, "video/ml_srv_1.mp4")
        // With the video file already in place, the second tap opens the picker without requesting
        // the video again.
        video.writeBytes(MAGIC)
        val requests = Media.requested.count { it == "/magical/missing.mp4" }
        magicalItem(activity, 0, 0).findViewById<View>(R.id.imgMagicalLive).performClick()
        AppStart.idle(1100)
        assertTrue(Media.waitFor { shadow.peekNextStartedActivityForResult() != null })
        assertEquals(requests, Media.requested.count { it == "/magical/missing.mp4" })
        assertLiveWallpaperChange(shadow.nextStartedActivityForResult.intent, GLWallpaperService::class.java)
    }

    @Test
    fun activeMagicalLiveIdIsKeptOnlyWhileItsServiceRuns() {
        // The active id survives a return to the app while GLWallpaperService runs, and is cleared
        // to "" once no service runs.
        val controller = AppStart.toHome()
        Media.storage().setString("active_magical_live_id", "magical_1")
        running(GLWallpaperService::class.java)
        controller.pause().stop().restart().start().resume()
        AppStart.idle(20)
        assertEquals("magical_1", Media.storage().getString("active_magical_live_id"))

        running()
        controller.pause().stop().restart().start().resume()
        AppStart.idle(20)
        assertEquals("", Media.storage().getString("active_magical_live_id"))
    }

    // endregion

    companion object {
        /**
         * Fixed bodies, compared byte for byte with the files the app writes.
         */
        private val NEON = "neon preset video".toByteArray()
        private val MAGIC = "magical live video".toByteArray()
    }
}
