/*
 * Context extension helpers that the app calls for screen metrics, toasts, file storage,
 * downloads, support reports and control of its wallpaper and overlay services. Files go to an
 * EdgeLight folder on external storage, or to the cache directory when that folder cannot be
 * created, and images go to its Images subfolder. A support report is made by createSupportFile,
 * then createZipSupportFile on its result, and the zip is then shared through a FileProvider.
 * Overlay and accessibility control works by broadcasting actions, while the wallpaper helpers
 * build intents or call WallpaperManager directly.
 */
package trp.kpl.a8.extension

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.FileProvider

import com.google.gson.Gson

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import trp.kpl.a8.EdgeLighting
import trp.kpl.a8.R
import trp.kpl.a8.base.Storage
import trp.kpl.a8.data.local.AppPreManager
import trp.kpl.a8.services.AppWallpaperService
import trp.kpl.a8.services.PresetWallpaperService
import trp.kpl.a8.services.WallpaperAccessibilityService
import trp.kpl.a8.services.WallpaperWindowService

/**
 * Reads the whole raw resource as one string, decoded as UTF-8 by default; use closes the reader
 * and its stream even if reading throws.
 */
fun Context.readTextFromRawResources(@RawRes rawId: Int) =
    this.resources.openRawResource(rawId).bufferedReader().use { it.readText() }

/**
 * Looks up the framework dimen by name at runtime; getIdentifier returns 0 when no such resource
 * exists, so the result stays 0 instead of throwing.
 */
fun Context.getStatusBarHeight(): Int {
    var result = 0
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * Same lookup as getStatusBarHeight, for the navigation bar; returns 0 when the framework has no
 * such dimen.
 */
fun Context.getNavigationBarHeight(): Int {
    var result = 0
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result

}

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(@StringRes msg: Int) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Truncates toward zero: at density 2.75, 10dp gives 27.5 and returns 27.
 */
fun Context.dp2px(dp: Float): Int {
    val scale = resources.displayMetrics.density
    return (dp * scale).toInt()
}

/**
 * No rounding, so a round trip through dp2px can drift: 27px at density 2.75 gives about 9.82dp,
 * not 10.
 */
fun Context.px2dp(px: Int): Float {
    val scale = resources.displayMetrics.density
    return px / scale
}


/**
 * Copies the content behind the uri into a new timestamped .jpg in the cache directory and returns
 * that path, because a content uri has no file path to read directly. Returns null when the
 * resolver gives no stream. The whole content is held in memory before it is written.
 */
@Throws(IOException::class)
fun Context.getPathFromUri(uri: Uri): String? {
    var path: String? = null
    val ins = contentResolver.openInputStream(uri)
    ins?.let {
        val file = File(cacheDir, "${System.currentTimeMillis()}.jpg")
        it.use { input ->
            file.outputStream().use { out ->
                out.write(input.readBytes())
            }
        }
        path = file.absolutePath
    }
    return path
}

/**
 * Falls back to the cache directory when the EdgeLight folder is missing and mkdir fails, so
 * callers always get some directory. mkdir creates only this last level.
 */
fun Context.getAppDir(): File {
    val dir = File(Environment.getExternalStorageDirectory(), "EdgeLight")
    if (!dir.exists()) {
        if (!dir.mkdir()) {
            return cacheDir
        }
        return dir
    }
    return dir
}

/**
 * Writes a JPEG at quality 100 to a timestamped cache file. On any failure it deletes the partial
 * file and returns null.
 */
fun Context.saveImageFromBitmap(bm: Bitmap): File? {
    val file = File(cacheDir, "${System.currentTimeMillis()}.jpg")
    try {
        FileOutputStream(file).use { out ->
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        }
    } catch (e: Exception) {
        file.delete()
        return null
    }
    return file
}

/**
 * Nested under getAppDir, so if that already fell back to the cache, this tries cache/Images and,
 * failing that, returns the cache itself.
 */
fun Context.getImageDir(): File {
    val dir = File(getAppDir(), "Images")
    if (!dir.exists()) {
        if (!dir.mkdir()) {
            return cacheDir
        }
        return dir
    }
    return dir
}

/**
 * Network I/O runs synchronously on the calling thread. An existing file of the same name is
 * returned without downloading; a failed download leaves no file.
 */
fun Context.downloadImageFromUrl(url: String): String {
    val dir = getImageDir()
    // The name is the last path segment, with any query dropped and encoded slashes turned into
    // dashes: for .../o/a%2Fb.png?alt=media the name becomes a-b.png.
    var filename = url.substring(url.lastIndexOf("/") + 1);
    if (filename.contains("?")) {
        filename = filename.substring(0, filename.indexOf("?"));
    }
    filename = filename.replace("%2f", "-", true)
    val file = File(dir, filename)
    // The existence check works as a cache, so urls that differ only in their query share one file
    // and are downloaded once.
    if (!file.exists()) {
        // A malformed url throws here, before any file is created.
        val imageUrl = URL(url)
        try {
            imageUrl.openStream().use { input ->
                file.outputStream().use { out -> out.write(input.readBytes()) }
            }
        } catch (e: Exception) {
            // A partial file would be returned as downloaded by the next call.
            file.delete()
            throw e
        }
    }
    return file.absolutePath
}

fun Context.downloadVideoFromUrl(url: String): String {
    val dir = getImageDir()
    // Unlike downloadImageFromUrl, this keeps any query string and encoded slashes in the name,
    // using the raw text after the last slash.
    val filename = url.substring(url.lastIndexOf("/") + 1);
    val file = File(dir, filename)
    if (!file.exists()) {
        val videoUrl = URL(url)
        try {
            videoUrl.openStream().use { input ->
                file.outputStream().use { out -> out.write(input.readBytes()) }
            }
        } catch (e: Exception) {
            // A partial file would be returned as downloaded by the next call.
            file.delete()
            throw e
        }
    }
    return file.absolutePath
}

fun Context.isScreenLocked(): Boolean {
    val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    return keyguardManager.isKeyguardLocked
}

/**
 * The chooser titled with R.string.open_by makes the user pick the handling app each time.
 */
fun Context.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    intent.flags =
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    startActivity(Intent.createChooser(intent, getString(R.string.open_by)));
}

