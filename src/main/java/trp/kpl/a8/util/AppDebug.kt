/*
 * Holds a private tag and a d method that accepts a message string and returns.
 */
package trp.kpl.a8.util

object AppDebug {
    private const val tag = "App debug"
    fun d(msg: String) {
    }
}
