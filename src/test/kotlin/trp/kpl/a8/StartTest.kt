/*
 * Drives the app from launch to Home under Robolectric and checks that both tabs fill from the
 * loaded catalog. It also checks that start-up stores the screen width and installs an exception
 * handler that chains to the previous one. A second test checks that the catalog loader uses the
 * remote result, and falls back to the bundled file when the remote call throws.
 */
package trp.kpl.a8

import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import trp.kpl.a8.app.edge_lighting.EdgeLightingFragment
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.app.home.HomeViewModel
import trp.kpl.a8.app.magical_live.MagicalLiveFragment
import trp.kpl.a8.data.local.AppPreManager
import trp.kpl.a8.data.remote.service.ApiService
import trp.kpl.a8.data.repository.ResourceRepository
import trp.kpl.a8.models.Resource
import trp.kpl.a8.util.Constant

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** Also the README's start command: prints what Home shows. */
    @Test
    fun startPlaysSplashAndReachesHomeWithBothTabsFilled() {
        val earlier = mutableListOf<Throwable>()
        // Installed before the app starts, so the handler the app sets on start finds this one as
        // its predecessor. It records exceptions rather than ending the test process.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> earlier += e }
        val activity = AppStart.toHome().get()
        // Fails here if toHome gave up after its 20 s of looper time without reaching Home.
        val home = AppStart.home(activity)!!
        assertEquals(R.id.homeFragment, AppStart.navHost(activity).navController.currentDestination!!.id)
        val resource = HomeFragment.resource!!
        val magical = home.childFragmentManager.fragments.filterIsInstance<MagicalLiveFragment>().single()
        val edge = home.childFragmentManager.fragments.filterIsInstance<EdgeLightingFragment>().single()
        // the Magical Live page polls for the catalog every 300 ms
        var waited = 0
        // waited++ < 50 allows at most 50 rounds of 100 ms (5 s of looper time). If the list is
        // still empty after that, the assertion below fails showing 0 items.
        while (magical.binding.rvMagicalLiveCategories.adapter!!.itemCount == 0 && waited++ < 50) AppStart.idle(100)
        assertEquals(resource.magicalLiveWallPaper.size, magical.binding.rvMagicalLiveCategories.adapter!!.itemCount)
        // the Edge Lighting page fills its lists once it is shown
        home.binding.tabLayout.getTabAt(1)!!.select()
        waited = 0
        while (edge.binding.rvImageType.adapter!!.itemCount == 0 && waited++ < 50) AppStart.idle(100)
        assertEquals(resource.backgroundImages.size, edge.binding.rvImageType.adapter!!.itemCount)
        // The presets list gets no wait of its own: it is checked once the image list has filled.
        assertEquals(resource.presets.size, edge.binding.rvPresetCategory.adapter!!.itemCount)

        val tabs = home.binding.tabLayout
        println("Home shows ${tabs.tabCount} tabs:")
        println("  [${tabs.getTabAt(0)!!.text}] magical-live categories: " +
                resource.magicalLiveWallPaper.joinToString { "${it.name} (${it.wallpapers.size})" })
        println("  [${tabs.getTabAt(1)!!.text}] edge colours: " + resource.colorCategories.joinToString { it.name } +
                "; background images: " + resource.backgroundImages.joinToString { it.name } +
                "; presets: " + resource.presets.joinToString { it.name })

        // the real screen size and the exception handler are installed on start
        val pref = AppPreManager(activity, com.google.gson.Gson())
        // The width stored under "width" must match the display metrics the activity sees.
        assertEquals(activity.resources.displayMetrics.widthPixels, pref.getInt("width", 0))
        val boom = IllegalStateException("boom")
        // Called directly rather than thrown, so the test thread goes on while the app's handler
        // logs the exception and passes it on.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), boom)
        // Each logged entry starts with the "\r\n" separator.
        assertTrue(pref.exceptionLogs.startsWith("\r\n") && pref.exceptionLogs.contains("boom"))
        // the handler that was there before still ends the process
        assertEquals(listOf(boom), earlier)
    }

    /**
     * The repository wraps the given ApiService, so each test chooses what getResource returns or
     * throws. gson and appPreManager are set after construction.
     */
    private fun homeViewModel(api: ApiService) = HomeViewModel(ResourceRepository(api)).apply {
        gson = com.google.gson.Gson()
        appPreManager = AppPreManager(RuntimeEnvironment.getApplication(), gson)
    }

    @Test
    fun catalogComesFromTheRemoteCallAndFallsBackToTheBundledFileOnAnyFailure() = runBlocking {
        // Four empty lists, so any content in the result could only have come from somewhere else.
        val remote = Resource(emptyList(), emptyList(), emptyList(), emptyList())
        var askedUrl: String? = null
        val ok = homeViewModel(object : ApiService {
            override suspend fun getResource(url: String): Resource { askedUrl = url; return remote }
        })
        assertEquals(remote, ok.getResources())
        // The loader must ask for the configured catalog URL.
        assertEquals(Constant.RESOURCE_URL, askedUrl)

        val bundled = homeViewModel(object : ApiService {
            // Any exception counts as failure; IOException stands for having no network.
            override suspend fun getResource(url: String): Resource = throw IOException("offline")
        }).getResources()!!
        // These names come from the bundled catalog file.
        assertEquals(listOf("2-Colors", "3-Colors", "4-Colors"), bundled.colorCategories.map { it.name })
        assertTrue(bundled.magicalLiveWallPaper.isNotEmpty() && bundled.presets.isNotEmpty())
    }
}
