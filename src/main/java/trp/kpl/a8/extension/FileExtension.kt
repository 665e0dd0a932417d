/*
 * Sums file sizes recursively; a non-directory or unreadable folder adds 0.
 */
package trp.kpl.a8.extension

import java.io.File

fun File.getFolderSize(): Long {
    var size: Long = 0
    listFiles()?.forEach {
        size += if (it.isDirectory) {
            it.getFolderSize()
        } else {
            it.length()
        }
    }

    return size
}
