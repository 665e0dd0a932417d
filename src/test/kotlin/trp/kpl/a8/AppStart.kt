package trp.kpl.a8

import android.app.Activity
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import trp.kpl.a8.app.home.HomeFragment

/**
 * Starts the app as a user does: MainActivity, then the splash animation, until Home shows.
 */
object AppStart {
    fun idle(millis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        if (millis == 0L) looper.idle() else looper.idleFor(Duration.ofMillis(millis))
    }

    fun navHost(activity: MainActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    fun home(activity: MainActivity): HomeFragment? =
        navHost(activity).childFragmentManager.primaryNavigationFragment as? HomeFragment

    /**
     * Robolectric's window session never reports the app window as visible (ViewRootImpl keeps
     * mAppVisible false, so every window reads GONE), and Lottie then never plays. This does what
     * the window manager does on a device once the activity is shown.
     */
    fun showWindow(activity: Activity, visible: Boolean = true) {
        ReflectionHelpers.callInstanceMethod<Any>(
            activity.window.decorView.parent, "handleAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, visible)
        )
        idle()
    }

    /** Runs the splash until Home is shown and its catalog is loaded. */
    fun toHome(): ActivityController<MainActivity> {
        // Frames come at display rate on the looper's clock, as on a device: the edge preview
        // redraws itself every 30 ms and would otherwise keep frames running back to back.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // FileProvider keeps its folders for the life of the process; each test has its own
        // external storage folder, so an earlier test's must not be kept.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        showWindow(controller.get())
        var waited = 0
        while ((home(controller.get()) == null || HomeFragment.resource == null) && waited < 20_000) {
            idle(100)
            Thread.sleep(5)
            waited += 100
        }
        // Hidden again once Home shows: the edge preview redraws every 30 ms, and Robolectric's
        // drawing of it slows every later step down without being needed by any test.
        showWindow(controller.get(), false)
        idle(500)
        return controller
    }
}
