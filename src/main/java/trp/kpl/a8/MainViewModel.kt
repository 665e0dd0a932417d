/*
 * Passes main-screen values to and from appPreManager: the screen size, the first-open flag and
 * the crash log text. getExceptionLogs returns null when nothing is stored.
 */
package trp.kpl.a8

import javax.inject.Inject
import trp.kpl.a8.base.BaseViewModel

class MainViewModel @Inject constructor(): BaseViewModel() {

    val isFirstOpen: Boolean
        get() = appPreManager.isFirstOpen

    fun getExceptionLogs(): String? = appPreManager.exceptionLogs

    fun saveScreenSize(screenWidth: Int, screenHeight: Int) {
        appPreManager.screenWidth = screenWidth
        appPreManager.screenHeight = screenHeight
    }

    fun setExceptionLogs(logs: String) {
        appPreManager.exceptionLogs = logs
    }
}
