package trp.kpl.a8.media

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Paint
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trp.kpl.a8.AppStart
import trp.kpl.a8.MainActivity
import trp.kpl.a8.app.edge_lighting.EdgeLightingFragment
import trp.kpl.a8.app.magical_live.MagicalLiveFragment
import trp.kpl.a8.data.local.AppPreManager
import trp.kpl.a8.models.Wallpaper
import trp.kpl.a8.util.AppPermissionUtil

/** Shared steps of the media tests: a local server for images and videos, and user actions. */
object Media {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun storage() = AppPreManager(app, Gson())

    /** A PNG of one colour, encoded by the JVM (not by the graphics shadows). */
    fun png(width: Int, height: Int, rgb: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** Paths the last server was asked for, in order. */
    val requested = java.util.concurrent.CopyOnWriteArrayList<String>()

    /**
     * Serves the given bodies by path (each answer after delayMillis); anything else is 404. Paths
     * in [cut] lose the connection halfway through their body.
     */
    fun server(bodies: Map<String, ByteArray>, delayMillis: Long = 0, cut: Set<String> = emptySet()): MockWebServer {
        requested.clear()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requested += request.path
                val body = bodies[request.path] ?: return MockResponse().setResponseCode(404)
                if (request.path in cut) return MockResponse().setChunkedBody(Buffer().write(body), 4)
                    .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY)
                return MockResponse().setBody(Buffer().write(body))
                    .setHeadersDelay(delayMillis, java.util.concurrent.TimeUnit.MILLISECONDS)
            }
        }
        server.start()
        return server
    }

    fun grantStorage() = shadowOf(app).grantPermissions(*AppPermissionUtil.STORAGE_PERMISSIONS)

    fun wallpaper(id: String, small: String, url: String, video: String? = null, c1: String? = null, c2: String? = null) =
        Wallpaper(id, "image", id, small, url, video, c1, c2)

    fun edge(activity: MainActivity): EdgeLightingFragment =
        AppStart.home(activity)!!.childFragmentManager.fragments.filterIsInstance<EdgeLightingFragment>().first()

    fun magical(activity: MainActivity): MagicalLiveFragment =
        AppStart.home(activity)!!.childFragmentManager.fragments.filterIsInstance<MagicalLiveFragment>().first()

    /**
     * Clicks a Home tab as a user does. The interstitial it opens on the cycle's first click runs
     * on while the page is used.
     */
    fun selectTab(activity: MainActivity, index: Int) {
        AppStart.home(activity)!!.binding.tabLayout.getTabAt(index)!!.view.performClick()
        AppStart.idle(16)
    }

    /**
     * Runs the main looper a frame at a time until the condition holds (downloads end on their own
     * threads, so real time passes too).
     */
    fun waitFor(maxMillis: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + maxMillis
        while (!condition() && System.currentTimeMillis() < end) {
            AppStart.idle(16)
            Thread.sleep(10)
        }
        return condition()
    }

    /** Drops what was started so far (e.g. the subscription screen shown once at start). */
    fun drainStarted(activity: MainActivity) {
        val shadow = shadowOf(activity)
        while (shadow.nextStartedActivityForResult != null) { /* dropped */ }
    }

    fun itemView(rv: RecyclerView, position: Int): View {
        waitFor(2_000) { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }
}

/** A wallpaper surface whose canvas records the bitmaps drawn onto it. */
class RecordingHolder(width: Int, height: Int) : SurfaceHolder {
    val drawn = mutableListOf<Bitmap>()
    var frames = 0
    private val target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    private val frame = Rect(0, 0, width, height)

    private inner class RecordingCanvas : Canvas(target) {
        override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) {
            drawn += bitmap
            super.drawBitmap(bitmap, src, dst, paint)
        }

        override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) {
            drawn += bitmap
            super.drawBitmap(bitmap, src, dst, paint)
        }
    }

    override fun lockCanvas(): Canvas = RecordingCanvas()
    override fun lockCanvas(dirty: Rect?): Canvas = RecordingCanvas()
    override fun unlockCanvasAndPost(canvas: Canvas?) { frames++ }
    override fun addCallback(callback: SurfaceHolder.Callback?) {}
    override fun removeCallback(callback: SurfaceHolder.Callback?) {}
    override fun isCreating(): Boolean = false
    override fun setType(type: Int) {}
    override fun setFixedSize(width: Int, height: Int) {}
    override fun setSizeFromLayout() {}
    override fun setFormat(format: Int) {}
    override fun setKeepScreenOn(screenOn: Boolean) {}
    override fun getSurface(): Surface? = null
    override fun getSurfaceFrame(): Rect = frame
}
