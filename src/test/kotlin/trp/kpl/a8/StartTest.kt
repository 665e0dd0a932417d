package trp.kpl.a8

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import trp.kpl.a8.app.home.HomeFragment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startPlaysSplashAndReachesHome() {
        val activity = AppStart.toHome().get()
        assertNotNull(AppStart.home(activity))
        assertEquals(R.id.homeFragment, AppStart.navHost(activity).navController.currentDestination!!.id)
        assertNotNull(HomeFragment.resource)
    }
}
