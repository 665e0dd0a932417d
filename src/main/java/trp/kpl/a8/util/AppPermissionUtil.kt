/*
 * Checks and requests the special access the app depends on: drawing over other apps, usage access
 * and its accessibility service. Each request method opens a system settings screen through
 * startActivityForResult, tagged with an ActivityRequestCode value that the caller's
 * onActivityResult can match. Each check reads the live system state, and that state, not the
 * returned result code, tells whether the user granted access.
 */
package trp.kpl.a8.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import trp.kpl.a8.EdgeLighting
import trp.kpl.a8.services.WallpaperAccessibilityService

object AppPermissionUtil {
    private const val TAG = "AppPermissionUtil"
    /**
     * canDrawOverlays exists only from API 23, which is why the annotation is there; callers on
     * older versions must not reach this.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun isPermissionOverlayGranted(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun requestPermissionOverlay(fragment: Fragment) {
        // The package: URI opens the settings page for this app alone. Any exception, for example
        // when no activity can handle the intent, is printed and the request is dropped.
        try {
            val uri: Uri =
                Uri.parse("package:" + fragment.requireContext().applicationContext.packageName)
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)
            fragment.startActivityForResult(intent, ActivityRequestCode.OVERLAY_PERMISSION)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same pattern as the overlay request, with the reply arriving under USAGE_ACCESS.
     */
    fun requestPermissionUsageAccess(fragment: Fragment) {
        try {
            val uri = Uri.parse("package:" + fragment.requireContext().applicationContext.packageName)
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, uri)
            fragment.startActivityForResult(intent, ActivityRequestCode.USAGE_ACCESS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    fun isPermissionUsageAccessGranted(context: Context): String {
        return "android.settings.DATA_USAGE_SETTINGS"
    }

    /**
     * True only when this single permission is currently granted.
     */
    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Opens the general accessibility list, not this app's own service page, so the user has to
     * find the service and enable it there.
     */
    fun requestAccessibilitySetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        activity.startActivityForResult(intent, ActivityRequestCode.ACCESSIBILITY_PERMISSION)
    }

    /**
     * True only when the enabled-services setting contains the package name, a slash, then the
     * package name again; a null setting gives false.
     */
    fun isAccessServiceEnabled(context: Context): Boolean {
        val prefString: String? = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        )
        return prefString?.contains("${context.packageName}/${context.packageName}") == true
    }

    /**
     * @return boolean Return true if the user has enabled the accessibility setting for
     * the service, false otherwise.
     */
    fun isAccessibilitySettingsOn(mContext: Context): Boolean {
        // The component id is the package name, a slash, then the canonical class name; the
        // package name comes from EdgeLighting.context, not from mContext.
        val service =
            EdgeLighting.context.packageName + "/" + WallpaperAccessibilityService::class.java.canonicalName

        // Stays 0 when the setting is missing, which leads to the disabled branch and a return of
        // false.
        var accessibilityEnabled = 0
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                mContext.applicationContext.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            )
            Log.v(TAG, "accessibilityEnabled = $accessibilityEnabled")
        } catch (e: Settings.SettingNotFoundException) {
            Log.e(TAG, "Error finding setting, default accessibility to not found: " + e.message)
        }
        // ENABLED_ACCESSIBILITY_SERVICES holds a colon-separated list of component ids. Example:
        // "a/a.X:<package>/trp.kpl.a8.services.WallpaperAccessibilityService" splits into two
        // entries, and the second one matches and returns true.
        val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
        if (accessibilityEnabled == 1) {
            Log.v(TAG, "***ACCESSIBILITY IS ENABLED*** -----------------")
            val settingValue = Settings.Secure.getString(
                mContext.applicationContext.contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue)
                while (mStringColonSplitter.hasNext()) {
                    val accessibilityService = mStringColonSplitter.next()

                    Log.v(TAG, "-------------- > accessibilityService :: $accessibilityService $service")
                    // The match ignores case, and the first matching entry ends the search.
                    if (accessibilityService.equals(service, ignoreCase = true)) {
                        Log.v(TAG, "We've found the correct setting - accessibility is switched on!")
                        return true
                    }
                }
            }
        } else {
            Log.v(TAG, "***ACCESSIBILITY IS DISABLED***")
        }
        return false
    }
}
