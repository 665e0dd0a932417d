/*
 * Supplies the home screen with a Resource, taken from the repository or, if that call throws,
 * parsed from the bundled raw resources JSON through gson. It also gives read and write access to
 * a few stored preference values through appPreManager. The fallback reads the raw file on
 * Dispatchers.Default before parsing.
 */
package trp.kpl.a8.app.home

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import trp.kpl.a8.EdgeLighting
import trp.kpl.a8.R
import trp.kpl.a8.base.BaseViewModel
import trp.kpl.a8.data.repository.ResourceRepository
import trp.kpl.a8.extension.readTextFromRawResources
import trp.kpl.a8.models.Resource

class HomeViewModel @Inject constructor(
    private val repository: ResourceRepository
) :
    BaseViewModel() {

    // Falls back to the bundled raw resources when the repository fails
    suspend fun getResources(): Resource? {
        return try {
            repository.getResource()
        } catch (ex: Exception) {
            // Any Exception from the repository lands here, whatever its cause; if the local read
            // or parse also throws, that exception reaches the caller.
            getResourcesOnLocal()
        }

    }

    private suspend fun getResourcesOnLocal(): Resource {
        return gson.fromJson(readResourcesText(), Resource::class.java)
    }

    private suspend fun readResourcesText(): String {
        // Reading the file is moved off the caller's dispatcher, so a main-thread caller is not
        // blocked.
        return withContext(Dispatchers.Default) {
            EdgeLighting.context.readTextFromRawResources(R.raw.resources)
        }
    }

    fun getTabClickTimes(): Int {
        return appPreManager.tabClickTimes
    }

    fun setTabClickTimes(clickTime: Int) {
        appPreManager.tabClickTimes = clickTime
    }

    fun getBgPath(): String? {
      return appPreManager.edgeBackgroundImage
    }

    fun getDisplayOverOtherAppEnabled(): Boolean {
      return appPreManager.isDisplayOverOtherApp
    }
}
