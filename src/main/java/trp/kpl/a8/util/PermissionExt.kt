/*
 * Suspends while TedPermission asks for the given permissions and then returns its result. The
 * Activity check returns false at the first permission that is not granted, and true when given no
 * permissions.
 */
package trp.kpl.a8.util

import android.app.Activity
import android.content.pm.PackageManager

import com.gun0912.tedpermission.TedPermissionResult
import com.gun0912.tedpermission.coroutine.TedPermission

suspend fun requestPermission(permission: Array<String>): TedPermissionResult {
    return TedPermission.create().apply {
        setPermissions(*permission)
    }.check()
}

fun Activity.isPermissionGranted(vararg permissions: String): Boolean {
    for (permission in permissions) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}
