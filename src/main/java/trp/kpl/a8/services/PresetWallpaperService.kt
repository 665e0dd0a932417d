/*
 * Plays the saved preset's video in a loop as a live wallpaper, with MediaPlayer writing frames
 * straight onto the wallpaper surface. The player is built once in onCreate, given the surface
 * whenever it is created or changed, and reset and released in onDestroy. draw only starts
 * playback, and it is posted to a main-thread handler on creation and whenever the wallpaper
 * becomes visible.
 */
package trp.kpl.a8.services

import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.google.gson.Gson
import trp.kpl.a8.EdgeLighting
import trp.kpl.a8.data.local.AppPreManager

class PresetWallpaperService: WallpaperService() {
    override fun onCreateEngine(): Engine {
        return PresetWallpaperEngine()
    }

    private inner class PresetWallpaperEngine : Engine() {
        private var mp: MediaPlayer? = null
        private val handle = Handler(Looper.getMainLooper())
        private val drawRunnable: Runnable = Runnable {
            draw()
        }
        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)

            // A null preset or a null videoPath leaves uri null, and then mp stays null, so every
            // later mp?. call is skipped.
            val preset = AppPreManager(EdgeLighting.context, Gson()).preset
            val uri = preset?.videoPath?.let { Uri.parse(it) }

            // MediaPlayer.create returns a prepared player, so start() can be called without
            // prepare(). Without a preset video, or with one that cannot be opened, there is none.
            mp = uri?.let { MediaPlayer.create(this@PresetWallpaperService, it) }
            // Looping makes playback restart at the end of the video without further calls.
            mp?.isLooping = true

            handle.post(drawRunnable)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)

            // The player renders to this surface; a null holder passes a null surface.
            mp?.setSurface(holder?.surface)
        }

        override fun onSurfaceChanged(
            holder: SurfaceHolder?,
            format: Int,
            width: Int,
            height: Int
        ) {
            super.onSurfaceChanged(holder, format, width, height)

            // The surface is set again after a format or size change so the video keeps drawing to
            // the current one.
            mp?.setSurface(holder?.surface)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)

            // Only the pending start is cancelled; the player itself is left as it is.
            handle.removeCallbacks(drawRunnable)

        }

        override fun onDestroy() {
            super.onDestroy()
            handle.removeCallbacksAndMessages(null)

            // The player is reset and then released, freeing its decoder and surface when the
            // engine goes away.
            mp?.reset()
            mp?.release()

        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                handle.post(drawRunnable)
            } else {
                handle.removeCallbacks(drawRunnable)
            }
        }


        /**
         * Calling start on a player that is already playing is allowed and does nothing more.
         */
        private fun draw() {
            mp?.start()
        }


    }
}
