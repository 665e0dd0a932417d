package trp.kpl.a8.edge

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import trp.kpl.a8.AppStart
import trp.kpl.a8.MainActivity
import trp.kpl.a8.app.edge_lighting.EdgeLightingFragment
import trp.kpl.a8.app.edge_lighting.callback_impl.EdgeLightingInterfaceImpl
import trp.kpl.a8.app.edge_lighting.view.EdgeLightView
import trp.kpl.a8.app.edge_lighting.view.manager.ChangeWallpaperManager
import trp.kpl.a8.data.local.AppPreManager
import trp.kpl.a8.services.WallpaperWindowService

/** Small helpers shared by the edge-lighting tests. */
object EdgeKit {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun prefs() = AppPreManager(app, Gson())

    /** Home with its Edge Lighting tab picked by the user; the automatic subscription screen was already seen. */
    fun toEdgeTab(): Pair<MainActivity, EdgeLightingFragment> {
        prefs().subscriptionShowed = true
        val activity = AppStart.toHome().get()
        val home = AppStart.home(activity)!!
        home.binding.tabLayout.getTabAt(1)!!.select()
        AppStart.idle(500)
        val edge = home.childFragmentManager.fragments.filterIsInstance<EdgeLightingFragment>().first()
        // drop what the start itself recorded
        shadowOf(app).clearNextStartedActivities()
        shadowOf(app).clearBroadcastIntents()
        return activity to edge
    }

    fun homeEdgeView(activity: MainActivity): EdgeLightView =
        AppStart.home(activity)!!.binding.vEdgeLight

    /** Clicks [id] in row [position] of a RecyclerView. */
    fun clickRow(rv: RecyclerView, position: Int, id: Int) {
        row(rv, position).findViewById<View>(id).performClick()
        AppStart.idle()
    }

    /** Row [position] of a RecyclerView that sits in a scroll view, laid out afresh. */
    fun row(rv: RecyclerView, position: Int): View {
        rv.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The drawing state behind an EdgeLightView / ChangeWallpaperManager. */
    fun impl(manager: ChangeWallpaperManager): EdgeLightingInterfaceImpl =
        ReflectionHelpers.getField(manager, "animate")

    fun impl(view: EdgeLightView) = impl(view.changeManager)

    fun <T> field(impl: EdgeLightingInterfaceImpl, name: String): T = ReflectionHelpers.getField(impl, name)

    /** The EdgeLightView that WallpaperWindowService keeps over other apps. */
    fun overlayView(service: WallpaperWindowService): EdgeLightView = ReflectionHelpers.getField(service, "vEdgeLight")

    fun colors(view: EdgeLightView): IntArray = field(impl(view), "colors")

    /** Tells the app, as ActivityManager would, which of its services run. */
    fun setRunning(vararg services: Class<*>) {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setServices(services.map { c ->
            ActivityManager.RunningServiceInfo().apply { service = android.content.ComponentName(app, c) }
        })
    }

    fun broadcasts(action: String): List<Intent> =
        shadowOf(app).broadcastIntents.filter { it.action == action }

    /** Waits for Glide's background work to come back to the main looper. */
    fun waitFor(check: () -> Boolean) {
        var waited = 0
        while (!check() && waited < 5000) {
            AppStart.idle(50)
            Thread.sleep(10)
            waited += 50
        }
    }
}
