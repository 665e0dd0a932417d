/*
 * Keeps wallpaper videos as <id>.mp4 in a video folder under the internal files directory of
 * EdgeLighting.context. The path helper creates that folder when it is absent, so any caller that
 * builds a path also makes sure the directory exists. downloadWallpaperVideo streams an HTTP
 * response into that path on the IO dispatcher and reports the outcome as a Boolean.
 * isExistedWallpaperVideoFile only checks whether the file is present.
 */
package trp.kpl.a8.util

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import trp.kpl.a8.EdgeLighting

object FileUtil {
    fun isExistedWallpaperVideoFile(wallpaperId: String): Boolean {
        val wallpaperVideoFilePath = getWallpaperVideoFilePath(wallpaperId)
        return File(wallpaperVideoFilePath).exists()
    }

    /**
     * For id "abc" the result is <filesDir>/video/abc.mp4.
     */
    fun getWallpaperVideoFilePath(wallpaperId: String): String {
        val path = EdgeLighting.context.filesDir.absolutePath + "/video"
        val videoDirectory = File(path)
        if (!videoDirectory.exists()) {
            videoDirectory.mkdirs()
        }
        return "$path/$wallpaperId.mp4"
    }

    suspend fun downloadWallpaperVideo(wallpaperId: String, wallpaperLink: String): Boolean {
        return withContext(Dispatchers.IO) {
            var isSuccessful = false
            try {
                val url = URL(wallpaperLink)
                val urlConnection = url.openConnection() as HttpURLConnection
                val inputStream = urlConnection.inputStream
                val wallpaperVideoFilePath = getWallpaperVideoFilePath(wallpaperId)
                val file = File(wallpaperVideoFilePath)
                val fileOutputStream = FileOutputStream(file)
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                // FileOutputStream truncates any existing file, so a new download overwrites it.
                val buf = ByteArray(1024)
                var c = inputStream.read(buf)
                while (c > -1) {
                    fileOutputStream.write(buf, 0, c)
                    c = inputStream.read(buf)
                }
                inputStream.close()
                fileOutputStream.close()
                isSuccessful = true
            } catch (e: Exception) {
                e.printStackTrace()
                // A partial file would pass the existence check, so it is removed.
                File(getWallpaperVideoFilePath(wallpaperId)).delete()
            }
            isSuccessful
        }
    }
}
