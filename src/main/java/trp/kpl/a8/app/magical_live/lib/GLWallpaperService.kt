/*
 * Each engine reads the selected magical-live item when it is created and opens that item's video
 * file as a looping, muted MediaPlayer. It attaches the player to the surface once one exists,
 * plays only while visible, and releases the player on destroy. With no selection, no file, or a
 * null result from MediaPlayer.create, mp stays null and every later callback does nothing.
 */
package trp.kpl.a8.app.magical_live.lib

import android.media.MediaPlayer
import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.google.gson.Gson
import java.io.File
import trp.kpl.a8.EdgeLighting
import trp.kpl.a8.data.local.AppPreManager
import trp.kpl.a8.util.FileUtil

/**
 * Live wallpaper of the magical-live tab: loops the selected item's downloaded video
 * (filesDir/video/<id>.mp4) on the wallpaper surface.
 */
class GLWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine {
        return VideoEngine()
    }

    private inner class VideoEngine : Engine() {
        private var mp: MediaPlayer? = null

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            val wallpaper = AppPreManager(EdgeLighting.context, Gson()).selectedMagicalLive ?: return
            val file = File(FileUtil.getWallpaperVideoFilePath(wallpaper.imageId))
            // A missing download leaves the engine without a player.
            if (!file.exists()) return
            mp = MediaPlayer.create(this@GLWallpaperService, Uri.fromFile(file))?.apply {
                isLooping = true
                setVolume(0f, 0f)
            }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            // onCreate runs before a surface exists, so the video output is attached only here.
            mp?.setSurface(holder?.surface)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) mp?.start() else mp?.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            // Only paused; onSurfaceCreated can attach a new surface to the same player later.
            mp?.pause()
        }

        override fun onDestroy() {
            super.onDestroy()
            mp?.release()
            // Cleared so callbacks arriving after destroy do not touch a released player.
            mp = null
        }
    }
}