/**
 * Only the recipient is filled. EXTRA_EMAIL takes an array, so even one address goes into arrayOf.
 */
fun Context.sendEmail(mailTo: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo))
    startActivity(
        Intent.createChooser(
            intent,
            getString(R.string.send_via)
        )
    );
}

/**
 * Builds the report, zips it and opens an email app with the zip attached; it stops silently if
 * either step returns null. The attachment uri comes from the FileProvider with authority
 * packageName.provider, and FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it.
 */
fun Context.sendCustomerSupportEmail() {
    val txtInfo = createSupportFile()
    val infoFileZip = createZipSupportFile(txtInfo) ?: return
    val i = Intent(Intent.ACTION_SEND)
    // The message/rfc822 type narrows the handlers to email clients.
    i.type = "message/rfc822"
    i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.vip_customer_support))
    i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.provider", infoFileZip))
    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    i.putExtra(Intent.EXTRA_TEXT, getString(R.string.vip_customer_support_content))
    startActivity(
        i
    )
}

/**
 * Writes device, build and subscription details, then the stored exception logs, to
 * info-<date>.txt in the app dir with CRLF line endings. A file from the same date is replaced. On
 * a write failure it deletes the file and returns null.
 */
fun Context.createSupportFile(): File? {
    val date = SimpleDateFormat("dd-MM-yyy", Locale.getDefault()).format(Date())
    val infoFile = File(getAppDir(), "info-$date.txt")
    if (infoFile.exists()) {
        infoFile.delete()
    }
    // Reads through the application context held by EdgeLighting, not through this receiver.
    val storage: Storage = AppPreManager(EdgeLighting.context, Gson())
    val subscriptionInfo = storage.subscriptionInfo
    val info = StringBuilder()
        .append("Model: ${Build.MODEL}").append("\r\n")
        .append("Manufacture: ${Build.MANUFACTURER}").append("\r\n")
        .append("Version Code: 14").append("\r\n")
        .append("Version Name: 0.1.4").append("\r\n")
        .append("Subscription information: $subscriptionInfo").append("\r\n")
        .append("\r\n")
        .append(storage.exceptionLogs)

    try {
        val out = FileOutputStream(infoFile)
        val opw = PrintWriter(out)
        opw.write(info.toString())
        opw.flush()
        opw.close()
        out.close()
        return infoFile
    } catch (e: Exception) {
        e.printStackTrace()
        infoFile.delete()
    }
    return null
}

