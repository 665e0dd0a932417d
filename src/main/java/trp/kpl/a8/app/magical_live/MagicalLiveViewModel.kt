/*
 * Exposes the selected live wallpaper stored in appPreManager, records or clears its id under one
 * string key, and suspends to make sure its video file is on disk.
 */
package trp.kpl.a8.app.magical_live

import javax.inject.Inject
import trp.kpl.a8.base.BaseViewModel
import trp.kpl.a8.models.Wallpaper
import trp.kpl.a8.util.FileUtil

class MagicalLiveViewModel @Inject constructor() : BaseViewModel() {


    /**
     * Not cached here; each read and write goes straight through to appPreManager.
     */
    var selectedMagicalLive : Wallpaper?
        get() {
            return appPreManager.selectedMagicalLive
        }
        set(value) {
            return appPreManager.saveSelectedMagicalLive(value)
        }

    fun saveActiveWallpaperId() {
        appPreManager.setString("active_magical_live_id", selectedMagicalLive?.imageId ?: "")
    }

    fun savePreset(wallpaper: Wallpaper?) {
        appPreManager.savePreset(wallpaper)
    }

    fun refreshMagicalLive(value: String = "true") {
        return appPreManager.setString("refresh_magical_live_data", value)
    }

    fun clearActiveMagicalLiveWallpaperId() {
        appPreManager.setString("active_magical_live_id", "")
    }

    suspend fun handleDownloadWallpaperVideo(): Boolean {
        // The returns inside let leave the whole function: true when the file already exists, the
        // download result when a URL is known, false otherwise; with nothing selected the result
        // is true.
        return selectedMagicalLive?.let { wallpaper ->
            val wallpaperId = wallpaper.imageId
            val wallpaperUrl = wallpaper.videoUrl
            if (FileUtil.isExistedWallpaperVideoFile(wallpaperId)) {
                return true
            }
            if (wallpaperUrl != null) {
                return FileUtil.downloadWallpaperVideo(wallpaperId, wallpaperUrl)
            }
            return false
        } ?: true
    }
}
