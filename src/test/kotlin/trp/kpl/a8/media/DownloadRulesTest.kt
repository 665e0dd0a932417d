/*
 * Checks the file rules of downloadImageFromUrl, downloadVideoFromUrl and FileUtil's
 * wallpaper-video helpers against one MockWebServer. It covers where each file lands, how it is
 * named, that an existing file is returned without a request, and that a body cut off midway fails
 * and leaves no file. JUnit makes a new instance for each test, so each one gets its own server
 * and requestCount starts at zero. Paths in cut are sent in chunks of at most four bytes and the
 * connection drops during the body.
 */
package trp.kpl.a8.media

import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import trp.kpl.a8.extension.downloadImageFromUrl
import trp.kpl.a8.extension.downloadVideoFromUrl
import trp.kpl.a8.extension.getImageDir
import trp.kpl.a8.util.FileUtil

/** The download rules the background, preset and magical-live jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class DownloadRulesTest {
    private val image = "image bytes".toByteArray()
    private val video = "video bytes".toByteArray()
    /**
     * Each path maps to the bytes served for it; any other path is a 404.
     */
    private val server: MockWebServer = Media.server(
        mapOf("/o/bg%2FSea.jpg?alt=media" to image, "/v/clip.mp4?token=1" to video, "/video/m1.mp4" to video,
            "/o/cut.jpg" to image, "/v/cut.mp4" to video, "/video/cut.mp4" to video),
        cut = setOf("/o/cut.jpg", "/v/cut.mp4", "/video/cut.mp4")
    )

    @After
    fun stopServer() {
        server.shutdown()
    }

    @Test
    fun imageIsNamedAfterItsUrlAndAnExistingFileIsReused() {
        val app = Media.app
        // For "/o/bg%2FSea.jpg?alt=media" the name is the part after "/o/" with the query dropped,
        // the encoded slash turned into a dash and the case kept, giving bg-Sea.jpg in the image
        // dir.
        val path = app.downloadImageFromUrl(server.url("/o/bg%2FSea.jpg?alt=media").toString())
        assertEquals(File(app.getImageDir(), "bg-Sea.jpg").absolutePath, path)
        assertArrayEquals(image, File(path).readBytes())

        // A file already named like the URL is returned as it is: no request is made and its
        // content is untouched.
        val kept = File(app.getImageDir(), "kept.jpg").apply { writeBytes("kept".toByteArray()) }
        val requests = server.requestCount
        assertEquals(kept.absolutePath, app.downloadImageFromUrl(server.url("/o/kept.jpg?alt=media").toString()))
        assertEquals(requests, server.requestCount)
        assertEquals("kept", kept.readText())

        // a download cut off halfway fails and leaves no file to be taken as downloaded later
        assertTrue(runCatching { app.downloadImageFromUrl(server.url("/o/cut.jpg").toString()) }.isFailure)
        assertFalse(File(app.getImageDir(), "cut.jpg").exists())
    }

    @Test
    fun videoKeepsItsLastUrlSegmentAsNameAndAnExistingFileIsReused() {
        val app = Media.app
        val url = server.url("/v/clip.mp4?token=1").toString()
        val path = app.downloadVideoFromUrl(url)
        // Unlike images, a video keeps its whole last URL segment, query included, as its file
        // name.
        assertEquals(File(app.getImageDir(), "clip.mp4?token=1").absolutePath, path)
        assertArrayEquals(video, File(path).readBytes())

        File(path).writeText("kept")
        assertEquals(path, app.downloadVideoFromUrl(url))
        // Only the first call reached the server; the second found the file.
        assertEquals(1, server.requestCount)
        assertEquals("kept", File(path).readText())

        assertTrue(runCatching { app.downloadVideoFromUrl(server.url("/v/cut.mp4").toString()) }.isFailure)
        assertFalse(File(app.getImageDir(), "cut.mp4").exists())
    }

    @Test
    fun magicalLiveVideoGoesToFilesDirVideoAndAFailedDownloadReportsFalse() = runBlocking {
        val expected = File(Media.app.filesDir, "video/m1.mp4")
        // Magical Live videos go to filesDir/video/<id>.mp4, not to the image dir.
        assertEquals(expected.absolutePath, FileUtil.getWallpaperVideoFilePath("m1"))
        assertFalse(FileUtil.isExistedWallpaperVideoFile("m1"))

        assertTrue(FileUtil.downloadWallpaperVideo("m1", server.url("/video/m1.mp4").toString()))
        assertArrayEquals(video, expected.readBytes())
        assertTrue(FileUtil.isExistedWallpaperVideoFile("m1"))

        // A 404 makes downloadWallpaperVideo return false instead of throwing, and leaves no file
        // for the id.
        assertFalse(FileUtil.downloadWallpaperVideo("m2", server.url("/video/m2.mp4").toString()))
        assertFalse(FileUtil.isExistedWallpaperVideoFile("m2"))
        // cut off halfway: no partial file passes the existence check
        assertFalse(FileUtil.downloadWallpaperVideo("m3", server.url("/video/cut.mp4").toString()))
        assertFalse(FileUtil.isExistedWallpaperVideoFile("m3"))
    }
}