/**
 * Replaces info.zip in the app dir with a zip holding only the input file, under the input file's
 * own name. The input is read fully into memory. A null input or any I/O failure returns null.
 */
fun Context.createZipSupportFile(inputFile: File?): File? {
    if (inputFile == null) return null
    try {
        val zipFile = File(getAppDir(), "info.zip")
        if (zipFile.exists()) {
            zipFile.delete()
        }
        val out = FileOutputStream(zipFile)
        val zipOut = ZipOutputStream(out)
        val fis = FileInputStream(inputFile)
        val bis = BufferedInputStream(fis)
        zipOut.putNextEntry(ZipEntry(inputFile.name))
        zipOut.write(bis.use { it.readBytes() })
        zipOut.closeEntry()
        zipOut.flush()
        zipOut.close()
        return zipFile
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Clears the current wallpaper through WallpaperManager.
 */
fun Context.turnOffWallpaper() {
    val wallpaperManager = WallpaperManager.getInstance(this)
    wallpaperManager.clear()
}

/**
 * Only builds an intent that targets WallpaperWindowService; the caller decides how to start it.
 */
fun Context.getDisplayOverOtherAppServiceIntent(): Intent {
    val intent = Intent(this, WallpaperWindowService::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    return intent
}

/**
 * Does not stop the service itself; it only broadcasts a hide request through
 * changeOverlayDisplayState(false).
 */
fun Context.stopDisplayOverOtherAppService() {
    changeOverlayDisplayState(false)
}

/**
 * Matches on fully qualified class name against every running service reported by ActivityManager.
 */
fun Context.isServiceRunning(clazz: Class<*>): Boolean {
    val manager: ActivityManager =
        getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (clazz.name == service.service.className) {
            return true
        }
    }
    return false
}

/**
 * True only when accessibility is on globally and the enabled-services list contains this app's
 * WallpaperAccessibilityService as package/full.class.name. A missing setting throws
 * SettingNotFoundException, which is caught and reported as false.
 */
fun Context.isAccessibilityEnabled(): Boolean {
    try {
        val accessibilityEnabled = Settings.Secure.getInt(
            this.contentResolver,
            Settings.Secure.ACCESSIBILITY_ENABLED
        )
        if (accessibilityEnabled != 1) return false
        val settingValue = Settings.Secure.getString(
            this.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        return settingValue.contains("${packageName}/${WallpaperAccessibilityService::class.java.name}")

    } catch (e: Exception) {
    }
    return false
}

/**
 * From Android N this sends the stop_overlay broadcast. Older releases open the system
 * accessibility settings screen instead.
 */
fun Context.disableAccessibility() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val intent = Intent("stop_overlay")
        sendBroadcast(intent)
    } else {
        val intent = Intent("android.settings.ACCESSIBILITY_SETTINGS")
        startActivity(intent)
    }
}

fun Context.changeOverlayDisplayState(isShow: Boolean) {
    // The boolean is stored under an extra key with the same text as the action name.
    val intent = Intent("overlay_change_display_state")
    intent.putExtra("overlay_change_display_state", isShow);
    sendBroadcast(intent)
}

/**
 * The live-wallpaper preview for AppWallpaperService, or for PresetWallpaperService when a preset
 * video path is given.
 */
fun Context.getPreviewWallpaperIntent(videoPath: String? = null): Intent {
    // The path itself is not put into the intent; it only selects which service the preview shows.
    val service = if (videoPath == null) AppWallpaperService::class.java else PresetWallpaperService::class.java
    return Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(this, service)
    )
}
