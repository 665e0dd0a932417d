/*
 * Wraps activity result contracts for picking content, taking pictures and requesting permissions
 * behind launch methods that take callbacks. Every launcher is registered while the fragment is
 * constructed, as the contract API requires, and forwards its result to a callback field. Each
 * launch method stores the caller's callback in that field before launching, so a later launch of
 * the same kind replaces a pending callback. Both permission launchers share one callback field.
 */
package trp.kpl.a8.base

import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

abstract class BaseLocalFilePickupAndPermissionFragment : BaseFragmentCore() {
    private var getContentCallback: (Uri?) -> Unit = {

    }

    private var getMultipleContentCallback: (List<Uri>?) -> Unit = {

    }

    private var permissionCallback: (Boolean) -> Unit = {

    }

    private var takePictureCallback: (Boolean) -> Unit = {

    }

    /**
     * The result arrives as null when nothing was picked.
     */
    private val getContentLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        getContentCallback.invoke(uri)
    }

    private val getMultipleContentLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) { uris ->
        getMultipleContentCallback.invoke(uris)
    }

    private val takePictureLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) {
        takePictureCallback.invoke(it)
    }

    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            permissionCallback.invoke(it)
        }

    // Reports true only when every requested permission was granted
    private val requestPermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // For example, a result map with one permission granted and another denied gives
            // false.
            permissionCallback.invoke(it.all { it.value })
        }

    fun launchGetContent(mimeType: String, callback: (Uri?) -> Unit) {
        getContentCallback = callback
        getContentLauncher.launch(mimeType)
    }

    fun launchGetMultipleContent(mimeType: String, callback: (List<Uri?>?) -> Unit) {
        getMultipleContentCallback = callback
        getMultipleContentLauncher.launch(mimeType)
    }

    fun launchTakePicture(input: Uri, callback: (Boolean) -> Unit) {
        takePictureCallback = callback
        takePictureLauncher.launch(input)
    }

    /**
     * The system dialog is skipped when every permission is already held, and an empty array
     * counts as all granted, giving true at once. With two permissions and only one granted, the
     * launcher runs when showDialogPermission is true; otherwise the callback gets false without
     * asking.
     */
    fun launchRequestPermission(
        showDialogPermission: Boolean = true,
        permissions: Array<String>,
        callback: (Boolean) -> Unit
    ) {
        val allGranted =
            permissions.all { permission ->
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            }
        when {
            allGranted -> {
                callback.invoke(true)
            }

            else -> {
                // Stored even when no dialog is shown, replacing any pending permission callback.
                permissionCallback = callback
                if (showDialogPermission) {
                    requestPermissionsLauncher.launch(permissions)
                } else {
                    callback.invoke(false)
                }
            }
        }
    }

    /**
     * Single-permission variant: answers true at once when the permission is already granted, and
     * otherwise launches the system request, whose boolean result goes to the callback.
     */
    fun launchRequestPermission(permission: String, callback: (Boolean) -> Unit) {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED -> {
                callback.invoke(true)
            }
            shouldShowRequestPermissionRationale(permission) -> {
                launchRequestPermissionCore(permission, callback)
            }
            else -> {
                launchRequestPermissionCore(permission, callback)
            }
        }
    }

    private fun launchRequestPermissionCore(permission: String, callback: (Boolean) -> Unit) {
        permissionCallback = callback
        requestPermissionLauncher.launch(permission)
    }
}
